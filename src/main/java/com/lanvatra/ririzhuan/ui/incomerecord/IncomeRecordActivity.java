/*
 * Shows the friends' contribution records page by page for one period chosen by tabs. A PageLoader
 * over mDatas asks the presenter for pages with the current mType, and onGetIncomeRecord feeds
 * each answer back into the loader. Picking a tab changes mType and starts a new load, while
 * initData starts the first one with the default 101.
 */
package com.lanvatra.ririzhuan.ui.incomerecord;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.IncomeRecordBean;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.PageLoader;
import com.lanvatra.ririzhuan.widget.tablayout.OnTabSelectedListenerWrap;

import java.util.ArrayList;
import java.util.List;

/**
 * 贡献记录: the friends' contributions of the chosen period, paged.
 */
public class IncomeRecordActivity extends BaseMvpActivity<IncomeRecordPresenter, IncomeRecordModel> implements IncomeRecordContract.IView {

    /**
     * Shared by the adapter and the loader.
     */
    private final List<IncomeRecordBean.ListBean> mDatas = new ArrayList<>();
    private PageLoader<IncomeRecordBean.ListBean> mLoader;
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
        return R.layout.activity_income_record;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.income_record_title);
        BaseQuickAdapter<IncomeRecordBean.ListBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<IncomeRecordBean.ListBean, BaseViewHolder>(R.layout.item_recycler_content_income, mDatas) {
                    @Override
                    protected void convert(BaseViewHolder helper, IncomeRecordBean.ListBean item) {
                        helper.setText(R.id.tv_title, item.getShowName());
                        helper.setText(R.id.tv_duration, item.getTransTime());
                        helper.setText(R.id.tv_income, item.getAmount());
                    }
                };
        mLoader = new PageLoader<IncomeRecordBean.ListBean>(findViewById(R.id.smartRefreshLayout), findViewById(R.id.recyclerView), adapter, mDatas) {
            @Override
            protected void onRequest(int page, int perPage) {
                if (mPresenter != null) {
                    // mType is read on each request, so pages loaded after a tab change use the
                    // new period.
                    mPresenter.getIncomeRecord(mType, page, perPage);
                }
            }
        };
        TabLayout tl = findViewById(R.id.tl_period);
        // Added only after mLoader is built, because the listener reloads through it.
        tl.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                // Tabs map in order to the period codes; position 2, for example, gives 103, the
                // last 7 days.
                mType = 101 + tab.getPosition();
                // Reloads so the list shows the newly chosen period.
                mLoader.load();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // First load, for period 101, today.
        mLoader.load();
    }

    @Override
    public void onGetIncomeRecord(boolean isSuccess, List<IncomeRecordBean.ListBean> list) {
        mLoader.onResult(isSuccess, list);
    }
}
