/*
 * Declares the three roles of this screen. The model returns network Observables, the abstract
 * presenter issues the same three requests, and the view gets each result as a success flag plus
 * the data. The record request carries the page number and page size as strings.
 */
package com.lanvatra.ririzhuan.ui.shareincomerecord;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.HomePageShareBean;
import com.lanvatra.ririzhuan.bean.ShareRecordIncomeBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * 分享记录收益
 */
public interface ShareIncomeRecordContract {


    interface IModel extends IBaseModel {

        Observable<BaseResponse<ShareRecordIncomeBean>> requestShareRecordIncome(String articleId, String page, String perPage);

        Observable<BaseResponse<HomePageShareBean>> getShareData(int id, int share_type);

        Observable<BaseResponse<WXAppIdBean>> getWxAppId();
    }

    /**
     * The presenter calls these with false and null when a request ends in a network error.
     */
    interface IView extends IBaseView {

        void getShareRecordIncome(boolean success, ShareRecordIncomeBean shareRecordIncomeBean);

        void onGetShareData(boolean success, HomePageShareBean shareBean);

        void onGetWxAppId(boolean success, WXAppIdBean bean);
    }


    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void requestShareRecordIncome(String articleId, String page, String perPage);

        public abstract void getShareData(int id, int share_type);

        public abstract void getWxAppId();
    }
}
