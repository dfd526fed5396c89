/*
 * Shows one friend's profile, the invite reward steps of a first-level friend, and a paged list of
 * what the friend contributed in the chosen period. initView reads member_id and level, sets the
 * level label and builds a PageLoader whose onRequest asks the presenter for a page of mDateStatus
 * records with the loader's page size. initData asks for the profile, for the reward steps unless
 * level is "2", and for the first page. The profile and steps arrive in onGetDetail and
 * onGetInviteAwardProgress, each page arrives in onGetContributionRecord, and a failed page
 * arrives in onGetContribution.
 */
package com.lanvatra.ririzhuan.ui.apprenticedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.ApprenticeDetailBean;
import com.lanvatra.ririzhuan.bean.ApprenticeDetailContributionRecordBean;
import com.lanvatra.ririzhuan.bean.ApprenticeDetailInviteAwardProgressBean;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;
import com.lanvatra.ririzhuan.widget.recyclerview.PageLoader;
import com.lanvatra.ririzhuan.widget.tablayout.OnTabSelectedListenerWrap;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友详情: a friend (extras "member_id" and "level", "1" or "2"), the invite reward steps of a
 * first-level friend, and what the friend contributed by period, paged.
 */
public class ApprenticeDeatilActivity extends BaseMvpActivity<ApprenticeDetailPresenter, ApprenticeDetailModel> implements ApprenticeDetailContract.IView {

    private ImageView mIvAvatar;
    private TextView mTvName, mTvTime, mTvContribution, mTvInviteAward;
    private final List<ApprenticeDetailContributionRecordBean.ListBean> mDatas = new ArrayList<>();
    private BaseQuickAdapter<ApprenticeDetailContributionRecordBean.ListBean, BaseViewHolder> mAdapter;
    private PageLoader<ApprenticeDetailContributionRecordBean.ListBean> mLoader;
    /**
     * Both are null when the intent has no extras; a null level then counts as first level, both
     * in the label and in initData.
     */
    private String mMemberId, mLevel;
    /**
     * 101 today, 102 yesterday, 103 last 7 days, 104 all: the tab's position plus 101.
     */
    private int mDateStatus = 101;

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_apprentice_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.apprentice_detail_title);
        if (getIntent().getExtras() != null) {
            mMemberId = getIntent().getExtras().getString("member_id");
            mLevel = getIntent().getExtras().getString("level");
        }
        mIvAvatar = findViewById(R.id.iv_apprentice_detail_avatar);
        mTvName = findViewById(R.id.tv_apprentice_detail_name);
        mTvTime = findViewById(R.id.tv_apprentice_detail_time);
        mTvContribution = findViewById(R.id.tv_apprentice_detail_contribution);
        mTvInviteAward = findViewById(R.id.tv_apprentice_detail_invite_award);
        TextView tvLevel = findViewById(R.id.tv_apprentice_detail_level);
        // Only the exact string "2" picks the second-level label; "1", null or any other value
        // shows first level.
        tvLevel.setText("2".equals(mLevel) ? R.string.team_member_level_second : R.string.team_member_level_first);

        mAdapter = new BaseQuickAdapter<ApprenticeDetailContributionRecordBean.ListBean, BaseViewHolder>(R.layout.item_recycler_content_income, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ApprenticeDetailContributionRecordBean.ListBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_duration, item.getTransTime());
                helper.setText(R.id.tv_income, item.getAmount());
            }
        };
        mLoader = new PageLoader<ApprenticeDetailContributionRecordBean.ListBean>(findViewById(R.id.smartRefreshLayout), findViewById(R.id.recyclerView), mAdapter, mDatas) {
            @Override
            protected void onRequest(int page, int perPage) {
                if (mPresenter != null) {
                    // perPage is sent along with the request because the presenter compares it
                    // with the page's length to tell whether this is the last page.
                    mPresenter.getContributionRecord(mMemberId, mDateStatus, page, perPage);
                }
            }
        };
        TabLayout tl = findViewById(R.id.tl_period);
        tl.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                // Position 1 gives 102 (yesterday), and mLoader.load() then asks again for the new
                // period.
                mDateStatus = 101 + tab.getPosition();
                mLoader.load();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.getDetail(mMemberId);
            // The invite reward is paid for the friends one invited in person only.
            if (!"2".equals(mLevel)) {
                mPresenter.getInviteAwardProgress(mMemberId);
            }
        }
        // mLoader is built in initView, so initView has to have run before this.
        mLoader.load();
    }

    @Override
    public void onGetDetail(ApprenticeDetailBean bean) {
        // bean is never null here, because the presenter skips answers that have no data.
        ImageLoader.loadHeadPortrait(mContext, bean.getHeadImgUrl(), mIvAvatar);
        mTvName.setText(bean.getShowName());
        mTvTime.setText(getString(R.string.team_join_time, bean.getCreatedAt()));
        mTvContribution.setText(getString(R.string.team_contribution_total, bean.getContributionTotal()));
    }

    @Override
    public void onGetInviteAwardProgress(ApprenticeDetailInviteAwardProgressBean bean) {
        // When ListUtils finds no steps, the view is left as it is and is not made visible.
        if (ListUtils.isEmpty(bean.getList())) {
            return;
        }
        // One line per step: its name, its reward and whether the friend has reached it.
        StringBuilder sb = new StringBuilder(getString(R.string.apprentice_detail_invite_award));
        for (ApprenticeDetailInviteAwardProgressBean.ListBean step : bean.getList()) {
            sb.append('\n').append(getString(R.string.apprentice_detail_invite_award_step, step.getActivity_name(), step.getAmount(),
                    getString(step.getDone() == 1 ? R.string.apprentice_detail_done : R.string.apprentice_detail_undone)));
        }
        mTvInviteAward.setText(sb);
        // The view becomes visible only once at least one step line has been set.
        mTvInviteAward.setVisibility(View.VISIBLE);
    }

    /**
     * Only a failed records request calls this (with null); the pages come through
     * onGetContributionRecord.
     */
    @Override
    public void onGetContribution(ApprenticeDetailContributionRecordBean bean) {
        mLoader.onFail();
    }

    @Override
    public void onGetContributionRecord(boolean lastPage, List<ApprenticeDetailContributionRecordBean.ListBean> listBeans) {
        // Every page, empty or not, goes to the loader first; a null list from an answer without
        // data is passed on as is.
        mLoader.onPage(listBeans);
        // A short page is the last: the footer says so without asking for an empty page.
        if (lastPage && ListUtils.notEmpty(listBeans)) {
            mAdapter.loadMoreEnd();
        }
    }
}
