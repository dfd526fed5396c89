/*
 * Binds each share record to one row, showing its title, creation time, amount and image, using
 * the list it was built with.
 */
package com.lanvatra.ririzhuan.ui.sharerecord;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.ShareRecordBean;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;

import java.util.List;

/**
 * 分享记录adapter
 */
public class ShareRecordAdapter extends BaseQuickAdapter<ShareRecordBean.ListBean, BaseViewHolder> {

    public ShareRecordAdapter(List<ShareRecordBean.ListBean> datas) {
        // The list given here is the activity's mDatas, so the rows follow that list.
        super(R.layout.activity_share_record_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareRecordBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreatedAt());
        helper.setText(R.id.tv_income, item.getAmount());
        ImageView iv = helper.getView(R.id.iv_img);
        // ImageLoader loads the image from the item's path into the row's ImageView.
        ImageLoader.load(mContext, item.getPath(), iv);
    }
}
