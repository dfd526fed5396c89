/*
 * Builds each request from the shared RetrofitManager's ApiService and returns the Observable
 * without subscribing; the presenter subscribes later. Both calls pass the fixed value 1005 as the
 * second argument.
 */
package com.lanvatra.ririzhuan.ui.changewxbind;

import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class ChangeWxBindModel implements ChangeWxBindContract.IModel {

    @Override
    public Observable<BaseResponse> send(String mobile) {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .changeWxBindSend(mobile, 1005);
    }

    @Override
    public Observable<BaseResponse> verify(String vCode) {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .changeWxBindVerify(vCode, 1005);
    }

}
