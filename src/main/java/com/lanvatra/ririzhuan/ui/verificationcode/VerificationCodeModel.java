/*
 * Creates an ApiService through the RetrofitManager singleton on every call and returns its
 * Observable for the presenter to subscribe.
 */
package com.lanvatra.ririzhuan.ui.verificationcode;

import com.lanvatra.ririzhuan.bean.LoginBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

public class VerificationCodeModel implements VerificationCodeContract.IModel {
    @Override
    public Observable<BaseResponse> sendVerificationCode(String mobile) {
        // The fixed value 1004 is sent alongside the mobile on every send request.
        return RetrofitManager.getInstance().createService(ApiService.class).sendVerificationCode(mobile, 1004);
    }

    @Override
    public Observable<BaseResponse<LoginBean>> login(Map<String, String> map) {
        return RetrofitManager.getInstance().createService(ApiService.class).phoneLogin(map);
    }
}
