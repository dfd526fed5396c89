/*
 * Binds each row of the contribution list: avatar image, display name, member ID, time and amount.
 * The row layout is fixed in the constructor, and the rows come from the list it is given.
 */
package com.lanvatra.ririzhuan.ui.accountdetail;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.AccountDetailsBean;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;

import java.util.List;

public class ContriContentAdapter extends BaseQuickAdapter<AccountDetailsBean.ListBean, BaseViewHolder> {

    public ContriContentAdapter(List<AccountDetailsBean.ListBean> data) {
        super(R.layout.item_recycler_content_income_contri,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailsBean.ListBean item) {
        ImageView headImage = (ImageView) helper.getView(R.id.iv_portrait);
        // The avatar goes through ImageLoader's head-portrait loading, using the adapter's
        // context.
        ImageLoader.loadHeadPortrait(mContext,item.getHeadImgUrl(),headImage);
        helper.setText(R.id.tv_name,item.getShowName());
        // The member id is shown after an "ID:" prefix, so 1024 is shown as "ID:1024".
        helper.setText(R.id.tv_id,"ID:"+item.getMemberId());
        helper.setText(R.id.tv_time,item.getTransTime());
        helper.setText(R.id.tv_income,item.getAmount());
    }

}
