package com.lanvatra.ririzhuan.ui.memberlist;

import com.lanvatra.ririzhuan.bean.MemberListBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class MemberListModel implements MemberListContract.IModel {

    @Override
    public Observable<BaseResponse<MemberListBean>> getMemberList(String memberId, int page) {
        // Type 104: the contributions counted on each row are those of all time.
        return RetrofitManager.getInstance().createService(ApiService.class).getMemberList(104, page, memberId);
    }
}
