/*
 * Builds ApiService through the RetrofitManager singleton on each call and returns its
 * Observables, which the presenter subscribes to through RetrofitManager.request.
 */
package com.lanvatra.ririzhuan.ui.withdraw;

import com.lanvatra.ririzhuan.bean.WithdrawInfoBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class WithdrawModel implements WithdrawContract.IModel {
    @Override
    public Observable<BaseResponse<WithdrawInfoBean>> getInfo() {
        return RetrofitManager.getInstance().createService(ApiService.class).withdrawInfo();
    }

    @Override
    public Observable<BaseResponse> withdraw(String amount, int withdrawMethod) {
        // Both arguments pass through unchanged; withdrawMethod is the server code, 1 for WeChat
        // and 2 for Alipay.
        return RetrofitManager.getInstance().createService(ApiService.class).withdraw(amount, withdrawMethod);
    }
}
