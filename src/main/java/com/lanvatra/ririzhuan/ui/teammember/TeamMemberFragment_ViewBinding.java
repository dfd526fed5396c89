/*
 * Binds TeamMemberFragment's refresh layout and list to views in the given root, and on unbind
 * clears both fields so the fragment stops holding them.
 */
package com.lanvatra.ririzhuan.ui.teammember;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamMemberFragment_ViewBinding implements Unbinder {
    private TeamMemberFragment target;

    public TeamMemberFragment_ViewBinding(TeamMemberFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or has another type; the quoted
        // text only names the field in that error.
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeamMemberFragment target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind hits the null check.
        this.target = null;

        target.mSrl = null;
        target.mRv = null;
    }
}
