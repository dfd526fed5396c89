/*
 * Shows the share-income list with pull-to-refresh and paging. Both kinds of request go through
 * getAccountDetails to the presenter, which answers in onGetShareIncome. mIsLoadMore is set when a
 * request starts and tells that callback which kind it answers. mDatas backs the adapter and mPage
 * counts loaded pages, so the two must change together.
 */
package com.lanvatra.ririzhuan.ui.accountdetailshareincome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMutilStatusMvpFragment;
import com.lanvatra.ririzhuan.bean.AccountDetailShareIncomeBean;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.MyItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShareIncomeFragment extends BaseMutilStatusMvpFragment<ShareIncomePresenter, ShareIncomeModel>  implements ShareIncomeContract.IView {

    private String tabId;
    @BindView(R.id.rv_content_message)
    RecyclerView rvContentMessage;
    @BindView(R.id.srl_content_message)
    SmartRefreshLayout srlContentMessage;
    private List<AccountDetailShareIncomeBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Number of the last page requested by load-more; it is rolled back by one if that request
     * fails.
     */
    private int mPage = 1;
    private int mPerPage = 15;
    private ShareIncomeAdapter mAdapter;
    private boolean mIsLoadMore;

    /**
     * Puts tabId into the arguments. initData starts the first load only when arguments exist, so
     * a fragment built without them shows nothing until it is pulled.
     */
    public static ShareIncomeFragment newInstance(String tabId) {
        ShareIncomeFragment fragment = new ShareIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabId", tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getNormalView() {
        return srlContentMessage;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        srlContentMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAccountDetails(true, false);
            }
        });
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            tabId = getArguments().getString("tabId");
            // autoRefresh fires the listener set in initView, so the first page loads the same way
            // as a manual pull.
            srlContentMessage.autoRefresh();
        }
    }

    private void initRecyclerView() {

        rvContentMessage.setLayoutManager(mLinearLayoutManager);
        MyItemDecoration myItemDecoration = new MyItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
        myItemDecoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.divider));
        rvContentMessage.addItemDecoration(myItemDecoration);
        mAdapter = new ShareIncomeAdapter(mDatas);
        // The adapter shows this view while mDatas is empty, for example after a refresh returns
        // no rows.
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_empty_account_detail, rvContentMessage, false);
        TextView tvEmptyData = emptyView.findViewById(R.id.tv_empty_data);
        tvEmptyData.setText(getString(R.string.income_empty));
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(mLoadMoreView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getAccountDetails(false, true);
            }
        }, rvContentMessage);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int articleId = mDatas.get(position).getArticleId();
                ActivityManagers.startNewsDetail(mActivity, articleId, mDatas.get(position).getArticleJumpPath());
            }
        });
        rvContentMessage.setAdapter(mAdapter);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_content_account_details;
    }


    @Override
    public boolean isLazyFragment() {
        return false;
    }


    /**
     * The callers here never pass true for both flags. Without a presenter, the pending refresh or
     * load-more footer is closed as failed, so the UI does not keep waiting.
     */
    private void getAccountDetails(boolean isRefresh, boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        if (mPresenter == null) {
            if (isRefresh) {
                srlContentMessage.finishRefresh(false);
            }
            if (isLoadMore) {
                mAdapter.loadMoreFail();
            }
            return;
        }
        if (isLoadMore) {
            // The counter advances before the request: after the first page mPage is 1, so
            // load-more asks for page 2. Refresh stays off so a pull cannot start while this page
            // loads.
            mPage++;
            srlContentMessage.setEnableRefresh(false);
        }
        if (mPresenter == null) {
            return;
        }
        // A refresh asks for page 1; the counter restarts only when that page arrives, so after a
        // failed refresh it still matches the rows shown.
        mPresenter.getShareIncome(isLoadMore ? mPage : 1, mPerPage);
    }

    @Override
    public void onGetShareIncome(boolean isSuccess, List<AccountDetailShareIncomeBean.ListBean> list) {
        if (isSuccess) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(list)) {
                    mAdapter.loadMoreComplete();
                    // New rows go after any headers and the rows already shown: with no headers
                    // and 15 rows, 15 new rows take positions 15 to 29.
                    int start = mAdapter.getHeaderLayoutCount() + mDatas.size();
                    int count = list.size();
                    mDatas.addAll(list);
                    mAdapter.notifyItemRangeInserted(start, count);
                } else {
                    // An empty or null page means there is no more data, so the footer shows its
                    // end state.
                    mAdapter.loadMoreEnd();
                }

                if (null != srlContentMessage) {
                    srlContentMessage.setEnableRefresh(true);
                }
            } else {
                if (null != srlContentMessage) {
                    srlContentMessage.finishRefresh(true);
                }
                mPage = 1;

                // Clearing first means an empty first page leaves no old rows behind;
                // notifyDataSetChanged then lets the empty view appear.
                mDatas.clear();
                if (ListUtils.notEmpty(list)) {
                    mDatas.addAll(list);
                    mAdapter.setNewData(mDatas);
                    // Turns load-more off when the first page does not fill the list, so a short
                    // page does not trigger a request for page 2 at once.
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mAdapter.loadMoreFail();
                // Undoes the increment made in getAccountDetails, so a retry asks for the same
                // page: a failed page 2 sets mPage back to 1, and the next load-more requests 2
                // again.
                mPage--;
                if (null != srlContentMessage) {
                    srlContentMessage.setEnableRefresh(true);
                }
            } else {
                if (null != srlContentMessage) {
                    srlContentMessage.finishRefresh(false);
                }
            }
        }
    }
}
