/*
 * Runs the preview request from the model and turns its outcome into one onGetPreview call: true
 * with the page's list on success, false with null on error.
 */
package com.lanvatra.ririzhuan.ui.contributionpreview;

import com.lanvatra.ririzhuan.bean.ContributionPreviewPageBean;
import com.lanvatra.ririzhuan.bean.NetErrorBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.observer.BaseObserver;

public class ContributionPreviewPresenter extends ContributionPreviewContract.AbstractPresenter {

    @Override
    public void getPreview(String memberId, int page, int perPage) {
        // Without both a model and a view, nothing is requested and no callback follows.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getPreview(memberId, page, perPage),
                new BaseObserver<BaseResponse<ContributionPreviewPageBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ContributionPreviewPageBean> response) {
                        ContributionPreviewPageBean data = response.getData();
                        // A response without data still counts as success and hands the view a
                        // null list. The loader gets isSuccess true either way.
                        mView.onGetPreview(true, data == null ? null : data.getList());
                    }

                    @Override
                    public void onError(NetErrorBean netErrorBean) {
                        super.onError(netErrorBean);
                        mView.onGetPreview(false, null);
                    }
                }));
    }
}
