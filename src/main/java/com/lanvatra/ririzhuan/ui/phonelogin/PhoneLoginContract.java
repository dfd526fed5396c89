/*
 * Declares the round trip for sending a phone login code: the model request, the presenter call
 * and the view's success callback.
 */
package com.lanvatra.ririzhuan.ui.phonelogin;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

public interface PhoneLoginContract {
    interface IModel extends IBaseModel {
        /**
         * The raw BaseResponse carries no data type, since only success or failure is used.
         */
        Observable<BaseResponse> sendVerificationCode(String mobile);
    }

    interface IView extends IBaseView {
        void onSendVerificationCode(boolean success);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void sendVerificationCode(String mobile);
    }
}
