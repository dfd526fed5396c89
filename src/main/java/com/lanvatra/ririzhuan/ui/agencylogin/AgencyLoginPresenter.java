/*
 * Runs the login request and turns its response into onLogin calls. RetrofitManager.request pairs
 * the model's Observable with a BaseObserver, and the result is kept in mRxManager. On success the
 * token is stored only when it is non-empty, the level code is stored either way, and success is
 * reported only when a token is present.
 */
package com.lanvatra.ririzhuan.ui.agencylogin;

import com.lanvatra.ririzhuan.bean.LoginBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;
import com.lanvatra.ririzhuan.util.LoginUtils;
import com.lanvatra.ririzhuan.util.StringUtils;

public class AgencyLoginPresenter extends AgencyLoginContract.AbstractPresenter {
    @Override
    public void login(String phoneNum, String password) {
        // When model or view is not attached nothing is sent, and the view gets no callback.
        if (mModel == null || mView == null) return;
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.login(phoneNum, password),
                new BaseObserver<BaseResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginBean> response) {
                        LoginBean data = response.getData();
                        if (data != null) {
                            String token = data.getToken();
                            String levelCode = data.getLevelCode();
                            // Example: data with token "" and levelCode "A" stores only "A" and
                            // reports onLogin(false, message).
                            if (StringUtils.notEmpty(token)) {
                                LoginUtils.saveBearerToken(token);
                            }
                            LoginUtils.saveLevelCode(levelCode);
                            mView.onLogin(StringUtils.notEmpty(token), response.getMessage());
                        } else {
                            // A response without data counts as failure and passes on the server's
                            // message.
                            mView.onLogin(false, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        // The base observer's error handling runs first, then the view receives
                        // failure with the error bean's message.
                        super.onError(bean);
                        mView.onLogin(false, bean.getMessage());
                    }
                }));
    }
}
