/*
 * Sends the model's share record request through RetrofitManager and reports the list, or a
 * failure, back to the view. The subscription is added to mRxManager, so clearing it, as a tab
 * switch does, drops the pending answer.
 */
package com.lanvatra.ririzhuan.ui.sharerecord;

import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.bean.ShareRecordBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

/**
 * 分享记录
 */
public class ShareRecordPresenter extends ShareRecordContract.AbstractPresenter {

    @Override
    public void getShareRecord(int type, int page, int perPage) {
        // When the model or view is missing, no request is sent and the view gets no callback.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance()
                .request(mModel.getShareRecord(type, page, perPage), new BaseObserver<BaseResponse<ShareRecordBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ShareRecordBean> baseResponse) {
                        ShareRecordBean data = baseResponse.getData();
                        // A response with no data is passed on as a null list, which the view
                        // treats as an empty page.
                        mView.onGetShareRecord(true, data == null ? null : data.getList());
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        // The base observer's error handling runs first, then the view is told
                        // that the request failed.
                        super.onError(error);
                        mView.onGetShareRecord(false, null);
                    }
                }));
    }
}
