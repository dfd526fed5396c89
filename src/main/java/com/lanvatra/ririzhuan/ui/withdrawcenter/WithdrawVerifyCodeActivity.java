/*
 * Runs the resend countdown on the withdrawal verification code screen. initView creates a
 * 60-second timer, and each tap on the send row starts it and greys the label. While the timer
 * runs, the row is unclickable and shows the seconds left; when it finishes, the row becomes
 * clickable again with a blue resend label. The timer is cancelled in onDestroy so its callbacks
 * stop touching views once the screen is gone.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.util.DeviceUtils;

/**
 * Describe：提现验证码
 */
public class WithdrawVerifyCodeActivity extends BaseMvpActivity<WithdrawVerifyCodePresenter, WithdrawVerifyCodeModel> implements WithdrawVerifyCodeContract.IView {

    @BindView(R.id.tv_action_bar_title)
    TextView tvActionBarTitle;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    @BindView(R.id.ll_send_code)
    LinearLayout llSendCode;

    private CountDownTimer timer;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_withdraw_verif_code;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        tvActionBarTitle.setText("提现验证码");
        initTimer();
    }

   @Override
    public void initData(Bundle savedInstanceState) {
       super.initData(savedInstanceState);
    }


    private void initTimer() {
         // The timer runs 60,000 ms with a tick every 1,000 ms. The tick value l is the time left
         // in ms, and integer division turns, for example, 59,998 into 59 for the label.
         timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                llSendCode.setClickable(false);
                tvSendCode.setText(getString(R.string.bound_phone_resend_tip,l / 1000));
            }

            @Override
            public void onFinish() {
                llSendCode.setClickable(true);
                tvSendCode.setText("重新发送");
                tvSendCode.setTextColor(getResources().getColor(R.color.text_blue));
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick(R.id.ll_send_code)
    public void onViewClicked() {
        // timer is only created in initView, so this relies on initView having run before any
        // click.
        timer.start();
        tvSendCode.setTextColor(getResources().getColor(R.color.text_gray_deep));
    }
}
