/*
 * Declares the message-detail MVP parts: the model's request for a message id, the presenter
 * method that runs it, and the view callback that receives a success flag with the bean.
 */
package com.lanvatra.ririzhuan.ui.mymessage;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.MessageDetailBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

public interface InformDetailContract {
    interface IModel extends IBaseModel {
        /**
         * The id is an int here; InformDetailModel turns it into a string for the service.
         */
        Observable<BaseResponse<MessageDetailBean>> getMessageDetail(int id);
    }

    interface IView extends IBaseView {
        void onGetMessageDetail(boolean isSuccess, MessageDetailBean bean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getMessageDetail(int id);
    }
}
