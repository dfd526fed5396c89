/*
 * Shows a four-box verification code screen for a phone number passed in the intent, and logs in
 * once every box holds one character. Text watchers move focus forward to the first empty box as
 * digits are typed and back one box on deletion. A 60-second resend countdown starts on entry, and
 * a new one starts after each successful resend. Login first asks OpenInstall for install data and
 * reads a vcode from its JSON if there is one. It then hands phone, code and vcode to the
 * presenter, which reports back through onSendVerificationCode and onLogin; a successful login
 * posts PhoneLoginEvent and closes the screen.
 */
package com.lanvatra.ririzhuan.ui.verificationcode;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.OpenInstallInstallDataBean;
import com.lanvatra.ririzhuan.event.PhoneLoginEvent;
import com.lanvatra.ririzhuan.util.CountDownTimerUtils;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.GsonUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.widget.edittext.TextWatcherWrap;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 验证码页面
 */
public class VerificationCodeActivity extends BaseMvpActivity<VerificationCodePresenter, VerificationCodeModel> implements VerificationCodeContract.IView, View.OnClickListener {
    //手机号
    @BindView(R.id.tv_verification_code_subtitle_phone_number)
    TextView mTvPhoneNumber;
    //验证码输入框布局
    @BindView(R.id.ll_verification_code)
    LinearLayout mLlVerificationCode;
    //第一个验证码输入框
    @BindView(R.id.et_verification_code_1)
    EditText mEtVerificationCode1;
    //第二个验证码输入框
    @BindView(R.id.et_verification_code_2)
    EditText mEtVerificationCode2;
    //第三个验证码输入框
    @BindView(R.id.et_verification_code_3)
    EditText mEtVerificationCode3;
    //第四个验证码输入框
    @BindView(R.id.et_verification_code_4)
    EditText mEtVerificationCode4;
    //重新发送验证码
    @BindView(R.id.tv_verification_code_re_send)
    TextView mTvReSend;
    //60秒倒计时类
    private CountDownTimerUtils mCountDownTimer;
    //手机号
    private String mPhoneNumber;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_verification_code;
    }

    @Override
    public boolean isStatusBarLightMode() {
        // A light status bar is requested only when DeviceUtils reports API 23 or above.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        // Clicks on the resend text go to onClick in this activity; the code boxes get their focus
        // and watchers in the next call.
        mTvReSend.setOnClickListener(this);
        initVerificationCodeInput();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The countdown starts before the phone number is read, so the resend text counts down
        // even when no number was passed.
        startCountDown();
        if (getIntent().getExtras() != null) {
            // mPhoneNumber stays null when the intent has no extras, and that null is what resend
            // and login then pass on.
            mPhoneNumber = getIntent().getExtras().getString("phone_number");
        }
        // The number is shown only if StringUtils.isPhoneNum accepts it; the substrings need at
        // least 11 characters and split them 3-4-4, e.g. "13812345678" gives "138", "1234", "5678"
        // for the format string.
        if (StringUtils.isPhoneNum(mPhoneNumber)) {
            mTvPhoneNumber.setText(mContext.getString(R.string.verification_code_phone_number,
                    mPhoneNumber.substring(0, 3),
                    mPhoneNumber.substring(3, 7),
                    mPhoneNumber.substring(7, 11)));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //重新发送验证码
        if (id == R.id.tv_verification_code_re_send) {
            sendVerificationCode();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen pauses, using the fourth code box.
        hideSoftInput(mEtVerificationCode4);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mCountDownTimer is only assigned in startCountDown; cancelling it stops later ticks from
        // writing into mTvReSend after destroy.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * 初始化验证码输入框
     */
    private void initVerificationCodeInput() {
        //进入请求第一个验证码输入框焦点
        mEtVerificationCode1.requestFocus();
        // Each watcher saves the length before an edit and compares it after: growth means a digit
        // was typed, so input either completes or focus jumps to the first empty box. The first
        // box has no deletion branch because there is no earlier box to move back to.
        mEtVerificationCode1.addTextChangedListener(new TextWatcherWrap() {
            private int code1LengthBefore;

            @Override
            public void beforeTextChangedWrap(CharSequence s, int start, int count, int after) {
                // Captured before the edit so afterTextChangedWrap can tell an insertion from a
                // deletion.
                code1LengthBefore = s.length();
            }

            @Override
            public void afterTextChangedWrap(Editable s) {
                if (s.length() > code1LengthBefore) {
                    //完成验证码最后一位输入
                    if (isVerificationCodeInputComplete()) {
                        onVerificationCodeInputComplete();
                    } else {
                        //还有未输入的验证码，需判断请求焦点
                        onVerificationCodeInputRequestFocus();
                    }
                }
            }
        });
        mEtVerificationCode2.addTextChangedListener(new TextWatcherWrap() {
            private int code2LengthBefore;

            @Override
            public void beforeTextChangedWrap(CharSequence s, int start, int count, int after) {
                code2LengthBefore = s.length();
            }

            @Override
            public void afterTextChangedWrap(Editable s) {
                if (s.length() > code2LengthBefore) {
                    //完成验证码最后一位输入
                    if (isVerificationCodeInputComplete()) {
                        onVerificationCodeInputComplete();
                    } else {
                        //还有未输入的验证码，需判断请求焦点
                        onVerificationCodeInputRequestFocus();
                    }
                } else {
                    //因为删除了，再次交接焦点
                    mEtVerificationCode1.requestFocus();
                }
            }
        });
        mEtVerificationCode3.addTextChangedListener(new TextWatcherWrap() {
            private int code3LengthBefore;

            @Override
            public void beforeTextChangedWrap(CharSequence s, int start, int count, int after) {
                code3LengthBefore = s.length();
            }

            @Override
            public void afterTextChangedWrap(Editable s) {
                if (s.length() > code3LengthBefore) {
                    //完成验证码最后一位输入
                    if (isVerificationCodeInputComplete()) {
                        onVerificationCodeInputComplete();
                    } else {
                        //还有未输入的验证码，需判断请求焦点
                        onVerificationCodeInputRequestFocus();
                    }
                } else {
                    // Deletion or same-length replacement in box 3 moves focus back to box 2.
                    mEtVerificationCode2.requestFocus();
                }
            }
        });
        mEtVerificationCode4.addTextChangedListener(new TextWatcherWrap() {
            private int code4LengthBefore;

            @Override
            public void beforeTextChangedWrap(CharSequence s, int start, int count, int after) {
                code4LengthBefore = s.length();
            }

            @Override
            public void afterTextChangedWrap(Editable s) {
                if (s.length() > code4LengthBefore) {
                    //完成验证码最后一位输入
                    if (isVerificationCodeInputComplete()) {
                        onVerificationCodeInputComplete();
                    } else {
                        //还有未输入的验证码，需判断请求焦点
                        onVerificationCodeInputRequestFocus();
                    }
                } else {
                    // Deletion or same-length replacement in box 4 moves focus back to box 3.
                    mEtVerificationCode3.requestFocus();
                }
            }
        });
    }

    /**
     * 验证码输入框是否已经全部输入完成
     *
     * @return true：完成，false：未全部输入
     */
    private boolean isVerificationCodeInputComplete() {
        String code1 = mEtVerificationCode1.getText().toString();
        String code2 = mEtVerificationCode2.getText().toString();
        String code3 = mEtVerificationCode3.getText().toString();
        String code4 = mEtVerificationCode4.getText().toString();
        // Input counts as complete only when StringUtils.isLength1 accepts all four boxes; one
        // empty box keeps it false.
        return StringUtils.isLength1(code1)
                && StringUtils.isLength1(code2)
                && StringUtils.isLength1(code3)
                && StringUtils.isLength1(code4);
    }

    /**
     * 由于有未输入完的验证码输入框，请求焦点
     */
    private void onVerificationCodeInputRequestFocus() {
        String code1 = mEtVerificationCode1.getText().toString();
        String code2 = mEtVerificationCode2.getText().toString();
        String code3 = mEtVerificationCode3.getText().toString();
        String code4 = mEtVerificationCode4.getText().toString();
        // Boxes are scanned in order 1 to 4 and the first empty one gets focus, e.g. "5", "", "7",
        // "" focuses box 2; if none is empty, focus is left alone.
        if (StringUtils.isEmpty(code1)) {
            mEtVerificationCode1.requestFocus();
        } else if (StringUtils.isEmpty(code2)) {
            mEtVerificationCode2.requestFocus();
        } else if (StringUtils.isEmpty(code3)) {
            mEtVerificationCode3.requestFocus();
        } else if (StringUtils.isEmpty(code4)) {
            mEtVerificationCode4.requestFocus();
        }
    }

    /**
     * 完成验证码输入，关闭软键盘，请求外面布局焦点，登录
     */
    private void onVerificationCodeInputComplete() {
        // Focus moves to the container so that no code box keeps it, then the keyboard is hidden
        // and login reads the four boxes.
        mLlVerificationCode.requestFocus();
        hideSoftInput(mEtVerificationCode4);
        login();
    }

    private void startCountDown() {
        // 60000 ms in total with 1000 ms ticks; mTvReSend is also handed to the
        // CountDownTimerUtils base class.
        mCountDownTimer = new CountDownTimerUtils(60000, 1000, mTvReSend) {
            @Override
            public void onTick(long millisUntilFinished) {
                super.onTick(millisUntilFinished);
                // Whole seconds left, truncated by integer division, e.g. 45300 ms shows 45.
                mTvReSend.setText(getString(R.string.verification_code_ontick, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mTvReSend.setText(getString(R.string.verification_code_re_send));
            }
        };
        mCountDownTimer.start();
    }

    private void sendVerificationCode() {
        // Without a presenter nothing is sent and no loading dialog is shown.
        if (mPresenter == null) {
            return;
        }
        showLoadingDialog();
        mPresenter.sendVerificationCode(mPhoneNumber);
    }

    @Override
    public void onSendVerificationCode(boolean isSuccess, String msg) {
        hideLoadingDialog();
        // Only a successful send starts a new countdown; after a failure the resend text keeps its
        // current state.
        if (isSuccess) {
            startCountDown();
        }
    }

    private void login() {
        // The code is joined in box order, e.g. "1", "2", "3", "4" gives "1234".
        StringBuilder codeBuilder = new StringBuilder();
        codeBuilder.append(mEtVerificationCode1.getText().toString());
        codeBuilder.append(mEtVerificationCode2.getText().toString());
        codeBuilder.append(mEtVerificationCode3.getText().toString());
        codeBuilder.append(mEtVerificationCode4.getText().toString());
        String verificationCode = codeBuilder.toString();
        // The presenter is called only inside the OpenInstall callback, so no login request is
        // made unless onInstall runs.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                String data = appData.getData();
                String vcode = null;
                // vcode stays null when the install data is empty or parsing gives null; the
                // presenter then leaves out inviteCode.
                if (StringUtils.notEmpty(data)) {
                    OpenInstallInstallDataBean dataBean = GsonUtils.jsonToBean(data, OpenInstallInstallDataBean.class);
                    if (dataBean != null) {
                        vcode = dataBean.getVcode();
                    }
                }
                // Checked here, inside the callback, before the login dialog and request.
                if (mPresenter == null) {
                    return;
                }
                showLoadingDialog(getString(R.string.loading_logining));
                mPresenter.login(mPhoneNumber, verificationCode, vcode);
            }
        });
    }

    @Override
    public void onLogin(boolean isSuccess, boolean isNewMember) {
        hideLoadingDialog();
        // On failure the screen stays open with the entered digits; on success the event goes to
        // EventBus subscribers and the activity finishes.
        if (isSuccess) {
            EventBus.getDefault().post(new PhoneLoginEvent());
            finish();
        }
    }
}
