package com.lanvatra.ririzhuan.widget.recyclerview;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.brvah.BrvahLoadMoreView;
import com.lanvatra.ririzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Pages a list shown by a BRVAH adapter inside a SmartRefreshLayout, as the list screens do by
 * hand: load() and pull-to-refresh ask for page 1, reaching the end asks for the next page. The
 * screen sends the request in onRequest and hands the answer back with onResult (or onPage, onFail).
 */
public abstract class PageLoader<T> {
    public static final int PER_PAGE = 15;

    private final SmartRefreshLayout mSrl;
    private final BaseQuickAdapter<T, ?> mAdapter;
    private final List<T> mDatas;
    private int mPage = 1;
    private boolean mIsLoadMore;

    public PageLoader(SmartRefreshLayout srl, RecyclerView rv, BaseQuickAdapter<T, ?> adapter, List<T> datas) {
        mSrl = srl;
        mAdapter = adapter;
        mDatas = datas;
        rv.setLayoutManager(new WrapLinearLayoutManager(rv.getContext()));
        adapter.setEmptyView(LayoutInflater.from(rv.getContext()).inflate(R.layout.view_empty_my, rv, false));
        adapter.setLoadMoreView(new BrvahLoadMoreView());
        adapter.setOnLoadMoreListener(() -> request(true), rv);
        rv.setAdapter(adapter);
        srl.setOnRefreshListener(refreshLayout -> request(false));
    }

    /**
     * Loads page 1 again, e.g. when the screen opens or its filter changes.
     */
    public void load() {
        request(false);
    }

    private void request(boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        if (isLoadMore) {
            mPage++;
            // No refresh while a page is pending, so it cannot reset mPage under it.
            mSrl.setEnableRefresh(false);
        } else {
            mPage = 1;
        }
        onRequest(mPage, PER_PAGE);
    }

    protected abstract void onRequest(int page, int perPage);

    /**
     * A page arrived (null when the answer had no data): page 1 replaces the rows, a later page is
     * appended, and an empty later page ends the paging.
     */
    public void onPage(List<T> list) {
        mSrl.setEnableRefresh(true);
        if (mIsLoadMore) {
            if (ListUtils.notEmpty(list)) {
                int start = mAdapter.getHeaderLayoutCount() + mDatas.size();
                mDatas.addAll(list);
                mAdapter.notifyItemRangeInserted(start, list.size());
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            mSrl.finishRefresh(true);
            mDatas.clear();
            if (list != null) {
                mDatas.addAll(list);
            }
            mAdapter.setNewData(mDatas);
            mAdapter.disableLoadMoreIfNotFullPage();
        }
    }

    /**
     * The answer of a request: its page on success, else a failure.
     */
    public void onResult(boolean isSuccess, List<T> list) {
        if (isSuccess) {
            onPage(list);
        } else {
            onFail();
        }
    }

    /**
     * The request failed: the rows stay, and a failed later page is asked for again next time.
     */
    public void onFail() {
        mSrl.setEnableRefresh(true);
        if (mIsLoadMore) {
            mPage--;
            mAdapter.loadMoreFail();
        } else {
            mSrl.finishRefresh(false);
        }
    }
}
