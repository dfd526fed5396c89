/*
 * Builds the request that asks the server to send a login code to a mobile number.
 */
package com.lanvatra.ririzhuan.ui.phonelogin;

import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class PhoneLoginModel implements PhoneLoginContract.IModel {
    /**
     * Type 1004 is the login code, the same type VerificationCodeModel resends.
     */
    @Override
    public Observable<BaseResponse> sendVerificationCode(String mobile) {
        // The number goes out as given; PhoneLoginActivity trims it before calling.
        return RetrofitManager.getInstance().createService(ApiService.class).sendVerificationCode(mobile, 1004);
    }
}
