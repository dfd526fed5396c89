/*
 * Declares how the share record view, presenter and model talk to each other: the presenter asks
 * the model for a page and reports the result back to the view.
 */
package com.lanvatra.ririzhuan.ui.sharerecord;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.ShareRecordBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 分享记录相关
 */
public interface ShareRecordContract {

    interface IView extends IBaseView {
        /**
         * When isSuccess is false the list is null; on success it may still be null or empty.
         */
        void onGetShareRecord(boolean isSuccess, List<ShareRecordBean.ListBean> list);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        /**
         * 分享记录列表
         */
        public abstract void getShareRecord(int type, int page, int perPage);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<ShareRecordBean>> getShareRecord(int type, int page, int perPage);
    }
}
