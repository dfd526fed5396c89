/*
 * Declares the three MVP roles for the profile screen. The model returns the profile as an
 * Observable, the presenter subscribes to it, and the view receives the unwrapped MyInfoBean
 * through getMyInfo.
 */
package com.lanvatra.ririzhuan.ui.myinfo;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.MyInfoBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

public interface MyInfoContract {

    interface IModel extends IBaseModel {
        Observable<BaseResponse<MyInfoBean>> requestMyInfo();
    }

    interface IView extends IBaseView {
        void getMyInfo(MyInfoBean myInfoBean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestMyInfo();
    }
}
