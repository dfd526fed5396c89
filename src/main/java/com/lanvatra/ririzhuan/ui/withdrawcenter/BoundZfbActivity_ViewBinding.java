/*
 * Connects BoundZfbActivity's annotated fields to views found by id and sends save-button clicks
 * to the activity's no-argument onViewClicked. Only the save button gets a listener, so it is the
 * only view kept for unbind. unbind clears that listener and the activity's view fields, and it
 * throws if called twice.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class BoundZfbActivity_ViewBinding implements Unbinder {
  private BoundZfbActivity target;

  private View saveView;

  public BoundZfbActivity_ViewBinding(BoundZfbActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BoundZfbActivity_ViewBinding(final BoundZfbActivity target, View source) {
    this.target = target;

    target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    // Taps that come in quick succession are suppressed before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.etZfbName = Utils.findRequiredViewAsType(source, R.id.et_zfb_name, "field 'etZfbName'", EditText.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.etZfbAccount = Utils.findRequiredViewAsType(source, R.id.et_zfb_account, "field 'etZfbAccount'", EditText.class);
  }

  @Override
  public void unbind() {
    BoundZfbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind throw.
    this.target = null;

    target.tvActionBarTitle = null;
    target.tvSave = null;
    target.etZfbName = null;
    target.tvNotice = null;
    target.etZfbAccount = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
