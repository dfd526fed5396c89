/*
 * Connects TopActivity's tab strip and pager fields to views in the activity's window and clears
 * them again on unbind. findRequiredViewAsType fails at bind time if either id is missing or has
 * the wrong type.
 */
package com.lanvatra.ririzhuan.ui.top;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;
import com.google.android.material.tabs.TabLayout;

public class TopActivity_ViewBinding implements Unbinder {
    private TopActivity target;

    @UiThread
    public TopActivity_ViewBinding(TopActivity target) {
        // With no source view given, it searches the window's decor view, which holds the whole
        // inflated activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopActivity_ViewBinding(TopActivity target, View source) {
        this.target = target;

        target.mTl = Utils.findRequiredViewAsType(source, R.id.tl_top, "field 'mTl'", TabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_top, "field 'mVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TopActivity target = this.target;
        if (target == null) {
            // unbind may be called only once per binding, because target is nulled on the first
            // call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTl = null;
        target.mVp = null;
    }
}
