/*
 * Binds each withdrawal amount item to one TextView: the BEBAS font, a selected or unselected
 * background and text colour, and the price formatted through the same amount template the
 * activity uses for the balance. The selection lives in each ListBean's flag, which the activity
 * sets before calling notifyDataSetChanged.
 */
package com.lanvatra.ririzhuan.ui.withdraw;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.WithdrawInfoBean;
import com.lanvatra.ririzhuan.util.SizeUtils;
import com.lanvatra.ririzhuan.util.StringUtils;

import java.util.List;

public class WithdrawAmountAdapter extends BaseQuickAdapter<WithdrawInfoBean.ListBean, BaseViewHolder> {

    public WithdrawAmountAdapter(List<WithdrawInfoBean.ListBean> data) {
        super(R.layout.activity_withdraw_amount_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawInfoBean.ListBean item) {
        TextView tvItem = helper.getView(R.id.tv_withdraw_amount_item);
        Typeface beBas = Typeface.createFromAsset(mContext.getAssets(), "fonts/BEBAS.ttf");
        tvItem.setTypeface(beBas);
        // Background and colour are set on every bind, so a recycled view never keeps the previous
        // item's look.
        tvItem.setBackgroundResource(item.isSelected() ? R.drawable.shape_withdraw_amount_selected : R.drawable.shape_withdraw_amount_unselected);
        tvItem.setTextColor(ContextCompat.getColor(mContext, item.isSelected() ? R.color.white : R.color.color_ff483c));
        // A null or empty price is shown as 0.
        String amountText = mContext.getString(R.string.withdraw_placeholder_amount, StringUtils.notEmpty(item.getPrice()) ? item.getPrice() : String.valueOf(0));
        SpannableString spannableString = new SpannableString(amountText);
        // Every character but the last gets 20sp and the last gets 15sp; a 4-character text has
        // indices 0 to 2 at 20sp and index 3 at 15sp.
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(20)), 0, amountText.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), amountText.length() - 1, amountText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvItem.setText(spannableString);
    }
}
