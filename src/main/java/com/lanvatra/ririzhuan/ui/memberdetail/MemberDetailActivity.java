/*
 * Shows one team member's header figures and a paged list of its branch's contributions for the
 * period picked by tabs. initView reads the member id and starting period from the extras, wires
 * the links, and builds a PageLoader whose requests carry mMemberId and mType. initData asks the
 * presenter for the member's details and for the first contribution page side by side. onGetDetail
 * fills the header, onGetContribution hands each page to the loader, and changing tab updates
 * mType and reloads.
 */
package com.lanvatra.ririzhuan.ui.memberdetail;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.MemberDetailBean;
import com.lanvatra.ririzhuan.bean.MemberDetailContributionBean;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;
import com.lanvatra.ririzhuan.widget.recyclerview.PageLoader;
import com.lanvatra.ririzhuan.widget.tablayout.OnTabSelectedListenerWrap;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员详情 (agency): a member (extra "member_id") with its figures, links to its apprentices and
 * its contribution preview, and its branch's contributions, opening on the period of the team
 * tab it came from (extra "contribution_type", 101 to 104).
 */
public class MemberDetailActivity extends BaseMvpActivity<MemberDetailPresenter, MemberDetailModel> implements MemberDetailContract.IView {

    private ImageView mIvAvatar;
    /**
     * Header views, looked up in initView and filled only by onGetDetail.
     */
    private TextView mTvName, mTvId, mTvTime, mTvSummary;
    private final List<MemberDetailContributionBean.ListBean> mDatas = new ArrayList<>();
    private PageLoader<MemberDetailContributionBean.ListBean> mLoader;
    /**
     * Null when the intent has no extras. The same value goes to the detail request, the
     * contribution requests and both links.
     */
    private String mMemberId;
    /**
     * Period code 101 to 104. It stays 101 when the extra is missing, and it decides which tab is
     * selected at start.
     */
    private int mType = 101;

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_member_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.member_detail_title);
        if (getIntent().getExtras() != null) {
            mMemberId = getIntent().getExtras().getString("member_id");
            // Read here, before the tab code below, since the starting tab is picked from it.
            mType = getIntent().getExtras().getInt("contribution_type", 101);
        }
        mIvAvatar = findViewById(R.id.iv_member_detail_avatar);
        mTvName = findViewById(R.id.tv_member_detail_name);
        mTvId = findViewById(R.id.tv_member_detail_id);
        mTvTime = findViewById(R.id.tv_member_detail_time);
        mTvSummary = findViewById(R.id.tv_member_detail_summary);
        // Both links read mMemberId when tapped.
        findViewById(R.id.tv_member_detail_apprentices).setOnClickListener(v -> ActivityManagers.startMemberList(this, mMemberId));
        findViewById(R.id.tv_member_detail_preview).setOnClickListener(v -> ActivityManagers.startContributionPreview(this, mMemberId));

        BaseQuickAdapter<MemberDetailContributionBean.ListBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<MemberDetailContributionBean.ListBean, BaseViewHolder>(R.layout.item_recycler_content_income, mDatas) {
                    @Override
                    protected void convert(BaseViewHolder helper, MemberDetailContributionBean.ListBean item) {
                        helper.setText(R.id.tv_title, item.getTitle());
                        helper.setText(R.id.tv_duration, item.getTransTime());
                        helper.setText(R.id.tv_income, item.getAmount());
                    }
                };
        mLoader = new PageLoader<MemberDetailContributionBean.ListBean>(findViewById(R.id.smartRefreshLayout), findViewById(R.id.recyclerView), adapter, mDatas) {
            @Override
            protected void onRequest(int page, int perPage) {
                if (mPresenter != null) {
                    // mType is read per request, so pages after a tab change ask for the new
                    // period.
                    mPresenter.getContribution(mMemberId, mType, page, perPage);
                }
            }
        };
        // The tab of the given period is selected before the listener is set, so only initData
        // loads the first page.
        TabLayout tl = findViewById(R.id.tl_period);
        // The tab index is the code minus 101, so 103 selects the third tab. A code outside 101 to
        // 104 gives a null tab, so select is skipped while mType keeps that code.
        TabLayout.Tab tab = tl.getTabAt(mType - 101);
        if (tab != null) {
            tab.select();
        }
        tl.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                // Same mapping as above, with position 0 giving 101.
                mType = 101 + tab.getPosition();
                mLoader.load();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (mPresenter != null) {
            // Details and the first page are requested independently, so either answer may come
            // first.
            mPresenter.getDetail(mMemberId);
        }
        mLoader.load();
    }

    @Override
    public void onGetDetail(MemberDetailBean bean) {
        ImageLoader.loadHeadPortrait(mContext, bean.getHeadImgUrl(), mIvAvatar);
        mTvName.setText(bean.getShowName());
        mTvId.setText(getString(R.string.placeholder_member_id, bean.getMemberId()));
        mTvTime.setText(getString(R.string.team_join_time, bean.getCreatedAt()));
        // The summary string gets getMemberTotal, getEfferUv and getContributeTotal, in that
        // order.
        mTvSummary.setText(getString(R.string.member_detail_summary, bean.getMemberTotal(), bean.getEfferUv(), bean.getContributeTotal()));
    }

    @Override
    public void onGetContribution(boolean isSuccess, List<MemberDetailContributionBean.ListBean> list) {
        mLoader.onResult(isSuccess, list);
    }
}
