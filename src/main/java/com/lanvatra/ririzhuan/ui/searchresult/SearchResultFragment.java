/*
 * Shows article search results in a paged list and loads more pages as the user scrolls. The
 * keyword is set from outside through setKeyword; getSearchResult(false) then starts a fresh
 * search and getSearchResult(true) fetches the next page. Both go through the presenter, which
 * answers in onGetSearchResult. mIsLoadMore and mPage carry the request's kind and page number
 * from the call to that answer, and a new call overwrites them. Tapping an article row opens a
 * news detail screen.
 */
package com.lanvatra.ririzhuan.ui.searchresult;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpFragment;
import com.lanvatra.ririzhuan.bean.HomePageListBean;
import com.lanvatra.ririzhuan.ui.homepage.HomePageAdapter;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.brvah.BrvahLoadMoreView;
import com.lanvatra.ririzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseMvpFragment<SearchResultPresenter, SearchResultModel>
        implements SearchResultContract.IView {
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    private HomePageAdapter mAdapter;
    private List<HomePageListBean.ListBean> mDatas = new ArrayList<>();
    /**
     * 1-based number of the last page requested; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int mPage = 1;
    private int mPerPage = 15;
    /**
     * Remembers whether the last request was a load-more, so onGetSearchResult knows whether to
     * append rows or replace them.
     */
    private boolean mIsLoadMore;
    private String mKeyword;

    public static SearchResultFragment newInstance() {
        return new SearchResultFragment();
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        initRecyclerView();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.view_recyclerview_common;
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(layoutManager);

        mAdapter = new HomePageAdapter(mDatas);

        // The empty view shows while there are no rows, and the load-more view is the footer used
        // by the paging callbacks below.
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, mRv, false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new BrvahLoadMoreView());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                int itemViewType = adapter.getItemViewType(position);
                switch (itemViewType) {
                    case HomePageAdapter.TYPE_NO_IMG:
                    case HomePageAdapter.TYPE_ONE_IMG_L:
                    case HomePageAdapter.TYPE_ONE_IMG:
                    case HomePageAdapter.TYPE_THREE_IMG:
                        // Only the four article row types open a detail screen, and the bounds
                        // check keeps the position inside mDatas before it is read.
                        if (ListUtils.notEmpty(mDatas) && mDatas.size() > position) {
                            ActivityManagers.startNewsDetail(mActivity,
                                    mDatas.get(position).getId(),
                                    mDatas.get(position).getJumpUrl());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Scrolling near the end of mRv asks for the next page through the same path as a fresh
        // search.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getSearchResult(true);
            }
        }, mRv);

        mRv.setAdapter(mAdapter);
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    /**
     * Empties the list and redraws it; mPage and mKeyword keep their values.
     */
    public void clearSearchResult() {
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
    }

    public void getSearchResult(boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        // Without a presenter no request can be made; a load-more is marked failed so the footer
        // leaves its loading state.
        if (mPresenter == null) {
            if (isLoadMore) {
                mAdapter.loadMoreFail();
            }
            return;
        }

        if (isLoadMore) {
            // Example: after the first page mPage is 1, so the next scroll requests page 2.
            mPage++;
        } else {
            // A page still pending is dropped, or its answer would be taken for this search's.
            mPresenter.mRxManager.clear();
            showLoadingDialog();
            mPage = 1;
        }
        mPresenter.getSearchResult(mKeyword, mPage, mPerPage);
    }

    @Override
    public void onGetSearchResult(boolean isSuccess, List<HomePageListBean.ListBean> list) {
        if (isSuccess) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(list)) {
                    mAdapter.loadMoreComplete();
                    // New rows go after any header views and the current items; with one header
                    // and 15 items, 15 new items take positions 16 to 30.
                    int startPosition = mAdapter.getHeaderLayoutCount() + mDatas.size();
                    int itemCount = list.size();
                    mDatas.addAll(list);
                    mAdapter.notifyItemRangeInserted(startPosition, itemCount);
                } else {
                    // An empty page means there are no more results, so the footer switches to its
                    // end state.
                    mAdapter.loadMoreEnd();
                }
            } else {
                hideLoadingDialog();
                // A fresh search replaces the old rows; if the result is empty, the list stays
                // empty and the empty view shows.
                mDatas.clear();
                if (ListUtils.notEmpty(list)) {
                    mDatas.addAll(list);
                    mAdapter.setNewData(mDatas);
                    // Turns load-more off when the first page does not fill the screen.
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mAdapter.loadMoreFail();
                // Undoes the increment so the next load-more asks for the same page again; a
                // failed page 3 leaves mPage at 2.
                mPage--;
            } else {
                hideLoadingDialog();
            }
        }
    }
}
