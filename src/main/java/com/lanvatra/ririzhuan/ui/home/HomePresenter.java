/*
 * Sends each home screen request through one flow: ask the model for an observable, pass it with
 * an anonymous BaseObserver to RetrofitManager.request, and add what that returns to mRxManager.
 * Every method first checks that both mModel and mView are set, and otherwise does nothing at all,
 * so calls made before both are attached are dropped without notice. On success the handler
 * unwraps BaseResponse.getData() and calls the matching view callback. getFirstInviteAward and
 * getDialogData override only onSuccess, so on failure the view hears nothing. The other four also
 * override onError and report false to the view.
 */
package com.lanvatra.ririzhuan.ui.home;

import com.lanvatra.ririzhuan.bean.FirstInviteAwardBean;
import com.lanvatra.ririzhuan.bean.HomeChannelBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.MainDialogBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class HomePresenter extends HomeContract.AbstractPresenter {

    @Override
    public void getFirstInviteAward() {
        if (null != mModel && null != mView) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.getFirstInviteAward(), new BaseObserver<BaseResponse<FirstInviteAwardBean>>() {
                @Override
                public void onSuccess(BaseResponse<FirstInviteAwardBean> response) {
                    FirstInviteAwardBean data = response.getData();
                    if (null != data) {
                        // A null payload stops here too, so in that case the view is called
                        // neither for success nor for failure.
                        mView.onGetFirstInviteAward(data);
                    }
                }
            }));
        }
    }

    @Override
    public void receiveFirstInviteAward(int activityId) {
        if (null != mModel && null != mView) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.receiveFirstInviteAward(activityId), new BaseObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    // The response body is not read, so any successful reply counts as the award
                    // received, whatever it contains.
                    mView.onReceiveFirstInviteAward(true);
                }

                @Override
                public void onError(NetErrorBean error) {
                    // super.onError runs before the view is told false, so the base observer's own
                    // error handling still happens first.
                    super.onError(error);
                    mView.onReceiveFirstInviteAward(false);
                }
            }));
        }
    }

    @Override
    public void getChannel() {
        if (null != mModel && null != mView) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.getChannel(), new BaseObserver<BaseResponse<HomeChannelBean>>() {
                @Override
                public void onSuccess(BaseResponse<HomeChannelBean> response) {
                    HomeChannelBean data = response.getData();
                    // A success with no data still reports true with a null list, so the view must
                    // read a null list as an empty success, not a failure.
                    mView.onGetChannel(true, null == data ? null : data.getList());
                }

                @Override
                public void onError(NetErrorBean error) {
                    super.onError(error);
                    mView.onGetChannel(false, null);
                }
            }));
        }
    }

    @Override
    public void getDialogData() {
        if (null != mModel && null != mView) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.getDialogData(), new BaseObserver<BaseResponse<MainDialogBean>>() {
                @Override
                public void onSuccess(BaseResponse<MainDialogBean> response) {
                    MainDialogBean data = response.getData();
                    if (null != data) {
                        mView.onGetDialogData(data);
                    }
                }
            }));
        }
    }

    @Override
    public void invite() {
        if (null != mModel && null != mView) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.invite(), new BaseObserver<BaseResponse<InviteBean>>() {
                @Override
                public void onSuccess(BaseResponse<InviteBean> response) {
                    InviteBean data = response.getData();
                    // The success flag follows the data. A reply without data reports false with
                    // null, the same as the onError path below.
                    mView.onInvite(null != data, data);
                }

                @Override
                public void onError(NetErrorBean error) {
                    super.onError(error);
                    mView.onInvite(false, null);
                }
            }));
        }
    }

    @Override
    public void getWxAppId() {
        if (null != mModel && null != mView) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.getWxAppId(), new BaseObserver<BaseResponse<WXAppIdBean>>() {
                @Override
                public void onSuccess(BaseResponse<WXAppIdBean> response) {
                    WXAppIdBean data = response.getData();
                    // Same rule as invite: a success reply without data reaches the view as false
                    // with null.
                    mView.onGetWxAppId(null != data, data);
                }

                @Override
                public void onError(NetErrorBean error) {
                    super.onError(error);
                    mView.onGetWxAppId(false, null);
                }
            }));
        }
    }
}
