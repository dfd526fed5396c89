/*
 * Runs one contribution request per call and reports it to the view through onGetContribution. The
 * subscription goes into mRxManager, so it is dropped along with the presenter's other requests. A
 * success hands over the list, or null when the answer has no data. On a failure, BaseObserver
 * first opens the login screen for 401 or toasts the message, and then false is reported.
 */
package com.lanvatra.ririzhuan.ui.agencyapprenticedetail;

import com.lanvatra.ririzhuan.bean.AgencyApprenticeDetailContributionBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class AgencyApprenticePresenter extends AgencyApprenticeContract.AbstractPresenter {

    @Override
    public void getContribution(String memberId, int type, int page) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getContribution(memberId, type, page),
                new BaseObserver<BaseResponse<AgencyApprenticeDetailContributionBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<AgencyApprenticeDetailContributionBean> response) {
                        AgencyApprenticeDetailContributionBean data = response.getData();
                        mView.onGetContribution(true, data == null ? null : data.getList());
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        super.onError(netErrorBean);
                        mView.onGetContribution(false, null);
                    }
                }));
    }
}
