/*
 * Fetches one history page and hands its list to the view, which passes it on to the page loader.
 */
package com.lanvatra.ririzhuan.ui.uploadhistory;

import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.bean.UploadHistoryBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class UploadHistoryPresenter extends UploadHistoryContract.AbstractPresenter {
    @Override
    public void getUploadHistory(int page, int perPage) {
        // Without a model or view nothing is requested and no result is delivered.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getUploadHistory(page, perPage),
                new BaseObserver<BaseResponse<UploadHistoryBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UploadHistoryBean> response) {
                        UploadHistoryBean data = response.getData();
                        // A success without data still reports true with a null list, so the
                        // loader treats it as a successful empty page, not as an error.
                        mView.onGetUploadHistory(true, data == null ? null : data.getList());
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        // The base observer's error handling runs before the view is told to
                        // report failure to the loader.
                        super.onError(error);
                        mView.onGetUploadHistory(false, null);
                    }
                }));
    }
}
