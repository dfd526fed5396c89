/*
 * Binds the fragment's list and refresh layout fields from its inflated root view, and sets them
 * to null on unbind. Both lookups are required, so a missing id fails at bind time.
 */
package com.lanvatra.ririzhuan.ui.accountdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContriContentFragment_ViewBinding implements Unbinder {
  private ContriContentFragment target;

  public ContriContentFragment_ViewBinding(ContriContentFragment target, View source) {
    this.target = target;

    target.rvContentMessage = Utils.findRequiredViewAsType(source, R.id.rv_content_message, "field 'rvContentMessage'", RecyclerView.class);
    target.srlContentMessage = Utils.findRequiredViewAsType(source, R.id.srl_content_message, "field 'srlContentMessage'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContriContentFragment target = this.target;
    // Unbinding twice throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContentMessage = null;
    target.srlContentMessage = null;
  }
}
