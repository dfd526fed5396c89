/*
 * Builds the upload call from the shared RetrofitManager's ApiService and returns its Observable
 * for the presenter to run.
 */
package com.lanvatra.ririzhuan.ui.uploadarticle;

import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class UploadArticleModel implements UploadArticleContract.IModel {
    @Override
    public Observable<BaseResponse> uploadArticle(String url) {
        return RetrofitManager.getInstance().createService(ApiService.class).uploadArticle(url);
    }
}
