/*
 * Runs each invite request from the model and reports its result to the view once, keeping each
 * subscription in mRxManager. The image request reports a list or null. The invite and app id
 * requests report success only when the response has data, so the activity can use the bean
 * without further checks.
 */
package com.lanvatra.ririzhuan.ui.invite;

import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.InviteImagesBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class InvitePresenter extends InviteContract.AbstractPresenter {
    @Override
    public void getInviteImages() {
        // With no model or view attached, nothing is requested and the view hears nothing.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getInviteImages(), new BaseObserver<BaseResponse<InviteImagesBean>>() {
            @Override
            public void onSuccess(BaseResponse<InviteImagesBean> response) {
                InviteImagesBean data = response.getData();
                // When there is no data, success and failure look the same to the view: both give
                // null.
                mView.onGetInviteImages(data == null ? null : data.getList());
            }

            @Override
            public void onError(NetErrorBean error) {
                // BaseObserver's own error handling runs before the view is told.
                super.onError(error);
                mView.onGetInviteImages(null);
            }
        }));
    }

    @Override
    public void invite() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.invite(), new BaseObserver<BaseResponse<InviteBean>>() {
            @Override
            public void onSuccess(BaseResponse<InviteBean> response) {
                InviteBean data = response.getData();
                // A success with no data is reported as a failure.
                mView.onInvite(data != null, data);
            }

            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                mView.onInvite(false, null);
            }
        }));
    }

    @Override
    public void getWxAppId() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getWxAppId(), new BaseObserver<BaseResponse<WXAppIdBean>>() {
            @Override
            public void onSuccess(BaseResponse<WXAppIdBean> response) {
                WXAppIdBean data = response.getData();
                // As with invite, isSuccess is whether data came back.
                mView.onGetWxAppId(data != null, data);
            }

            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                mView.onGetWxAppId(false, null);
            }
        }));
    }
}
