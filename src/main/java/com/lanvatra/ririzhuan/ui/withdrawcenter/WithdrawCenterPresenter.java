/*
 * Runs the withdraw-center requests. Each method takes the model's Observable, passes it with a
 * BaseObserver to RetrofitManager.request, and adds the result to mRxManager. Nothing happens
 * unless both mModel and mView are attached. Results reach the view through the matching IView
 * callback.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import com.lanvatra.ririzhuan.bean.MyWithdrawalDimensionBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class WithdrawCenterPresenter extends WithdrawCenterContract.AbstractPresenter {
    @Override
    public void requestWithdrawalDimension() {
        // When the presenter is detached or not yet attached, the view gets no callback at all.
        if (mModel != null && mView != null) {
            mRxManager.add(RetrofitManager.getInstance().
                    request(mModel.requestWithdrawalDimension(), new BaseObserver<BaseResponse<MyWithdrawalDimensionBean>>() {
                        @Override
                        public void onSuccess(BaseResponse<MyWithdrawalDimensionBean> response) {
                            MyWithdrawalDimensionBean data = response.getData();
                            // A success with no data is dropped silently, so the view keeps
                            // whatever it showed before.
                            if (data != null) {
                                mView.getWithdrawalDimension(data);
                            }
                        }

                        @Override
                        public void onError(NetErrorBean e) {
                            // Errors get only BaseObserver's default handling; the view is not
                            // told that the dimension load failed.
                            super.onError(e);
                        }
                    }));
        }
    }

    @Override
    public void requestWithdrawal(int withdrawal, String wx) {
        if (mModel != null && mView != null) {
            mRxManager.add(RetrofitManager.getInstance().
                    request(mModel.requestWithdrawal(withdrawal, wx), new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            // One callback covers both outcomes: true with the server's message
                            // here, false with the error's message below.
                            mView.getWithdrawal(true, response.getMessage());
                        }

                        @Override
                        public void onError(NetErrorBean e) {
                            mView.getWithdrawal(false, e.getMessage());
                        }
                    }));
        }
    }

    @Override
    public void requestBindWx(String code) {
        if (mModel != null && mView != null) {
            mRxManager.add(RetrofitManager.getInstance().
                    request(mModel.requestBindWx(code), new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            // This works like the withdrawal request: true plus the server message
                            // on success, false plus the error message on failure.
                            mView.getBindWx(true, response.getMessage());
                        }

                        @Override
                        public void onError(NetErrorBean e) {
                            mView.getBindWx(false, e.getMessage());
                        }
                    }));
        }
    }
}
