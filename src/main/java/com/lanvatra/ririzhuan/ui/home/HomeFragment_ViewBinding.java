/*
 * Binds and releases the eight views that HomeFragment marks with @BindView. The constructor finds
 * each one by ID in the inflated layout and assigns it to the matching field, and unbind sets
 * those fields back to null.
 */
package com.lanvatra.ririzhuan.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;
import com.google.android.material.tabs.TabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException if the ID is missing from the layout; the
        // quoted field name appears in that message.
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_home_content, "field 'mLlContent'", LinearLayout.class);
        target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_home_top, "field 'mTvTop'", TextView.class);
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'mTvSearch'", TextView.class);
        target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tv_home_upload, "field 'mTvUpload'", TextView.class);
        target.mTl = Utils.findRequiredViewAsType(source, R.id.tl_home, "field 'mTl'", TabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVp'", ViewPager.class);
        target.mIvGetRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_home_get_red_packet, "field 'mIvGetRedPacket'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Every binding can be released only once; a second unbind throws here because target is
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind fails at the check above.
        this.target = null;

        target.mViewStatusBar = null;
        target.mLlContent = null;
        target.mTvTop = null;
        target.mTvSearch = null;
        target.mTvUpload = null;
        target.mTl = null;
        target.mVp = null;
        target.mIvGetRedPacket = null;
    }
}
