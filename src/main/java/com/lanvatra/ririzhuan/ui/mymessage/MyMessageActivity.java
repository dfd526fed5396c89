package com.lanvatra.ririzhuan.ui.mymessage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.MyMessageBean;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.brvah.BrvahLoadMoreView;
import com.lanvatra.ririzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.lanvatra.ririzhuan.widget.tablayout.OnTabSelectedListenerWrap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息: the messages of one type per tab (type 1 notices, type 2 announcements), paged.
 */
public class MyMessageActivity extends BaseMvpActivity<MyMessagePresenter, MyMessageModel>
        implements MyMessageContract.IView {
    private static final int TO_MESSAGE_DETAIL = 100;

    private TabLayout mTl;
    private SmartRefreshLayout mSrl;
    private RecyclerView mRv;
    private MyMessageAdapter mAdapter;
    private List<MyMessageBean.ListBean> mDatas = new ArrayList<>();
    /**
     * The tab's position plus one.
     */
    private int mType = 1;
    private int mPage = 1;
    private int mPerPage = 15;
    private boolean mIsLoadMore;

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
        mTl = findViewById(R.id.tl_type);
        mSrl = findViewById(R.id.smartRefreshLayout);
        mRv = findViewById(R.id.recyclerView);

        mTl.addTab(mTl.newTab().setText(R.string.my_message_tab_notice));
        mTl.addTab(mTl.newTab().setText(R.string.my_message_tab_announcement));
        mTl.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                mType = tab.getPosition() + 1;
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                mSrl.autoRefresh();
            }
        });
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMyMessage(false);
            }
        });

        mRv.setLayoutManager(new WrapLinearLayoutManager(mContext));
        mAdapter = new MyMessageAdapter(mDatas);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty_my, mRv, false));
        mAdapter.setLoadMoreView(new BrvahLoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < mDatas.size()) {
                    ActivityManagers.startMessageDetail(MyMessageActivity.this, mDatas.get(position).getId(), TO_MESSAGE_DETAIL);
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMyMessage(true);
            }
        }, mRv);
        mRv.setAdapter(mAdapter);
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

    private void getMyMessage(boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        if (mPresenter == null) {
            if (isLoadMore) {
                mAdapter.loadMoreFail();
            } else {
                mSrl.finishRefresh(false);
            }
            return;
        }
        if (isLoadMore) {
            mPage++;
            mSrl.setEnableRefresh(false);
        } else {
            mPage = 1;
        }
        mPresenter.getMyMessage(mType, mPage, mPerPage);
    }

    @Override
    public void onGetMyMessage(boolean isSuccess, List<MyMessageBean.ListBean> list) {
        if (mIsLoadMore) {
            mSrl.setEnableRefresh(true);
            if (!isSuccess) {
                mAdapter.loadMoreFail();
                mPage--;
            } else if (ListUtils.notEmpty(list)) {
                mAdapter.loadMoreComplete();
                int positionStart = mAdapter.getHeaderLayoutCount() + mDatas.size();
                mDatas.addAll(list);
                mAdapter.notifyItemRangeChanged(positionStart, list.size());
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        mSrl.finishRefresh(isSuccess);
        if (isSuccess) {
            mDatas.clear();
            if (ListUtils.notEmpty(list)) {
                mDatas.addAll(list);
                mAdapter.setNewData(mDatas);
                mAdapter.disableLoadMoreIfNotFullPage();
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
