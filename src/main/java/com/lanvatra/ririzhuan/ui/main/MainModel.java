/*
 * Builds the mine message-prompt request from the API service that RetrofitManager creates, and
 * hands it over unsubscribed.
 */
package com.lanvatra.ririzhuan.ui.main;

import com.lanvatra.ririzhuan.bean.MineMessagePromptBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class MainModel implements MainContract.IModel {

    @Override
    public Observable<BaseResponse<MineMessagePromptBean>> getMineMessagePrompt() {
        return RetrofitManager.getInstance().createService(ApiService.class).mineMessagePrompt();
    }
}
