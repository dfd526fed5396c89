/*
 * Wires LoginActivity's seven TextView fields to their views by id and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument form searches
 * any given root. Utils.findRequiredViewAsType is passed each field's name for its message when an
 * id is missing or has the wrong type. unbind may run only once: it drops the target first, so a
 * second call throws IllegalStateException.
 */
package com.lanvatra.ririzhuan.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mTvWxLogin = Utils.findRequiredViewAsType(source, R.id.tv_login_wx_login, "field 'mTvWxLogin'", TextView.class);
    target.mTvPhoneLogin = Utils.findRequiredViewAsType(source, R.id.tv_login_phone_login, "field 'mTvPhoneLogin'", TextView.class);
    target.mTvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_login_customer_service, "field 'mTvCustomerService'", TextView.class);
    target.mTvCopyWxId = Utils.findRequiredViewAsType(source, R.id.tv_login_customer_service_copy, "field 'mTvCopyWxId'", TextView.class);
    target.mTvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'mTvUserAgreement'", TextView.class);
    target.mTvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
    target.mTvPasswordLogin = Utils.findRequiredViewAsType(source, R.id.tv_login_password_login, "field 'mTvPasswordLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target here means the bindings were already released by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWxLogin = null;
    target.mTvPhoneLogin = null;
    target.mTvCustomerService = null;
    target.mTvCopyWxId = null;
    target.mTvUserAgreement = null;
    target.mTvPrivacyPolicy = null;
    target.mTvPasswordLogin = null;
  }
}
