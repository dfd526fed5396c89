package com.lanvatra.ririzhuan.ui.withdraw;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.WithdrawInfoBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * MVP contract for the withdraw screen.
 */
public interface WithdrawContract {

    /**
     * Whenever success is false, infoBean is null.
     */
    interface IView extends IBaseView {
        /**
         * 获取信息
         *
         * @param success 是否成功
         */
        void onGetInfo(boolean success, WithdrawInfoBean infoBean);

        /**
         * 提现
         *
         * @param success 是否成功
         * @param message 描述语
         */
        void onWithdraw(boolean success, String message);
    }

    /**
     * The amount may be null when no amount is selected.
     */
    interface IModel extends IBaseModel {
        /**
         * 获取信息
         *
         * @return 结果
         */
        Observable<BaseResponse<WithdrawInfoBean>> getInfo();

        /**
         * 提现
         *
         * @param amount         已选提现金额
         * @param withdrawMethod 提现方式 1：微信 2：支付宝
         * @return 结果
         */
        Observable<BaseResponse> withdraw(String amount, int withdrawMethod);
    }

    /**
     * Both methods return without requesting if the view or the model is absent.
     */
    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        /**
         * 获取信息
         */
        public abstract void getInfo();

        /**
         * 提现
         *
         * @param amount         已选提现金额
         * @param withdrawMethod 提现方式 1：微信 2：支付宝
         */
        public abstract void withdraw(String amount, int withdrawMethod);
    }
}
