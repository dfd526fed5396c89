/*
 * Turns the model's send and verify Observables into view callbacks. Each method returns without
 * any callback when the model or view is null. Otherwise it passes the Observable and a
 * BaseObserver to RetrofitManager.request and adds the result to mRxManager from BasePresenter.
 * Success calls the view with true and the response message. An error first runs BaseObserver's
 * own onError and then calls the view with false and the error's message.
 */
package com.lanvatra.ririzhuan.ui.changewxbind;

import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class ChangeWxBindPresenter extends ChangeWxBindContract.AbstractPresenter {

    @Override
    public void send(String mobile) {
        if (mModel == null || mView == null) {
            // No callback fires on this path, so the view hears nothing back.
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.send(mobile), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.onSend(true, response.getMessage());
            }

            @Override
            public void onError(NetErrorBean errorBean) {
                // The base handling runs before the view is told, so any default reaction in
                // BaseObserver happens first.
                super.onError(errorBean);
                mView.onSend(false, errorBean.getMessage());
            }
        }));
    }

    @Override
    public void verify(String vCode) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.verify(vCode), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.onVerify(true, response.getMessage());
            }

            @Override
            public void onError(NetErrorBean errorBean) {
                super.onError(errorBean);
                mView.onVerify(false, errorBean.getMessage());
            }
        }));
    }

}
