/*
 * Connects WithdrawVerifyCodeActivity's title, send-code label and send-code row to their views
 * and routes taps on the row to onViewClicked. Lookups fail at once if a view is missing or of the
 * wrong type. unbind nulls the fields and removes the row's listener.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class WithdrawVerifyCodeActivity_ViewBinding implements Unbinder {
  private WithdrawVerifyCodeActivity target;

  private View sendCodeView;

  public WithdrawVerifyCodeActivity_ViewBinding(WithdrawVerifyCodeActivity target) {
    // Searches the window's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawVerifyCodeActivity_ViewBinding(final WithdrawVerifyCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send_code, "field 'llSendCode' and method 'onViewClicked'");
    target.llSendCode = Utils.castView(view, R.id.ll_send_code, "field 'llSendCode'", LinearLayout.class);
    sendCodeView = view;
    // Taps that arrive before the first one is handled are ignored by the debouncing listener, so
    // a burst of taps triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawVerifyCodeActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionBarTitle = null;
    target.tvSendCode = null;
    target.llSendCode = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
