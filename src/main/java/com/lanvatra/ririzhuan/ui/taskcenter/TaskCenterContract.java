/*
 * Defines the three roles of the task-center screen. The view calls void operations on
 * AbstractPresenter, the presenter gets one Observable of BaseResponse per server call from
 * IModel, and results come back through IView callbacks. Each callback carries a boolean success
 * flag, and its payload is used only when that flag is true.
 */
package com.lanvatra.ririzhuan.ui.taskcenter;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.TaskCenterBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 任务中心
 */

public interface TaskCenterContract {

    interface IView extends IBaseView {

        /**
         * On failure, the activity shows msg as a toast only when it is not empty.
         */
        void getJackerooReward(boolean result, String msg);

        /**
         * Task groups, each with a code and its list of activities. The view sorts them into lists
         * by code.
         */
        void getTaskCenter(boolean result, List<TaskCenterBean.ListBean> list);

        void onInvite(boolean result, InviteBean inviteBean);

        void onGetWxAppId(boolean result, WXAppIdBean wxAppIdBean);

        void onGetFaceToFaceInviteUrl(boolean result, String url);
    }

    interface IModel extends IBaseModel {

        /**
         * The reward claim returns an untyped BaseResponse, so only success and message come back,
         * with no payload.
         */
        Observable<BaseResponse> requestJackerooReward(String id);

        Observable<BaseResponse<TaskCenterBean>> requestTaskCenter();

        Observable<BaseResponse<InviteBean>> invite();

        Observable<BaseResponse<WXAppIdBean>> getWxAppId();

        /**
         * The model yields a FaceToFaceInviteBean, while the matching view callback takes only a
         * url string.
         */
        Observable<BaseResponse<FaceToFaceInviteBean>> getFaceToFaceInviteUrl();
    }

    /**
     * The methods return nothing. Each result reaches the view only through the IView callback of
     * the same name or purpose.
     */
    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void requestJackerooReward(String id);

        public abstract void requestTaskCenter();

        public abstract void invite();

        public abstract void getWxAppId();

        public abstract void getFaceToFaceInviteUrl();
    }
}
