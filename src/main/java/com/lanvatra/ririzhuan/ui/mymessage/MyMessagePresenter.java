/*
 * Runs the paged message request and reports the page's rows to the view. With no model or view it
 * returns without asking the server or answering the view.
 */
package com.lanvatra.ririzhuan.ui.mymessage;

import com.lanvatra.ririzhuan.bean.MyMessageBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class MyMessagePresenter extends MyMessageContract.AbstractPresenter {
    @Override
    public void getMyMessage(int type, int page, int perPage) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getMyMessage(type, page, perPage),
                new BaseObserver<BaseResponse<MyMessageBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MyMessageBean> response) {
                        MyMessageBean data = response.getData();
                        // A reply without data still counts as success with a null list, unlike a
                        // network error, which reports false.
                        mView.onGetMyMessage(true, data == null ? null : data.getList());
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);
                        mView.onGetMyMessage(false, null);
                    }
                }));
    }
}
