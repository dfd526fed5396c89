/*
 * Login screen that offers Wx login, phone login, agency login, agreement and policy links, and a
 * copyable customer-service contact. On start it asks the presenter for the customer-service tip
 * and shows it. The Wx path runs in steps: a click calls WxUtils.login, a WXEntryEvent arriving
 * over EventBus carries the code, OpenInstall install data may add a vcode, and the result comes
 * back through onWXLogin. The activity stays registered on the default EventBus from onCreate to
 * onDestroy, so a PhoneLoginEvent also closes it.
 */
package com.lanvatra.ririzhuan.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.OpenInstallInstallDataBean;
import com.lanvatra.ririzhuan.event.PhoneLoginEvent;
import com.lanvatra.ririzhuan.event.WXEntryEvent;
import com.lanvatra.ririzhuan.event.WXLoginEvent;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.ClipboardUtils;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.GsonUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.wx.WxUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter, LoginModel> implements LoginContract.IView, View.OnClickListener {

    /**
     * Each bound view below is looked up by id in LoginActivity_ViewBinding and set back to null
     * on unbind, so it is usable only while bound.
     */
    @BindView(R.id.tv_login_wx_login)
    TextView mTvWxLogin;
    @BindView(R.id.tv_login_phone_login)
    TextView mTvPhoneLogin;
    @BindView(R.id.tv_login_customer_service)
    TextView mTvCustomerService;
    @BindView(R.id.tv_login_customer_service_copy)
    TextView mTvCopyWxId;
    @BindView(R.id.tv_user_agreement)
    TextView mTvUserAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView mTvPrivacyPolicy;
    @BindView(R.id.tv_login_password_login)
    TextView mTvPasswordLogin;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneLoginEvent(PhoneLoginEvent event) {
        finish();
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        mTvWxLogin.setOnClickListener(this);
        mTvPhoneLogin.setOnClickListener(this);
        mTvCopyWxId.setOnClickListener(this);
        mTvUserAgreement.setOnClickListener(this);
        mTvPrivacyPolicy.setOnClickListener(this);
        mTvPasswordLogin.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getCustomerService();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_wx_login: //微信一键登录
                requestWXLogin();
                break;
            case R.id.tv_login_phone_login://手机登录
                phoneLogin();
                break;
            case R.id.tv_login_customer_service_copy://复制微信号
                copyWxIdToClipboard();
                break;
            case R.id.tv_user_agreement: //用户协议
                ActivityManagers.startUserAgreement(mContext);
                break;
            case R.id.tv_privacy_policy://隐私政策
                ActivityManagers.startPrivacyPolicy(mContext);
                break;
            case R.id.tv_login_password_login://代理商登录
                agencyLogin();
                break;
        }
    }

    private void requestWXLogin() {
        WxUtils.getInstance().login();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXEntryEvent(WXEntryEvent event) {
        final String wxCode = event.getCode();
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData data) {
                String dataJson = data.getData();
                // vcode stays null when the install data is empty or does not parse, and the
                // presenter then leaves it out of the request.
                String vcode = null;
                if (StringUtils.notEmpty(dataJson)) {
                    OpenInstallInstallDataBean bean = GsonUtils.jsonToBean(dataJson, OpenInstallInstallDataBean.class);
                    if (bean != null) {
                        vcode = bean.getVcode();
                    }
                }
                wxLogin(wxCode, vcode);
            }
        });
    }

    private void getCustomerService() {
        // With no presenter the request is skipped and the tip keeps its layout text.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getCustomerService();
    }

    @Override
    public void onGetCustomerService(String customerServiceTips) {
        mTvCustomerService.setText(customerServiceTips);
    }

    private void wxLogin(String wxCode, String vcode) {
        if (mPresenter == null) {
            return;
        }
        // The dialog opened here is hidden in onWXLogin, which the presenter calls on success, on
        // empty data and on network error.
        showLoadingDialog(getString(R.string.loading_logining));
        mPresenter.wxLogin(wxCode, vcode);
    }

    @Override
    public void onWXLogin(boolean isSuccess, boolean isFirstRegister) {
        hideLoadingDialog();
        if (isSuccess) {
            if (isFirstRegister) { //是新用户
                // Registration is reported to OpenInstall only when the server marks a new member.
                OpenInstall.reportRegister(); //上报
            }
            // Other screens learn of the login through WXLoginEvent before this one closes.
            EventBus.getDefault().post(new WXLoginEvent());
            finish();
        }
    }

    private void phoneLogin() {
        ActivityManagers.startPhoneLogin(mContext);
    }

    private void copyWxIdToClipboard() {
        // Copies only the text after the first full-width colon, so "Service：abc123" gives
        // "abc123"; with no colon, indexOf returns -1, the substring starts at 0 and the whole
        // text is copied.
        String customerService = mTvCustomerService.getText().toString();
        try {
            customerService = customerService.substring(customerService.indexOf("：") + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ClipboardUtils.copyTextToClipboard(mContext, customerService);
        showToast(R.string.login_toast_copy_wxid_to_clipboard);
    }

    private void agencyLogin() {
        ActivityManagers.startAgencyLogin(mContext);
    }
}
