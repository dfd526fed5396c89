/*
 * Declares the contract between the article screen and its model and presenter for sharing. The
 * model returns Observables of wrapped responses, and the presenter starts the two requests. The
 * view receives each result as a success flag with its bean, which is null on failure.
 */
package com.lanvatra.ririzhuan.ui.newsdetail;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.HomePageShareBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

public interface NewsDetailContract {
    interface IView extends IBaseView {
        void onGetShareData(boolean success, HomePageShareBean bean);//分享数据

        void onGetWxAppId(boolean success, WXAppIdBean bean);//appId
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<HomePageShareBean>> getShareData(int articelId, int type);

        Observable<BaseResponse<WXAppIdBean>> getWxAppId();
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getShareData(int articelId, int type);

        public abstract void getWxAppId();
    }
}
