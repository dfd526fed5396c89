/*
 * Loads the data for a personal-center screen and hands each result to the view. Every public
 * method first returns without doing anything when mModel or mView is null. Apart from getItems,
 * each method then subscribes to one model request through RetrofitManager and registers that
 * subscription with mRxManager. Each observer reports through its own mView callback, passing a
 * success flag and the payload. On the error path the base observer's handling runs first, then
 * the view gets false and nulls. The methods share no state besides mModel, mView and mRxManager,
 * so they can be called in any order.
 */
package com.lanvatra.ririzhuan.ui.mine2;

import com.lanvatra.ririzhuan.bean.BannerBean;
import com.lanvatra.ririzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.ririzhuan.bean.MineIncomeBean;
import com.lanvatra.ririzhuan.bean.MineMessagePromptBean;
import com.lanvatra.ririzhuan.bean.MineUserInfoBean;
import com.lanvatra.ririzhuan.bean.MyMasterInfoBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MinePresenter2 extends MineContract2.AbstractPresenter {

    @Override
    public void getItems() {
        // This is the only method that makes no network call: the item list comes straight from
        // the model, so the view gets it synchronously.
        if (mModel == null || mView == null) return;
        mView.onGetItems(mModel.getItems());
    }

    @Override
    public void getUserInfo() {
        if (mModel == null || mView == null) return;
        // Adding the subscription to mRxManager keeps it tracked with the presenter's other
        // requests. A response whose data is null counts as a failure for the view.
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getUserInfo(),
                new BaseObserver<BaseResponse<MineUserInfoBean>>(){
                    @Override
                    public void onSuccess(BaseResponse<MineUserInfoBean> response) {
                        MineUserInfoBean userInfoBean = response.getData();
                        mView.onGetUserInfo(userInfoBean != null, userInfoBean);
                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        // super.onError runs first so BaseObserver's shared error handling happens
                        // before the view is told to show its failed state.
                        super.onError(bean);
                        mView.onGetUserInfo(false,null);
                    }
                }));
    }

    @Override
    public void getIncome() {
        if (mModel == null || mView == null) return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getIncome(),
                new BaseObserver<BaseResponse<MineIncomeBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MineIncomeBean> response) {
                        MineIncomeBean data = response.getData();
                        // A missing body is reported as a failure, so a response with null data
                        // reaches the view as onGetIncome(false, null).
                        mView.onGetIncome(data != null , data);
                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        super.onError(bean);
                        mView.onGetIncome(false,null);
                    }
                }));
    }

    @Override
    public void getBanner(int state) {
        if (mModel == null || mView == null) return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getBanner(state),
                new BaseObserver<BaseResponse<BannerBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BannerBean> response) {
                        BannerBean data = response.getData();
                        // Here the success flag stays true even when data or its list is null. In
                        // that case the view gets true, a null bannerList and an empty pathList,
                        // so it must cope with a null list.
                        List<BannerBean.ListBean> bannerList = data == null ? null : data.getList();
                        // pathList follows the order of bannerList, so index i in one matches
                        // index i in the other; for example, two banners give two paths at
                        // positions 0 and 1.
                        List<String> pathList = new ArrayList<>();
                        if(ListUtils.notEmpty(bannerList)){
                            for(BannerBean.ListBean bean : bannerList){
                                pathList.add(bean.getPath());
                            }
                        }
                        mView.onGetBanner(true, bannerList, pathList);
                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        super.onError(bean);
                        mView.onGetBanner(false, null, null);
                    }
                }));
    }

    @Override
    public void isHaveMaster() {
        if (mModel == null || mView == null) return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.isHaveMaster(),
                new BaseObserver<BaseResponse<MyMasterInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MyMasterInfoBean> response) {
                        MyMasterInfoBean data = response.getData();
                        // The first argument says whether the request succeeded and the second
                        // whether a master record came back. A successful call with null data
                        // therefore means "no master", not an error.
                        mView.onIsHaveMaster(true, data != null);
                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        super.onError(bean);
                        // On error both flags are false, so the view can tell a failed lookup
                        // (false, false) from an empty one (true, false).
                        mView.onIsHaveMaster(false, false);
                    }
                }));
    }

    @Override
    public void getFaceToFaceInviteUrl() {
        if (mModel == null || mView == null) return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getFaceToFaceInviteUrl(),
                new BaseObserver<BaseResponse<FaceToFaceInviteBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FaceToFaceInviteBean> response) {
                        FaceToFaceInviteBean data = response.getData();
                        // Success needs both a body and a non-empty jump path. A body whose path
                        // is null or empty is reported the same way as a network error.
                        if(data == null || !StringUtils.notEmpty(data.getJumpPath())){
                            mView.onGetFaceToFaceInviteUrl(false, null);
                            return;
                        }
                        mView.onGetFaceToFaceInviteUrl(true, data.getJumpPath());
                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        super.onError(bean);
                        mView.onGetFaceToFaceInviteUrl(false, null);
                    }
                }));
    }

    @Override
    public void getMessagePrompt() {
        if (mModel == null || mView == null) return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getMessagePrompt(),
                new BaseObserver<BaseResponse<MineMessagePromptBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MineMessagePromptBean> response) {
                        MineMessagePromptBean data = response.getData();
                        mView.onGetMessagePrompt(data != null, data);
                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        super.onError(bean);
                        mView.onGetMessagePrompt(false, null);
                    }
                }));
    }
}
