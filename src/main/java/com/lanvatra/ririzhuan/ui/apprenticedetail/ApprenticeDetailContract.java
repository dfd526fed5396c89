/*
 * Declares the view, presenter and model roles for a screen that shows one apprentice's details by
 * user id. The screen loads three things: the detail itself, the invite-award progress and a paged
 * contribution record. The model returns RxJava Observables wrapped in BaseResponse. The abstract
 * presenter is typed on IModel and IView through BasePresenter, and its three request methods line
 * up one-to-one with the model's methods. Results reach the view through the onGet callbacks, each
 * of which receives a parsed bean or list.
 */
package com.lanvatra.ririzhuan.ui.apprenticedetail;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.ApprenticeDetailBean;
import com.lanvatra.ririzhuan.bean.ApprenticeDetailContributionRecordBean;
import com.lanvatra.ririzhuan.bean.ApprenticeDetailInviteAwardProgressBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface ApprenticeDetailContract {

    interface IView extends IBaseView {

        void onGetDetail(ApprenticeDetailBean bean);

        void onGetContribution(ApprenticeDetailContributionRecordBean bean);

        void onGetInviteAwardProgress(ApprenticeDetailInviteAwardProgressBean bean);

        /**
         * Receives the rows of one contribution-record page together with a lastPage flag, rather
         * than the whole bean.
         */
        void onGetContributionRecord(boolean lastPage, List<ApprenticeDetailContributionRecordBean.ListBean> listBeans);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void getDetail(final String userId);

        public abstract void getInviteAwardProgress(String userId);

        public abstract void getContributionRecord(String userId, int dateStatus, final int pageNumber, int pageSize);

    }

    interface IModel extends IBaseModel {

        Observable<BaseResponse<ApprenticeDetailBean>> getDetail(String userId);

        Observable<BaseResponse<ApprenticeDetailInviteAwardProgressBean>> getInviteAwardProgress(String userId);

        Observable<BaseResponse<ApprenticeDetailContributionRecordBean>> getContributionRecord(String userId, int dateStatus, int pageNumber, int pageSize);

    }

}
