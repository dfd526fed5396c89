/*
 * Runs the team tab's six requests and passes their answers to the view. Each method returns at
 * once while the model or view is missing; otherwise it adds its subscription to mRxManager, so
 * the calls are independent and may finish in any order. The callbacks differ in what counts as
 * success. Contribution and banner have no error branch of their own, friends reports success
 * whatever the body holds, and the other three require data.
 */
package com.lanvatra.ririzhuan.ui.teammember;

import com.lanvatra.ririzhuan.bean.BannerBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.bean.TeamMemberBean;
import com.lanvatra.ririzhuan.bean.TeamMemberContributionBean;
import com.lanvatra.ririzhuan.bean.TeamMemberMakeMoneySkillBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class TeamMemberPresenter extends TeamMemberContract.AbstractPresenter {

    @Override
    public void getContribution() {
        if (mModel == null || mView == null) {
            return;
        }
        // Only onSuccess is overridden, so a failed request never calls the view's contribution
        // callback.
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getContribution(),
                new BaseObserver<BaseResponse<TeamMemberContributionBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<TeamMemberContributionBean> response) {
                        TeamMemberContributionBean data = response.getData();
                        // With no data the view is not called at all, so it keeps whatever totals
                        // it showed before.
                        if (data != null) {
                            mView.onGetContribution(data);
                        }
                    }
                }));
    }

    @Override
    public void getBanner() {
        if (mModel == null || mView == null) {
            return;
        }
        // As with the contribution request, a failure does not reach the view here.
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getBanner(),
                new BaseObserver<BaseResponse<BannerBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BannerBean> response) {
                        BannerBean data = response.getData();
                        // getList is read only after the null check on data.
                        mView.onGetBanner(data == null ? null : data.getList());
                    }
                }));
    }

    @Override
    public void getMakeMoneySkillImage() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getMakeMoneySkillImage(),
                new BaseObserver<BaseResponse<TeamMemberMakeMoneySkillBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<TeamMemberMakeMoneySkillBean> response) {
                        TeamMemberMakeMoneySkillBean data = response.getData();
                        // The flag comes from the data, so a reply with no bean reports false,
                        // matching the error branch.
                        mView.onGetMakeMoneySkillImage(data != null, data);
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        super.onError(netErrorBean);
                        mView.onGetMakeMoneySkillImage(false, null);
                    }
                }));
    }

    @Override
    public void getFriends(int page, int perPage) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getFriends(page, perPage),
                new BaseObserver<BaseResponse<TeamMemberBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<TeamMemberBean> response) {
                        // The bean is passed without a null check, leaving the view to decide what
                        // a success with no friends data means.
                        mView.onGetFriends(true, response.getData());
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        super.onError(netErrorBean);
                        mView.onGetFriends(false, null);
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
                        // Same rule as the tips picture: an answer without data and an error both
                        // give false with null.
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
                        // A true flag guarantees a non-null bean for the view to read the app id
                        // from.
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
