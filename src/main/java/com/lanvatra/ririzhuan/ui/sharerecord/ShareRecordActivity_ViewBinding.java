/*
 * Fills the activity's six view fields by looking up their ids under a root view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root.
 */
package com.lanvatra.ririzhuan.ui.sharerecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareRecordActivity_ViewBinding implements Unbinder {
    private ShareRecordActivity target;

    public ShareRecordActivity_ViewBinding(ShareRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareRecordActivity_ViewBinding(ShareRecordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is missing or the view has
        // another type; the quoted field name is used in that error message.
        target.mLlTabToday = Utils.findRequiredViewAsType(source, R.id.ll_share_record_tab_today, "field 'mLlTabToday'", LinearLayout.class);
        target.mIvTabTodayIndicator = Utils.findRequiredViewAsType(source, R.id.iv_share_record_tab_today_indicator, "field 'mIvTabTodayIndicator'", ImageView.class);
        target.mLlTabPast = Utils.findRequiredViewAsType(source, R.id.ll_share_record_tab_past, "field 'mLlTabPast'", LinearLayout.class);
        target.mIvTabPastIndicator = Utils.findRequiredViewAsType(source, R.id.iv_share_record_tab_past_indicator, "field 'mIvTabPastIndicator'", ImageView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShareRecordActivity target = this.target;
        // A second unbind throws, because target is set to null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views go once the activity no longer needs them.
        target.mLlTabToday = null;
        target.mIvTabTodayIndicator = null;
        target.mLlTabPast = null;
        target.mIvTabPastIndicator = null;
        target.mSrl = null;
        target.mRv = null;
    }
}
