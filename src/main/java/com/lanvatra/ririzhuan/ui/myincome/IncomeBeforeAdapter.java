/*
 * Binds each past-income entry to one item_recycler_content_income row.
 */
package com.lanvatra.ririzhuan.ui.myincome;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.AccountDetailsBean;

import java.util.List;

/**
 * Rows of the past income tab (ContentBeforeFragment): title, time and amount.
 */
public class IncomeBeforeAdapter extends BaseQuickAdapter<AccountDetailsBean.ListBean, BaseViewHolder> {

    public IncomeBeforeAdapter(List<AccountDetailsBean.ListBean> data) {
        super(R.layout.item_recycler_content_income, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailsBean.ListBean item) {
        // The title, transaction time and amount are set as the strings the bean holds, with no
        // formatting or empty-value fallback.
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_duration, item.getTransTime());
        helper.setText(R.id.tv_income, item.getAmount());
    }
}
