package com.lanvatra.ririzhuan.ui.searchresult;

import com.lanvatra.ririzhuan.bean.HomePageListBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SearchResultPresenter extends SearchResultContract.AbstractPresenter {
    @Override
    public void getSearchResult(String keyword, int page, int perPage) {
        // With no model or view attached, nothing is requested and the view gets no callback.
        if (mModel == null || mView == null) return;

        // The keyword is URL-encoded as UTF-8 before the request. If encoding throws, the raw
        // keyword is sent instead.
        try {
            keyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.getSearchResult(keyword, page, perPage),
                new BaseObserver<BaseResponse<HomePageListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomePageListBean> data) {
                        HomePageListBean homePageListBean = data.getData();
                        // A response without data counts as success with a null list, which the
                        // fragment handles like an empty page.
                        mView.onGetSearchResult(true, homePageListBean != null ? homePageListBean.getList() : null);
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        super.onError(netErrorBean);
                        mView.onGetSearchResult(false, null);
                    }
                }));
    }
}
