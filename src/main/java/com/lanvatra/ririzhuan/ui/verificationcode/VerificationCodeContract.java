/*
 * Defines the MVP contract for this screen: the model returns RxJava Observables for sending a
 * code and for phone login. The view receives boolean results, and the abstract presenter ties
 * both together through BasePresenter.
 */
package com.lanvatra.ririzhuan.ui.verificationcode;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.LoginBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface VerificationCodeContract {
    interface IModel extends IBaseModel {
        Observable<BaseResponse> sendVerificationCode(String mobile);
        /**
         * Takes a ready parameter map; the presenter decides which keys go in.
         */
        Observable<BaseResponse<LoginBean>> login(Map<String, String> map);
    }

    interface IView extends IBaseView {
        void onSendVerificationCode(boolean isSuccess, String msg);
        void onLogin(boolean isSuccess, boolean isNewMember);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void sendVerificationCode(String mobile);

        /**
         * inviteCode may be null; the presenter adds it only when it is non-empty.
         */
        public abstract void login(String mobile, String msgCode, String inviteCode);
    }
}
