package com.lanvatra.ririzhuan.ui.contributionpreview;

import com.lanvatra.ririzhuan.base.BasePresenter;
import com.lanvatra.ririzhuan.base.IBaseModel;
import com.lanvatra.ririzhuan.base.IBaseView;
import com.lanvatra.ririzhuan.bean.ContributionPreviewPageBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 数据概览 (agency): the figures day by day of the whole team (member id null) or of one member's
 * branch.
 */
public interface ContributionPreviewContract {

    interface IView extends IBaseView {
        /**
         * isSuccess is false only on error; a success may bring a null list.
         */
        void onGetPreview(boolean isSuccess, List<ContributionPreviewPageBean.ListBean> list);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<ContributionPreviewPageBean>> getPreview(String memberId, int page, int perPage);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getPreview(String memberId, int page, int perPage);
    }
}
