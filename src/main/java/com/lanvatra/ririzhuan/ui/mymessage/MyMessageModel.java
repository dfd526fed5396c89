/*
 * Builds the paged message request for one type from the shared Retrofit service.
 */
package com.lanvatra.ririzhuan.ui.mymessage;

import com.lanvatra.ririzhuan.bean.MyMessageBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class MyMessageModel implements MyMessageContract.IModel {
    /**
     * The endpoint takes its fields as text.
     */
    @Override
    public Observable<BaseResponse<MyMessageBean>> getMyMessage(int type, int page, int perPage) {
        // For example type 2, page 3 and perPage 20 are sent as "2", "3" and "20".
        return RetrofitManager.getInstance().createService(ApiService.class)
                .myMessage(String.valueOf(type), String.valueOf(page), String.valueOf(perPage));
    }
}
