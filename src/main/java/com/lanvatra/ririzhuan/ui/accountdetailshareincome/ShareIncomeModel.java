/*
 * Supplies a share-income page as an observable by building the API service on each call and
 * passing page and perPage on, with the fixed first argument 3 in front.
 */
package com.lanvatra.ririzhuan.ui.accountdetailshareincome;

import com.lanvatra.ririzhuan.bean.AccountDetailShareIncomeBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class ShareIncomeModel implements ShareIncomeContract.IModel {
    @Override
    public Observable<BaseResponse<AccountDetailShareIncomeBean>> getShareIncome(int page, int perPage) {
        return RetrofitManager.getInstance().createService(ApiService.class)
                .accountDetailShareIncome(3, page, perPage);
    }
}
