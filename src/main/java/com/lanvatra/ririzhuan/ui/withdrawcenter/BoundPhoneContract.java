/*
 * Declares the three roles of the phone-binding screen. The model turns a number, or a number plus
 * a code, into a network Observable. The view receives a success flag and a message for each
 * request. The abstract presenter is typed over both through BasePresenter and exposes the two
 * requests the activity calls.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

public interface BoundPhoneContract {

    interface IModel extends IBaseModel {
        Observable<BaseResponse> requestVerificationCode(String mobile);
        Observable<BaseResponse> requestBindMobile(String mobile, String code);
    }

    interface IView extends IBaseView {
        void getVerificationCode(boolean status, String message);
        void getBindMobile(boolean status, String message);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestVerificationCode(String mobile);
        public abstract void requestBindMobile(String mobile, String code);
    }

}
