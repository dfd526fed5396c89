package com.lanvatra.ririzhuan.ui.mymemberdetail;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.MemberListBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * 我的成员 (agency): the agency's members, type "1" the direct ones, "2" the whole team.
 */
public interface MyMemberDetailContract {

    interface IView extends IBaseView {
        /**
         * isSuccess is false only on error; a success may bring a null bean.
         */
        void onGetMemberList(boolean isSuccess, MemberListBean bean);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<MemberListBean>> getMemberList(String type, int page);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getMemberList(String type, int page);
    }
}
