/*
 * Runs both network calls through RetrofitManager.request with a BaseObserver, adds each
 * subscription to mRxManager, and turns results into view callbacks. Login stores the bearer token
 * and level code from the response. It reports success only when a non-empty token came back.
 */
package com.lanvatra.ririzhuan.ui.verificationcode;

import com.lanvatra.ririzhuan.bean.LoginBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;
import com.lanvatra.ririzhuan.util.LoginUtils;
import com.lanvatra.ririzhuan.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class VerificationCodePresenter extends VerificationCodeContract.AbstractPresenter {
    @Override
    public void sendVerificationCode(String mobile) {
        // With no model or view, the method returns and the view gets no callback.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.sendVerificationCode(mobile), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The server message is passed on for a successful send; on error the view gets
                // null.
                mView.onSendVerificationCode(true, response.getMessage());
            }

            @Override
            public void onError(NetErrorBean netErrorBean) {
                // The base error handling runs before the view is told of the failure.
                super.onError(netErrorBean);
                mView.onSendVerificationCode(false, null);
            }
        }));
    }

    @Override
    public void login(String mobile, String msgCode, String inviteCode) {
        if (mModel == null || mView == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("msgCode", msgCode);
        // Keys are mobile, msgCode and, when non-empty, inviteCode.
        if (StringUtils.notEmpty(inviteCode)) {
            map.put("inviteCode", inviteCode);
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.login(map), new BaseObserver<BaseResponse<LoginBean>>() {
            @Override
            public void onSuccess(BaseResponse<LoginBean> response) {
                LoginBean loginBean = response.getData();
                if (loginBean != null) {
                    String token = loginBean.getToken();
                    // Only the value 1 marks a new member, e.g. 0 or 2 gives false.
                    boolean isNewMember = loginBean.getIsNewMember() == 1;
                    String levelCode = loginBean.getLevelCode();
                    // The token is saved only when non-empty, but the level code is saved in every
                    // case, even null; an empty token therefore reports failure after the level
                    // code is stored.
                    if (StringUtils.notEmpty(token)) LoginUtils.saveBearerToken(token);
                    LoginUtils.saveLevelCode(levelCode);
                    mView.onLogin(StringUtils.notEmpty(token), isNewMember);
                } else {
                    // A response without a data object counts as a failed login.
                    mView.onLogin(false, false);
                }
            }

            @Override
            public void onError(NetErrorBean netErrorBean) {
                super.onError(netErrorBean);
                // Network or server errors report failure with isNewMember false.
                mView.onLogin(false, false);
            }
        }));
    }
}
