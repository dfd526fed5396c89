/*
 * Contract of the Mine tab. Every presenter method has a model method of the same name returning
 * an Observable of a BaseResponse, and the view has one callback named after each. For example,
 * requestMyPersonalInform answers through getMyPersonalInform and invite through onInvite. Except
 * for getBanner's type, none of the methods take arguments, so what they fetch is decided without
 * input from the caller.
 */
package com.lanvatra.ririzhuan.ui.mine;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.BannerBean;
import com.lanvatra.ririzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.MineFeedbackBean;
import com.lanvatra.ririzhuan.bean.MineMessagePromptBean;
import com.lanvatra.ririzhuan.bean.MyMasterInfoBean;
import com.lanvatra.ririzhuan.bean.MyMemberIncomeBean;
import com.lanvatra.ririzhuan.bean.MyPersonalInformBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Mine tab: the member's info, incomes, master, unread prompts, banner, invite and feedback page.
 */
public interface MineContract {
    /**
     * The five callbacks with a leading boolean carry a success flag. The four without one,
     * getMyPersonalInform, getMyMemberIncome, onGetBanner and onGetFeedbackUrl, take only the
     * data.
     */
    interface IView extends IBaseView {
        void getMyPersonalInform(MyPersonalInformBean bean);

        void getMyMemberIncome(MyMemberIncomeBean bean);

        /**
         * Takes the banner's item list, not the BannerBean that the model's getBanner returns.
         */
        void onGetBanner(List<BannerBean.ListBean> list);

        void onGetMyMasterInfo(boolean isSuccess, MyMasterInfoBean bean);

        /**
         * Takes the url as a string, not the FaceToFaceInviteBean that the model returns.
         */
        void getFaceToFaceInviteUrl(boolean success, String url);

        void getMyMsgPrompt(boolean isSuccess, MineMessagePromptBean bean);

        void onInvite(boolean isSuccess, InviteBean inviteBean);

        void onGetWxAppId(boolean isSuccess, WXAppIdBean bean);

        void onGetFeedbackUrl(MineFeedbackBean bean);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<MyPersonalInformBean>> requestMyPersonalInform();

        Observable<BaseResponse<MyMemberIncomeBean>> requestMyMemberIncome();

        /**
         * type 1 for members, 2 for agencies.
         */
        Observable<BaseResponse<BannerBean>> getBanner(int type);

        Observable<BaseResponse<MyMasterInfoBean>> getMyMasterInfo();

        Observable<BaseResponse<FaceToFaceInviteBean>> requestFaceToFaceInviteUrl();

        Observable<BaseResponse<MineMessagePromptBean>> requestMyMsgPrompt();

        Observable<BaseResponse<InviteBean>> invite();

        Observable<BaseResponse<WXAppIdBean>> getWxAppId();

        Observable<BaseResponse<MineFeedbackBean>> getFeedbackUrl();
    }

    /**
     * Every method returns void and starts a request. Results come back through the matching IView
     * callback.
     */
    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestMyPersonalInform();

        public abstract void requestMyMemberIncome();

        /**
         * Takes the same type value as the model's getBanner.
         */
        public abstract void getBanner(int type);

        public abstract void getMyMasterInfo();

        public abstract void requestFaceToFaceInviteUrl();

        public abstract void requestMyMsgPrompt();

        public abstract void invite();

        public abstract void getWxAppId();

        public abstract void getFeedbackUrl();
    }
}
