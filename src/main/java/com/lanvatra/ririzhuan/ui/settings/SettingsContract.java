/*
 * Defines the settings screen's logout flow: the model returns an observable logout response, the
 * presenter starts the request, and the view is told whether it succeeded.
 */
package com.lanvatra.ririzhuan.ui.settings;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

public interface SettingsContract {
    interface IView extends IBaseView {
        void onLogout(boolean isSuccess);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void logout();
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse> logout();
    }
}
