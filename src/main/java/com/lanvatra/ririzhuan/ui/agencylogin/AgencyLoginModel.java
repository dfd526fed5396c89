/*
 * Builds the agency-login request through the shared Retrofit ApiService and returns it as an
 * Observable without subscribing; the presenter decides when it runs.
 */
package com.lanvatra.ririzhuan.ui.agencylogin;

import com.lanvatra.ririzhuan.bean.LoginBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class AgencyLoginModel implements AgencyLoginContract.IModel {
    @Override
    public Observable<BaseResponse<LoginBean>> login(String phone, String password) {
        return RetrofitManager.getInstance().createService(ApiService.class).agencyLogin(phone, password);
    }
}
