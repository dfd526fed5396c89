/*
 * Fetches wallet data for the purse screen. Each public method first checks that model and view
 * are present, then asks the model for an Observable and runs it through RetrofitManager.request
 * with a BaseObserver. The value that call returns is added to mRxManager. A successful response
 * is unwrapped and reaches the view only when its data is non-null; otherwise the view gets
 * nothing.
 */
package com.lanvatra.ririzhuan.ui.myincome;

import com.lanvatra.ririzhuan.bean.AnnouncementBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.bean.PurseAccumulateIncomeBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class MyPursePresenter extends MyPurseContract.AbstractPresenter {

    @Override
    public void requestAccumulateIncome() {
        // Either reference may be null, and then no request is made and no callback can touch a
        // missing view.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance()
                .request(mModel.requestAccumulateIncome(), new BaseObserver<BaseResponse<PurseAccumulateIncomeBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PurseAccumulateIncomeBean> response) {
                        // A response whose data is null is dropped silently, so the view keeps
                        // whatever it showed before.
                        PurseAccumulateIncomeBean data = response.getData();
                        if (data != null) {
                            mView.getAccumulateIncome(data);
                        }
                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        super.onError(bean);
                    }
                }));
    }

    @Override
    public void getAnnouncement() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getAnnouncement(), new BaseObserver<BaseResponse<AnnouncementBean>>() {
            @Override
            public void onSuccess(BaseResponse<AnnouncementBean> response) {
                AnnouncementBean data = response.getData();
                if (data != null) {
                    // Only the bean's list is handed to the view, not the bean itself.
                    mView.onGetAnnouncement(data.getList());
                }
            }
        }));
    }
}
