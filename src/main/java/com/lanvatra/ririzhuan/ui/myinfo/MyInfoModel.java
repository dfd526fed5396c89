/*
 * Supplies the profile request by creating an ApiService through RetrofitManager and returning its
 * myInfo Observable without subscribing, which leaves subscription to the presenter.
 */
package com.lanvatra.ririzhuan.ui.myinfo;

import com.lanvatra.ririzhuan.bean.MyInfoBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class MyInfoModel implements MyInfoContract.IModel {

    @Override
    public Observable<BaseResponse<MyInfoBean>> requestMyInfo() {
        return RetrofitManager.getInstance().createService(ApiService.class).myInfo();
    }
}
