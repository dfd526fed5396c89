/*
 * Fetches the data for the mine screen from the network and hands each result to the view. Every
 * public method follows one pattern: return silently when mModel or mView is null, wrap the
 * model's request in RetrofitManager's request with a BaseObserver, and register the resulting
 * subscription with mRxManager. Results arrive later through onSuccess or onError, so the calls
 * are independent and can be issued in any order. No state is shared between them beyond the
 * inherited model, view and subscription manager.
 */
package com.lanvatra.ririzhuan.ui.mine;

import com.lanvatra.ririzhuan.bean.BannerBean;
import com.lanvatra.ririzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.MineFeedbackBean;
import com.lanvatra.ririzhuan.bean.MineMessagePromptBean;
import com.lanvatra.ririzhuan.bean.MyMasterInfoBean;
import com.lanvatra.ririzhuan.bean.MyMemberIncomeBean;
import com.lanvatra.ririzhuan.bean.MyPersonalInformBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;
import com.lanvatra.ririzhuan.util.StringUtils;

public class MinePresenter extends MineContract.AbstractPresenter {
    @Override
    public void requestMyPersonalInform() {
        // Without both the model and the view there is nothing to request or no one to notify, so
        // the call ends before any request is made; the same guard opens every method here.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestMyPersonalInform(), new BaseObserver<BaseResponse<MyPersonalInformBean>>() {
            @Override
            public void onSuccess(BaseResponse<MyPersonalInformBean> baseResponse) {
                MyPersonalInformBean data = baseResponse.getData();
                // A response with no data leaves the view untouched rather than passing null, so
                // the view keeps whatever it showed before.
                if (data != null) {
                    mView.getMyPersonalInform(data);
                }
            }

            // Only the base observer's handling runs on failure; the view gets no callback here,
            // whereas getMyMasterInfo reports false on error.
            @Override
            public void onError(NetErrorBean errResponse) {
                super.onError(errResponse);
            }
        }));
    }

    @Override
    public void requestMyMemberIncome() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestMyMemberIncome(), new BaseObserver<BaseResponse<MyMemberIncomeBean>>() {
            @Override
            public void onSuccess(BaseResponse<MyMemberIncomeBean> baseResponse) {
                MyMemberIncomeBean data = baseResponse.getData();
                if (data != null) {
                    mView.getMyMemberIncome(data);
                }
            }

            @Override
            public void onError(NetErrorBean errResponse) {
                super.onError(errResponse);
            }
        }));
    }

    @Override
    public void getBanner(int type) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getBanner(type), new BaseObserver<BaseResponse<BannerBean>>() {

            @Override
            public void onSuccess(BaseResponse<BannerBean> baseResponse) {
                BannerBean data = baseResponse.getData();
                // A missing BannerBean is passed on as a null list, so the view must accept null.
                // Failures fall to BaseObserver's own onError, since none is overridden in this
                // observer.
                mView.onGetBanner(data != null ? data.getList() : null);
            }
        }));
    }

    @Override
    public void getMyMasterInfo() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getMyMasterInfo(), new BaseObserver<BaseResponse<MyMasterInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<MyMasterInfoBean> baseResponse) {
                MyMasterInfoBean data = baseResponse.getData();
                // The flag is true exactly when data is non-null, so the view can branch on it
                // without its own null check.
                mView.onGetMyMasterInfo(data != null, data);
            }

            @Override
            public void onError(NetErrorBean errResponse) {
                super.onError(errResponse);
                // The error path calls the same view method with false and null, so the view gets
                // one callback per request whether it succeeds or fails.
                mView.onGetMyMasterInfo(false, null);
            }
        }));
    }

    @Override
    public void requestFaceToFaceInviteUrl() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestFaceToFaceInviteUrl(), new BaseObserver<BaseResponse<FaceToFaceInviteBean>>() {
            @Override
            public void onSuccess(BaseResponse<FaceToFaceInviteBean> baseResponse) {
                FaceToFaceInviteBean data = baseResponse.getData();
                // Success needs both a body and a non-empty jump path. For example, data that is
                // present but has an empty jump path gives false and null, the same as a network
                // error.
                if (data != null && StringUtils.notEmpty(data.getJumpPath())) {
                    mView.getFaceToFaceInviteUrl(true, data.getJumpPath());
                } else {
                    mView.getFaceToFaceInviteUrl(false, null);
                }
            }

            @Override
            public void onError(NetErrorBean errResponse) {
                super.onError(errResponse);
                mView.getFaceToFaceInviteUrl(false, null);
            }
        }));
    }

    @Override
    public void requestMyMsgPrompt() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestMyMsgPrompt(), new BaseObserver<BaseResponse<MineMessagePromptBean>>() {
            @Override
            public void onSuccess(BaseResponse<MineMessagePromptBean> baseResponse) {
                MineMessagePromptBean data = baseResponse.getData();
                // The flag is true on every success, even when data is null, so the view must
                // check the bean itself.
                mView.getMyMsgPrompt(true, data);
            }

            @Override
            public void onError(NetErrorBean errResponse) {
                // Failure produces no view callback, so the view keeps its previous prompt state.
                super.onError(errResponse);
            }
        }));
    }

    @Override
    public void invite() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.invite(), new BaseObserver<BaseResponse<InviteBean>>() {
            @Override
            public void onSuccess(BaseResponse<InviteBean> baseResponse) {
                InviteBean data = baseResponse.getData();
                // The flag mirrors whether data arrived, and onError below sends false with null,
                // so each request ends in exactly one onInvite call.
                mView.onInvite(data != null, data);
            }

            @Override
            public void onError(NetErrorBean errResponse) {
                super.onError(errResponse);
                mView.onInvite(false, null);
            }
        }));
    }

    @Override
    public void getWxAppId() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getWxAppId(), new BaseObserver<BaseResponse<WXAppIdBean>>() {
            @Override
            public void onSuccess(BaseResponse<WXAppIdBean> baseResponse) {
                WXAppIdBean data = baseResponse.getData();
                mView.onGetWxAppId(data != null, data);
            }

            @Override
            public void onError(NetErrorBean errResponse) {
                super.onError(errResponse);
                mView.onGetWxAppId(false, null);
            }
        }));
    }

    @Override
    public void getFeedbackUrl() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getFeedbackUrl(), new BaseObserver<BaseResponse<MineFeedbackBean>>() {
            @Override
            public void onSuccess(BaseResponse<MineFeedbackBean> baseResponse) {
                MineFeedbackBean data = baseResponse.getData();
                // The bean is forwarded as is, possibly null. On error null is passed too, so the
                // view cannot tell an empty response from a failure.
                mView.onGetFeedbackUrl(data);
            }

            @Override
            public void onError(NetErrorBean errResponse) {
                super.onError(errResponse);
                mView.onGetFeedbackUrl(null);
            }
        }));
    }
}
