/*
 * Shows one ranking list with pull-to-refresh and paged load-more. A refresh request or a
 * load-more request goes out through getList, and the presenter answers with onGetList. The shared
 * flag mIsLoadMore tells onGetList which kind of request it is answering, and mPage tracks the
 * last page that was added to mDatas. initData reads the rank type from the arguments and starts
 * the first refresh, so the list only loads once the fragment has been created by newInstance.
 */
package com.lanvatra.ririzhuan.ui.toppage;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpFragment;
import com.lanvatra.ririzhuan.bean.HomePageListBean;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.brvah.BrvahLoadMoreView;
import com.lanvatra.ririzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TopPageFragment extends BaseMvpFragment<TopPagePresenter, TopPageModel> implements TopPageContract.IView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    private TopPageAdapter mAdapter;
    private List<HomePageListBean.ListBean> mDatas = new ArrayList<>();

    /**
     * The value set by newInstance and sent as the rank parameter of every request.
     */
    private int mType; // 排行榜类型
    /**
     * The last page added to mDatas. It goes forward before a load-more request and goes back if
     * that request fails.
     */
    private int mPage = 1;
    private int mPerPage = 15;
    /**
     * Records the kind of the latest request. It is read when the response arrives, so only one
     * request should be in flight at a time.
     */
    private boolean mIsLoadMore;

    /**
     * The type must go in through arguments, because initData loads nothing when getArguments is
     * null.
     */
    public static TopPageFragment newInstance(int type) {
        TopPageFragment fragment = new TopPageFragment();
        Bundle args = new Bundle();
        args.putInt("top_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_top_page;
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getList(false);
            }
        });
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("top_type");
            // 首次开始加载数据
            mSrl.autoRefresh();
        }
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(layoutManager);
        mAdapter = new TopPageAdapter(mDatas);
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, mRv, false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new BrvahLoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 避免点击到Header或Footer
                int viewType = adapter.getItemViewType(position);
                // The position is used as an index into mDatas, so it matches the clicked row only
                // while the adapter has no header rows.
                if ((viewType == TopPageAdapter.TYPE_NO_IMG
                        || viewType == TopPageAdapter.TYPE_ONE_IMG_L
                        || viewType == TopPageAdapter.TYPE_ONE_IMG
                        || viewType == TopPageAdapter.TYPE_THREE_IMG)
                        && ListUtils.notEmpty(mDatas) && mDatas.size() > position) {
                    ActivityManagers.startNewsDetail(mActivity, mDatas.get(position).getId(), mDatas.get(position).getJumpUrl());
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList(true);
            }
        }, mRv);
        mRv.setAdapter(mAdapter);
    }

    public void getList(boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        // Without a presenter, the pending spinner or load-more footer is closed as failed so the
        // UI does not stay in a loading state.
        if (mPresenter == null) {
            if (isLoadMore)
                mAdapter.loadMoreFail();
            else
                mSrl.finishRefresh(false);
            return;
        }
        // 页码处理
        if (isLoadMore) {
            mPage++;
            // Turning pull-to-refresh off during load-more keeps one request in flight, so
            // mIsLoadMore still describes the response when it arrives.
            mSrl.setEnableRefresh(false); // 上拉加载更多时禁止下拉刷新
        }
        // A refresh always asks for page 1; the counter restarts only when that page arrives, so
        // after a failed refresh the rows shown and the counter still agree.
        mPresenter.getList(mType, isLoadMore ? mPage : 1, mPerPage);
    }

    @Override
    public void onGetList(boolean isSuccess, List<HomePageListBean.ListBean> datas) {
        if (isSuccess) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(datas)) {
                    // 数据加载完毕
                    mAdapter.loadMoreComplete();
                    // The insert position is taken before addAll. With 15 rows and no header, the
                    // 15 new rows are reported as inserted at 15 with a count of 15.
                    int headerLayoutCount = mAdapter.getHeaderLayoutCount();
                    int startPosition = mDatas.size() + headerLayoutCount;
                    int itemCount = datas.size(); // 本次加载的数量
                    mDatas.addAll(datas); // 将新加载的数据添加到mDatas
                    mAdapter.notifyItemRangeInserted(startPosition, itemCount);
                } else {
                    // 无更多数据
                    mAdapter.loadMoreEnd();
                }
                // Refresh is turned back on in both the more-rows and no-more-rows cases. The
                // failure branch below does the same.
                mSrl.setEnableRefresh(true);
            } else {
                // 刷新成功
                mSrl.finishRefresh(true);
                // The page counter resets only here, once page 1 has arrived. The next load-more
                // will then ask for page 2.
                mPage = 1;
                mDatas.clear();
                if (ListUtils.notEmpty(datas)) {
                    mDatas.addAll(datas);
                    mAdapter.setNewData(mDatas);
                    // With fewer rows than fill the screen, load-more stays off, so a short first
                    // page does not set off a request for page 2.
                    mAdapter.disableLoadMoreIfNotFullPage(); // 满一页数据才开启Loading More功能
                }
                // Runs for an empty result too, so the cleared list redraws with no rows and the
                // empty view can show.
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                // 加载更多失败
                mAdapter.loadMoreFail();
                // For example, a failed request for page 3 returns mPage to 2, so the next try
                // asks for page 3 again.
                mPage--;  // 加载更多失败，需要恢复此前的页码
                mSrl.setEnableRefresh(true);
            } else {
                // 刷新失败
                mSrl.finishRefresh(false);
            }
        }
    }

}
