/*
 * Supplies the home screen's network calls. Each method gets an ApiService from the
 * RetrofitManager singleton and returns the request as an RxJava Observable without subscribing to
 * it, so the request runs only once a caller subscribes. The methods hold no state, so they can be
 * called in any order.
 */
package com.lanvatra.ririzhuan.ui.home;

import com.lanvatra.ririzhuan.bean.FirstInviteAwardBean;
import com.lanvatra.ririzhuan.bean.HomeChannelBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.MainDialogBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class HomeModel implements HomeContract.IModel {

    @Override
    public Observable<BaseResponse<FirstInviteAwardBean>> getFirstInviteAward() {
        return RetrofitManager.getInstance().createService(ApiService.class).firstInviteAward();
    }

    @Override
    public Observable<BaseResponse> receiveFirstInviteAward(int activityId) {
        // The activity id comes from the stored first-invite award bean.
        return RetrofitManager.getInstance().createService(ApiService.class).receiveFirstInviteAward(activityId);
    }

    @Override
    public Observable<BaseResponse<HomeChannelBean>> getChannel() {
        // The channel request always passes the fixed argument 15.
        return RetrofitManager.getInstance().createService(ApiService.class).homeChannel(15);
    }

    @Override
    public Observable<BaseResponse<MainDialogBean>> getDialogData() {
        return RetrofitManager.getInstance().createService(ApiService.class).mainDialog();
    }

    @Override
    public Observable<BaseResponse<InviteBean>> invite() {
        return RetrofitManager.getInstance().createService(ApiService.class).invite();
    }

    @Override
    public Observable<BaseResponse<WXAppIdBean>> getWxAppId() {
        // The app id request always passes the fixed argument 2.
        return RetrofitManager.getInstance().createService(ApiService.class).wxAppId(2);
    }
}
