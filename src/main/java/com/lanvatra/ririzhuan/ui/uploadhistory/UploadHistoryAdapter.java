/*
 * List adapter for upload history rows, binding each item's title, creation time and status name.
 */
package com.lanvatra.ririzhuan.ui.uploadhistory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.UploadHistoryBean;
import com.lanvatra.ririzhuan.util.StringUtils;

import java.util.List;

public class UploadHistoryAdapter extends BaseQuickAdapter<UploadHistoryBean.ListBean, BaseViewHolder> {

    public UploadHistoryAdapter(List<UploadHistoryBean.ListBean> datas) {
        // The list is the one the activity and its page loader share, so both see the same items.
        super(R.layout.activity_upload_history_item, datas);
    }

    /**
     * A link the server has not read a title from yet shows its address as the title.
     */
    @Override
    protected void convert(BaseViewHolder helper, UploadHistoryBean.ListBean item) {
        helper.setText(R.id.tv_title, StringUtils.notEmpty(item.getTitle()) ? item.getTitle() : item.getUrl());
        // Time and status are shown as the server sends them, with no formatting here.
        helper.setText(R.id.tv_time, item.getCreatedAt());
        helper.setText(R.id.tv_upload_history_status, item.getStatusName());
    }
}
