/*
 * Fetches one page of team members' income records for a period code. The service takes page,
 * perPage and type in that order, unlike this method, which takes type first.
 */
package com.lanvatra.ririzhuan.ui.incomerecord;

import com.lanvatra.ririzhuan.bean.IncomeRecordBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class IncomeRecordModel implements IncomeRecordContract.IModel {

    @Override
    public Observable<BaseResponse<IncomeRecordBean>> getIncomeRecord(int type, int page, int perPage) {
        return RetrofitManager.getInstance().createService(ApiService.class).teamMemberIncomeRecord(page, perPage, type);
    }
}
