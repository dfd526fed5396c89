/*
 * Declares the master screen's MVP parts: a model Observable of MyMasterInfoBean, a presenter that
 * runs it, and a view callback that receives a success flag with the bean.
 */
package com.lanvatra.ririzhuan.ui.mymaster;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.MyMasterInfoBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

public interface MyMasterContract {
    interface IModel extends IBaseModel {
        Observable<BaseResponse<MyMasterInfoBean>> getMasterInfo();
    }

    interface IView extends IBaseView {
        /**
         * isSuccess is true only together with a non-null bean.
         */
        void onGetMasterInfo(boolean isSuccess, MyMasterInfoBean bean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getMasterInfo();
    }
}
