/*
 * Returns the share record request for a type, page and page size from the ApiService built by
 * RetrofitManager. It does not subscribe; the presenter does.
 */
package com.lanvatra.ririzhuan.ui.sharerecord;

import com.lanvatra.ririzhuan.bean.ShareRecordBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

/**
 * 分享记录
 */
public class ShareRecordModel implements ShareRecordContract.IModel {

    @Override
    public Observable<BaseResponse<ShareRecordBean>> getShareRecord(int type, int page, int perPage) {
        return RetrofitManager.getInstance().createService(ApiService.class).shareRecord(type, page, perPage);
    }
}
