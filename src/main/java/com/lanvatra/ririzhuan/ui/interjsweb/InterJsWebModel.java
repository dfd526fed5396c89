/*
 * Each call builds the ApiService through RetrofitManager and returns its Observable as is; the
 * presenter decides how that Observable is run.
 */
package com.lanvatra.ririzhuan.ui.interjsweb;

import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class InterJsWebModel implements InterJsWebContract.IModel {
    @Override
    public Observable<BaseResponse<InviteBean>> invite() {
        return RetrofitManager.getInstance().createService(ApiService.class).invite();
    }

    @Override
    public Observable<BaseResponse<WXAppIdBean>> getWxAppId() {
        // The fixed argument 2 is sent with each app-id request.
        return RetrofitManager.getInstance().createService(ApiService.class).wxAppId(2);
    }
}
