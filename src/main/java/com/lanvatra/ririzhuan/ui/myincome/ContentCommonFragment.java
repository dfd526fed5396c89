/*
 * Lists one tab of paged account-detail records using DetailContentAdapter, adding pages of
 * mPerPage rows as the user scrolls. initView takes the tab id from the arguments and sets up the
 * RecyclerView over mDatas. initData resets paging and requests page 1 when the tab id is
 * non-empty. The private getAccountDetails(boolean) records in mIsLoadMore whether a request
 * refreshes or appends, then calls the presenter. The presenter replies through the public
 * getAccountDetails(boolean, List), which uses that flag to replace the rows, append them, or
 * adjust the load-more footer.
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
import com.lanvatra.ririzhuan.ui.accountdetail.DetailContentAdapter;
import com.lanvatra.ririzhuan.ui.accountdetail.DetailContentContract;
import com.lanvatra.ririzhuan.ui.accountdetail.DetailContentModel;
import com.lanvatra.ririzhuan.ui.accountdetail.DetailContentPresenter;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ContentCommonFragment extends BaseMutilStatusMvpFragment<DetailContentPresenter, DetailContentModel> implements DetailContentContract.IView {

    @BindView(R.id.rv_content_message)
    RecyclerView rvContentMessage;
    /**
     * When this is null or empty, initData sends no request, so the list stays empty.
     */
    private String tabId;
    private DetailContentAdapter mAdapter;
    private List<AccountDetailsBean.ListBean> mDatas = new ArrayList<>();
    /**
     * mPage starts at 1 and moves up one per load-more; mPerPage is the page size sent with every
     * request.
     */
    private int mPage = 1, mPerPage = 15;
    /**
     * Every new request overwrites this flag, so a reply is treated according to the latest
     * request's mode.
     */
    private boolean mIsLoadMore;

    public static ContentCommonFragment newInstance(String tabId) {
        ContentCommonFragment fragment = new ContentCommonFragment();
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
        mAdapter = new DetailContentAdapter(mDatas);
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_empty_content_my_income, rvContentMessage, false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_data);
        tvEmpty.setText(getString(R.string.income_empty));
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(mLoadMoreView);
        // Reaching the end of the list asks for the next page in load-more mode.
        mAdapter.setOnLoadMoreListener(() -> getAccountDetails(true), rvContentMessage);
        rvContentMessage.setAdapter(mAdapter);
    }

    private void getAccountDetails(boolean isLoadMore){
        mIsLoadMore = isLoadMore;
        // With no presenter the page number stays put. A load-more marks the footer as failed so
        // it does not spin forever.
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
                    // Appended rows start after the header rows; for example, 30 rows and one
                    // header put the next page at positions 31 onward.
                    int insertPosition = mDatas.size() + headerCount;
                    int addCount = mList.size();
                    mDatas.addAll(mList);
                    mAdapter.notifyItemRangeInserted(insertPosition, addCount);
                }else{
                    // An empty page while loading more is treated as the end of the data.
                    mAdapter.loadMoreEnd();
                }
            }else{
                // A refresh clears first so that an empty result removes the old rows.
                // disableLoadMoreIfNotFullPage keeps load-more off when one page does not fill the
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
               // Stepping back keeps paging in step: if page 4 fails, mPage returns to 3 and the
               // next load-more asks for 4 again. A failed refresh leaves the list as it was.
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
