/*
 * Renders one withdrawal record row per item from item_recycler_withdraw_record. convert maps the
 * numeric type to a label and icon, and the numeric status to a colored status text. It then
 * copies the creation time and the amount as text. Statuses 1 and 3 share one look, 2 and 4 share
 * another, and 5 has its own.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.WithdrawalRecordBean;

import java.util.List;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawalRecordBean.ListBean, BaseViewHolder> {
    public WithdrawRecordAdapter(List<WithdrawalRecordBean.ListBean> datas) {
        super(R.layout.item_recycler_withdraw_record, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalRecordBean.ListBean item) {
        //1类型：1:微信，2：支付宝
        switch (item.getType()) {
            case 1:
                helper.setText(R.id.tv_withdraw_type, "微信提现");
                helper.setImageDrawable(R.id.iv_withdraw_type, mContext.getResources().getDrawable(R.drawable.icon_wx_normal));
                break;
            case 2:
                helper.setText(R.id.tv_withdraw_type, "支付宝提现");
                helper.setImageDrawable(R.id.iv_withdraw_type, mContext.getResources().getDrawable(R.drawable.icon_zfb_normal));
                break;
        }
        //2状态：1、3进行中；2、4提现失败；5已到账
        switch (item.getStatus()) {
            case 1:
            case 3:
                helper.setTextColor(R.id.tv_withdraw_result, mContext.getResources().getColor(R.color.color_theme));
                helper.setText(R.id.tv_withdraw_result, "进行中");
                break;
            case 2:
            case 4:
                helper.setTextColor(R.id.tv_withdraw_result, mContext.getResources().getColor(R.color.text_gray_deep));
                helper.setText(R.id.tv_withdraw_result, "提现失败");
                break;
            case 5:
                helper.setTextColor(R.id.tv_withdraw_result, mContext.getResources().getColor(R.color.color_0db807));
                helper.setText(R.id.tv_withdraw_result, "已到账");
                break;
        }
        //3时间
        helper.setText(R.id.tv_withdraw_time, item.getCreated_at());
        //4提现金额
        helper.setText(R.id.tv_withdraw_money, item.getAmount());
    }
}
