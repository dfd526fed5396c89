/*
 * Runs the model's message-prompt request and passes the outcome to the view in every case.
 */
package com.lanvatra.ririzhuan.ui.main;

import com.lanvatra.ririzhuan.bean.MineMessagePromptBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class MainPresenter extends MainContract.AbstractPresenter {

    @Override
    public void getMineMessagePrompt() {
        // The subscription is registered with mRxManager rather than kept here.
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getMineMessagePrompt(), new BaseObserver<BaseResponse<MineMessagePromptBean>>() {
            @Override
            public void onSuccess(BaseResponse<MineMessagePromptBean> response) {
                MineMessagePromptBean messagePromptBean = response.getData();
                // A response with null data is reported to the view as a failure.
                mView.onGetMineMessagePrompt(messagePromptBean != null, messagePromptBean);
            }

            @Override
            public void onError(NetErrorBean errorBean) {
                super.onError(errorBean);
                // After the base error handling, the view is told the request failed, so it shows
                // the mine icon without a badge.
                mView.onGetMineMessagePrompt(false, null);
            }
        }));
    }
}
