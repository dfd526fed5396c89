/*
 * Loads one message's detail through the model and hands the view a success flag together with the
 * bean. The request is held by mRxManager, and while the model or view is missing nothing is sent
 * and the view is not called.
 */
package com.lanvatra.ririzhuan.ui.mymessage;

import com.lanvatra.ririzhuan.bean.MessageDetailBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class InformDetailPresenter extends InformDetailContract.AbstractPresenter {
    @Override
    public void getMessageDetail(int id) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getMessageDetail(id), new BaseObserver<BaseResponse<MessageDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<MessageDetailBean> response) {
                MessageDetailBean data = response.getData();
                // A reply without data reports false with a null bean, the same as a network error
                // does below.
                mView.onGetMessageDetail(data != null, data);
            }

            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                mView.onGetMessageDetail(false, null);
            }
        }));
    }
}
