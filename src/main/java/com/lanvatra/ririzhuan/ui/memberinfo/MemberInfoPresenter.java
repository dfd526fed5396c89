/*
 * Presenter of the member info screen. Once both model and view are set, it sends the model's
 * request through RetrofitManager.request and keeps it in mRxManager.
 */
package com.lanvatra.ririzhuan.ui.memberinfo;

import com.lanvatra.ririzhuan.bean.MemberInfoBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class MemberInfoPresenter extends MemberInfoContract.AbstractPresenter {

    @Override
    public void getMemberInfo(String memberId) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getMemberInfo(memberId),
                new BaseObserver<BaseResponse<MemberInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemberInfoBean> response) {
                        // Null data and failures both leave the view without a callback, since
                        // only onSuccess is overridden.
                        if (response.getData() != null) {
                            mView.onGetMemberInfo(response.getData());
                        }
                    }
                }));
    }
}
