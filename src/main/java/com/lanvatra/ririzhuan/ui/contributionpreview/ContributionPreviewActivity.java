/*
 * Shows a paged list of daily contribution figures, for one member when the "member_id" extra is
 * non-empty and for the whole team otherwise. initView reads the id, builds the row adapter and a
 * PageLoader over mDatas. The loader's onRequest asks the presenter for a page, and the
 * presenter's answer comes back through onGetPreview into the loader's onResult. initData starts
 * the first load, so initView must have run for mLoader to exist.
 */
package com.lanvatra.ririzhuan.ui.contributionpreview;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.ContributionPreviewPageBean;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.PageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据概览 (agency): one row per day, newest first, with the members, the contributions and their
 * amount; of the member given as extra "member_id", or of the whole team when it is null.
 */
public class ContributionPreviewActivity extends BaseMvpActivity<ContributionPreviewPresenter, ContributionPreviewModel> implements ContributionPreviewContract.IView {

    /**
     * Handed to both the adapter and the loader, so both work on the same rows.
     */
    private final List<ContributionPreviewPageBean.ListBean> mDatas = new ArrayList<>();
    private PageLoader<ContributionPreviewPageBean.ListBean> mLoader;
    /**
     * Stays null when the intent has no extras. Null or empty both mean the team-wide figures,
     * here for the title and in the model for the request.
     */
    private String mMemberId;

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_contribution_preview;
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent().getExtras() != null) {
            mMemberId = getIntent().getExtras().getString("member_id");
        }
        setActionBarTitle(R.id.tv_action_bar_title, StringUtils.notEmpty(mMemberId)
                ? R.string.contribution_preview_member_title : R.string.contribution_preview_team_title);
        BaseQuickAdapter<ContributionPreviewPageBean.ListBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<ContributionPreviewPageBean.ListBean, BaseViewHolder>(R.layout.item_recycler_content_income, mDatas) {
                    @Override
                    protected void convert(BaseViewHolder helper, ContributionPreviewPageBean.ListBean item) {
                        helper.setText(R.id.tv_title, item.getDate());
                        // Each row shows the date as its title, getMemberTotal and getEfferUv
                        // formatted into member_list_summary, and the contribution total as an RMB
                        // amount.
                        helper.setText(R.id.tv_duration, mContext.getString(R.string.member_list_summary, item.getMemberTotal(), item.getEfferUv()));
                        helper.setText(R.id.tv_income, mContext.getString(R.string.placeholder_rmb, item.getContributeTotal()));
                    }
                };
        mLoader = new PageLoader<ContributionPreviewPageBean.ListBean>(findViewById(R.id.smartRefreshLayout), findViewById(R.id.recyclerView), adapter, mDatas) {
            @Override
            protected void onRequest(int page, int perPage) {
                // Skipped when no presenter is attached. The memberId passed on is the one read
                // once in initView.
                if (mPresenter != null) {
                    mPresenter.getPreview(mMemberId, page, perPage);
                }
            }
        };
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mLoader.load();
    }

    @Override
    public void onGetPreview(boolean isSuccess, List<ContributionPreviewPageBean.ListBean> list) {
        mLoader.onResult(isSuccess, list);
    }
}
