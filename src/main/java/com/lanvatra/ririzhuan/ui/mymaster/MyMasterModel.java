/*
 * Returns the master-info call from ApiService.MyMaster without subscribing, so MyMasterPresenter
 * decides when it runs.
 */
package com.lanvatra.ririzhuan.ui.mymaster;

import com.lanvatra.ririzhuan.bean.MyMasterInfoBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class MyMasterModel implements MyMasterContract.IModel {
    @Override
    public Observable<BaseResponse<MyMasterInfoBean>> getMasterInfo() {
        return RetrofitManager.getInstance().createService(ApiService.MyMaster.class).masterInfo();
    }
}
