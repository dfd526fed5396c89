/*
 * Runs the team-agency screen's requests. Each method checks that mModel and mView are set, passes
 * the model's Observable and a BaseObserver to RetrofitManager.request, registers the result with
 * mRxManager, and reports to the view from the observer. The banner and statistics observers
 * override only onSuccess, so on failure only BaseObserver's default onError runs and the view
 * hears nothing. The other three observers also override onError to send a failure callback.
 */
package com.lanvatra.ririzhuan.ui.teamagency;

import com.lanvatra.ririzhuan.bean.BannerBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.bean.TeamAgencyListBean;
import com.lanvatra.ririzhuan.bean.TeamAgencyStatisticsBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class TeamAgencyPresenter extends TeamAgencyContract.AbstractPresenter {

    @Override
    public void getBanner() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getBanner(),
                new BaseObserver<BaseResponse<BannerBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BannerBean> response) {
                        BannerBean data = response.getData();
                        // A missing data body is passed on as a null banner list, so the view must
                        // handle null.
                        mView.onGetBanner(data == null ? null : data.getList());
                    }
                }));
    }

    @Override
    public void getStatistics() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getStatistics(),
                new BaseObserver<BaseResponse<TeamAgencyStatisticsBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<TeamAgencyStatisticsBean> response) {
                        TeamAgencyStatisticsBean data = response.getData();
                        // Null statistics are dropped rather than sent, so onGetStatistics is only
                        // ever called with a non-null bean.
                        if (data != null) {
                            mView.onGetStatistics(data);
                        }
                    }
                }));
    }

    @Override
    public void getContribution(int pageNum, int pageSize, int type) {
        if(mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getContribution(pageNum, pageSize, type),
                new BaseObserver<BaseResponse<TeamAgencyListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<TeamAgencyListBean> response) {
                        TeamAgencyListBean data = response.getData();
                        if (data != null) {
                            // The whole bean reaches onGetContribution before its list reaches
                            // onGetContributionList, so any state the view takes from the bean is
                            // already set when the list arrives.
                            mView.onGetContribution(data);
                            mView.onGetContributionList(true, data.getList());
                        } else {
                            // Null data still reports success, with a null list, which the view
                            // must tell apart from the false-with-null of the error path. For
                            // example, getContribution(3, 20, type) answered with no data gives
                            // (true, null).
                            mView.onGetContributionList(true, null);
                        }
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        super.onError(netErrorBean);
                        mView.onGetContributionList(false, null);
                    }
                }));
    }

    @Override
    public void invite() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.invite(),
                new BaseObserver<BaseResponse<InviteBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<InviteBean> response) {
                        InviteBean data = response.getData();
                        // The success flag is data != null, so a response without data reads as
                        // failure.
                        mView.onInvite(data != null, data);
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        super.onError(netErrorBean);
                        mView.onInvite(false, null);
                    }
                }));
    }

    @Override
    public void getWxAppId() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getWxAppId(),
                new BaseObserver<BaseResponse<WXAppIdBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WXAppIdBean> response) {
                        WXAppIdBean data = response.getData();
                        // Same rule as invite: true only when the data is non-null.
                        mView.onGetWxAppId(data != null, data);
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        super.onError(netErrorBean);
                        mView.onGetWxAppId(false, null);
                    }
                }));
    }
}
