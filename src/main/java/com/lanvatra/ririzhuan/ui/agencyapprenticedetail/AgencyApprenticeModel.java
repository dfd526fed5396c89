/*
 * Turns a contribution query into its ApiService call, building the service from the shared
 * Retrofit on every call. The returned Observable is cold, so nothing is sent until the presenter
 * subscribes through RetrofitManager.request.
 */
package com.lanvatra.ririzhuan.ui.agencyapprenticedetail;

import com.lanvatra.ririzhuan.bean.AgencyApprenticeDetailContributionBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class AgencyApprenticeModel implements AgencyApprenticeContract.IModel {

    @Override
    public Observable<BaseResponse<AgencyApprenticeDetailContributionBean>> getContribution(String memberId, int type, int page) {
        return RetrofitManager.getInstance().createService(ApiService.class).getAgencyApprenticeContribution(memberId, type, page);
    }
}
