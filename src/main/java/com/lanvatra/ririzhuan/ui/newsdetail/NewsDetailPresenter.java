/*
 * Runs the two share requests for NewsDetailActivity and turns each response into a view callback.
 * Each method builds the call from the model, sends it through RetrofitManager.request and adds
 * the resulting subscription to mRxManager. A response counts as a success only when its data is
 * non-null. So an empty body reaches the view as false with null, the same as a network error.
 */
package com.lanvatra.ririzhuan.ui.newsdetail;

import com.lanvatra.ririzhuan.bean.HomePageShareBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class NewsDetailPresenter extends NewsDetailContract.AbstractPresenter {

    /**
     * 获取分享数据
     *
     * @param articelId 文章id
     * @param type      type=1 分享到微信好友
     *                  type=2 分享到朋友圈
     */
    @Override
    public void getShareData(int articelId, int type) {
        // With no model or view attached, nothing is sent and no callback follows.
        if (null == mModel || null == mView) return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getShareData(articelId, type),
                new BaseObserver<BaseResponse<HomePageShareBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomePageShareBean> response) {
                        HomePageShareBean responseData = response.getData();
                        mView.onGetShareData(null != responseData, responseData);
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        // The base handling runs first, then the view is told the share data
                        // failed, which lets it hide its loading dialog.
                        super.onError(error);
                        mView.onGetShareData(false, null);
                    }
                }));
    }

    /**
     * 获取appid(用于分享)
     */
    @Override
    public void getWxAppId() {
        if (null == mModel || null == mView) return;
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getWxAppId(),
                new BaseObserver<BaseResponse<WXAppIdBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WXAppIdBean> response) {
                        WXAppIdBean responseData = response.getData();
                        mView.onGetWxAppId(null != responseData, responseData);
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        // After the base handling, the view gets false with null and so shares
                        // nothing.
                        super.onError(error);
                        mView.onGetWxAppId(false, null);
                    }
                }));
    }
}
