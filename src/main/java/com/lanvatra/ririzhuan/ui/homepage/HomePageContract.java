package com.lanvatra.ririzhuan.ui.homepage;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.HomePageListBean;
import com.lanvatra.ririzhuan.bean.HomePageShareBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Groups the view callbacks, data calls and presenter actions for the home page list.
 */
public interface HomePageContract {
    interface IView extends IBaseView {
        void onGetRefreshList(boolean success, List<HomePageListBean.ListBean> list);

        /**
         * Load-more results carry the page number alongside the list. Refresh results do not.
         */
        void onGetLoadMoreList(boolean success, int page, List<HomePageListBean.ListBean> list);

        void onGetWxAppId(boolean success, WXAppIdBean data);

        void onGetShareData(boolean success, HomePageShareBean data);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<HomePageListBean>> getRefreshList(int categoryId);

        /**
         * Paging takes page, lastTime and limit. Refresh takes only a category id.
         */
        Observable<BaseResponse<HomePageListBean>> getLoadMoreList(int page, int lastTime, int limit);

        /**
         * The share data request is keyed by both the user and the goods item.
         */
        Observable<BaseResponse<HomePageShareBean>> getShareData(int userId, int goodsId);

        Observable<BaseResponse<WXAppIdBean>> getWxAppId();
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getRefreshList(int categoryId);

        public abstract void getLoadMoreList(int page, int lastTime, int limit);

        public abstract void getShareData(int userId, int goodsId);

        public abstract void getWxAppId();
    }
}
