/*
 * Shows one tab's account detail rows with pull-to-refresh and paging, like the contribution list
 * but with a text-only row adapter. The tab code comes from the arguments and is read in initView,
 * before the list is set up, because the empty view's text depends on it. initData starts an
 * automatic refresh only when that code is non-empty. The refresh requests page 1, and scrolling
 * to the end requests the next page. The reply arrives in getAccountDetails(boolean, List), where
 * mIsLoadMore decides whether rows are appended or replaced.
 */
package com.lanvatra.ririzhuan.ui.accountdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMutilStatusMvpFragment;
import com.lanvatra.ririzhuan.bean.AccountDetailsBean;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.MyItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DetailContentFragment extends BaseMutilStatusMvpFragment<DetailContentPresenter, DetailContentModel> implements DetailContentContract.IView {


    @BindView(R.id.rv_content_message)
    RecyclerView rvContentMessage;
    @BindView(R.id.srl_content_message)
    SmartRefreshLayout srlContentMessage;

    private DetailContentAdapter mAdapter;
    private List<AccountDetailsBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Set by each request and read by the callback to tell which kind of request it is answering.
     */
    private boolean mIsLoadMore;
    private String tabId;
    /**
     * Last page displayed, starting at 1; it rises before each load-more request and falls back if
     * that request fails.
     */
    private int mPage = 1;
    private int mPerPage =15;

    /**
     * Puts the tab code in the arguments under "tabId", the key that initView reads.
     */
    public static DetailContentFragment newInstance(String tabId) {

        Bundle args = new Bundle();

        DetailContentFragment fragment = new DetailContentFragment();
        args.putString("tabId", tabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_content_account_details;
    }

    @Override
    protected View getNormalView() {
        return srlContentMessage;
    }

    @Override
    public boolean isLazyFragment() {
        //不允许懒加载
        return false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (getArguments() != null) {
            // This has to run before initRecyclerView, which switches on tabId.
            tabId = getArguments().getString("tabId");
        }
        // Pull gestures and autoRefresh both trigger this listener, which asks for page 1.
        srlContentMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getAccountDetails(true, false);
            }
        });
        //初始化recyclerView
        initRecyclerView();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without a tab code nothing loads, and the list keeps its empty state.
        if (StringUtils.notEmpty(tabId)) {
            srlContentMessage.autoRefresh();
        }

    }

    private void initRecyclerView() {
        rvContentMessage.setLayoutManager(mLinearLayoutManager);
        //分割线
        MyItemDecoration itemDecoration =  new MyItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.divider));
        rvContentMessage.addItemDecoration(itemDecoration);
        mAdapter = new DetailContentAdapter(mDatas);
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_empty_account_detail, rvContentMessage, false);
        TextView tvEmptyData = emptyView.findViewById(R.id.tv_empty_data);
        // A switch on a null String throws NullPointerException, so tabId must already be set. The
        // text is set only for "100" and "103", and any other code keeps the layout's own text;
        // the activity creates this fragment with "103".
        switch (tabId){
            case "100":
            case "103":
                tvEmptyData.setText(getString(R.string.income_empty));
                break;
        }
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(mLoadMoreView);
        // Triggered when the list scrolls to its end; it asks for the next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getAccountDetails(false, true);
            }
        }, rvContentMessage);
        rvContentMessage.setAdapter(mAdapter);
    }

    private void getAccountDetails(boolean isClickRefresh, boolean isLoadMore) {
        this.mIsLoadMore = isLoadMore;
        // With no presenter, the refresh or load-more indicator is closed as failed so that it
        // does not keep spinning.
        if (mPresenter == null) {
            if (isClickRefresh) {
                //刷新
                srlContentMessage.finishRefresh(false);
            }
            if (isLoadMore) {
                mAdapter.loadMoreFail();
            }
            return;
        }
        if (isLoadMore) {
            // Moves to the next page, for example from 2 to 3. Refresh stays disabled until the
            // reply so that a pull cannot overwrite mIsLoadMore in the meantime.
            mPage = ++mPage;
            srlContentMessage.setEnableRefresh(false);

        }
        if (mPresenter == null) {
            return;
        }
        // Page and size go out as strings, for example "3" and "15".
        // A refresh asks for page 1; the counter restarts only when that page arrives, so after a
        // failed refresh it still matches the rows shown.
        mPresenter.requestAccountDetails(tabId, (isLoadMore ? mPage : 1) + "", mPerPage + "");
    }

    @Override
    public void getAccountDetails(boolean isSuccess, List<AccountDetailsBean.ListBean> list) {
        if (isSuccess) {
            if (mIsLoadMore) {
                //如果是加载更多
                if (ListUtils.notEmpty(list)) {
                    mAdapter.loadMoreComplete();
                    // The insert starts after the headers and current rows: with no headers and 30
                    // rows it begins at position 30.
                    int startPositon = mAdapter.getHeaderLayoutCount() + mDatas.size();//开始index
                    int itemCount = list.size();//新增的数量
                    mDatas.addAll(list);
                    mAdapter.notifyItemRangeInserted(startPositon, itemCount);
                } else {
                    // An empty page marks the end of the data, and the footer stops requesting
                    // more.
                    mAdapter.loadMoreEnd();
                }
                if (srlContentMessage != null) {
                    srlContentMessage.setEnableRefresh(true);
                }
            } else {
                //刷新
                if (srlContentMessage != null) {
                    srlContentMessage.finishRefresh(true);
                }
                mPage = 1;// 刷新重置

                mDatas.clear();
                // An empty first page leaves mDatas cleared, and notifyDataSetChanged brings up
                // the empty view.
                if (ListUtils.notEmpty(list)) {
                    mDatas.addAll(list);
                    mAdapter.setNewData(mDatas);
                    // A first page too short to fill the screen turns load more off.
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                mAdapter.notifyDataSetChanged();

            }
        } else {
            //数据失败
            if (mIsLoadMore) {
                //加载更多
                mAdapter.loadMoreFail();
                // Restores the page from before the failed request, for example from 3 back to 2,
                // so the next scroll retries it.
                mPage = --mPage;
                if (srlContentMessage != null) {
                    srlContentMessage.setEnableRefresh(true);
                }
            } else {
                //刷新
                if (srlContentMessage != null) {
                    srlContentMessage.finishRefresh(false);
                }

            }
        }


    }

}
