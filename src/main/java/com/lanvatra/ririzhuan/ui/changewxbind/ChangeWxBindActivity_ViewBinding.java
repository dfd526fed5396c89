/*
 * Copies the four views of ChangeWxBindActivity into its package-visible fields by resource id,
 * and nulls them again on unbind. The one-argument constructor searches the activity window's
 * decor view. Each lookup throws if the id is missing or the view has a different type, and the
 * exception message names the field. unbind() clears the target reference first, so a second call
 * throws IllegalStateException instead of running again.
 */
package com.lanvatra.ririzhuan.ui.changewxbind;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class ChangeWxBindActivity_ViewBinding implements Unbinder {
  private ChangeWxBindActivity target;

  public ChangeWxBindActivity_ViewBinding(ChangeWxBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeWxBindActivity_ViewBinding(ChangeWxBindActivity target, View source) {
    this.target = target;

    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_change_wx_bind_prompt, "field 'mTvPrompt'", TextView.class);
    target.mEtVCode = Utils.findRequiredViewAsType(source, R.id.et_change_wx_bind_vcode, "field 'mEtVCode'", EditText.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_change_wx_bind_send, "field 'mTvSend'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_change_wx_bind_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeWxBindActivity target = this.target;
    // Guards against unbinding twice; the target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrompt = null;
    target.mEtVCode = null;
    target.mTvSend = null;
    target.mTvConfirm = null;
  }
}
