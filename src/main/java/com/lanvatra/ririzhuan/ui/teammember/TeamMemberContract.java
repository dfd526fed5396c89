package com.lanvatra.ririzhuan.ui.teammember;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.BannerBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.TeamMemberBean;
import com.lanvatra.ririzhuan.bean.TeamMemberContributionBean;
import com.lanvatra.ririzhuan.bean.TeamMemberMakeMoneySkillBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 团队会员: contribution totals, banner, make-money tips picture, friends, invite and the WeChat
 * app id for sharing the invite.
 */
public interface TeamMemberContract {

    interface IModel extends IBaseModel {
        Observable<BaseResponse<TeamMemberContributionBean>> getContribution();

        Observable<BaseResponse<BannerBean>> getBanner();

        Observable<BaseResponse<TeamMemberMakeMoneySkillBean>> getMakeMoneySkillImage();

        Observable<BaseResponse<TeamMemberBean>> getFriends(int page, int perPage);

        Observable<BaseResponse<InviteBean>> invite();

        Observable<BaseResponse<WXAppIdBean>> getWxAppId();
    }

    interface IView extends IBaseView {
        /**
         * Called only when the answer holds data.
         */
        void onGetContribution(TeamMemberContributionBean data);

        /**
         * Null when the answer holds no banner.
         */
        void onGetBanner(List<BannerBean.ListBean> data);

        /**
         * isSuccess is false on error or without data; the bean is read only on success.
         */
        void onGetMakeMoneySkillImage(boolean isSuccess, TeamMemberMakeMoneySkillBean data);

        /**
         * isSuccess is false only on error; a success may bring a null bean.
         */
        void onGetFriends(boolean isSuccess, TeamMemberBean data);

        void onInvite(boolean isSuccess, InviteBean data);

        void onGetWxAppId(boolean isSuccess, WXAppIdBean data);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getContribution();

        public abstract void getBanner();

        public abstract void getMakeMoneySkillImage();

        public abstract void getFriends(int page, int perPage);

        public abstract void invite();

        public abstract void getWxAppId();
    }
}
