package com.lanvatra.ririzhuan.ui.memberdetail;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.MemberDetailBean;
import com.lanvatra.ririzhuan.bean.MemberDetailContributionBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 成员详情 (agency): a member of the team and what its branch contributed in a period (101 today,
 * 102 yesterday, 103 last 7 days, 104 all).
 */
public interface MemberDetailContract {

    interface IView extends IBaseView {
        /**
         * Called only when the answer holds data.
         */
        void onGetDetail(MemberDetailBean bean);

        /**
         * isSuccess is false only on error; a success may bring a null list.
         */
        void onGetContribution(boolean isSuccess, List<MemberDetailContributionBean.ListBean> list);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<MemberDetailBean>> getDetail(String memberId);

        Observable<BaseResponse<MemberDetailContributionBean>> getContribution(String memberId, int type, int page, int perPage);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getDetail(String memberId);

        public abstract void getContribution(String memberId, int type, int page, int perPage);
    }
}
