/*
 * Connects TopPageFragment's refresh layout and RecyclerView to views found under the given root
 * view, and clears them on unbind. A missing id or a wrong view type fails at bind time.
 */
package com.lanvatra.ririzhuan.ui.toppage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopPageFragment_ViewBinding implements Unbinder {
    private TopPageFragment target;

    @UiThread
    public TopPageFragment_ViewBinding(TopPageFragment target, View source) {
        this.target = target;

        target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TopPageFragment target = this.target;
        if (target == null) {
            // A second unbind throws, because target was already nulled by the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fields are cleared so the fragment does not keep the old views after its view is
        // gone.
        target.mSrl = null;
        target.mRv = null;
    }
}
