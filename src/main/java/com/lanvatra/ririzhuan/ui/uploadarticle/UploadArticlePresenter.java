/*
 * Runs the upload request and reports the outcome to the view, with the server's message on
 * success and null on error.
 */
package com.lanvatra.ririzhuan.ui.uploadarticle;

import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class UploadArticlePresenter extends UploadArticleContract.AbstractPresenter {
    @Override
    public void uploadArticle(String url) {
        // With no model or view attached nothing is sent and the view gets no callback.
        if (mModel == null || mView == null) {
            return;
        }
        // Added to mRxManager so the subscription is held with the presenter rather than left
        // running loose.
        mRxManager.add(RetrofitManager.getInstance().request(mModel.uploadArticle(url), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.onUploadArticle(true, response.getMessage());
            }

            @Override
            public void onError(NetErrorBean netErrorBean) {
                // The base observer handles the error first; the view is then told of the failure
                // so it can dismiss its dialog.
                super.onError(netErrorBean);
                mView.onUploadArticle(false, null);
            }
        }));
    }
}
