/*
 * Runs the ranking-list request for a TopPageFragment and reports each outcome through one
 * onGetList call. Success passes the response's list, which may be null, and an error passes false
 * with null.
 */
package com.lanvatra.ririzhuan.ui.toppage;

import com.lanvatra.ririzhuan.bean.HomePageListBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class TopPagePresenter extends TopPageContract.AbstractPresenter {
    @Override
    public void getList(int rank, int page, int perPage) {
        // If either the model or the view is missing, it returns without any callback, so the
        // caller must not rely on onGetList in that case.
        if (mModel == null || mView == null)
            return;
        // The subscription is added to mRxManager, which is owned by the presenter base class.
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.getList(rank, page, perPage),
                new BaseObserver<BaseResponse<HomePageListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomePageListBean> response) {
                        HomePageListBean data = response.getData();
                        // A response with no data becomes a null list, which the fragment treats
                        // the same as an empty page.
                        mView.onGetList(true, data != null ? data.getList() : null);
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);
                        mView.onGetList(false, null);
                    }
                }));
    }
}
