/*
 * Defines the withdraw-center contract between view, model and presenter. The model returns one
 * network Observable for each of three calls: the withdrawal dimension, a withdrawal request and a
 * wx bind. The presenter exposes a request method that mirrors each call. The view gets each
 * outcome back through its own callback.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.MyWithdrawalDimensionBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

public interface WithdrawCenterContract {
    interface IView extends IBaseView {
        void getWithdrawalDimension(MyWithdrawalDimensionBean withdrawalDimensionBean);
        /**
         * isSuccess tells where tip came from: the server's message on success, or the error's
         * message on failure.
         */
        void getWithdrawal(boolean isSuccess, String tip);
        void getBindWx(boolean isSuccess, String tip);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<MyWithdrawalDimensionBean>> requestWithdrawalDimension();
        /**
         * The raw BaseResponse carries no typed payload, so callers can read only its message.
         */
        Observable<BaseResponse> requestWithdrawal(int withdrawal, String wx);
        Observable<BaseResponse> requestBindWx(String code);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestWithdrawalDimension();
        public abstract void requestWithdrawal(int withdrawal, String wx);
        public abstract void requestBindWx(String code);
    }
}
