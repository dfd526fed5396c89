/*
 * Requests one share-income page through the model, registers the subscription with mRxManager,
 * and hands the result to the view: success with the page's list, or with null when the response
 * carries no data, and failure with null on error.
 */
package com.lanvatra.ririzhuan.ui.accountdetailshareincome;

import com.lanvatra.ririzhuan.bean.AccountDetailShareIncomeBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class ShareIncomePresenter extends ShareIncomeContract.AbstractPresenter {
    @Override
    public void getShareIncome(int page, int perPage) {
        // If the model or view is missing, nothing is sent and onGetShareIncome is never called
        // for this request.
        if (null != mModel && null != mView) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.getShareIncome(page, perPage),
                new BaseObserver<BaseResponse<AccountDetailShareIncomeBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<AccountDetailShareIncomeBean> response) {
                        AccountDetailShareIncomeBean data = response.getData();
                        mView.onGetShareIncome(true, data != null ? data.getList() : null);
                    }

                    @Override
                    public void onError(NetErrorBean errorBean) {
                        super.onError(errorBean);
                        mView.onGetShareIncome(false, null);
                    }
                }));
        }
    }
}
