/*
 * Links TaskCenterActivity's annotated view fields to views found in a source view, and attaches a
 * debounced click listener on tv_to_task_detail that calls onViewClicked. unbind() undoes both,
 * and the binding can be released only once.
 */
package com.lanvatra.ririzhuan.ui.taskcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  private View viewToTaskDetail;

  /**
   * Uses the window's decor view as the source, so the activity's content view must already be set
   * when this runs.
   */
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has the wrong type. The
    // description string names the field in that error.
    target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
    target.statusView = Utils.findRequiredView(source, R.id.status_view, "field 'statusView'");
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'rlActionBar'", RelativeLayout.class);
    target.rvDailyTask = Utils.findRequiredViewAsType(source, R.id.rv_daily_task, "field 'rvDailyTask'", RecyclerView.class);
    target.rvJackerooTask = Utils.findRequiredViewAsType(source, R.id.rv_jackeroo_task, "field 'rvJackerooTask'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_task_center, "field 'mSrl'", SmartRefreshLayout.class);
    target.nsvScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scroll_view, "field 'nsvScrollView'", NestedScrollView.class);
    target.llJackeroo = Utils.findRequiredViewAsType(source, R.id.ll_jackeroo, "field 'llJackeroo'", LinearLayout.class);
    target.llDaily = Utils.findRequiredViewAsType(source, R.id.ll_daily, "field 'llDaily'", LinearLayout.class);
    // Kept in a field so that unbind() can remove the click listener later.
    view = Utils.findRequiredView(source, R.id.tv_to_task_detail, "method 'onViewClicked'");
    viewToTaskDetail = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the help page
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TaskCenterActivity target = this.target;
    // target is cleared first, so a second unbind() call throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionBarTitle = null;
    target.statusView = null;
    target.rlActionBar = null;
    target.rvDailyTask = null;
    target.rvJackerooTask = null;
    target.mSrl = null;
    target.nsvScrollView = null;
    target.llJackeroo = null;
    target.llDaily = null;

    // Removing the listener stops later taps on the held view from reaching the released activity.
    viewToTaskDetail.setOnClickListener(null);
    viewToTaskDetail = null;
  }
}
