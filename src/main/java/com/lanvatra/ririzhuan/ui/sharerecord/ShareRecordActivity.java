/*
 * Shows a paged list of share records under two tabs, type 1 and type 2, fetched through the
 * presenter and shown by ShareRecordAdapter. Three kinds of request go through getShareRecord: a
 * tab switch with a loading dialog, a pull-to-refresh for page 1, and a load-more for the next
 * page. getShareRecord stores which kind was sent in the three mode flags. onGetShareRecord reads
 * those flags to decide whether to append rows, replace them, or roll the page back. mDatas is the
 * list the adapter draws from, so every change to it is followed by a notify call.
 */
package com.lanvatra.ririzhuan.ui.sharerecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.ShareRecordBean;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.ViewUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.MyItemDecoration;
import com.lanvatra.ririzhuan.widget.recyclerview.brvah.BrvahLoadMoreView;
import com.lanvatra.ririzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享记录
 */
public class ShareRecordActivity
        extends BaseMvpActivity<ShareRecordPresenter, ShareRecordModel>
        implements ShareRecordContract.IView, View.OnClickListener {

    @BindView(R.id.ll_share_record_tab_today)
    LinearLayout mLlTabToday;
    @BindView(R.id.iv_share_record_tab_today_indicator)
    ImageView mIvTabTodayIndicator;
    @BindView(R.id.ll_share_record_tab_past)
    LinearLayout mLlTabPast;
    @BindView(R.id.iv_share_record_tab_past_indicator)
    ImageView mIvTabPastIndicator;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;

    /**
     * The same list object is handed to the adapter, so adding to or clearing it changes what the
     * list shows once the adapter is notified.
     */
    private List<ShareRecordBean.ListBean> mDatas = new ArrayList<>();
    private ShareRecordAdapter mAdapter;

    /**
     * 1 for the today tab and 2 for the past tab; it is sent as the request type.
     */
    private int mType;
    /**
     * The last page asked for by a tab load or a load-more; it is set back to 1 by a tab load or a
     * successful refresh.
     */
    private int mPage;
    /**
     * Page size sent with every request.
     */
    private int mPerPage = 15;

    // 是否显示加载进度dialog
    private boolean mIsShowLoadingDialog;
    // 是否有下拉刷新的动作
    private boolean mIsPullToRefresh;
    // 是否有上拉加载的动作
    private boolean mIsLoadMore;

    @Override
    public boolean isStatusBarLightMode() {
        // Light status bar mode is asked for only when DeviceUtils reports SDK 23 or above.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_share_record;
    }

    @Override
    public void initView() {
        super.initView();
        mLlTabToday.setOnClickListener(this);
        mLlTabPast.setOnClickListener(this);
        // A pull asks for page 1 with no loading dialog.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getShareRecord(false, true, false);
            }
        });

        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, "收益排行");
        // Selecting tab 1 here also starts the first load, with the dialog.
        setTabSelected(1);
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager wrapLinearLayoutManager = new WrapLinearLayoutManager(mContext);
        mRv.setLayoutManager(wrapLinearLayoutManager);
        MyItemDecoration itemDecoration = new MyItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        mRv.addItemDecoration(itemDecoration);

        mAdapter = new ShareRecordAdapter(mDatas);
        //空数据时的提示View
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_my, mRv, false);
        // Shown by the adapter while mDatas is empty, for example after a failed tab load clears
        // it.
        mAdapter.setEmptyView(emptyView);
        //加载更多布局使用的View
        mAdapter.setLoadMoreView(new BrvahLoadMoreView());
        //列表item的点击监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareRecordBean.ListBean itemEntity = mDatas.get(position);
                // The article id is turned into a string by concatenation before it is passed on.
                ActivityManagers.startShareIncomeRecord(ShareRecordActivity.this, itemEntity.getArticleId() + "");
            }
        });
        //列表的上拉加载监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Only the load-more flag is set, so the result is appended rather than replacing
                // the list.
                getShareRecord(false, false, true);
            }
        }, mRv);
        mRv.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_share_record_tab_today:
                setTabSelected(1);
                break;
            case R.id.ll_share_record_tab_past:
                setTabSelected(2);
                break;

            default:
                break;
        }
    }

    /**
     * Stores the type, shows only the matching tab's indicator, then reloads from page 1.
     */
    private void setTabSelected(int type) {
        mType = type;
        ViewUtils.setIsVisible(mIvTabTodayIndicator, type == 1 ? true : false);
        ViewUtils.setIsVisible(mIvTabPastIndicator, type == 2 ? true : false);
        // 切换选项卡时加载数据页面，所以加载等待框
        getShareRecord(true, false, false);
    }

    /**
     * Each caller in this class sets exactly one of the three flags. They are kept in fields
     * because the answer arrives later in onGetShareRecord, which uses them to tell the cases
     * apart.
     */
    private void getShareRecord(boolean isShowLoadingDialog, boolean isPullToRefresh, boolean isLoadMore) {
        mIsShowLoadingDialog = isShowLoadingDialog;
        mIsPullToRefresh = isPullToRefresh;
        mIsLoadMore = isLoadMore;

        // With no presenter nothing is sent, so a running refresh or load-more is ended as failed
        // instead of spinning forever.
        if (mPresenter == null) {
            if (isPullToRefresh) {
                mSrl.finishRefresh(false);
            }
            if (isLoadMore) {
                mAdapter.loadMoreFail();
            }
            return;
        }

        if (isShowLoadingDialog) {
            // For example, after paging to page 3 on one tab, switching tabs asks for page 1
            // again.
            mPage = 1;
            // A page or refresh still pending is dropped, or its answer would be taken for this
            // tab's.
            mPresenter.mRxManager.clear();
            mSrl.finishRefresh(false);
            mSrl.setEnableRefresh(true);
            // 加载等待框
            showLoadingDialog();
        }
        if (isLoadMore) {
            // 上拉加载更多，页数+1
            mPage++;
            // Refresh is off while a page is pending, so a pull cannot reset mPage mid-load. It is
            // turned back on in every load-more result, and when a tab load drops the page.
            mSrl.setEnableRefresh(false);
        }

        // 下拉刷新，从第一页开始
        // A refresh asks for page 1; the counter restarts only when that page arrives, so after a
        // failed refresh it still matches the rows shown.
        mPresenter.getShareRecord(mType, isPullToRefresh ? 1 : mPage, mPerPage);
    }

    /**
     * The flags read here are those of the most recent getShareRecord call.
     */
    @Override
    public void onGetShareRecord(boolean isSuccess, List<ShareRecordBean.ListBean> list) {
        if (isSuccess) {
            if (mIsLoadMore) {
                // 上拉加载更多时，不清除数据，并将新数据加入mDatas
                if (ListUtils.notEmpty(list)) {
                    mAdapter.loadMoreComplete();
                    // 该判断一定要在mDatas.addAll()之前调用，否则影响size大小
                    int positionStart = mAdapter.getHeaderLayoutCount() + mDatas.size();
                    int itemCount = list.size();
                    mDatas.addAll(list);
                    // 需要在mDatas.addAll()之后调用
                    mAdapter.notifyItemRangeInserted(positionStart, itemCount);
                } else {
                    // An empty page tells the adapter that there is no more data.
                    mAdapter.loadMoreEnd();
                }
                // Refresh was turned off when the load-more was sent.
                mSrl.setEnableRefresh(true);
            } else {
                // 结束刷新
                if (mIsShowLoadingDialog) {
                    // 取消等待框
                    hideLoadingDialog();
                }
                if (mIsPullToRefresh) {
                    mSrl.finishRefresh(true);
                    // The counter restarts only now, because the refreshed page 1 has arrived.
                    mPage = 1;
                }

                //清空原有数据
                mDatas.clear();
                // 下拉刷新成功，则mDatas.clear()后，mDatas.addAll(list)
                if (ListUtils.notEmpty(list)) {
                    mDatas.addAll(list);
                    mAdapter.setNewData(mDatas);
                    // The adapter's own check turns off load-more when the rows do not fill the
                    // page.
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // 结束刷新
            if (mIsShowLoadingDialog) {
                // 取消等待框
                hideLoadingDialog();
                // The rows of the other tab are not shown under this one.
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
            }
            if (mIsPullToRefresh) {
                mSrl.finishRefresh(false);
            }
            if (mIsLoadMore) {
                mAdapter.loadMoreFail();
                // Undoes the increment so the next load-more asks for the same page again; for
                // example, a failed page 2 sets mPage back to 1, and the retry asks for 2.
                mPage--;
                mSrl.setEnableRefresh(true);
            }
        }
    }
}
