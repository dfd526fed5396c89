/*
 * Drives the task-center screen. Each public method takes an Observable from mModel and hands it
 * with a BaseObserver to RetrofitManager.request, registers the result with mRxManager, and turns
 * the response into one view callback. Success callbacks read response.getData() and report null
 * data either as a null payload or as failure. Most error callbacks run BaseObserver's own onError
 * first and then tell the view the call failed. Every method returns silently when mModel or mView
 * is null, so in that case the view gets no callback at all.
 */
package com.lanvatra.ririzhuan.ui.taskcenter;

import com.lanvatra.ririzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.bean.TaskCenterBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;
import com.lanvatra.ririzhuan.util.StringUtils;

public class TaskCenterPresenter extends TaskCenterContract.AbstractPresenter {

    @Override
    public void requestJackerooReward(String taskId) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestJackerooReward(taskId),
                new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The reward outcome is shown through the response's message text rather
                        // than its data, so getMessage() supplies the text for success and error
                        // alike.
                        mView.getJackerooReward(true, response.getMessage());
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        // Unlike the other error paths in this class, super.onError is not called;
                        // the error's message goes straight to the view instead.
                        mView.getJackerooReward(false, netErrorBean.getMessage());
                    }
                }));
    }

    @Override
    public void requestTaskCenter() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestTaskCenter(),
                new BaseObserver<BaseResponse<TaskCenterBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<TaskCenterBean> response) {
                        TaskCenterBean data = response.getData();
                        // A response with no data body still counts as success but carries a null
                        // list, so the view must accept null on both outcomes.
                        mView.getTaskCenter(true, data == null ? null : data.getList());
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        super.onError(netErrorBean);
                        mView.getTaskCenter(false, null);
                    }
                }));
    }

    @Override
    public void getFaceToFaceInviteUrl() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getFaceToFaceInviteUrl(),
                new BaseObserver<BaseResponse<FaceToFaceInviteBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FaceToFaceInviteBean> response) {
                        FaceToFaceInviteBean data = response.getData();
                        // A present bean with an empty jump path is reported as failure, so the
                        // view only ever gets true together with a non-empty path.
                        if (data != null && StringUtils.notEmpty(data.getJumpPath())) {
                            mView.onGetFaceToFaceInviteUrl(true, data.getJumpPath());
                        } else {
                            mView.onGetFaceToFaceInviteUrl(false, null);
                        }
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        super.onError(netErrorBean);
                        mView.onGetFaceToFaceInviteUrl(false, null);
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
                        // The success flag comes from the data alone: a response whose data is
                        // null reaches the view as false with null.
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
                        // As in invite, true here means only that the data is non-null.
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
