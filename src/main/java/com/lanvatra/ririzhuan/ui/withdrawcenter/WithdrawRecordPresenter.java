/*
 * Serves the withdrawal record screen's two presenter requests. Filter options come straight from
 * the model, while the record list is fetched over the network and reported to the view as a
 * success flag plus a list. Both methods return with no callback at all when the model or view is
 * null, so a caller waiting on a result gets nothing in that case.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.bean.WithdrawalRecordBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

/**
 * Describe：提现记录 - P
 */
public class WithdrawRecordPresenter extends WithdrawRecordContract.AbstractPresenter {
    @Override
    public void getFilterDatas(int type) {
        if(mModel == null || mView == null){
            return;
        }
        mView.onGetFilterDatas(mModel.getFilterDatas(type));
    }

    @Override
    public void requestWithdrawalRecord(int status, int page, int pageSize) {
        if(mModel == null || mView == null){
            return;
        }
        // The subscription is registered with mRxManager, so it is held alongside the presenter's
        // other requests.
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.requestWithdrawalRecord(status, page, pageSize),
                new BaseObserver<BaseResponse<WithdrawalRecordBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WithdrawalRecordBean> response) {
                        WithdrawalRecordBean data = response.getData();
                        // A response whose data is null counts as a failure and gives the view the
                        // same false/null pair as a network error.
                        if (data != null) {
                            mView.getwithdrawalRecord(true, data.getList());
                        }else {
                            mView.getwithdrawalRecord(false, null);
                        }
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);
                        mView.getwithdrawalRecord(false, null);
                    }
                }));
    }
}
