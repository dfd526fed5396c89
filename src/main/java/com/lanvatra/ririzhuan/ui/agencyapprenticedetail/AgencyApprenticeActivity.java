/*
 * Shows one agency member's contributions in a paged list under a period tab bar. initView reads
 * the member id, binds each row's title, time and amount, and builds a PageLoader whose onRequest
 * asks the presenter for a page with the current mType. The presenter answers in
 * onGetContribution, which hands the result straight to the loader. Picking a tab sets mType and
 * calls load() again, and initData makes the first load.
 */
package com.lanvatra.ririzhuan.ui.agencyapprenticedetail;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.AgencyApprenticeDetailContributionBean;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.PageLoader;
import com.lanvatra.ririzhuan.widget.tablayout.OnTabSelectedListenerWrap;

import java.util.ArrayList;
import java.util.List;

/**
 * 贡献明细 (agency): the contributions of the member given as extra "member_id", by period,
 * paged (the server's page size).
 */
public class AgencyApprenticeActivity extends BaseMvpActivity<AgencyApprenticePresenter, AgencyApprenticeModel> implements AgencyApprenticeContract.IView {

    private final List<AgencyApprenticeDetailContributionBean.ListBean> mDatas = new ArrayList<>();
    private PageLoader<AgencyApprenticeDetailContributionBean.ListBean> mLoader;
    /**
     * Null when the intent has no extras; it is then sent as is.
     */
    private String mMemberId;
    /**
     * 101 today, 102 yesterday, 103 last 7 days, 104 all: the tab's position plus 101.
     */
    private int mType = 101;

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_agency_apprentice;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.agency_apprentice_title);
        if (getIntent().getExtras() != null) {
            mMemberId = getIntent().getExtras().getString("member_id");
        }
        BaseQuickAdapter<AgencyApprenticeDetailContributionBean.ListBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<AgencyApprenticeDetailContributionBean.ListBean, BaseViewHolder>(R.layout.item_recycler_content_income, mDatas) {
                    @Override
                    protected void convert(BaseViewHolder helper, AgencyApprenticeDetailContributionBean.ListBean item) {
                        helper.setText(R.id.tv_title, item.getTitle());
                        helper.setText(R.id.tv_duration, item.getTransTime());
                        helper.setText(R.id.tv_income, item.getAmount());
                    }
                };
        mLoader = new PageLoader<AgencyApprenticeDetailContributionBean.ListBean>(findViewById(R.id.smartRefreshLayout), findViewById(R.id.recyclerView), adapter, mDatas) {
            @Override
            protected void onRequest(int page, int perPage) {
                if (mPresenter != null) {
                    mPresenter.getContribution(mMemberId, mType, page);
                }
            }
        };
        TabLayout tl = findViewById(R.id.tl_period);
        tl.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                // Position 0 gives 101 (today) and position 3 gives 104 (all), so the order of the
                // tabs in the layout must follow these codes.
                mType = 101 + tab.getPosition();
                mLoader.load();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // mLoader is built in initView, so initView has to have run before this.
        mLoader.load();
    }

    @Override
    public void onGetContribution(boolean isSuccess, List<AgencyApprenticeDetailContributionBean.ListBean> list) {
        // A failure (false, null) and a success with a null list are both passed on unchanged; how
        // each is shown is left to PageLoader.onResult.
        mLoader.onResult(isSuccess, list);
    }
}
