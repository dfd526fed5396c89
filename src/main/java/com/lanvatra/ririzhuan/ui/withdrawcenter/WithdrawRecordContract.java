/*
 * Defines the withdraw-record contract. The model builds the filter options synchronously and
 * returns the paged record request as an Observable. The presenter exposes both. The view gets the
 * filter list in onGetFilterDatas and each page outcome in getwithdrawalRecord.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.CommonFilterBean;
import com.lanvatra.ririzhuan.bean.WithdrawalRecordBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface WithdrawRecordContract {
    interface IView extends IBaseView {
        void onGetFilterDatas(List<CommonFilterBean> mFilterDatas);//筛选
        /**
         * datas holds only this page's rows, and the view decides from its own mode flags whether
         * to append or replace.
         */
        void getwithdrawalRecord(boolean isSuccess, List<WithdrawalRecordBean.ListBean> datas);//返回条目对象
    }

    interface IModel extends IBaseModel {
        /**
         * selectedId chooses which option is marked as selected.
         */
        List<CommonFilterBean> getFilterDatas(int selectedId);
        Observable<BaseResponse<WithdrawalRecordBean>> requestWithdrawalRecord(int filterId, int page, int pageSize);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getFilterDatas(int selectedId);//传入被点击的itemId
        public abstract void requestWithdrawalRecord(int filterId, int page, int perPage);
    }
}
