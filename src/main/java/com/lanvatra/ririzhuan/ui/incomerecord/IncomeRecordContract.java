package com.lanvatra.ririzhuan.ui.incomerecord;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.IncomeRecordBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 贡献记录: what the friends contributed, by period (101 today, 102 yesterday, 103 last 7 days,
 * 104 all).
 */
public interface IncomeRecordContract {

    interface IView extends IBaseView {
        /**
         * isSuccess is false only on error; a success may bring a null list.
         */
        void onGetIncomeRecord(boolean isSuccess, List<IncomeRecordBean.ListBean> list);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<IncomeRecordBean>> getIncomeRecord(int type, int page, int perPage);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getIncomeRecord(int type, int page, int perPage);
    }
}
