/*
 * Connects the fifteen view fields of WithdrawDetailActivity to their layout views and clears them
 * again in unbind. No click listeners are attached, so unbind only has fields to null.
 */
package com.lanvatra.ririzhuan.ui.withdrawdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class WithdrawDetailActivity_ViewBinding implements Unbinder {
  private WithdrawDetailActivity target;

  public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target) {
    // With no root given, lookups run against the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the requested class, naming the
    // quoted field in the message. The first failure stops binding and leaves the later fields
    // unset.
    target.mTvMethod = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_method, "field 'mTvMethod'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_amount, "field 'mTvAmount'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_state, "field 'mTvState'", TextView.class);
    target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_apply_time, "field 'mTvApplyTime'", TextView.class);
    target.mTvAccountTime = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_account_time, "field 'mTvAccountTime'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_account, "field 'mTvAccount'", TextView.class);
    target.mTvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_serial_number, "field 'mTvSerialNumber'", TextView.class);
    target.mIvProgress1 = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_detail_progress1, "field 'mIvProgress1'", ImageView.class);
    target.mTvProgress1 = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_progress1, "field 'mTvProgress1'", TextView.class);
    target.mTvProgress1Time = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_progress1_time, "field 'mTvProgress1Time'", TextView.class);
    target.mIvProgressLine = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_detail_progress_line, "field 'mIvProgressLine'", ImageView.class);
    target.mIvProgress2 = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_detail_progress2, "field 'mIvProgress2'", ImageView.class);
    target.mTvProgress2 = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_progress2, "field 'mTvProgress2'", TextView.class);
    target.mTvProgress2Time = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_progress2_time, "field 'mTvProgress2Time'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_reason, "field 'mTvReason'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawDetailActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references into the view tree; any later use of
    // these fields in the activity would find null.
    target.mTvMethod = null;
    target.mTvAmount = null;
    target.mTvState = null;
    target.mTvApplyTime = null;
    target.mTvAccountTime = null;
    target.mTvAccount = null;
    target.mTvSerialNumber = null;
    target.mIvProgress1 = null;
    target.mTvProgress1 = null;
    target.mTvProgress1Time = null;
    target.mIvProgressLine = null;
    target.mIvProgress2 = null;
    target.mTvProgress2 = null;
    target.mTvProgress2Time = null;
    target.mTvReason = null;
  }
}
