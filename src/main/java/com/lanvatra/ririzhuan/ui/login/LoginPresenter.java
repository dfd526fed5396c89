/*
 * Runs the login screen's two requests: it builds each call from the model, subscribes through
 * RetrofitManager.request, and adds the resulting handle to mRxManager. Responses are unpacked
 * here, and only plain values reach the view. A Wx login saves the bearer token and level code
 * through LoginUtils before the view is told, so they are already stored when onWXLogin reports
 * success.
 */
package com.lanvatra.ririzhuan.ui.login;

import com.lanvatra.ririzhuan.bean.LoginBean;
import com.lanvatra.ririzhuan.bean.LoginCustomerServiceBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;
import com.lanvatra.ririzhuan.util.LoginUtils;
import com.lanvatra.ririzhuan.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends LoginContract.AbstractPresenter {

    @Override
    public void getCustomerService() {
        // With no model or view attached, the request is skipped and the view is never called
        // back.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.getCustomerService(),
                new BaseObserver<BaseResponse<LoginCustomerServiceBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginCustomerServiceBean> response) {
                        LoginCustomerServiceBean customerServiceBean = response.getData();
                        // A missing or empty tip leaves the view untouched, so it keeps whatever
                        // text it had.
                        if (customerServiceBean != null) {
                            String customerServiceTips = customerServiceBean.getCustomerServiceTips();
                            if (StringUtils.notEmpty(customerServiceTips)) {
                                mView.onGetCustomerService(customerServiceTips);
                            }
                        }
                    }
                }));
    }

    @Override
    public void wxLogin(String wxCode, String vcode) {
        if (mModel == null || mView == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("code", wxCode);
        // vcode is sent only when it is non-empty; a null or empty vcode leaves the key out of the
        // map.
        if (StringUtils.notEmpty(vcode)) {
            params.put("vcode", vcode);
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.wxLogin(params),
                new BaseObserver<BaseResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginBean> response) {
                        LoginBean loginBean = response.getData();
                        if (loginBean != null) {
                            String token = loginBean.getToken();
                            // Only an exact 1 counts as a new member; 0 or 2, for example, gives
                            // false.
                            boolean isFirstRegister = loginBean.getIsNewMember() == 1;
                            String levelCode = loginBean.getLevelCode();
                            if (StringUtils.notEmpty(token)) {
                                LoginUtils.saveBearerToken(token);
                            }
                            // The level code is saved even when it is null or the token is empty.
                            LoginUtils.saveLevelCode(levelCode);
                            // Success depends on the token alone: data with an empty token reports
                            // failure, even though the level code was already stored.
                            mView.onWXLogin(StringUtils.notEmpty(token), isFirstRegister);
                        } else {
                            mView.onWXLogin(false, false);
                        }
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        // After super.onError runs, the view is told of the failure so its loading
                        // dialog closes.
                        super.onError(netErrorBean);
                        mView.onWXLogin(false, false);
                    }
                }));
    }

}
