/*
 * Model of the member info screen. getMemberInfo builds an ApiService from the shared
 * RetrofitManager and returns its getMemberInfo Observable for the given id unchanged.
 */
package com.lanvatra.ririzhuan.ui.memberinfo;

import com.lanvatra.ririzhuan.bean.MemberInfoBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class MemberInfoModel implements MemberInfoContract.IModel {

    @Override
    public Observable<BaseResponse<MemberInfoBean>> getMemberInfo(String memberId) {
        return RetrofitManager.getInstance().createService(ApiService.class).getMemberInfo(memberId);
    }
}
