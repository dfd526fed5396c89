/*
 * Shows one tab's account detail rows as a pull-to-refresh list with paging. The tab code passed
 * to newInstance travels in the arguments; initData reads it and starts an automatic refresh,
 * whose listener asks the presenter for page 1, while scrolling to the end asks for the next page.
 * The presenter answers through getAccountDetails(boolean, List). There the shared mIsLoadMore
 * flag, set as each request goes out, decides whether rows are appended or replaced. mPage tracks
 * the last page loaded: it goes up before a load-more request and back down if that request fails.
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
import com.lanvatra.ririzhuan.widget.recyclerview.MyItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ContriContentFragment extends BaseMutilStatusMvpFragment<DetailContentPresenter, DetailContentModel> implements DetailContentContract.IView {


    @BindView(R.id.rv_content_message)
    RecyclerView rvContentMessage;
    @BindView(R.id.srl_content_message)
    SmartRefreshLayout srlContentMessage;

    private ContriContentAdapter mAdapter;
    /**
     * Rows on screen; the adapter is built on this list, and the callback clears it or appends to
     * it before notifying the adapter.
     */
    private List<AccountDetailsBean.ListBean> mDatas = new ArrayList<>();
    /**
     * True while the outstanding request is a load-more; the callback reads it to choose between
     * append and replace.
     */
    private boolean mIsLoadMore;
    private boolean mIsClickRefresh;
    private String tabId;
    /**
     * Number of the last page displayed, starting at 1; each page asks for up to mPerPage rows.
     */
    private int mPage = 1;
    private int mPerPage =15;

    /**
     * Stores the tab code under "tabId" in the arguments, where initData reads it back and where
     * it survives fragment recreation.
     */
    public static ContriContentFragment newInstance(String tabId) {

        Bundle args = new Bundle();

        ContriContentFragment fragment = new ContriContentFragment();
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
        // A pull gesture and autoRefresh both land here and request page 1.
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
        if (getArguments() != null) {
            tabId = getArguments().getString("tabId");
            // autoRefresh runs the listener set in initView, so initView must run first; without
            // arguments no request is made and tabId stays null.
            srlContentMessage.autoRefresh();

        }

    }

    private void initRecyclerView() {
        // mLinearLayoutManager, mActivity and mLoadMoreView come from the base fragment.
        rvContentMessage.setLayoutManager(mLinearLayoutManager);
        //分割线
        MyItemDecoration itemDecoration =  new MyItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.divider));
        rvContentMessage.addItemDecoration(itemDecoration);
        mAdapter = new ContriContentAdapter(mDatas);
        // Inflated against the list without attaching it; the adapter shows it while there are no
        // rows.
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_empty_account_detail, rvContentMessage, false);
        TextView tvEmptyData = emptyView.findViewById(R.id.tv_empty_data);
        tvEmptyData.setText(getString(R.string.income_empty));
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(mLoadMoreView);
        // Fires when the list scrolls to its end and requests the next page.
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
        // With no presenter, the pending refresh or load-more indicator is closed as failed so
        // that it does not keep spinning.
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
            // Advances to the next page before the request, for example from 1 to 2. Refresh is
            // turned off so that a pull cannot start while this page loads and overwrite
            // mIsLoadMore.
            mPage = ++mPage;
            srlContentMessage.setEnableRefresh(false);

        }

        // Page and size go out as strings, for example "2" and "15".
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
                    // New rows go after any headers and the existing rows: with no header and 15
                    // rows, the insert starts at position 15 and covers list.size() items.
                    int startPositon = mAdapter.getHeaderLayoutCount() + mDatas.size();//开始index
                    int itemCount = list.size();//新增的数量
                    mDatas.addAll(list);
                    mAdapter.notifyItemRangeInserted(startPositon, itemCount);
                } else {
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
                // On an empty result the list stays cleared, and notifyDataSetChanged lets the
                // adapter show the empty view.
                if (ListUtils.notEmpty(list)) {
                    mDatas.addAll(list);
                    mAdapter.setNewData(mDatas);
                    // When the first page does not fill the screen, load more is switched off so
                    // that the footer does not fire another request.
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                mAdapter.notifyDataSetChanged();

            }
        } else {
            //数据失败
            if (mIsLoadMore) {
                //加载更多
                mAdapter.loadMoreFail();
                // Undoes the increment made before the failed request, for example from 2 back to
                // 1, so the next scroll asks for the same page again.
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
