/*
 * Wraps the task-center endpoints of ApiService as RxJava Observables for TaskCenterPresenter.
 * Each method gets an ApiService from the RetrofitManager singleton through createService. It
 * returns that one call's Observable, which the presenter hands to RetrofitManager.request.
 */
package com.lanvatra.ririzhuan.ui.taskcenter;

import com.lanvatra.ririzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.TaskCenterBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class TaskCenterModel implements TaskCenterContract.IModel {

    @Override
    public Observable<BaseResponse> requestJackerooReward(String taskId) {
        // The taskId is forwarded unchanged; nothing here checks it for null or empty.
        return RetrofitManager.getInstance().createService(ApiService.class)
                .getJackerooReward(taskId);
    }

    @Override
    public Observable<BaseResponse<TaskCenterBean>> requestTaskCenter() {
        return RetrofitManager.getInstance().createService(ApiService.class)
                .taskCenter();
    }

    @Override
    public Observable<BaseResponse<FaceToFaceInviteBean>> getFaceToFaceInviteUrl() {
        return RetrofitManager.getInstance().createService(ApiService.class)
                .faceToFaceInvite();
    }

    @Override
    public Observable<BaseResponse<InviteBean>> invite() {
        return RetrofitManager.getInstance().createService(ApiService.class)
                .invite();
    }

    @Override
    public Observable<BaseResponse<WXAppIdBean>> getWxAppId() {
        // The constant 2 is passed to wxAppId as is, the same value TeamAgencyModel.getWxAppId
        // sends.
        return RetrofitManager.getInstance().createService(ApiService.class)
                .wxAppId(2);
    }
}
