/*
 * Shows one tab of paged account-detail records and loads further pages as the user scrolls.
 * initView reads the tab id from the arguments and builds the RecyclerView, whose adapter is
 * created over the shared mDatas list. initData then resets paging and asks the presenter for page
 * 1, but only when the tab id is non-empty. Requests go out through the private
 * getAccountDetails(boolean), which stores the refresh or load-more mode in mIsLoadMore. The
 * presenter answers through the public getAccountDetails(boolean, List), which reads that mode to
 * decide whether to replace or append rows. Pages hold 15 rows.
 */
package com.lanvatra.ririzhuan.ui.myincome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMutilStatusMvpFragment;
import com.lanvatra.ririzhuan.bean.AccountDetailsBean;
import com.lanvatra.ririzhuan.ui.accountdetail.DetailContentContract;
import com.lanvatra.ririzhuan.ui.accountdetail.DetailContentModel;
import com.lanvatra.ririzhuan.ui.accountdetail.DetailContentPresenter;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ContentBeforeFragment extends BaseMutilStatusMvpFragment<DetailContentPresenter, DetailContentModel> implements DetailContentContract.IView {

    @BindView(R.id.rv_content_message)
    RecyclerView rvContentMessage;
    private IncomeBeforeAdapter mAdapter;
    private List<AccountDetailsBean.ListBean> mDatas = new ArrayList<>();
    /**
     * This is read from the arguments in initView; when it is null or empty, initData sends no
     * request and the list stays empty.
     */
    private String tabId;
    /**
     * This is the one-based page number sent to the presenter. It is raised before each load-more
     * request and lowered again if that request fails.
     */
    private int mPage = 1;
    /**
     * Each outgoing request overwrites this flag, so every answer is handled in the mode of the
     * most recent request.
     */
    private boolean mIsLoadMore;

    public static ContentBeforeFragment newInstance(String tabId) {
        ContentBeforeFragment fragment = new ContentBeforeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabId", tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (getArguments() != null) {
            this.tabId = getArguments().getString("tabId");
        }
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mIsLoadMore = false;
        mPage = 1;
        if(StringUtils.notEmpty(tabId)){
            getAccountDetails(false);
        }
    }

    private void initRecyclerView() {
        rvContentMessage.setLayoutManager(mLinearLayoutManager);
        MyItemDecoration itemDecoration = new MyItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.divider));
        rvContentMessage.addItemDecoration(itemDecoration);
        mAdapter = new IncomeBeforeAdapter(mDatas);
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_empty_content_my_income, rvContentMessage, false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_data);
        tvEmpty.setText(getString(R.string.income_empty));
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(mLoadMoreView);
        // Scrolling to the end of the list fires a load-more request for the next page.
        mAdapter.setOnLoadMoreListener(() -> getAccountDetails(true), rvContentMessage);
        rvContentMessage.setAdapter(mAdapter);
    }

    private void getAccountDetails(boolean isLoadMore){
        mIsLoadMore = isLoadMore;
        // Without a presenter no request is sent and the page is not advanced. For a load-more,
        // the footer is switched to its failed state so it does not keep spinning.
        if(mPresenter == null){
            if(isLoadMore){
                mAdapter.loadMoreFail();
            }
            return;
        }
        if(isLoadMore){
            mPage ++;
        }
        mPresenter.requestAccountDetails(tabId, "" + mPage, "" + 15);
    }

    @Override
    public void getAccountDetails(boolean isSuccess, List<AccountDetailsBean.ListBean> mList) {
        if (isSuccess) {
            if(mIsLoadMore){
                if(ListUtils.notEmpty(mList)){
                    mAdapter.loadMoreComplete();
                    int headerCount = mAdapter.getHeaderLayoutCount();
                    // New rows go in after any header rows; for example, with 15 rows and no
                    // headers the next 15 are inserted at positions 15 to 29.
                    int insertPosition = mDatas.size() + headerCount;
                    int addCount = mList.size();
                    mDatas.addAll(mList);
                    mAdapter.notifyItemRangeInserted(insertPosition, addCount);
                }else{
                    // An empty load-more page is taken as the end of the data, so the footer stops
                    // asking for more.
                    mAdapter.loadMoreEnd();
                }
            }else{
                // A refresh replaces all rows. Clearing happens before the emptiness check so that
                // an empty first page leaves no stale rows behind. disableLoadMoreIfNotFullPage
                // turns load-more off when the first page does not fill the list.
                mDatas.clear();
                if(ListUtils.notEmpty(mList)){
                    mDatas.addAll(mList);
                    mAdapter.setNewData(mDatas);
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                mAdapter.notifyDataSetChanged();
            }
        }else{
           if(mIsLoadMore){
               mAdapter.loadMoreFail();
               // Rolling back the page makes the next load-more ask for the same page again: a
               // failed page 3 leaves mPage at 2, and the next scroll requests 3. A failed refresh
               // changes nothing.
               mPage --;
           }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_content_my_income;
    }

    @Override
    protected View getNormalView() {
        return null;
    }
}
