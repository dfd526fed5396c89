/*
 * Sends the wallet screen's two requests through the shared RetrofitManager and returns each
 * Observable unsubscribed, for the MyPurseContract presenter to run.
 */
package com.lanvatra.ririzhuan.ui.myincome;

import com.lanvatra.ririzhuan.bean.AnnouncementBean;
import com.lanvatra.ririzhuan.bean.PurseAccumulateIncomeBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class MyPurseModel implements MyPurseContract.IModel {

    @Override
    public Observable<BaseResponse<PurseAccumulateIncomeBean>> requestAccumulateIncome() {
        // Takes no arguments, so the request carries no account or date of its own.
        return RetrofitManager.getInstance().createService(ApiService.class).purseAccumulateIncome();
    }

    @Override
    public Observable<BaseResponse<AnnouncementBean>> getAnnouncement() {
        // The latest 10 lines are enough for one pass of the marquee.
        return RetrofitManager.getInstance().createService(ApiService.class).announcement(10);
    }
}
