/*
 * Model of the member detail screen. Both methods build an ApiService from the shared
 * RetrofitManager and return its Observable unchanged: memberDetail for the member's detail, and
 * memberDetailContribution for one page of its contributions, with memberId, type, page and
 * perPage passed through as given.
 */
package com.lanvatra.ririzhuan.ui.memberdetail;

import com.lanvatra.ririzhuan.bean.MemberDetailBean;
import com.lanvatra.ririzhuan.bean.MemberDetailContributionBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class MemberDetailModel implements MemberDetailContract.IModel {

    @Override
    public Observable<BaseResponse<MemberDetailBean>> getDetail(String memberId) {
        return RetrofitManager.getInstance().createService(ApiService.class).memberDetail(memberId);
    }

    @Override
    public Observable<BaseResponse<MemberDetailContributionBean>> getContribution(String memberId, int type, int page, int perPage) {
        return RetrofitManager.getInstance().createService(ApiService.class).memberDetailContribution(memberId, type, page, perPage);
    }
}
