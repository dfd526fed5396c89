/*
 * Sets out the model, view and presenter roles for one ranking list. The model returns the request
 * as an Observable, the presenter runs it, and the view receives one callback with a success flag
 * and the rows.
 */
package com.lanvatra.ririzhuan.ui.toppage;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.HomePageListBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

@SuppressWarnings("All")
public interface TopPageContract {
    interface IModel extends IBaseModel {
        Observable<BaseResponse<HomePageListBean>> getList(int rank, int page, int perPage);
    }

    interface IView extends IBaseView {
        /**
         * On failure datas is null, and on success it may also be null when the response has no
         * body data.
         */
        void onGetList(boolean isSuccess, List<HomePageListBean.ListBean> datas);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        /**
         * rank, page and perPage are passed unchanged to IModel.getList.
         */
        public abstract void getList(int rank, int page, int perPage);
    }
}
