/*
 * Loads one withdrawal record by id and gives the view a success flag together with the record.
 */
package com.lanvatra.ririzhuan.ui.withdrawdetail;

import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.bean.WithdrawDetailBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

/**
 * Describe：提现详情
 */
public class WithdrawDetailPresenter extends WithdrawDetailContract.AbstractPresenter {

    @Override
    public void getDetail(int id) {
        // No model or view means no request and no callback.
        if (mModel == null || mView == null) {
            return;
        }
        // Kept in mRxManager with the presenter's other subscriptions.
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getDetail(id),
                new BaseObserver<BaseResponse<WithdrawDetailBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WithdrawDetailBean> response) {
                        // An answer without a record counts as a failure: the view reads the bean on
                        // success.
                        WithdrawDetailBean data = response.getData();
                        // The flag depends only on the data, so success is never paired with a
                        // null bean: for example an empty data field gives false and null.
                        mView.onGetDetail(data != null, data);
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        // The base observer's handling runs first; the view then gets false with
                        // no record, the same as an empty answer.
                        super.onError(netErrorBean);
                        mView.onGetDetail(false, null);
                    }
                }));
    }
}
