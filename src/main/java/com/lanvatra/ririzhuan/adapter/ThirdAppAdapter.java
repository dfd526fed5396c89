/*
 * Fills item_third_app cells from WXAppIdBean.CircleBean entries: BaseQuickAdapter calls convert
 * for each bound cell, which sets the name and hands the icon address to ImageLoader.
 */
package com.lanvatra.ririzhuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;

import java.util.List;

/**
 * Grid cells of the apps that can share to WeChat moments: icon and name.
 */
public class ThirdAppAdapter extends BaseQuickAdapter<WXAppIdBean.CircleBean, BaseViewHolder> {

    public ThirdAppAdapter(List<WXAppIdBean.CircleBean> data) {
        super(R.layout.item_third_app, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WXAppIdBean.CircleBean item) {
        helper.setText(R.id.tv_third_app_name, item.getName());
        // The icon is loaded on every bind, since a recycled cell's view may have shown another
        // app before.
        ImageLoader.load(mContext, item.getIcon(), helper.getView(R.id.iv_third_app_icon));
    }
}
