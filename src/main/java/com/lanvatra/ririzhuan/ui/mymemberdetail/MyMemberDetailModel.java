/*
 * Passes the member type and page number straight to getMyMemberDetailList and returns its
 * Observable for MyMemberDetailPresenter to subscribe to.
 */
package com.lanvatra.ririzhuan.ui.mymemberdetail;

import com.lanvatra.ririzhuan.bean.MemberListBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class MyMemberDetailModel implements MyMemberDetailContract.IModel {

    @Override
    public Observable<BaseResponse<MemberListBean>> getMemberList(String type, int page) {
        return RetrofitManager.getInstance().createService(ApiService.class).getMyMemberDetailList(type, page);
    }
}
