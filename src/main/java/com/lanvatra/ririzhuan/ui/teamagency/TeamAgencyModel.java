/*
 * Wraps the team-agency endpoints of ApiService as Observables. Each method creates the service
 * through the RetrofitManager singleton and returns the call for TeamAgencyPresenter to run
 * through RetrofitManager.request.
 */
package com.lanvatra.ririzhuan.ui.teamagency;

import com.lanvatra.ririzhuan.bean.BannerBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.TeamAgencyListBean;
import com.lanvatra.ririzhuan.bean.TeamAgencyStatisticsBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class TeamAgencyModel implements TeamAgencyContract.IModel {

    @Override
    public Observable<BaseResponse<BannerBean>> getBanner() {
        // Both arguments are fixed at 2 and sent unchanged, so callers cannot vary them.
        return RetrofitManager.getInstance().createService(ApiService.class)
                .banner(2, 2);
    }

    @Override
    public Observable<BaseResponse<TeamAgencyStatisticsBean>> getStatistics() {
        return RetrofitManager.getInstance().createService(ApiService.class)
                .teamAgencyStatistics();
    }

    @Override
    public Observable<BaseResponse<TeamAgencyListBean>> getContribution(int pageNum, int pageSize, int type) {
        // The paging values are not checked here, so zero or negative pages reach the service
        // exactly as given.
        return RetrofitManager.getInstance().createService(ApiService.class)
                .teamAgencyContribution(pageNum, pageSize, type);
    }

    @Override
    public Observable<BaseResponse<InviteBean>> invite() {
        return RetrofitManager.getInstance().createService(ApiService.class)
                .invite();
    }

    @Override
    public Observable<BaseResponse<WXAppIdBean>> getWxAppId() {
        // Sends the same constant 2 as TaskCenterModel.getWxAppId.
        return RetrofitManager.getInstance().createService(ApiService.class)
                .wxAppId(2);
    }
}
