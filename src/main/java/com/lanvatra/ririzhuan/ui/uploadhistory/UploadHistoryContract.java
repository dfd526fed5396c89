/*
 * Contract for the paged upload history: the model fetches a page, the presenter runs it and the
 * view gets the list.
 */
package com.lanvatra.ririzhuan.ui.uploadhistory;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.UploadHistoryBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface UploadHistoryContract {
    interface IModel extends IBaseModel {
        /**
         * page and perPage are passed through unchanged to the history endpoint.
         */
        Observable<BaseResponse<UploadHistoryBean>> getUploadHistory(int page, int perPage);
    }

    interface IView extends IBaseView {
        /**
         * The list is null on failure and may be null when the response has no data.
         */
        void onGetUploadHistory(boolean isSuccess, List<UploadHistoryBean.ListBean> list);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        /**
         * Each call answers with exactly one onGetUploadHistory, on success or on error, unless no
         * model or view is attached.
         */
        public abstract void getUploadHistory(int page, int perPage);
    }
}
