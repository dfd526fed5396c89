/*
 * Runs the friend-detail requests for the view, each subscribed through RetrofitManager.request
 * and kept in mRxManager. The profile and the reward steps reach the view only when the answer has
 * data. When either of them fails, it gets only BaseObserver's default handling, so the view hears
 * nothing. The records request reports each page with a last-page flag, and on failure it still
 * calls the view, so the activity can tell its loader.
 */
package com.lanvatra.ririzhuan.ui.apprenticedetail;

import com.lanvatra.ririzhuan.bean.ApprenticeDetailBean;
import com.lanvatra.ririzhuan.bean.ApprenticeDetailContributionRecordBean;
import com.lanvatra.ririzhuan.bean.ApprenticeDetailInviteAwardProgressBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

import java.util.List;

public class ApprenticeDetailPresenter extends ApprenticeDetailContract.AbstractPresenter {

    @Override
    public void getDetail(final String userId) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getDetail(userId),
                new BaseObserver<BaseResponse<ApprenticeDetailBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ApprenticeDetailBean> response) {
                        // An answer with code 200 but no data is dropped, so onGetDetail always
                        // gets a non-null bean.
                        if (response.getData() != null) {
                            mView.onGetDetail(response.getData());
                        }
                    }
                }));
    }

    @Override
    public void getInviteAwardProgress(String userId) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getInviteAwardProgress(userId),
                new BaseObserver<BaseResponse<ApprenticeDetailInviteAwardProgressBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ApprenticeDetailInviteAwardProgressBean> response) {
                        // The same rule applies here: onGetInviteAwardProgress never sees null.
                        if (response.getData() != null) {
                            mView.onGetInviteAwardProgress(response.getData());
                        }
                    }
                }));
    }

    /**
     * A page goes to onGetContributionRecord, marked as the last one when it is shorter than
     * pageSize. A failed request calls onGetContribution(null) instead.
     */
    @Override
    public void getContributionRecord(String userId, int dateStatus, final int pageNumber, final int pageSize) {
        // Returning here sends nothing and calls no view method, so the loader that asked for this
        // page gets no answer.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getContributionRecord(userId, dateStatus, pageNumber, pageSize),
                new BaseObserver<BaseResponse<ApprenticeDetailContributionRecordBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ApprenticeDetailContributionRecordBean> response) {
                        ApprenticeDetailContributionRecordBean data = response.getData();
                        List<ApprenticeDetailContributionRecordBean.ListBean> list = data == null ? null : data.getList();
                        // Example with pageSize 20: 20 rows give false, so the next page is asked
                        // for; 19 rows give true; and null data gives true with a null list.
                        mView.onGetContributionRecord(list == null || list.size() < pageSize, list);
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        // super first shows the toast, or opens the login screen for 401, and only
                        // then is the view told.
                        super.onError(netErrorBean);
                        mView.onGetContribution(null);
                    }
                }));
    }
}
