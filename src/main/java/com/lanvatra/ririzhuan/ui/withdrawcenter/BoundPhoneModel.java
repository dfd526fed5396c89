/*
 * Builds the two phone-binding network calls. Each call creates an ApiService through the shared
 * RetrofitManager and returns its Observable unsubscribed, for the presenter to run.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

/**
 * desc:绑定手机号的数据模型
 */

public class BoundPhoneModel implements BoundPhoneContract.IModel{
    @Override
    public Observable<BaseResponse> requestBindMobile(String mobile, String code) {
        return RetrofitManager.getInstance().createService(ApiService.class).bindMobile(mobile, code);
    }

    @Override
    public Observable<BaseResponse> requestVerificationCode(String mobile) {
        // The fixed 1003 is passed as the second argument on every code request.
        return RetrofitManager.getInstance().createService(ApiService.class).sendVerificationCodeBindMobile(mobile, 1003);
    }
}
