/*
 * Looks up the activity's five annotated views by id, assigns them to its fields, and clears them
 * again on unbind. Each lookup fails at once if the view is missing or has a different type, and
 * the error message names the field.
 */
package com.lanvatra.ririzhuan.ui.shareincomerecord;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareIncomeRecordActivity_ViewBinding implements Unbinder {
  private ShareIncomeRecordActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public ShareIncomeRecordActivity_ViewBinding(ShareIncomeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareIncomeRecordActivity_ViewBinding(ShareIncomeRecordActivity target, View source) {
    this.target = target;

    target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
    target.rvShareIncome = Utils.findRequiredViewAsType(source, R.id.rv_share_income, "field 'rvShareIncome'", RecyclerView.class);
    target.srlShareIncome = Utils.findRequiredViewAsType(source, R.id.srl_share_income, "field 'srlShareIncome'", SmartRefreshLayout.class);
    target.mTvShareFriends = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_share_friends, "field 'mTvShareFriends'", TextView.class);
    target.mTvShareMoments = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_share_moments, "field 'mTvShareMoments'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareIncomeRecordActivity target = this.target;
    // A second unbind throws, because the target reference is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionBarTitle = null;
    target.rvShareIncome = null;
    target.srlShareIncome = null;
    target.mTvShareFriends = null;
    target.mTvShareMoments = null;
  }
}
