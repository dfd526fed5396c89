/*
 * Loads the member profile. requestMyInfo takes the model's Observable, subscribes through
 * RetrofitManager.request with a BaseObserver, adds the result to mRxManager and passes non-null
 * data to the view's getMyInfo.
 */
package com.lanvatra.ririzhuan.ui.myinfo;

import com.lanvatra.ririzhuan.bean.MyInfoBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class MyInfoPresenter extends MyInfoContract.AbstractPresenter {

    @Override
    public void requestMyInfo() {
        // With no model or view nothing is requested, so the screen keeps its current content.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance()
                .request(mModel.requestMyInfo(), new BaseObserver<BaseResponse<MyInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MyInfoBean> response) {

                        // A response without data never reaches the view, so getMyInfo always
                        // receives a non-null bean.
                        MyInfoBean data = response.getData();
                        if (data != null) {
                            mView.getMyInfo(data);
                        }

                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        super.onError(bean);
                    }
                }));
    }
}
