/*
 * Presenter of the apprentice list. Once model and view are set, getMemberList runs the model's
 * page request through RetrofitManager.request, keeps it in mRxManager, and reports both success
 * and error to the view with a flag.
 */
package com.lanvatra.ririzhuan.ui.memberlist;

import com.lanvatra.ririzhuan.bean.MemberListBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class MemberListPresenter extends MemberListContract.AbstractPresenter {

    @Override
    public void getMemberList(String memberId, int page) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getMemberList(memberId, page),
                new BaseObserver<BaseResponse<MemberListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemberListBean> response) {
                        // The data goes on unchecked, so a null bean still counts as a success.
                        mView.onGetMemberList(true, response.getData());
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        // BaseObserver's own handling runs first, then the view gets false with no
                        // bean.
                        super.onError(netErrorBean);
                        mView.onGetMemberList(false, null);
                    }
                }));
    }
}
