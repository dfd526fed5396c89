/*
 * Connects the wallet screen's MVP parts. The model returns an AnnouncementBean, while the view's
 * callback takes a list of strings, so the presenter turns the bean into those strings before
 * calling the view.
 */
package com.lanvatra.ririzhuan.ui.myincome;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.AnnouncementBean;
import com.lanvatra.ririzhuan.bean.PurseAccumulateIncomeBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 我的钱包: the income figures and the announcement lines; the income lists are the pages'
 * own (DetailContentContract).
 */
public interface MyPurseContract {

    interface IView extends IBaseView {
        void getAccumulateIncome(PurseAccumulateIncomeBean bean);

        /**
         * MyPurseActivity hides the marquee when this list is null or empty.
         */
        void onGetAnnouncement(List<String> list);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<PurseAccumulateIncomeBean>> requestAccumulateIncome();

        Observable<BaseResponse<AnnouncementBean>> getAnnouncement();
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestAccumulateIncome();

        public abstract void getAnnouncement();
    }
}
