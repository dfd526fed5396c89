/*
 * Ties the share-income screen's parts together: the model returns an observable page of share
 * income for a page number and size, the presenter starts that request, and the view receives a
 * success flag with the page's items.
 */
package com.lanvatra.ririzhuan.ui.accountdetailshareincome;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.AccountDetailShareIncomeBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface ShareIncomeContract {

    interface IModel extends IBaseModel {
        Observable<BaseResponse<AccountDetailShareIncomeBean>> getShareIncome(int page, int perPage);
    }

    interface IView extends IBaseView {
        void onGetShareIncome(boolean isSuccess, List<AccountDetailShareIncomeBean.ListBean> list);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getShareIncome(int page, int perPage);
    }
}
