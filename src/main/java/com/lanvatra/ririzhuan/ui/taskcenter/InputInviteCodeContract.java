/*
 * Declares the three roles of the invite code screen. The presenter has one method per request.
 * Each request has a matching model method that returns an Observable of BaseResponse, and a
 * matching view callback for the result. For example, requestBindInviteCode goes through the
 * model's requestBindInviteCode and ends in getBindInviteCode. The reward request returns a
 * BaseResponse with no payload type, so its callback gets only a success flag and message. The
 * activity detail callback gets only the data, with no success flag.
 */
package com.lanvatra.ririzhuan.ui.taskcenter;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.ActivityDetailBean;
import com.lanvatra.ririzhuan.bean.BindInviteCodeBean;
import com.lanvatra.ririzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

public interface InputInviteCodeContract {

    /**
     * Implemented by the activity; a success flag leads most callbacks, and the data may be absent
     * when it is false.
     */
    interface IView extends IBaseView {
        /**
         * 获取绑定邀请码结果的回调。
         */
        void getBindInviteCode(boolean success, BindInviteCodeBean data, String msg);

        /**
         * 获取奖励的结果回调。
         */
        void getJackerooReward(boolean success, String msg);

        /**
         * 请求面对面邀请URL的结果回调。
         */
        void getFaceToFaceInviteUrl(boolean success, String url);

        /**
         * 请求活动详情的结果回调。
         */
        void getActivityDetail(ActivityDetailBean data);

        /**
         * 邀请结果回调。
         */
        void onInvite(boolean success, InviteBean data);

        /**
         * 请求 微信分享 appId 结果回调。
         */
        void onGetWxAppId(boolean success, WXAppIdBean data);
    }

    /**
     * Each method returns an Observable of the server response without handling errors or threads
     * itself.
     */
    interface IModel extends IBaseModel {
        /**
         * 请求绑定邀请码
         */
        Observable<BaseResponse<BindInviteCodeBean>> requestBindInviteCode(String invite_code);

        /**
         * 领取奖励
         */
        Observable<BaseResponse> requestJackerooReward(String activity_user_id);

        /**
         * 请求面对面邀请URL
         */
        Observable<BaseResponse<FaceToFaceInviteBean>> requestFaceToFaceInviteUrl();

        /**
         * 请求活动详情
         */
        Observable<BaseResponse<ActivityDetailBean>> requestActivityDetail(String activity_code);

        /**
         * 邀请。
         */
        Observable<BaseResponse<InviteBean>> invite();

        /**
         * 获取 WxAppId
         */
        Observable<BaseResponse<WXAppIdBean>> getWxAppId();
    }

    /**
     * Concrete presenters take the model and view types from BasePresenter and must implement all
     * six requests.
     */
    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        /**
         * 请求绑定邀请码
         */
        public abstract void requestBindInviteCode(String invite_code);

        /**
         * 领取奖励
         */
        public abstract void requestJackerooReward(String activity_user_id);

        /**
         * 请求面对面邀请URL
         */
        public abstract void requestFaceToFaceInviteUrl();

        /**
         * 请求活动详情
         */
        public abstract void requestActivityDetail(String activity_code);

        /**
         * 邀请。
         */
        public abstract void invite();

        /**
         * 获取 WxAppId
         */
        public abstract void getWxAppId();
    }
}
