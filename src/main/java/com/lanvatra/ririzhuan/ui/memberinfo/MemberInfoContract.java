/*
 * Links the member info screen's three roles. The presenter's getMemberInfo takes a member id,
 * gets an Observable of a BaseResponse of MemberInfoBean from the model, and hands the bean to the
 * view.
 */
package com.lanvatra.ririzhuan.ui.memberinfo;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.MemberInfoBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * 徒弟信息 (agency): one apprentice of a team member.
 */
public interface MemberInfoContract {

    interface IView extends IBaseView {
        /**
         * Called only when the answer holds data.
         */
        void onGetMemberInfo(MemberInfoBean bean);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<MemberInfoBean>> getMemberInfo(String memberId);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getMemberInfo(String memberId);
    }
}
