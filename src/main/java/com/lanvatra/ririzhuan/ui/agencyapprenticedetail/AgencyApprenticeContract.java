package com.lanvatra.ririzhuan.ui.agencyapprenticedetail;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.AgencyApprenticeDetailContributionBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 贡献明细 (agency): what one member contributed in a period (101 today, 102 yesterday, 103 last 7
 * days, 104 all).
 */
public interface AgencyApprenticeContract {

    interface IView extends IBaseView {
        /**
         * isSuccess is false only on error; a success may bring a null list.
         */
        void onGetContribution(boolean isSuccess, List<AgencyApprenticeDetailContributionBean.ListBean> list);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<AgencyApprenticeDetailContributionBean>> getContribution(String memberId, int type, int page);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getContribution(String memberId, int type, int page);
    }
}
