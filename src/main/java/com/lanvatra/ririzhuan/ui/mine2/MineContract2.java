/*
 * Declares the view, model and presenter roles for the second mine screen. The presenter asks the
 * model for data, most of it as Observables of BaseResponse, and reports each result back through
 * one IView callback per request, usually with a success flag and the payload. Item rows come from
 * the model as a plain list rather than an Observable.
 */
package com.lanvatra.ririzhuan.ui.mine2;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.BannerBean;
import com.lanvatra.ririzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.ririzhuan.bean.MineIncomeBean;
import com.lanvatra.ririzhuan.bean.MineItemBean2;
import com.lanvatra.ririzhuan.bean.MineMessagePromptBean;
import com.lanvatra.ririzhuan.bean.MineUserInfoBean;
import com.lanvatra.ririzhuan.bean.MyMasterInfoBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface MineContract2 {
    interface IView extends IBaseView {
        /**
         * Receives the rows that MineAdapter2 binds.
         */
        void onGetItems(List<MineItemBean2> items);

        void onGetUserInfo(boolean isSuc, MineUserInfoBean infoBean);

        /**
         * This callback takes two booleans, while the matching model call yields a
         * MyMasterInfoBean. The presenter therefore has to reduce that bean to whether a master
         * exists.
         */
        void onIsHaveMaster(boolean isSuccess, boolean isHaveMaster);

        void onGetIncome(boolean isSuc, MineIncomeBean incomeBean);

        void onGetMessagePrompt(boolean isSuc, MineMessagePromptBean promptBean);

        /**
         * Delivers the banner entries and a list of image URL strings together in one call.
         */
        void onGetBanner(boolean isSuc, List<BannerBean.ListBean> list, List<String> imgUrlList);

        void onGetFaceToFaceInviteUrl(boolean isSuc, String url);

    }

    interface IModel extends IBaseModel {
        /**
         * Returns the list directly instead of wrapping it in an Observable like the other model
         * methods.
         */
        List<MineItemBean2> getItems();

        Observable<BaseResponse<MineUserInfoBean>> getUserInfo();

        Observable<BaseResponse<MyMasterInfoBean>> isHaveMaster();

        Observable<BaseResponse<MineIncomeBean>> getIncome();

        Observable<BaseResponse<MineMessagePromptBean>> getMessagePrompt();

        /**
         * The modeId selects which banner set is requested; the presenter's getBanner takes the
         * same parameter.
         */
        Observable<BaseResponse<BannerBean>> getBanner(int modeId);

        Observable<BaseResponse<FaceToFaceInviteBean>> getFaceToFaceInviteUrl();

    }

    /**
     * Binds BasePresenter to this contract's model and view types. Each abstract method starts one
     * request, whose result reaches the view through the matching IView callback.
     */
    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void getItems();

        public abstract void getUserInfo();

        public abstract void isHaveMaster();

        public abstract void getIncome();

        public abstract void getMessagePrompt();

        public abstract void getBanner(int modeId);

        public abstract void getFaceToFaceInviteUrl();

    }
}
