/*
 * Declares the three sides of the team-agency screen. IModel returns one Observable per endpoint,
 * AbstractPresenter exposes matching triggers on top of BasePresenter, and IView receives the
 * results. A presenter call reads from IModel and ends in the IView method of the same topic. For
 * example, getContribution leads to both onGetContribution and onGetContributionList.
 */
package com.lanvatra.ririzhuan.ui.teamagency;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.BannerBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.TeamAgencyListBean;
import com.lanvatra.ririzhuan.bean.TeamAgencyStatisticsBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface TeamAgencyContract {

    interface IModel extends IBaseModel {
        Observable<BaseResponse<BannerBean>> getBanner();

        Observable<BaseResponse<TeamAgencyStatisticsBean>> getStatistics();

        /**
         * pageNum, pageSize and type pass through the model to the contribution endpoint without
         * change.
         */
        Observable<BaseResponse<TeamAgencyListBean>> getContribution(int pageNum, int pageSize, int type);

        Observable<BaseResponse<InviteBean>> invite();

        Observable<BaseResponse<WXAppIdBean>> getWxAppId();
    }

    interface IView extends IBaseView {
        void onGetBanner(List<BannerBean.ListBean> data);

        void onGetStatistics(TeamAgencyStatisticsBean data);

        /**
         * onGetContribution gets the whole page bean, while onGetContributionList gets only its
         * list plus a success flag.
         */
        void onGetContribution(TeamAgencyListBean data);

        void onGetContributionList(boolean success, List<TeamAgencyListBean.ListBean> data);

        void onInvite(boolean success, InviteBean inviteBean);

        void onGetWxAppId(boolean success, WXAppIdBean data);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getBanner();

        public abstract void getStatistics();

        public abstract void getContribution(int pageNum, int pageSize, int type);

        public abstract void invite();

        public abstract void getWxAppId();
    }

}
