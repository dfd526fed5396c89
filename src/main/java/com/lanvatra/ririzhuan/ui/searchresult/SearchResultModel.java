/*
 * Supplies one page of search results by calling the article search endpoint of the API service
 * through the shared Retrofit manager, passing the keyword, page number and page size unchanged.
 */
package com.lanvatra.ririzhuan.ui.searchresult;

import com.lanvatra.ririzhuan.bean.HomePageListBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class SearchResultModel implements SearchResultContract.IModel {
    @Override
    public Observable<BaseResponse<HomePageListBean>> getSearchResult(String keyword, int page, int perPage) {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .articleSearch(keyword, page, perPage);
    }
}
