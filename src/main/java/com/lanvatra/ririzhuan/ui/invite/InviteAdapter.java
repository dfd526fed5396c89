/*
 * Binds each picture URL to an image, drawing the selected one at full opacity and the rest at
 * 0.4.
 */
package com.lanvatra.ririzhuan.ui.invite;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;

import java.util.List;

/**
 * Invite pictures side by side; the chosen one is drawn opaque, the others faded.
 */
public class InviteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int mSelected;

    public InviteAdapter(List<String> datas) {
        super(R.layout.activity_invite_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv_img);
        ImageLoader.load(mContext, item, iv);
        // Layout position minus header count gives the data index. With one header, layout
        // position 3 is item 2, which is opaque only if mSelected is 2.
        iv.setAlpha(helper.getLayoutPosition() - getHeaderLayoutCount() == mSelected ? 1f : 0.4f);
    }

    public void setSelected(int position) {
        mSelected = position;
        // A full refresh, since both the old and the new selected rows must redraw.
        notifyDataSetChanged();
    }
}
