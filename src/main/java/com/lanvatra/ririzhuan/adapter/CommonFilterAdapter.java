/*
 * Binds filter entries to rows of item_common_filter through BaseQuickAdapter, which calls convert
 * for each bound row. Each entry's selected flag picks the row's text colour.
 */
package com.lanvatra.ririzhuan.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.CommonFilterBean;

import java.util.List;

/**
 * Rows of a filter popup: each entry's name, the selected one in the theme colour.
 */
public class CommonFilterAdapter extends BaseQuickAdapter<CommonFilterBean, BaseViewHolder> {

    public CommonFilterAdapter(List<CommonFilterBean> data) {
        super(R.layout.item_common_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonFilterBean item) {
        helper.setText(R.id.tv_common_filter_name, item.getName());
        // Both colours are set on every bind because rows are recycled; setting only the selected
        // colour would leave a reused row in the theme colour.
        helper.setTextColor(R.id.tv_common_filter_name, ContextCompat.getColor(mContext,
                item.isSelected() ? R.color.color_theme : R.color.color_333333));
    }
}
