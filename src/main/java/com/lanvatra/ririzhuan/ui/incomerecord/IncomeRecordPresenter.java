/*
 * Runs the income-record request and reports it once to the view: true with the page's list on
 * success, or false with null after BaseObserver's own error handling.
 */
package com.lanvatra.ririzhuan.ui.incomerecord;

import com.lanvatra.ririzhuan.bean.IncomeRecordBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class IncomeRecordPresenter extends IncomeRecordContract.AbstractPresenter {

    @Override
    public void getIncomeRecord(int type, int page, int perPage) {
        // With no model or view attached, the call does nothing and the view hears nothing.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getIncomeRecord(type, page, perPage),
                new BaseObserver<BaseResponse<IncomeRecordBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<IncomeRecordBean> response) {
                        IncomeRecordBean data = response.getData();
                        // A success with no data yields a null list rather than a failure.
                        mView.onGetIncomeRecord(true, data == null ? null : data.getList());
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        super.onError(netErrorBean);
                        mView.onGetIncomeRecord(false, null);
                    }
                }));
    }
}
