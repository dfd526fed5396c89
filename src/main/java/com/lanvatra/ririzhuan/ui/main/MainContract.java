/*
 * Sets out the three roles of the main screen: the model supplies the message-prompt request, the
 * presenter runs it, and the view takes the result.
 */
package com.lanvatra.ririzhuan.ui.main;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.MineMessagePromptBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

public interface MainContract {

    interface IView extends IBaseView {
        /**
         * isSuccess is false whenever messagePromptBean is null.
         */
        void onGetMineMessagePrompt(boolean isSuccess, MineMessagePromptBean messagePromptBean);
    }

    interface IModel extends IBaseModel {
        /**
         * Returns the request without subscribing to it.
         */
        Observable<BaseResponse<MineMessagePromptBean>> getMineMessagePrompt();
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getMineMessagePrompt();
    }
}
