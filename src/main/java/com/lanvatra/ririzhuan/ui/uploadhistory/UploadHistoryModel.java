/*
 * Builds the paged history request from the shared RetrofitManager's ApiService.
 */
package com.lanvatra.ririzhuan.ui.uploadhistory;

import com.lanvatra.ririzhuan.bean.UploadHistoryBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class UploadHistoryModel implements UploadHistoryContract.IModel {
    @Override
    public Observable<BaseResponse<UploadHistoryBean>> getUploadHistory(int page, int perPage) {
        // The Observable is only built here; the presenter subscribes to it through
        // RetrofitManager.request.
        return RetrofitManager.getInstance().createService(ApiService.class).uploadHistory(page, perPage);
    }
}
