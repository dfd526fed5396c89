/*
 * Connects WithdrawResultActivity's annotated fields to views in its layout and routes taps on the
 * detail link to onViewClicked. The constructor looks up every view in the given root and fails if
 * any is missing or of the wrong type. unbind later clears the fields and the listener so the
 * activity no longer holds its views.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class WithdrawResultActivity_ViewBinding implements Unbinder {
  private WithdrawResultActivity target;

  private View tvToDetailView;

  public WithdrawResultActivity_ViewBinding(WithdrawResultActivity target) {
    // Without an explicit root, the window's decor view is searched, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawResultActivity_ViewBinding(final WithdrawResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_detail, "field 'tvToDetail' and method 'onViewClicked'");
    target.tvToDetail = Utils.castView(view, R.id.tv_to_detail, "field 'tvToDetail'", TextView.class);
    // The clicked view is kept in its own field so unbind can still detach its listener after the
    // target's fields are nulled.
    tvToDetailView = view;
    // The debouncing listener ignores further taps until the first one has been handled, so one
    // quick double tap does not open the record list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawResultActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target and the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionBarTitle = null;
    target.ivResult = null;
    target.tvDescribe = null;
    target.tvPrompt = null;
    target.tvToDetail = null;

    tvToDetailView.setOnClickListener(null);
    tvToDetailView = null;
  }
}
