/*
 * Sends the login code request and tells the view whether it succeeded. Without a model or view
 * nothing is sent and the view is not told.
 */
package com.lanvatra.ririzhuan.ui.phonelogin;

import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class PhoneLoginPresenter extends PhoneLoginContract.AbstractPresenter {
    @Override
    public void sendVerificationCode(String mobile) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.sendVerificationCode(mobile), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The body is not read, so any successful reply counts as a sent code.
                mView.onSendVerificationCode(true);
            }

            @Override
            public void onError(NetErrorBean netErrorBean) {
                // The base shows the server's refusal.
                super.onError(netErrorBean);
                // False lets the activity close its loading dialog and stay on the number screen.
                mView.onSendVerificationCode(false);
            }
        }));
    }
}
