/*
 * Shows one tab of paged contribution records using ContriContentAdapter, appending pages as the
 * user scrolls. initView only builds the RecyclerView over mDatas. initData resets paging, reads
 * the tab id and requests page 1. The private getAccountDetails(boolean) saves the refresh or
 * load-more mode in mIsLoadMore before calling the presenter. The public
 * getAccountDetails(boolean, List) receives the reply and uses that mode to replace rows, append
 * them, or update the load-more footer.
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
import com.lanvatra.ririzhuan.ui.accountdetail.ContriContentAdapter;
import com.lanvatra.ririzhuan.ui.accountdetail.DetailContentContract;
import com.lanvatra.ririzhuan.ui.accountdetail.DetailContentModel;
import com.lanvatra.ririzhuan.ui.accountdetail.DetailContentPresenter;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ContentContributionFragment extends BaseMutilStatusMvpFragment<DetailContentPresenter, DetailContentModel> implements DetailContentContract.IView {

    @BindView(R.id.rv_content_message)
    RecyclerView rvContentMessage;
    private ContriContentAdapter mAdapter;
    private List<AccountDetailsBean.ListBean> mDatas = new ArrayList<>();
    /**
     * This is set in initData rather than initView. The first request goes out whenever arguments
     * exist, even if the tab id inside them is null.
     */
    private String tabId;
    /**
     * mPage is one-based and rises with each load-more; mPerPage is the row count asked for per
     * page.
     */
    private int mPage = 1, mPerPage = 15;
    /**
     * Each new request overwrites this flag, so a reply is handled in the mode of the latest
     * request.
     */
    private boolean mIsLoadMore;

    public static ContentContributionFragment newInstance(String tabId) {
        ContentContributionFragment fragment = new ContentContributionFragment();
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
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mIsLoadMore = false;
        mPage = 1;
        // Without arguments neither the tab id nor the first request happens, and the list stays
        // empty.
        if (getArguments() != null) {
            this.tabId = getArguments().getString("tabId");
            getAccountDetails(false);
        }
    }

    private void initRecyclerView() {
        rvContentMessage.setLayoutManager(mLinearLayoutManager);
        MyItemDecoration itemDecoration = new MyItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.divider));
        rvContentMessage.addItemDecoration(itemDecoration);
        mAdapter = new ContriContentAdapter(mDatas);
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_empty_content_my_income, rvContentMessage, false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_data);
        tvEmpty.setText(getString(R.string.income_empty));
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(mLoadMoreView);
        // Scrolling to the end triggers a load-more request for the next page.
        mAdapter.setOnLoadMoreListener(() -> getAccountDetails(true), rvContentMessage);
        rvContentMessage.setAdapter(mAdapter);
    }

    private void getAccountDetails(boolean isLoadMore){
        mIsLoadMore = isLoadMore;
        // With no presenter nothing is sent and mPage is unchanged. A load-more is marked failed
        // so the footer stops loading.
        if(mPresenter == null){
            if(isLoadMore){
                mAdapter.loadMoreFail();
            }
            return;
        }
        if(isLoadMore){
            mPage ++;
        }
        mPresenter.requestAccountDetails(tabId, "" + mPage, "" + mPerPage);
    }

    @Override
    public void getAccountDetails(boolean isSuccess, List<AccountDetailsBean.ListBean> mList) {
        if (isSuccess) {
            if(mIsLoadMore){
                if(ListUtils.notEmpty(mList)){
                    mAdapter.loadMoreComplete();
                    int headerCount = mAdapter.getHeaderLayoutCount();
                    // Rows are inserted after any headers; for example, 15 rows and no header put
                    // the next page at positions 15 to 29.
                    int insertPosition = mDatas.size() + headerCount;
                    int addCount = mList.size();
                    mDatas.addAll(mList);
                    mAdapter.notifyItemRangeInserted(insertPosition, addCount);
                }else{
                    // An empty page during load-more ends paging for this list.
                    mAdapter.loadMoreEnd();
                }
            }else{
                // A refresh clears first so that an empty result removes old rows.
                // disableLoadMoreIfNotFullPage turns load-more off when one page does not fill the
                // list.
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
                // Rolling back lets a retry fetch the same page: a failed page 2 leaves mPage at
                // 1, and the next scroll asks for 2 again. A failed refresh leaves the rows
                // untouched.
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
