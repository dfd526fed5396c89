/*
 * Fetches an apprentice's detail, invite award progress and contribution records. Each method
 * builds ApiService through RetrofitManager and returns the call's Observable without subscribing,
 * so the presenter decides when the request runs.
 */
package com.lanvatra.ririzhuan.ui.apprenticedetail;

import com.lanvatra.ririzhuan.bean.ApprenticeDetailBean;
import com.lanvatra.ririzhuan.bean.ApprenticeDetailContributionRecordBean;
import com.lanvatra.ririzhuan.bean.ApprenticeDetailInviteAwardProgressBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class ApprenticeDetailModel implements ApprenticeDetailContract.IModel {

    @Override
    public Observable<BaseResponse<ApprenticeDetailBean>> getDetail(String userId) {
        // A service is asked of RetrofitManager on every call; this model keeps no instance and no
        // state between requests.
        return RetrofitManager.getInstance().createService(ApiService.class).apprenticeDetail(userId);
    }

    @Override
    public Observable<BaseResponse<ApprenticeDetailInviteAwardProgressBean>> getInviteAwardProgress(String userId) {
        return RetrofitManager.getInstance().createService(ApiService.class).apprenticeDetailInviteAwardProgress(userId);
    }

    @Override
    public Observable<BaseResponse<ApprenticeDetailContributionRecordBean>> getContributionRecord(String userId, int dateStatus, int pageNumber, int pageSize) {
        // dateStatus, pageNumber and pageSize go to the server unchanged; the period and the
        // paging are chosen by the caller.
        return RetrofitManager.getInstance().createService(ApiService.class)
                .apprenticeDetailContributionRecord(userId, dateStatus, pageNumber, pageSize);
    }
}
