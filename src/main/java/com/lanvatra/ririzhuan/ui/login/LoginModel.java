/*
 * Supplies the login screen's two network calls by requesting an ApiService from RetrofitManager
 * on each call and returning its Observable. Subscribing is left to the presenter through
 * RetrofitManager.request, and no state is kept between calls.
 */
package com.lanvatra.ririzhuan.ui.login;

import com.lanvatra.ririzhuan.bean.LoginBean;
import com.lanvatra.ririzhuan.bean.LoginCustomerServiceBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

public class LoginModel implements LoginContract.IModel {

    @Override
    public Observable<BaseResponse<LoginCustomerServiceBean>> getCustomerService() {
        return RetrofitManager.getInstance().createService(ApiService.class).loginCustomerService();
    }

    @Override
    public Observable<BaseResponse<LoginBean>> wxLogin(Map<String, String> params) {
        // The params map is passed through unchanged.
        return RetrofitManager.getInstance().createService(ApiService.class).wxLogin(params);
    }
}
