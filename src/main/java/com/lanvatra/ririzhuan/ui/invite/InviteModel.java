/*
 * Returns the three invite service calls as Observables, creating the service from RetrofitManager
 * on each call; the presenter subscribes to them.
 */
package com.lanvatra.ririzhuan.ui.invite;

import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.InviteImagesBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class InviteModel implements InviteContract.IModel {
    @Override
    public Observable<BaseResponse<InviteImagesBean>> getInviteImages() {
        return RetrofitManager.getInstance().createService(ApiService.class).inviteImages();
    }

    @Override
    public Observable<BaseResponse<InviteBean>> invite() {
        return RetrofitManager.getInstance().createService(ApiService.class).invite();
    }

    @Override
    public Observable<BaseResponse<WXAppIdBean>> getWxAppId() {
        // The app id is asked for with the fixed argument 2, and InviteActivity uses the answer
        // for a timeline share.
        return RetrofitManager.getInstance().createService(ApiService.class).wxAppId(2);
    }
}
