/*
 * Ties the message list screen together: the model builds the paged request, the presenter runs
 * it, and the view receives a flag with that page's rows.
 */
package com.lanvatra.ririzhuan.ui.mymessage;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.MyMessageBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface MyMessageContract {
    interface IModel extends IBaseModel {
        /**
         * type selects the tab's messages, and page with perPage pick the slice the list loader
         * asks for.
         */
        Observable<BaseResponse<MyMessageBean>> getMyMessage(int type, int page, int perPage);
    }

    interface IView extends IBaseView {
        /**
         * The list is null on failure and may be null when the response has no data.
         */
        void onGetMyMessage(boolean isSuccess, List<MyMessageBean.ListBean> list);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getMyMessage(int type, int page, int perPage);
    }
}
