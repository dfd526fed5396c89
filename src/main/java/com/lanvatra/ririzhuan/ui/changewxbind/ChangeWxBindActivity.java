/*
 * Screen that checks a verification code sent to a mobile number before a rebind continues. The
 * number arrives in the launching intent. The send button starts a 60-second countdown on itself
 * and asks the presenter to request a code. The confirm button or the keyboard's Done action
 * submits the trimmed code through the presenter. A successful onVerify posts a
 * ShowChangeWxBindDialogEvent on the default EventBus and finishes the activity. Any other result
 * only dismisses the loading dialog. The countdown timer is cancelled in onDestroy.
 */
package com.lanvatra.ririzhuan.ui.changewxbind;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.event.ShowChangeWxBindDialogEvent;
import com.lanvatra.ririzhuan.util.CountDownTimerUtils;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.widget.edittext.TextWatcherWrap;

import org.greenrobot.eventbus.EventBus;

/**
 * 换绑微信：手机号验证
 *
 */
public class ChangeWxBindActivity extends BaseMvpActivity<ChangeWxBindPresenter, ChangeWxBindModel>
        implements ChangeWxBindContract.IView, View.OnClickListener {

    @BindView(R.id.tv_change_wx_bind_prompt)
    TextView mTvPrompt;
    @BindView(R.id.et_change_wx_bind_vcode)
    EditText mEtVCode;
    @BindView(R.id.tv_change_wx_bind_send)
    TextView mTvSend;
    @BindView(R.id.tv_change_wx_bind_confirm)
    TextView mTvConfirm;

    /**
     * Replaced with a new instance on every send. It is kept as a field so that onDestroy can
     * cancel it and stop the ticks from writing to views after the screen is gone.
     */
    private CountDownTimerUtils mCountDownTimer;

    /**
     * Full number from the "mobile" extra; this is the value sent to the server. It stays null
     * when the intent has no extras, and send() rejects that case with a toast.
     */
    private String mMobile;

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen is paused, so it does not stay open over whatever
        // comes next.
        hideSoftInput(mEtVCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        mTvSend.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mEtVCode.addTextChangedListener(new TextWatcherWrap() {
            @Override
            public void afterTextChangedWrap(Editable s) {
                // Confirm is enabled only while the trimmed input is non-empty. For example,
                // typing "  " leaves the button disabled.
                mTvConfirm.setEnabled(StringUtils.notEmpty(s.toString().trim()));
            }
        });
        mEtVCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Done on the keyboard behaves like tapping confirm, and returning true consumes
                // the action. Any other action returns false and falls through to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    verify();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, "手机号验证");
        if (getIntent().getExtras() != null) {
            mMobile = getIntent().getExtras().getString("mobile");
            String mobileHide = getIntent().getExtras().getString("mobile_hide");
            // mobileHide, from the "mobile_hide" extra, is formatted into the prompt exactly as
            // received. It is used only for display.
            mTvPrompt.setText(getString(R.string.change_wx_bind_get_verify_code_tip, mobileHide));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_wx_bind_send:
                send();
                break;
            case R.id.tv_change_wx_bind_confirm:
                verify();
                break;
            default:
                break;
        }
    }

    private void send() {
        if (StringUtils.isEmpty(mMobile)) {
            showToast("手机号不能为空");
            return;
        }
        if (mPresenter == null) {
            return;
        }
        // Counts 60 × 1000 = 60,000 ms down in 1,000 ms ticks. The timer starts before the request
        // is issued and does not depend on its result.
        mCountDownTimer = new CountDownTimerUtils(60 * 1000, 1000, mTvSend) {
            @Override
            public void onTick(long millisUntilFinished) {
                super.onTick(millisUntilFinished);
                // millisUntilFinished / 1000 truncates, so 59,400 ms displays as 59. The formatted
                // resource string is parsed as HTML before it is shown.
                mTvSend.setText(Html.fromHtml(getString(R.string.change_wx_bind_placeholder_ontick, millisUntilFinished / 1000 + "")));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mTvSend.setText("重新发送");
            }
        };
        mCountDownTimer.start();
        showLoadingDialog();
        mPresenter.send(mMobile);
    }

    @Override
    public void onSend(boolean complete, String desc) {
        // Only dismisses the loading dialog; complete and desc are not read here.
        hideLoadingDialog();
    }

    private void verify() {
        if (TextUtils.isEmpty(mEtVCode.getText().toString().trim())) {
            showToast("验证验证码不能为空");
            mEtVCode.requestFocus();
            // Puts the cursor at the trimmed length. For whitespace-only input such as "   " that
            // is position 0.
            mEtVCode.setSelection(mEtVCode.getText().toString().trim().length());
            return;
        }
        if (mPresenter == null) {
            return;
        }
        showLoadingDialog();
        // The code is trimmed before sending, the same way the emptiness check above trims it.
        mPresenter.verify(mEtVCode.getText().toString().trim());
    }

    @Override
    public void onVerify(boolean complete, String desc) {
        hideLoadingDialog();
        if (complete) {
            // Posted before finish(), so every EventBus subscriber gets the event while this
            // screen is still closing.
            EventBus.getDefault().post(new ShowChangeWxBindDialogEvent());
            finish();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_change_wx_bind;
    }

}
