/*
 * Shows the user's messages under two tabs and pages them through a PageLoader that works over one
 * shared list. The loader's request reads mType, and the view callback feeds each result back into
 * the loader. The first display, a tab switch and a return from a read message all restart loading
 * with autoRefresh.
 */
package com.lanvatra.ririzhuan.ui.mymessage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.MyMessageBean;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.PageLoader;
import com.lanvatra.ririzhuan.widget.tablayout.OnTabSelectedListenerWrap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息: the messages of one type per tab (type 1 notices, type 2 announcements), paged.
 */
public class MyMessageActivity extends BaseMvpActivity<MyMessagePresenter, MyMessageModel>
        implements MyMessageContract.IView {
    /**
     * Request code that marks a return from the message detail screen, checked in
     * onActivityResult.
     */
    private static final int TO_MESSAGE_DETAIL = 100;

    private SmartRefreshLayout mSrl;
    private MyMessageAdapter mAdapter;
    /**
     * The same list object is handed to the adapter and to the loader, so clearing or filling it
     * changes what the list shows once the adapter is notified.
     */
    private final List<MyMessageBean.ListBean> mDatas = new ArrayList<>();
    private PageLoader<MyMessageBean.ListBean> mLoader;
    /**
     * The tab's position plus one.
     */
    private int mType = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_message;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        TabLayout tl = findViewById(R.id.tl_type);
        mSrl = findViewById(R.id.smartRefreshLayout);

        tl.addTab(tl.newTab().setText(R.string.my_message_tab_notice));
        tl.addTab(tl.newTab().setText(R.string.my_message_tab_announcement));
        // The listener is attached only after both tabs are added, so the first tab's selection
        // during adding does not start a reload before mAdapter exists.
        tl.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                // Selecting the second tab, position 1, sets type 2; the old rows are cleared at
                // once so they do not show under the new tab while it reloads.
                mType = tab.getPosition() + 1;
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                mSrl.autoRefresh();
            }
        });

        mAdapter = new MyMessageAdapter(mDatas);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Skips a click whose position no longer falls inside mDatas.
            if (position < mDatas.size()) {
                ActivityManagers.startMessageDetail(MyMessageActivity.this, mDatas.get(position).getId(), TO_MESSAGE_DETAIL);
            }
        });
        mLoader = new PageLoader<MyMessageBean.ListBean>(mSrl, findViewById(R.id.recyclerView), mAdapter, mDatas) {
            @Override
            protected void onRequest(int page, int perPage) {
                // mType is read when each page is requested, so every page follows the tab
                // selected at that moment.
                if (mPresenter != null) {
                    mPresenter.getMyMessage(mType, page, perPage);
                }
            }
        };
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.mine_my_message);
        mSrl.autoRefresh();
    }

    /**
     * A message read in its detail screen loses its dot on the reloaded list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TO_MESSAGE_DETAIL && resultCode == Activity.RESULT_OK) {
            mSrl.autoRefresh();
        }
    }

    @Override
    public void onGetMyMessage(boolean isSuccess, List<MyMessageBean.ListBean> list) {
        mLoader.onResult(isSuccess, list);
    }
}
