/*
 * Binds the activity's seven @BindView fields to views looked up by id, and clears them again on
 * unbind. Each lookup goes through Utils.findRequiredViewAsType, which gets the expected class and
 * a field description for its error message.
 */
package com.lanvatra.ririzhuan.ui.verificationcode;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
    private VerificationCodeActivity target;

    public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
        // With only the activity given, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target, View source) {
        this.target = target;

        // The lookups run in field order; a view of the wrong type or a missing id is handled by
        // Utils.findRequiredViewAsType.
        target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_verification_code_subtitle_phone_number, "field 'mTvPhoneNumber'", TextView.class);
        target.mLlVerificationCode = Utils.findRequiredViewAsType(source, R.id.ll_verification_code, "field 'mLlVerificationCode'", LinearLayout.class);
        target.mEtVerificationCode1 = Utils.findRequiredViewAsType(source, R.id.et_verification_code_1, "field 'mEtVerificationCode1'", EditText.class);
        target.mEtVerificationCode2 = Utils.findRequiredViewAsType(source, R.id.et_verification_code_2, "field 'mEtVerificationCode2'", EditText.class);
        target.mEtVerificationCode3 = Utils.findRequiredViewAsType(source, R.id.et_verification_code_3, "field 'mEtVerificationCode3'", EditText.class);
        target.mEtVerificationCode4 = Utils.findRequiredViewAsType(source, R.id.et_verification_code_4, "field 'mEtVerificationCode4'", EditText.class);
        target.mTvReSend = Utils.findRequiredViewAsType(source, R.id.tv_verification_code_re_send, "field 'mTvReSend'", TextView.class);
    }

    @Override
    public void unbind() {
        VerificationCodeActivity target = this.target;
        // The target is cleared before the fields, so a second unbind finds null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so code running after unbind must not
        // use them.
        target.mTvPhoneNumber = null;
        target.mLlVerificationCode = null;
        target.mEtVerificationCode1 = null;
        target.mEtVerificationCode2 = null;
        target.mEtVerificationCode3 = null;
        target.mEtVerificationCode4 = null;
        target.mTvReSend = null;
    }
}
