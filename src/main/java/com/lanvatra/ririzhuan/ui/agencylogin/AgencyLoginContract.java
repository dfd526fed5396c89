/*
 * Links the agency-login pieces: the model returns the login request as an Observable, the
 * presenter's login subscribes to it, and the view gets the outcome through onLogin.
 */
package com.lanvatra.ririzhuan.ui.agencylogin;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.LoginBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

public interface AgencyLoginContract {
    interface IModel extends IBaseModel {
        //登录接口
        Observable<BaseResponse<LoginBean>> login(String phone, String password);
    }

    interface IView extends IBaseView {
        //登录结果回调
        void onLogin(boolean isSuccess, String message);
    }

    abstract class AbstractPresenter
            extends BasePresenter<AgencyLoginContract.IModel, AgencyLoginContract.IView> {
        //登录事件
        public abstract void login(String phoneNumber, String password);
    }
}
