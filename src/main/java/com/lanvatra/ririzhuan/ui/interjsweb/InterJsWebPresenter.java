/*
 * Each method passes the model's Observable to RetrofitManager.request together with a
 * BaseObserver, adds the result to mRxManager, and reports the outcome to the view. Success means
 * the response carried non-null data. An error is handled by the base observer first, then
 * reported to the view as false with a null bean.
 */
package com.lanvatra.ririzhuan.ui.interjsweb;

import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class InterJsWebPresenter extends InterJsWebContract.AbstractPresenter {
    @Override
    public void invite() {
        // When model or view is missing, no request is made and the view gets no callback at all.
        if (mModel == null || mView == null) return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.invite()
                , new BaseObserver<BaseResponse<InviteBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<InviteBean> response) {
                        InviteBean dataBean = response.getData();
                        // A response with null data counts as failure, so the view receives false
                        // and null, the same pair as on error.
                        mView.onInvite(dataBean != null, dataBean);
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        // The base observer's error handling runs before the view is told.
                        super.onError(netErrorBean);
                        mView.onInvite(false, null);
                    }
                }));
    }

    @Override
    public void getWxAppId() {
        if (mModel == null || mView == null) return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getWxAppId()
                , new BaseObserver<BaseResponse<WXAppIdBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WXAppIdBean> response) {
                        WXAppIdBean dataBean = response.getData();
                        // As in invite(), success means only that the data was non-null.
                        mView.onGetWxAppId(dataBean != null, dataBean);
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        super.onError(netErrorBean);
                        mView.onGetWxAppId(false, null);
                    }
                }));
    }
}
