/*
 * Fetches one withdrawal's detail by id through the ApiService from RetrofitManager. The
 * Observable is returned without being subscribed, so no request is made until the presenter
 * subscribes to it.
 */
package com.lanvatra.ririzhuan.ui.withdrawdetail;

import com.lanvatra.ririzhuan.bean.WithdrawDetailBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

/**
 * Describe：提现详情
 */
public class WithdrawDetailModel implements WithdrawDetailContract.IModel {

    @Override
    public Observable<BaseResponse<WithdrawDetailBean>> getDetail(int id) {
        return RetrofitManager.getInstance().createService(ApiService.class).withdrawDetail(id);
    }
}
