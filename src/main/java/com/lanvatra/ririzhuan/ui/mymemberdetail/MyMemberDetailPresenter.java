/*
 * Runs one page request of the member list and reports its result through onGetMemberList, adding
 * each subscription to mRxManager.
 */
package com.lanvatra.ririzhuan.ui.mymemberdetail;

import com.lanvatra.ririzhuan.bean.MemberListBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class MyMemberDetailPresenter extends MyMemberDetailContract.AbstractPresenter {

    @Override
    public void getMemberList(String type, int page) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getMemberList(type, page),
                new BaseObserver<BaseResponse<MemberListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemberListBean> response) {
                        // Unlike the master presenter, any success reports true, even when data is
                        // null. The activity then leaves the summary unchanged and passes the
                        // loader a null list.
                        mView.onGetMemberList(true, response.getData());
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        super.onError(netErrorBean);
                        // The base error handling runs before the view gets false with a null
                        // bean.
                        mView.onGetMemberList(false, null);
                    }
                }));
    }
}
