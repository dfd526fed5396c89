/*
 * Builds each request from the Retrofit ApiService obtained through RetrofitManager and returns
 * the Observable without subscribing to it; the presenter does the subscribing. Arguments are
 * passed through unchanged.
 */
package com.lanvatra.ririzhuan.ui.shareincomerecord;

import com.lanvatra.ririzhuan.bean.HomePageShareBean;
import com.lanvatra.ririzhuan.bean.ShareRecordIncomeBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class ShareIncomeRecordModel implements ShareIncomeRecordContract.IModel {

    @Override
    public Observable<BaseResponse<ShareRecordIncomeBean>> requestShareRecordIncome(String articleId, String page, String perPage) {
        return RetrofitManager.getInstance().createService(ApiService.class).shareRecordIncome(articleId, page, perPage);
    }

    @Override
    public Observable<BaseResponse<HomePageShareBean>> getShareData(int id, int share_type) {
        return RetrofitManager.getInstance().createService(ApiService.class).homePageShare(id, share_type);
    }

    @Override
    public Observable<BaseResponse<WXAppIdBean>> getWxAppId() {
        // The app-id request always sends the fixed argument 2.
        return RetrofitManager.getInstance().createService(ApiService.class).wxAppId(2);
    }
}
