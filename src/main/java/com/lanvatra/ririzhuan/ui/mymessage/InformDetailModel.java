/*
 * Fetches one message's detail through ApiService and returns the Observable unsubscribed for the
 * presenter.
 */
package com.lanvatra.ririzhuan.ui.mymessage;

import com.lanvatra.ririzhuan.bean.MessageDetailBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class InformDetailModel implements InformDetailContract.IModel {
    @Override
    public Observable<BaseResponse<MessageDetailBean>> getMessageDetail(int id) {
        // String.valueOf turns 0 into "0", so a missing id still produces a request.
        return RetrofitManager.getInstance().createService(ApiService.class).myMessageDetail(String.valueOf(id));
    }
}
