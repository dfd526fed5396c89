/*
 * Screen for binding a phone number with a verification code. Two text watchers keep the send-code
 * link and the save button enabled or greyed out based on the current input. A click handler
 * re-checks the input before asking the presenter to send a code or to bind. Sending a code starts
 * a 60-second countdown. The isTimer flag is shared by the watcher, the timer and onDestroy, and
 * it keeps the link disabled until the countdown ends. The presenter answers through
 * getVerificationCode and getBindMobile, and a successful bind returns RESULT_OK and closes the
 * screen.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.StringUtils;

/**
 * desc:绑定手机号
 */

public class BoundPhoneActivity extends BaseMvpActivity<BoundPhonePresenter, BoundPhoneModel> implements BoundPhoneContract.IView{


    @BindView(R.id.tv_action_bar_title)
    TextView tvActionBarTitle;
    @BindView(R.id.et_zfb_phone)
    EditText etZfbPhone;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_zfb_code)
    EditText etZfbCode;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * A single countdown is reused for every send. It is created in initView, so onViewClicked
     * relies on initView having run before any send-code click.
     */
    private CountDownTimer timer;
    /**
     * True from a send-code click until the countdown finishes or the screen is destroyed. While
     * it is set, updateSendCodeState will not re-enable the link, even for a valid number.
     */
    private boolean isTimer = false;

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }
    @Override    protected int getLayoutResID() {        return R.layout.activity_bound_phone;    }

    @Override
    public void initView() {
        super.initView();
        tvActionBarTitle.setText("绑定手机号");

        initTimer();
        // Both actions start disabled because both fields start empty. The watchers below enable
        // them once the input passes their checks.
        tvSave.setClickable(false);
        tvSendCode.setClickable(false);

        etZfbPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Phone edits affect both actions, because the save check also needs a valid
                // number. Code edits only affect saving.
                updateSendCodeState();
                updateSaveBtnState();
            }
        });

        etZfbCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveBtnState();
            }
        });
    }

    /**
     * Enables the link only when the number is non-empty, passes StringUtils.isPhoneNum and no
     * countdown is running. An invalid number disables and greys the link even in the middle of a
     * countdown.
     */
    private void updateSendCodeState() {
        String phone = etZfbPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && StringUtils.isPhoneNum(phone)) {
            if (!isTimer) {
                tvSendCode.setClickable(true);
                tvSendCode.setTextColor(getResources().getColor(R.color.color_theme));
            }

        } else {
            tvSendCode.setClickable(false);
            tvSendCode.setTextColor(getResources().getColor(R.color.text_gray));
        }
    }

    /**
     * Saving needs a valid phone number and any non-empty code. The code's format is not checked
     * here.
     */
    private void updateSaveBtnState() {
        String phone = etZfbPhone.getText().toString().trim();
        String code = etZfbCode.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code) && StringUtils.isPhoneNum(phone)) {
            tvSave.setClickable(true);
            tvSave.setBackgroundResource(R.drawable.bg_btn_common);
        } else {
            tvSave.setClickable(false);
            tvSave.setBackgroundResource(R.drawable.shape_bg_btn_unclick);
        }
    }

    private void initTimer() {
        // Runs 60,000 ms in total with a tick every 1,000 ms. For example, 42,700 ms left shows 42
        // in the resend tip, because the integer division truncates.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Set again on every tick so the link stays inert for the whole countdown.
                tvSendCode.setClickable(false);
                tvSendCode.setText(getString(R.string.bound_phone_resend_tip, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Clearing the flag hands control of the link back to the phone watcher, and the
                // text returns to the plain resend label.
                isTimer = false;
                tvSendCode.setClickable(true);
                tvSendCode.setText(getString(R.string.bound_phone_resend));
                tvSendCode.setTextColor(getResources().getColor(R.color.color_theme));
            }
        };
    }

    @Override    protected void onDestroy() {        super.onDestroy();
        // Cancelling stops further ticks from touching the views of a destroyed screen.
        if (timer != null) {
            isTimer = false;
            timer.cancel();
        }
    }

    @OnClick({R.id.tv_save, R.id.tv_send_code})
    public void onViewClicked(View view) {
            // Read once for both buttons. Trimming means surrounding spaces neither pass the empty
            // check nor reach the server.
            String phone = etZfbPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_save:
                String code = etZfbCode.getText().toString().trim();
                // These checks repeat the watcher rules because a click can still arrive. Each
                // failure shows a toast and returns before any request is made.
                if (TextUtils.isEmpty(phone)) {
                    showToast(getString(R.string.input_bind_mobile));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast(getString(R.string.input_bind_verification_code));
                    return;
                }
                if (!StringUtils.isPhoneNum(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (mPresenter == null) {
                    return;
                }
                mPresenter.requestBindMobile(phone, code);
                break;
            case R.id.tv_send_code:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtils.isPhoneNum(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The countdown and the grey colour are applied before the presenter check, so the
                // link locks for 60 seconds even when no request is sent.
                timer.start();
                tvSendCode.setTextColor(getResources().getColor(R.color.text_gray));
                isTimer = true;

                if (mPresenter == null) {
                    return;
                }
                mPresenter.requestVerificationCode(phone);
                break;
        }
    }

    @Override
    public void getVerificationCode(boolean status, String message) {
        showToast(message);
    }

    @Override
    public void getBindMobile(boolean status, String message) {
        // Only a successful bind sets RESULT_OK and finishes. On failure the user stays on the
        // form with the message shown.
        if (status) {
            showToast(message);
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(message);
        }
    }
}
