/*
 * Builds the two share-related API calls through RetrofitManager, creating an ApiService on each
 * call. It only returns Observables; NewsDetailPresenter passes them to RetrofitManager.request
 * and reports their results to the view.
 */
package com.lanvatra.ririzhuan.ui.newsdetail;

import com.lanvatra.ririzhuan.bean.HomePageShareBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class NewsDetailModel implements NewsDetailContract.IModel {
    @Override
    public Observable<BaseResponse<HomePageShareBean>> getShareData(int articelId, int type) {
        return RetrofitManager.getInstance().createService(ApiService.class)
                .homePageShare(articelId, type);
    }

    @Override
    public Observable<BaseResponse<WXAppIdBean>> getWxAppId() {
        return RetrofitManager.getInstance().createService(ApiService.class)
                .wxAppId(2);
    }
}
