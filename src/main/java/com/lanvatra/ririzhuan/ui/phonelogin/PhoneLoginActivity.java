/*
 * Takes a phone number, asks the presenter to send a login code to it, and opens the code screen
 * for that number once the send succeeds. It listens on the default EventBus from creation to
 * destruction, so a PhoneLoginEvent posted later closes this screen as well.
 */
package com.lanvatra.ririzhuan.ui.phonelogin;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.event.PhoneLoginEvent;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.DeviceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机号登录: asks the server for a code, then the code is typed in VerificationCodeActivity.
 */
public class PhoneLoginActivity extends BaseMvpActivity<PhoneLoginPresenter, PhoneLoginModel>
        implements PhoneLoginContract.IView, View.OnClickListener {
    private EditText mEtPhoneNumber;
    /**
     * The number the code was asked for, handed on to the code screen.
     */
    private String mPhoneNumber;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_phone_login;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and removed in onDestroy, so the subscriber below
        // receives events only while the activity lives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The login finished on the code screen, so this screen closes too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneLoginEvent(PhoneLoginEvent event) {
        finish();
    }

    @Override
    public void initView() {
        super.initView();
        mEtPhoneNumber = findViewById(R.id.et_phone_login_phone_number);
        findViewById(R.id.tv_phone_login_get_code).setOnClickListener(this);
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.phone_login_title);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard for the number box whenever the screen loses the foreground, for
        // example when the code screen opens.
        hideSoftInput(mEtPhoneNumber);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone_login_get_code:
                sendVerificationCode();
                break;
            case R.id.tv_user_agreement:
                ActivityManagers.startUserAgreement(mContext);
                break;
            case R.id.tv_privacy_policy:
                ActivityManagers.startPrivacyPolicy(mContext);
                break;
        }
    }

    /**
     * The number is checked by the server, which refuses an empty or wrong one with a message.
     */
    private void sendVerificationCode() {
        // Returning before the loading dialog is shown keeps the dialog from staying open with no
        // request behind it.
        if (mPresenter == null) {
            return;
        }
        // Kept in a field so the code screen gets the number that was sent, even if the box is
        // edited while the request runs.
        mPhoneNumber = mEtPhoneNumber.getText().toString().trim();
        showLoadingDialog();
        mPresenter.sendVerificationCode(mPhoneNumber);
    }

    @Override
    public void onSendVerificationCode(boolean success) {
        // The dialog closes on both outcomes; after a failure the screen stays open so the number
        // can be corrected.
        hideLoadingDialog();
        if (success) {
            ActivityManagers.startVerificationCode(mContext, mPhoneNumber);
        }
    }
}
