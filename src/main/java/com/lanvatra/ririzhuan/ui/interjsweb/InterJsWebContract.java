/*
 * Defines the screen's view, presenter and model roles. The model returns Observables of
 * BaseResponse, the presenter exposes invite and getWxAppId, and the view receives each result as
 * a success flag plus a bean.
 */
package com.lanvatra.ririzhuan.ui.interjsweb;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

public interface InterJsWebContract {
    interface IView extends IBaseView {
        /**
         * When success is false the bean can be null, as the presenter passes null on error.
         */
        void onInvite(boolean success, InviteBean bean);

        void onGetWxAppId(boolean success, WXAppIdBean bean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void invite();

        public abstract void getWxAppId();
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<InviteBean>> invite();

        Observable<BaseResponse<WXAppIdBean>> getWxAppId();
    }
}
