/*
 * Collects a phone number and password, checks them locally and hands them to the presenter for an
 * agency login; on success it posts a PhoneLoginEvent and closes. The confirm button and the
 * password field's Done key both lead to login(). login() checks the fields in order: empty phone,
 * malformed phone, then empty password. It stops at the first failure with a toast and moves focus
 * to the field. A loading dialog opened before the request is dismissed in onLogin, which the
 * presenter calls with the result, while the agreement and privacy links open their pages through
 * ActivityManagers.
 */
package com.lanvatra.ririzhuan.ui.agencylogin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.event.PhoneLoginEvent;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * description 代理登录页面
 */

public class AgencyLoginActivity
        extends BaseMvpActivity<AgencyLoginPresenter, AgencyLoginModel>
        implements AgencyLoginContract.IView, View.OnClickListener {
    @BindView(R.id.et_login_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.et_login_password)
    EditText mEtPassword;
    @BindView(R.id.tv_login_confirm)
    TextView mTvLogin;
    @BindView(R.id.tv_user_agreement)
    TextView mTvUserAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView mTvPrivacyPolicy;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_agency_login;
    }

    /**
     * Hides the keyboard each time the page leaves the foreground, using the phone field to reach
     * the window token.
     */
    @Override
    protected void onPause() {
        super.onPause();
        hideSoftInput(mEtPhoneNumber);
    }

    /**
     * Asks for light status bar mode only when DeviceUtils reports API 23 or higher.
     */
    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        mTvLogin.setOnClickListener(this);
        mTvUserAgreement.setOnClickListener(this);
        mTvPrivacyPolicy.setOnClickListener(this);
        //设置输入法监听
        mEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the Done action; any other action returns false so the
                // input method keeps its default handling.
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One listener serves three views, and any id not matched here is ignored.
        switch (v.getId()) {
            case R.id.tv_login_confirm:
                login();
                break;
            case R.id.tv_user_agreement:
                ActivityManagers.startUserAgreement(mContext);
                break;
            case R.id.tv_privacy_policy:
                ActivityManagers.startPrivacyPolicy(mContext);
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.agency_login_title);
    }

    /**
     * Both fields are trimmed before they are checked and sent, so whitespace-only input counts as
     * empty and surrounding spaces never reach the request.
     */
    private void login() {
        if (StringUtils.isEmpty(mEtPhoneNumber.getText().toString().trim())) {
            showToast(R.string.agency_login_phone_number_hint);
            mEtPhoneNumber.requestFocus();
            return;
        }
        // Reached only for non-empty input; the cursor goes to the trimmed length, so raw text "
        // 138" (length 5, trimmed 3) puts it at position 3, always within bounds.
        if (StringUtils.notPhoneNum(mEtPhoneNumber.getText().toString().trim())) {
            showToast(R.string.agency_login_toast_error_phone_number);
            mEtPhoneNumber.requestFocus();
            mEtPhoneNumber.setSelection(mEtPhoneNumber.getText().toString().trim().length());
            return;
        }
        if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
            showToast(R.string.agency_login_password_hint);
            mEtPassword.requestFocus();
            return;
        }
        // Returns before the dialog is shown, so no loading dialog opens when there is no
        // presenter to answer.
        if (mPresenter == null) return;
        showLoadingDialog(getString(R.string.loading_logining));
        mPresenter.login(mEtPhoneNumber.getText().toString().trim(), mEtPassword.getText().toString().trim());
    }

    @Override
    public void onLogin(boolean success, String message) {
        // The dialog is dismissed on both outcomes; on failure the page stays open and the message
        // is not used here.
        hideLoadingDialog();
        if (success) {
            //登陆成功之后关闭页面
            EventBus.getDefault().post(new PhoneLoginEvent());
            finish();
        }
    }
}
