/*
 * Connects TeamAgencyFragment's mSrl and mRv fields to views of an inflated layout and clears them
 * again. The constructor looks both views up by id in source, and unbind nulls the fields once.
 */
package com.lanvatra.ririzhuan.ui.teamagency;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamAgencyFragment_ViewBinding implements Unbinder {
    private TeamAgencyFragment target;

    public TeamAgencyFragment_ViewBinding(TeamAgencyFragment target, View source) {
        this.target = target;

        target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeamAgencyFragment target = this.target;
        // A second unbind throws, because target is already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrl = null;
        target.mRv = null;
    }
}
