/*
 * Defines the three roles of the ID-entry screen. The view receives a success flag and message.
 * The presenter accepts the entered ID. The model turns the ID into an Observable of the server's
 * response.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

public interface InputWxContract {

  abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

    public abstract void requestInputWxNum(String wxNum);
  }

  interface IView extends IBaseView {
    void getInputWxNum(boolean success, String msg);
  }

  interface IModel extends IBaseModel {
    Observable<BaseResponse> requestInputWxNum(String wxNum);
  }
}
