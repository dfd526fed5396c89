/*
 * Runs the screen's three requests and forwards each result to the view. Every method returns
 * without doing anything when the model or the view is absent, so no callback reaches the view in
 * that case. Otherwise the request is started through RetrofitManager and its subscription is
 * added to mRxManager. Errors go first to the base observer's own onError and then reach the view
 * as a false result with null data.
 */
package com.lanvatra.ririzhuan.ui.shareincomerecord;

import com.lanvatra.ririzhuan.bean.HomePageShareBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.bean.ShareRecordIncomeBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

/**
 * 分享记录收益
 */
public class ShareIncomeRecordPresenter extends ShareIncomeRecordContract.AbstractPresenter {

    @Override
    public void requestShareRecordIncome(String articleId, String page, String perPage) {
        if(mModel == null || mView == null)
            return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestShareRecordIncome(articleId, page, perPage), new BaseObserver<BaseResponse<ShareRecordIncomeBean>>() {
            @Override
            public void onSuccess(BaseResponse<ShareRecordIncomeBean> response) {
                ShareRecordIncomeBean shareRecordIncomeBean = response.getData();
                mView.getShareRecordIncome(true, shareRecordIncomeBean);
            }

            @Override
            public void onError(NetErrorBean bean) {
                super.onError(bean);
                mView.getShareRecordIncome(false, null);
            }
        }));
    }

    @Override
    public void getShareData(int id, int share_type) {
        if(mModel == null || mView == null)
            return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getShareData(id, share_type), new BaseObserver<BaseResponse<HomePageShareBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomePageShareBean> response) {
                HomePageShareBean shareBean = response.getData();
                mView.onGetShareData(shareBean != null, shareBean);
            }

            @Override
            public void onError(NetErrorBean bean) {
                super.onError(bean);
                mView.onGetShareData(false, null);
            }
        }));
    }

    @Override
    public void getWxAppId() {
        if(mModel == null || mView == null)
            return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getWxAppId(), new BaseObserver<BaseResponse<WXAppIdBean>>() {
            @Override
            public void onSuccess(BaseResponse<WXAppIdBean> response) {
                // As with the share data, a null payload is reported as a failure, which ends the
                // share chain in the activity.
                WXAppIdBean bean = response.getData();
                mView.onGetWxAppId(bean != null, bean);
            }

            @Override
            public void onError(NetErrorBean bean) {
                super.onError(bean);
                mView.onGetWxAppId(false, null);
            }
        }));
    }
}
