/*
 * Defines the model-view-presenter contract for the home screen. Each request has three parts: a
 * model method returning an RxJava Observable of BaseResponse, a matching void presenter method,
 * and a view callback that receives the outcome. The six requests cover the channel list, fetching
 * and claiming the first invite award, inviting, the WX app id and the dialog data.
 */
package com.lanvatra.ririzhuan.ui.home;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.FirstInviteAwardBean;
import com.lanvatra.ririzhuan.bean.HomeChannelBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.MainDialogBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
    interface IModel extends IBaseModel {

        Observable<BaseResponse<HomeChannelBean>> getChannel();

        Observable<BaseResponse<FirstInviteAwardBean>> getFirstInviteAward();

        /**
         * The response has no typed body, and the view receives only a success flag.
         */
        Observable<BaseResponse> receiveFirstInviteAward(int activityId);

        Observable<BaseResponse<InviteBean>> invite();

        Observable<BaseResponse<WXAppIdBean>> getWxAppId();

        Observable<BaseResponse<MainDialogBean>> getDialogData();
    }

    interface IView extends IBaseView {

        /**
         * The view gets the inner ListBean items, not the whole HomeChannelBean.
         */
        void onGetChannel(boolean isSuccess, List<HomeChannelBean.ListBean> data);

        /**
         * This callback, like onGetDialogData, has no success flag, so a failure cannot be
         * reported through it.
         */
        void onGetFirstInviteAward(FirstInviteAwardBean data);

        void onReceiveFirstInviteAward(boolean isSuccess);

        void onInvite(boolean isSuccess, InviteBean data);

        void onGetWxAppId(boolean isSuccess, WXAppIdBean data);

        void onGetDialogData(MainDialogBean res);
    }


    /**
     * Ties BasePresenter to this contract's model and view types.
     */
    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void getChannel();

        public abstract void getFirstInviteAward();

        public abstract void receiveFirstInviteAward(int activityId);

        public abstract void invite();

        public abstract void getWxAppId();

        public abstract void getDialogData();
    }
}
