/*
 * Runs the master-info request, adds the subscription to mRxManager, and maps the result onto the
 * view's flag-and-bean callback.
 */
package com.lanvatra.ririzhuan.ui.mymaster;

import com.lanvatra.ririzhuan.bean.MyMasterInfoBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class MyMasterPresenter extends MyMasterContract.AbstractPresenter {
    @Override
    public void getMasterInfo() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getMasterInfo(), new BaseObserver<BaseResponse<MyMasterInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<MyMasterInfoBean> response) {
                MyMasterInfoBean data = response.getData();
                // Null data counts as failure, so the view never gets true with a null bean.
                mView.onGetMasterInfo(data != null, data);
            }

            @Override
            public void onError(NetErrorBean error) {
                // The base error handling runs first, and only then is the view told the request
                // failed.
                super.onError(error);
                mView.onGetMasterInfo(false, null);
            }
        }));
    }
}
