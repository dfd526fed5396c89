/*
 * Sends invite-code, reward, face-to-face invite, activity detail, invite and app-id requests
 * through the model and reports each result back to the view. Every public method returns at once
 * when mModel or mView is null. Otherwise it wraps the model's call with RetrofitManager and
 * registers the subscription with mRxManager. Most callbacks pass the view a success flag plus
 * data or a message, using false and null on failure, so the view gets one call per request.
 */
package com.lanvatra.ririzhuan.ui.taskcenter;

import com.lanvatra.ririzhuan.bean.ActivityDetailBean;
import com.lanvatra.ririzhuan.bean.BindInviteCodeBean;
import com.lanvatra.ririzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;
import com.lanvatra.ririzhuan.util.StringUtils;

public class InputInviteCodePresenter extends InputInviteCodeContract.AbstractPresenter {

    /**
     * Binds the given code. On success the view gets true, the response data (which may be null)
     * and the server message; on error it gets false, null and the error message.
     */
    @Override
    public void requestBindInviteCode(String invite_code) {
        if (mModel == null || mView == null) return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestBindInviteCode(invite_code), new BaseObserver<BaseResponse<BindInviteCodeBean>>() {
            @Override
            public void onSuccess(BaseResponse<BindInviteCodeBean> bean) {
                BindInviteCodeBean data = bean.getData();
                mView.getBindInviteCode(true, data, bean.getMessage());
            }

            @Override
            public void onError(NetErrorBean netErrorBean) {
                mView.getBindInviteCode(false, null, netErrorBean.getMessage());
            }
        }));
    }

    /**
     * Claims the reward for activity aid. The response body is untyped, so only its message is
     * forwarded along with the success flag.
     */
    @Override
    public void requestJackerooReward(String aid) {
        if (mModel == null || mView == null) return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestJackerooReward(aid), new BaseObserver<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse bean) {
                mView.getJackerooReward(true, bean.getMessage());
            }

            @Override
            public void onError(NetErrorBean netErrorBean) {
                mView.getJackerooReward(false, netErrorBean.getMessage());
            }
        }));

    }

    @Override
    public void requestFaceToFaceInviteUrl() {
        if (mModel == null || mView == null) return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestFaceToFaceInviteUrl(), new BaseObserver<BaseResponse<FaceToFaceInviteBean>>() {
            // A response with no data, or with an empty jump path, counts as failure, so the view
            // only gets true together with a usable path.
            @Override
            public void onSuccess(BaseResponse<FaceToFaceInviteBean> baseResponse) {
                FaceToFaceInviteBean faceToFaceInviteBean = baseResponse.getData();
                if (faceToFaceInviteBean == null || !StringUtils.notEmpty(faceToFaceInviteBean.getJumpPath())) {
                    mView.getFaceToFaceInviteUrl(false, null);
                } else {
                    mView.getFaceToFaceInviteUrl(true, faceToFaceInviteBean.getJumpPath());
                }

            }

            // The base observer's error handling runs first, then the view is told false with no
            // path.
            @Override
            public void onError(NetErrorBean netErrorBean) {
                super.onError(netErrorBean);
                mView.getFaceToFaceInviteUrl(false, null);
            }
        }));
    }

    /**
     * There is no onError override and null data is skipped, so the view is only called when
     * detail data actually arrives; a failed request produces no callback at all.
     */
    @Override
    public void requestActivityDetail(String id) {
        if (mModel == null || mView == null) return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestActivityDetail(id), new BaseObserver<BaseResponse<ActivityDetailBean>>() {

            @Override
            public void onSuccess(BaseResponse<ActivityDetailBean> baseResponse) {
                ActivityDetailBean detailBean = baseResponse.getData();
                if (detailBean != null) {
                    mView.getActivityDetail(detailBean);
                }
            }
        }));
    }

    @Override
    public void invite() {
        if (mModel == null || mView == null) return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.invite(), new BaseObserver<BaseResponse<InviteBean>>() {
            // Success here means the body carried data, so a response whose data field is null
            // reports false with null.
            @Override
            public void onSuccess(BaseResponse<InviteBean> baseResponse) {
                InviteBean inviteBean = baseResponse.getData();
                mView.onInvite(inviteBean != null, inviteBean);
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
        if (mModel == null || mView == null) return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getWxAppId(), new BaseObserver<BaseResponse<WXAppIdBean>>() {

            // As with invite, true is reported only when data is present; a response with null
            // data yields onGetWxAppId(false, null).
            @Override
            public void onSuccess(BaseResponse<WXAppIdBean> baseResponse) {
                WXAppIdBean wxAppIdBean = baseResponse.getData();
                mView.onGetWxAppId(wxAppIdBean != null, wxAppIdBean);
            }

            @Override
            public void onError(NetErrorBean netErrorBean) {
                super.onError(netErrorBean);
                mView.onGetWxAppId(false, null);
            }
        }));
    }

}
