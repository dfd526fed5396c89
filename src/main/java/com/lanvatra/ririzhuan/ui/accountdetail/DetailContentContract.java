/*
 * Defines the contract for the paged account detail lists. The presenter's requestAccountDetails
 * takes a type code, a page and a page size, all as strings. The model returns the same request as
 * an Observable of a BaseResponse that wraps AccountDetailsBean. The result reaches the view
 * through getAccountDetails.
 */
package com.lanvatra.ririzhuan.ui.accountdetail;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.AccountDetailsBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface DetailContentContract {

    interface IView extends IBaseView {
        /**
         * isSuccess true means the request succeeded; the list may still be empty.
         */
        void getAccountDetails(boolean isSuccess, List<AccountDetailsBean.ListBean> list);
    }

    interface IModel extends IBaseModel {
        /**
         * typeCode carries the tab code, for example "103", and page and perPage are decimal
         * strings such as "1" and "15".
         */
        Observable<BaseResponse<AccountDetailsBean>> requestAccountDetails(String typeCode, String page, String perPage);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestAccountDetails(String typeCode, String page, String perPage);
    }
}
