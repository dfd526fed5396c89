/*
 * Declares the roles for the code-check flow. The model returns Observables of raw BaseResponse,
 * one for sending a code to a mobile number and one for checking a code. The presenter exposes
 * matching send and verify actions. The view receives each outcome as a success flag plus a
 * message string.
 */
package com.lanvatra.ririzhuan.ui.changewxbind;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

public interface ChangeWxBindContract {

    interface IView extends IBaseView {

        void onSend(boolean complete, String desc);

        void onVerify(boolean complete, String desc);

    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void send(final String mobile);

        public abstract void verify(final String vCode);

    }

    interface IModel extends IBaseModel {

        Observable<BaseResponse> send(String mobile);

        Observable<BaseResponse> verify(String vCode);

    }

}
