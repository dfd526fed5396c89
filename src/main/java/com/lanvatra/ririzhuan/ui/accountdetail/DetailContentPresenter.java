/*
 * Presenter for the account-detail list: it fetches one page through the model, registers the
 * subscription with mRxManager, and reports back to the view with a success flag and the page's
 * list.
 */
package com.lanvatra.ririzhuan.ui.accountdetail;

import com.lanvatra.ririzhuan.bean.AccountDetailsBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class DetailContentPresenter  extends DetailContentContract.AbstractPresenter {
  @Override
  public void requestAccountDetails(String type, String page, String perPage) {
    // With no model or view attached, the request is skipped and the view gets no callback at all.
    if(null != mModel && null != mView){
      mRxManager.add(RetrofitManager.getInstance().request(mModel.requestAccountDetails(type,page,perPage),
          new BaseObserver<BaseResponse<AccountDetailsBean>>() {
            @Override
            public void onSuccess(BaseResponse<AccountDetailsBean> response) {
              AccountDetailsBean data = response.getData();
              if(null != data){
                mView.getAccountDetails(true,data.getList());
              }else{
                // A successful response without data still counts as success, with a null list.
                mView.getAccountDetails(true,null);
              }
            }

            @Override
            public void onError(NetErrorBean errorBean) {
              super.onError(errorBean);
              mView.getAccountDetails(false,null);
            }
          }));
    }
  }
}
