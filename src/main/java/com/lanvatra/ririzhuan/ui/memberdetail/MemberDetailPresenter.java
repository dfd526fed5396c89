/*
 * Presenter of the member detail screen. Each method asks the model for an Observable, runs it
 * through RetrofitManager.request with a BaseObserver and keeps the result in mRxManager,
 * inherited from BasePresenter. Detail answers reach the view only when they carry data, while
 * contribution answers reach it on both success and error, with a flag.
 */
package com.lanvatra.ririzhuan.ui.memberdetail;

import com.lanvatra.ririzhuan.bean.MemberDetailBean;
import com.lanvatra.ririzhuan.bean.MemberDetailContributionBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class MemberDetailPresenter extends MemberDetailContract.AbstractPresenter {

    @Override
    public void getDetail(String memberId) {
        // Before both model and view are set, the call returns silently and sends no request.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getDetail(memberId),
                new BaseObserver<BaseResponse<MemberDetailBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemberDetailBean> response) {
                        // A success with null data makes no view call, so onGetDetail is never
                        // given null. Errors also get no view call here, because only onSuccess is
                        // overridden.
                        if (response.getData() != null) {
                            mView.onGetDetail(response.getData());
                        }
                    }
                }));
    }

    @Override
    public void getContribution(String memberId, int type, int page, int perPage) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getContribution(memberId, type, page, perPage),
                new BaseObserver<BaseResponse<MemberDetailContributionBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemberDetailContributionBean> response) {
                        MemberDetailContributionBean data = response.getData();
                        // Success is reported even when data is null, and the list is then null.
                        // The view must tell an empty page from a failed one by the flag.
                        mView.onGetContribution(true, data == null ? null : data.getList());
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        // BaseObserver's own error handling runs first, then the view is told the
                        // page failed.
                        super.onError(netErrorBean);
                        mView.onGetContribution(false, null);
                    }
                }));
    }
}
