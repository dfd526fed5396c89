/*
 * Runs the account screen's bind and notice requests. Each one checks that the model and view are
 * attached, passes the model's Observable and a BaseObserver to RetrofitManager.request, and
 * registers the result with mRxManager. Bind outcomes reach the view as a status flag with a
 * message, while the notice reaches it only as data.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import com.lanvatra.ririzhuan.bean.BindZfbNoticeBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

/**
 * desc:绑支付宝页面的中介者
 */

public class BoundZfbPresenter extends BoundZfbContract.AbstractPresenter {
    @Override
    public void requestBindAlipay(String name, String account) {
        if(mModel==null||mView==null){
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestBindAlipay(name,account), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.getBindAlipay(true, baseResponse.getMessage());
            }

            @Override
            public void onError(NetErrorBean errorBean) {
                mView.getBindAlipay(false, errorBean.getMessage());
            }
        }));
    }

    @Override
    public void requestBindZfbNotice() {
        if(mModel==null||mView==null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestBindZfbNotice(), new BaseObserver<BaseResponse<BindZfbNoticeBean>>() {
            // Only onSuccess is overridden here, so a failed notice request produces no view
            // callback from this class.
            @Override
            public void onSuccess(BaseResponse<BindZfbNoticeBean> response) {
                BindZfbNoticeBean data = response.getData();
                // A response without data is ignored, so getBindZfbNotice is never called with
                // null.
                if (data != null) {
                    mView.getBindZfbNotice(data);
                }
            }
        }));
    }
}
