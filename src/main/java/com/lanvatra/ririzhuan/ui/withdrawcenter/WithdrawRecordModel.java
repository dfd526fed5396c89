/*
 * Supplies the withdraw-record data: a fixed four-entry filter list built locally, and the paged
 * record request forwarded unchanged to ApiService.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import com.lanvatra.ririzhuan.bean.CommonFilterBean;
import com.lanvatra.ririzhuan.bean.WithdrawalRecordBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordModel implements WithdrawRecordContract.IModel {
    /**
     * 返回筛选视图数据源
     */
    @Override
    public List<CommonFilterBean> getFilterDatas(int selectedId) {
        // Each call builds a new list. Exactly one entry is marked selected when selectedId is 100
        // to 103, and none otherwise; for example, 102 marks only the third entry.
        List<CommonFilterBean> filterDatas = new ArrayList<>();
        filterDatas.add(new CommonFilterBean("全部", 100, selectedId == 100));
        filterDatas.add(new CommonFilterBean("进行中", 101, selectedId == 101));
        filterDatas.add(new CommonFilterBean("已到账", 102, selectedId == 102));
        filterDatas.add(new CommonFilterBean("提现失败", 103, selectedId == 103));
        return filterDatas;
    }

    @Override
    public Observable<BaseResponse<WithdrawalRecordBean>> requestWithdrawalRecord(int filterId, int page, int pageRows) {
        // filterId 100 is sent like any other id; no translation happens here.
        return RetrofitManager.getInstance().createService(ApiService.class)
                .withdrawalRecord(filterId,page, pageRows);
    }
}
