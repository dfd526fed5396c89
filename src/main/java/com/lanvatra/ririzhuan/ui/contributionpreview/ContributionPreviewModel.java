/*
 * Builds the query for one page of the agency contribution preview and returns the service call as
 * an Observable for the presenter to run.
 */
package com.lanvatra.ririzhuan.ui.contributionpreview;

import com.lanvatra.ririzhuan.bean.ContributionPreviewPageBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;
import com.lanvatra.ririzhuan.util.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ContributionPreviewModel implements ContributionPreviewContract.IModel {

    @Override
    public Observable<BaseResponse<ContributionPreviewPageBean>> getPreview(String memberId, int page, int perPage) {
        Map<String, Object> map = new HashMap<>();
        // Without member_id the figures are the whole team's.
        if (StringUtils.notEmpty(memberId)) {
            // An empty id is dropped just like a null one, so "" also asks for the team figures.
            map.put("member_id", memberId);
        }
        // page and per_page come unchanged from the activity's PageLoader.
        map.put("page", page);
        map.put("per_page", perPage);
        return RetrofitManager.getInstance().createService(ApiService.class).teamAgencyContributionPreview(map);
    }
}
