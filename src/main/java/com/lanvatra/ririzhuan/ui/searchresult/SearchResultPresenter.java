/*
 * Requests a page of search results from the model and reports the outcome to the view with a
 * success flag.
 */
package com.lanvatra.ririzhuan.ui.searchresult;

import com.lanvatra.ririzhuan.bean.HomePageListBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class SearchResultPresenter extends SearchResultContract.AbstractPresenter {
    @Override
    public void getSearchResult(String keyword, int page, int perPage) {
        // With no model or view attached, the call returns and the view gets no callback.
        if (mModel == null || mView == null) return;

        // The subscription is registered in mRxManager, so clearing it drops a pending request
        // before its answer arrives.
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.getSearchResult(keyword, page, perPage),
                new BaseObserver<BaseResponse<HomePageListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomePageListBean> response) {
                        HomePageListBean homePageListBean = response.getData();
                        // A response without data gives the view a null list rather than an empty
                        // one.
                        mView.onGetSearchResult(true, homePageListBean != null ? homePageListBean.getList() : null);
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        super.onError(netErrorBean);
                        // After the base observer's own error handling, a failure is reported as
                        // false with a null list.
                        mView.onGetSearchResult(false, null);
                    }
                }));
    }
}
