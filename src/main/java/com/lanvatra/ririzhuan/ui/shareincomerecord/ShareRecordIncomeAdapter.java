/*
 * Binds each income row to its item layout, showing the transaction time and the amount. The rows
 * come from the list passed to the constructor.
 */
package com.lanvatra.ririzhuan.ui.shareincomerecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.ShareRecordIncomeBean;

import java.util.List;

public class ShareRecordIncomeAdapter extends BaseQuickAdapter<ShareRecordIncomeBean.ListBean, BaseViewHolder> {

    public ShareRecordIncomeAdapter(List<ShareRecordIncomeBean.ListBean> data) {
        super(R.layout.item_recycler_share_record_income, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareRecordIncomeBean.ListBean item) {
        helper.setText(R.id.tv_time, item.getTrans_time());
        helper.setText(R.id.tv_money, item.getAmount());
    }
}
