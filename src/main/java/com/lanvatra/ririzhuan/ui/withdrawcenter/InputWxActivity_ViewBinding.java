/*
 * Connects the activity's view fields and its two click handlers to views looked up under a root
 * view, and takes those links apart again in unbind. Each lookup requires the view to exist and to
 * have the stated type, so a layout missing one of these ids fails during binding. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class InputWxActivity_ViewBinding implements Unbinder {
  private InputWxActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the clear icon.
   */
  private View clearView;

  private View confirmView;

  public InputWxActivity_ViewBinding(InputWxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputWxActivity_ViewBinding(final InputWxActivity target, View source) {
    this.target = target;

    View view;
    target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClear'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    clearView = view;
    // The debouncing listener filters rapid repeat taps, so a burst of clicks does not call
    // onClear many times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // Confirm taps are debounced as well, which limits duplicate submits from fast double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InputWxActivity target = this.target;
    // A second unbind call throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionBarTitle = null;
    target.edtInput = null;
    target.ivClear = null;
    target.tvConfirm = null;

    // Removing the listeners stops the views from keeping references to the old activity through
    // the handlers.
    clearView.setOnClickListener(null);
    clearView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
