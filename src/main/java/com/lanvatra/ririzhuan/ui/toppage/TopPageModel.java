/*
 * Builds the ranking-list request from the shared Retrofit service and returns it without running
 * it. The presenter subscribes to the Observable later.
 */
package com.lanvatra.ririzhuan.ui.toppage;

import com.lanvatra.ririzhuan.bean.HomePageListBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class TopPageModel implements TopPageContract.IModel {
    @Override
    public Observable<BaseResponse<HomePageListBean>> getList(int rank, int page, int perPage) {
        // rank, page and perPage are passed to topList unchanged.
        return RetrofitManager.getInstance().createService(ApiService.class).topList(rank, page, perPage);
    }
}
