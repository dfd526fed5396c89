/*
 * Builds the API service through the RetrofitManager singleton on each call and returns its
 * Observable without subscribing. The request only goes out when the presenter subscribes.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class InputWxModel implements InputWxContract.IModel{

    @Override
    public Observable<BaseResponse> requestInputWxNum(String wxNum) {
        return RetrofitManager.getInstance().createService(ApiService.class).inputWxNum(wxNum);
    }
}
