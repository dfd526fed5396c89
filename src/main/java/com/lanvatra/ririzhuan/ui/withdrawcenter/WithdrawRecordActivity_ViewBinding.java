/*
 * Binds the five @BindView fields of WithdrawRecordActivity to views looked up by id, and clears
 * them again in unbind. The one-argument constructor searches the activity window's decor view,
 * while the two-argument form searches any given root. Each lookup uses
 * Utils.findRequiredViewAsType, which throws when the id is missing or the view has another type,
 * and names the field in its message.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
    // The content must already be set, or the lookups in the next constructor fail.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    this.target = target;

    target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
    target.tvActionBarRight = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_right, "field 'tvActionBarRight'", TextView.class);
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'rlActionBar'", RelativeLayout.class);
    target.rvWithdrawRecord = Utils.findRequiredViewAsType(source, R.id.rv_withdraw_record, "field 'rvWithdrawRecord'", RecyclerView.class);
    target.srlWithdrawRecord = Utils.findRequiredViewAsType(source, R.id.srl_withdraw_record, "field 'srlWithdrawRecord'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionBarTitle = null;
    target.tvActionBarRight = null;
    target.rlActionBar = null;
    target.rvWithdrawRecord = null;
    target.srlWithdrawRecord = null;
  }
}
