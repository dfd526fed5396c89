/*
 * Ties the detail screen together: the presenter's getDetail(id) drives the model's getDetail,
 * which yields the server response, and the result returns through the view's onGetDetail.
 */
package com.lanvatra.ririzhuan.ui.withdrawdetail;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.WithdrawDetailBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * Describe：提现详情 - 契约层
 */
public interface WithdrawDetailContract {

    interface IView extends IBaseView {
        /**
         * The activity reads bean only when isSuccess is true.
         */
        void onGetDetail(boolean isSuccess, WithdrawDetailBean bean);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<WithdrawDetailBean>> getDetail(int id);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getDetail(int id);
    }
}
