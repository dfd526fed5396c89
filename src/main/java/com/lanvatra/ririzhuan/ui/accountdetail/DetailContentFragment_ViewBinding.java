/*
 * Binds the account-detail fragment's RecyclerView and SmartRefreshLayout from its layout into the
 * fragment's fields when constructed, and clears them again in unbind, which may run only once.
 */
package com.lanvatra.ririzhuan.ui.accountdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * function：详情
 */
public class DetailContentFragment_ViewBinding implements Unbinder {
  private DetailContentFragment target;

  public DetailContentFragment_ViewBinding(DetailContentFragment target, View source) {
    this.target = target;

    target.rvContentMessage = Utils.findRequiredViewAsType(source, R.id.rv_content_message, "field 'rvContentMessage'", RecyclerView.class);
    target.srlContentMessage = Utils.findRequiredViewAsType(source, R.id.srl_content_message, "field 'srlContentMessage'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DetailContentFragment target = this.target;
    // Setting target to null first makes a second unbind call throw here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContentMessage = null;
    target.srlContentMessage = null;
  }
}
