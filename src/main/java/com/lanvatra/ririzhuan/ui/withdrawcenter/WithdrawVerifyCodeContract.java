/*
 * Declares the view, model and presenter types of the verification code screen; none of them adds
 * members to its base type.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;

/**
 * Describe：提现验证码 - 契约层
 */
public interface WithdrawVerifyCodeContract {
    interface IView extends IBaseView {

    }

    interface IModel extends IBaseModel {

    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

    }
}
