/*
 * Declares the three roles of the login screen: the model returns network Observables, the view
 * takes plain results, and the presenter turns the view's requests into model calls. The presenter
 * is typed on both interfaces through BasePresenter, whose mModel and mView fields LoginPresenter
 * uses.
 */
package com.lanvatra.ririzhuan.ui.login;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.LoginBean;
import com.lanvatra.ririzhuan.bean.LoginCustomerServiceBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {

    interface IModel extends IBaseModel {

        Observable<BaseResponse<LoginCustomerServiceBean>> getCustomerService();

        /**
         * params carries "code" and, when present, "vcode", as built by LoginPresenter.
         */
        Observable<BaseResponse<LoginBean>> wxLogin(Map<String, String> params);

    }

    interface IView extends IBaseView {

        void onGetCustomerService(String customerService);

        /**
         * isFirstRegister matters only when isSuccess is true; every failure passes false for
         * both.
         */
        void onWXLogin(boolean isSuccess, boolean isFirstRegister);

    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void getCustomerService();

        public abstract void wxLogin(String wxCode, String vcode);

    }

}
