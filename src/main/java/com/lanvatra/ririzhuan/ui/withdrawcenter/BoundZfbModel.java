/*
 * Creates an ApiService from the shared RetrofitManager on each call and returns the bind or
 * notice Observable unsubscribed, leaving execution to the presenter.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import com.lanvatra.ririzhuan.bean.BindZfbNoticeBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

/**
 * desc:绑支付宝的数据模型
 */

public class BoundZfbModel implements BoundZfbContract.IModel{
    @Override
    public Observable<BaseResponse> requestBindAlipay(String name, String account) {
        // name and account are passed to bindAlipay in that order, unchanged.
        return RetrofitManager.getInstance().createService(ApiService.class).bindAlipay(name, account);
    }

    @Override
    public Observable<BaseResponse<BindZfbNoticeBean>> requestBindZfbNotice() {
        // The notice call takes no arguments, and its response wraps a BindZfbNoticeBean.
        return RetrofitManager.getInstance().createService(ApiService.class).bindZfbNotice();
    }
}
