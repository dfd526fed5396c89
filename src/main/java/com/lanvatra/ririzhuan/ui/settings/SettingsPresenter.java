/*
 * Sends the logout request through the model and reports success or failure to the view.
 */
package com.lanvatra.ririzhuan.ui.settings;

import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class SettingsPresenter extends SettingsContract.AbstractPresenter {
    @Override
    public void logout() {
        // With no model or view the call returns silently, so onLogout is not called.
        if (mModel == null || mView == null) return;

        // The request is registered in mRxManager, and any successful response counts as a logout,
        // whatever its body holds.
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.logout(),
                new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.onLogout(true);
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        super.onError(netErrorBean);
                        mView.onLogout(false);
                    }
                }));
    }
}
