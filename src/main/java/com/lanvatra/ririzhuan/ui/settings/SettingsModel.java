/*
 * Performs logout by calling the API service's logout endpoint through the shared Retrofit manager
 * and returns its observable response unchanged.
 */
package com.lanvatra.ririzhuan.ui.settings;

import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class SettingsModel implements SettingsContract.IModel {
    @Override
    public Observable<BaseResponse> logout() {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .logout();
    }
}
