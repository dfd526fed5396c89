/*
 * Runs the model's two requests through RetrofitManager.request and reports each outcome to the
 * view as a success flag plus data or a message. Each subscription is added to mRxManager, and
 * neither request starts unless both the view and the model are present.
 */
package com.lanvatra.ririzhuan.ui.withdraw;

import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.bean.WithdrawInfoBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class WithdrawPresenter extends WithdrawContract.AbstractPresenter {
    @Override
    public void getInfo() {
        if (mView == null || mModel == null)
            return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getInfo(), new BaseObserver<BaseResponse<WithdrawInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<WithdrawInfoBean> infoBeanBaseResponse) {
                WithdrawInfoBean infoBean = infoBeanBaseResponse.getData();
                // A response with null data counts as a failure, so the view never gets success
                // true with a null bean.
                mView.onGetInfo(null != infoBean, infoBean);
            }

            @Override
            public void onError(NetErrorBean error) {
                // The base error handling runs first; the view then gets a failure with no bean,
                // which stops its refresh spinner.
                super.onError(error);
                mView.onGetInfo(false, null);
            }
        }));
    }

    @Override
    public void withdraw(String amount, int withdrawMethod) {
        if (mView == null || mModel == null)
            return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.withdraw(amount, withdrawMethod), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Any onSuccess counts as a completed withdrawal, and the server's message is
                // passed on for the toast.
                mView.onWithdraw(true, baseResponse.getMessage());
            }

            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                // The error's message is passed along, though the activity shows nothing for a
                // failure.
                mView.onWithdraw(false, error.getMessage());
            }
        }));
    }
}
