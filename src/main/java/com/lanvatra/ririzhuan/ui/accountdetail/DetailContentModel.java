package com.lanvatra.ririzhuan.ui.accountdetail;

import com.lanvatra.ririzhuan.bean.AccountDetailsBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

/**
 * Builds the service on each call and passes type, page and perPage through unchanged.
 */
public class DetailContentModel implements DetailContentContract.IModel {
  @Override
  public Observable<BaseResponse<AccountDetailsBean>> requestAccountDetails(String type,String page,String perPage) {
    return RetrofitManager.getInstance().createService(ApiService.class)
        .accountDetails(type,page,perPage);
  }
}
