/*
 * Connects MineFragment2's two ButterKnife fields to views in its root layout and clears them
 * again when unbind is called.
 */
package com.lanvatra.ririzhuan.ui.mine2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment2_ViewBinding implements Unbinder {
  private MineFragment2 target;

  public MineFragment2_ViewBinding(MineFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineFragment2 target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.mRv = null;
  }
}
