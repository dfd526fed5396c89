/*
 * Connects the homepage list screen's view, model and presenter. Each presenter method mirrors a
 * model request: a refresh list for a channel, a paged load-more list, share data for an article
 * and type, and the WX app id. Each answer reaches the view as a success flag plus data.
 */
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

public interface HomePageContract {
    interface IView extends IBaseView {
        void onGetRefreshList(boolean success, List<HomePageListBean.ListBean> list);

        /**
         * page is passed back with the result, so the view knows which page request a list
         * answers.
         */
        void onGetLoadMoreList(boolean success, int page, List<HomePageListBean.ListBean> list);

        void onGetWxAppId(boolean success, WXAppIdBean data);

        void onGetShareData(boolean success, HomePageShareBean data);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<HomePageListBean>> getRefreshList(int channelId);

        /**
         * Paging takes channelId, page and perPage. Refresh takes only a channel id.
         */
        Observable<BaseResponse<HomePageListBean>> getLoadMoreList(int channelId, int page, int perPage);

        /**
         * The share data request takes the article id and the share type.
         */
        Observable<BaseResponse<HomePageShareBean>> getShareData(int articleId, int type);

        Observable<BaseResponse<WXAppIdBean>> getWxAppId();
    }

    /**
     * BasePresenter is typed with this contract's IModel and IView, which are the model and view
     * types the presenter works with.
     */
    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getRefreshList(int channelId);

        public abstract void getLoadMoreList(int channelId, int page, int perPage);

        public abstract void getShareData(int articleId, int type);

        public abstract void getWxAppId();
    }
}
