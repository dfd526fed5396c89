/*
 * Builds the four network requests of the home page screen as Observables, each on a service newly
 * obtained from RetrofitManager. The presenter subscribes to them, and nothing is sent before that
 * subscription. Only the request arguments vary between methods.
 */
package com.lanvatra.ririzhuan.ui.homepage;

import com.lanvatra.ririzhuan.bean.HomePageListBean;
import com.lanvatra.ririzhuan.bean.HomePageShareBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class HomePageModel implements HomePageContract.IModel {

    @Override
    public Observable<BaseResponse<HomePageListBean>> getRefreshList(int channelId) {
        return RetrofitManager
                .getInstance()
                .createService(ApiService.class)
                .homePageRefreshList(channelId);
    }

    @Override
    public Observable<BaseResponse<HomePageListBean>> getLoadMoreList(int channelId, int page, int perPage) {
        return RetrofitManager
                .getInstance()
                .createService(ApiService.class)
                .homePageLoadMoreList(channelId, page, perPage);
    }

    @Override
    public Observable<BaseResponse<HomePageShareBean>> getShareData(int id, int type) {
        return RetrofitManager
                .getInstance()
                .createService(ApiService.class)
                .homePageShare(id, type);
    }

    @Override
    public Observable<BaseResponse<WXAppIdBean>> getWxAppId() {
        // Takes no argument from the caller; the request argument is fixed.
        return RetrofitManager
                .getInstance()
                .createService(ApiService.class)
                .wxAppId(2);
    }
}
