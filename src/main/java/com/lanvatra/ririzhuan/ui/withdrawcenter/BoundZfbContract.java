/*
 * Declares the roles of the account-binding screen. The model returns network Observables for the
 * bind call and for the notice, whose response carries a BindZfbNoticeBean. The view receives a
 * status and a message for binding, and the bean for the notice. The abstract presenter is typed
 * over both through BasePresenter and exposes the two requests.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.BindZfbNoticeBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

public interface BoundZfbContract {

    interface IModel extends IBaseModel {
        /**
         * The name parameter receives the name entered in etZfbName.
         */
        Observable<BaseResponse> requestBindAlipay(String name, String account);
        Observable<BaseResponse<BindZfbNoticeBean>> requestBindZfbNotice();
    }

    interface IView extends IBaseView {
        void getBindAlipay(boolean status, String message);
        void getBindZfbNotice(BindZfbNoticeBean bean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView>{
        public abstract void requestBindAlipay(String name, String account);
        public abstract void requestBindZfbNotice();
    }

}
