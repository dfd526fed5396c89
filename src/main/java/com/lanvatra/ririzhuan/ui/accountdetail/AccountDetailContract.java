/*
 * Declares the empty view, model and presenter types of the account detail screen; the presenter
 * base is typed on this contract's model and view.
 */
package com.lanvatra.ririzhuan.ui.accountdetail;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;

public interface AccountDetailContract {

    interface IView extends IBaseView {

    }

    interface IModel extends IBaseModel {

    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

    }
}
