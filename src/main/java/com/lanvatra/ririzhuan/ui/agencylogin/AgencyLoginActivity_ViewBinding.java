/*
 * Fills the activity's five view fields by looking up each id in a view tree, and clears them
 * again in unbind. The one-argument constructor uses the window's decor view as the root.
 * findRequiredViewAsType receives each field's name for its error message when a view is missing
 * or has the wrong type.
 */
package com.lanvatra.ririzhuan.ui.agencylogin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class AgencyLoginActivity_ViewBinding implements Unbinder {
  private AgencyLoginActivity target;

  public AgencyLoginActivity_ViewBinding(AgencyLoginActivity target) {
    // The whole window's decor view is the search root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AgencyLoginActivity_ViewBinding(AgencyLoginActivity target, View source) {
    this.target = target;

    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_login_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtPassword'", EditText.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login_confirm, "field 'mTvLogin'", TextView.class);
    target.mTvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'mTvUserAgreement'", TextView.class);
    target.mTvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    AgencyLoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mEtPassword = null;
    target.mTvLogin = null;
    target.mTvUserAgreement = null;
    target.mTvPrivacyPolicy = null;
  }
}
