package com.lanvatra.ririzhuan.ui.memberlist;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.MemberListBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * 徒弟列表 (agency): the first apprentices of one member of the team.
 */
public interface MemberListContract {

    interface IView extends IBaseView {
        /**
         * isSuccess is false only on error; a success may bring a null bean.
         */
        void onGetMemberList(boolean isSuccess, MemberListBean bean);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<MemberListBean>> getMemberList(String memberId, int page);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getMemberList(String memberId, int page);
    }
}
