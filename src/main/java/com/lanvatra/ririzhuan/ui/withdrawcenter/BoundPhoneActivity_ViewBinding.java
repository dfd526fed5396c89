/*
 * Connects BoundPhoneActivity's annotated fields to views found by id under the given root. Clicks
 * on the send-code link and the save button both go to the activity's single onViewClicked(View),
 * which tells them apart by id. The two clickable views are kept so that unbind can detach their
 * listeners. unbind also nulls the activity's view fields, and it may run only once.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class BoundPhoneActivity_ViewBinding implements Unbinder {
  private BoundPhoneActivity target;

  private View sendCodeView;
  private View saveView;

  public BoundPhoneActivity_ViewBinding(BoundPhoneActivity target) {
    // With no explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BoundPhoneActivity_ViewBinding(final BoundPhoneActivity target, View source) {
    this.target = target;

    target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
    target.etZfbPhone = Utils.findRequiredViewAsType(source, R.id.et_zfb_phone, "field 'etZfbPhone'", EditText.class);
    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    // The debouncing listener suppresses rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etZfbCode = Utils.findRequiredViewAsType(source, R.id.et_zfb_code, "field 'etZfbCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BoundPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind hit the exception above.
    this.target = null;

    target.tvActionBarTitle = null;
    target.etZfbPhone = null;
    target.tvSendCode = null;
    target.etZfbCode = null;
    target.tvSave = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
