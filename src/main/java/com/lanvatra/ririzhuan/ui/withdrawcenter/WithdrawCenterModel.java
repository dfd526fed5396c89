/*
 * Implements the withdraw-center model by forwarding each request straight to the matching
 * ApiService endpoint from the RetrofitManager singleton. Nothing is cached or transformed here,
 * so the Observable the presenter subscribes to is the service call itself.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import com.lanvatra.ririzhuan.bean.MyWithdrawalDimensionBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class WithdrawCenterModel implements WithdrawCenterContract.IModel {
    @Override
    public Observable<BaseResponse<MyWithdrawalDimensionBean>> requestWithdrawalDimension() {
        // createService is called again on every request because the model keeps no service field.
        return RetrofitManager.getInstance().createService(ApiService.class).myWithdrawalDimension();
    }

    @Override
    public Observable<BaseResponse> requestWithdrawal(int withdrawal, String wx) {
        return RetrofitManager.getInstance().createService(ApiService.class).myWithdrawal(withdrawal, wx);
    }

    @Override
    public Observable<BaseResponse> requestBindWx(String code) {
        return RetrofitManager.getInstance().createService(ApiService.class).bindWx(code);
    }
}
