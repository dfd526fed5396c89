/*
 * Runs the phone screen's two requests. Each one checks that the model and view are attached,
 * hands the model's Observable and a BaseObserver to RetrofitManager.request, and registers the
 * result with mRxManager. Success reports true with the response message, and errors report false
 * with the error message, so the view gets a callback for either outcome.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

/**
 * desc:绑手机号页面的中介者
 */

public class BoundPhonePresenter extends BoundPhoneContract.AbstractPresenter{
    @Override
    public void requestVerificationCode(String mobile) {
        // With no model or view attached, the request is dropped silently and the activity gets no
        // callback.
        if(mModel==null||mView==null){
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestVerificationCode(mobile), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.getVerificationCode(true, baseResponse.getMessage());
            }

            @Override
            public void onError(NetErrorBean errorBean) {
                mView.getVerificationCode(false, errorBean.getMessage());
            }
        }));
    }

    @Override
    public void requestBindMobile(String mobile, String code) {
        if(mModel==null||mView==null){
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestBindMobile(mobile,code), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.getBindMobile(true, baseResponse.getMessage());
            }

            @Override
            public void onError(NetErrorBean errorBean) {
                mView.getBindMobile(false, errorBean.getMessage());
            }
        }));
    }
}
