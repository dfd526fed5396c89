/*
 * Subscribes to the model's request through RetrofitManager.request and stores the subscription in
 * mRxManager. A success is reported to the view as true with the response message, and an error as
 * false with the error message.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class InputWxPresenter extends InputWxContract.AbstractPresenter{

    @Override
    public void requestInputWxNum(String wxNum) {
        // If either the model or the view is not attached, the call is dropped and the view never
        // gets a callback.
        if (mModel != null && mView != null) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.requestInputWxNum(wxNum), new BaseObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    mView.getInputWxNum(true , baseResponse.getMessage());
                }

                @Override
                public void onError(NetErrorBean error) {
                    mView.getInputWxNum(false, error.getMessage());
                }
            }));
        }
    }
}
