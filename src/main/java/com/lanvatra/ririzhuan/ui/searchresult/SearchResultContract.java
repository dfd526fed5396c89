/*
 * Defines the search-result screen's three roles: the model returns an observable page of articles
 * for a keyword, page number and page size; the presenter starts the request; the view receives a
 * success flag and the list.
 */
package com.lanvatra.ririzhuan.ui.searchresult;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.HomePageListBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface SearchResultContract {
    interface IView extends IBaseView {
        void onGetSearchResult(boolean success, List<HomePageListBean.ListBean> list);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getSearchResult(String keyword, int page, int perPage);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<HomePageListBean>> getSearchResult(String keyword, int page, int perPage);
    }
}
