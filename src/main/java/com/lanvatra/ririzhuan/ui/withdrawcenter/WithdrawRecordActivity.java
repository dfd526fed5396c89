/*
 * Shows a paged, filterable list of withdrawal records. initView wires up pull-to-refresh,
 * load-more and the filter popup. initData seeds the filter list with id 100 selected, stores 100
 * in the tag of the right action-bar label, and starts an automatic refresh. Every list request
 * goes through getWithdrawalRecord, which records in the mIs flags which mode started it. When the
 * presenter answers, getwithdrawalRecord reads those flags to decide how to update the rows, the
 * spinners and mPage. The current filter id lives only in tvActionBarRight's tag.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.adapter.CommonFilterAdapter;
import com.lanvatra.ririzhuan.base.BaseMutilStatusMvpActivity;
import com.lanvatra.ririzhuan.bean.CommonFilterBean;
import com.lanvatra.ririzhuan.bean.WithdrawalRecordBean;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.widget.popup.CustomPopupWindow;
import com.lanvatra.ririzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordActivity extends BaseMutilStatusMvpActivity<WithdrawRecordPresenter, WithdrawRecordModel> implements WithdrawRecordContract.IView, View.OnClickListener {

    @BindView(R.id.tv_action_bar_title)
    TextView tvActionBarTitle;
    @BindView(R.id.tv_action_bar_right)
    TextView tvActionBarRight;
    @BindView(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @BindView(R.id.rv_withdraw_record)
    RecyclerView rvWithdrawRecord;
    @BindView(R.id.srl_withdraw_record)
    SmartRefreshLayout srlWithdrawRecord;

    /**
     * mPage is the last page the list holds. It is 1 after a refresh, it is raised before a
     * load-more, and it is lowered again if that load-more fails.
     */
    private boolean mIsPullToRefresh;
    private boolean mIsLoadMore;
    private int mPage;

    /**
     * The adapter is constructed with mDatas, so the list is only cleared and refilled, and every
     * change is followed by a notify call.
     */
    private List<WithdrawalRecordBean.ListBean> mDatas = new ArrayList<>();
    private WithdrawRecordAdapter withdrawRecordAdapter;

    /**
     * This is the number of rows asked for per page. A load-more that returns an empty list ends
     * paging through loadMoreEnd.
     */
    private int mPerPage = 15;

    /**
     * mFilterDatas is filled by onGetFilterDatas, and the popup opens only while it is non-empty.
     */
    private CustomPopupWindow mFilterPw;
    private List<CommonFilterBean> mFilterDatas = new ArrayList<>();
    private CommonFilterAdapter adapter;

    /**
     * These flags hold the mode of the pending request. Each getWithdrawalRecord call sets them
     * and getwithdrawalRecord reads them, so a newer call overwrites the mode of one still
     * running.
     */
    private boolean mIsShowLoading;
    private boolean mIsShowLoadingDialog;
    private boolean mIsClickRefresh;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected View getNormalView() {
        return srlWithdrawRecord;
    }

    @Override
    public void initView() {
        super.initView();

        tvActionBarTitle.setText("提现记录");
        tvActionBarRight.setVisibility(View.VISIBLE);
        tvActionBarRight.setText("筛选");
        tvActionBarRight.setOnClickListener(this);//点击筛选

        // A pull refresh, including the one autoRefresh triggers in initData, asks for page 1
        // without the full-screen loader or the dialog.
        srlWithdrawRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                /**1.清空页数*/
                getWithdrawalRecord(false, false, true, false);
            }
        });

        // initFilterPW must run before initFilterPWListener, which sets a listener on mFilterPw.
        // It must also run before any onGetFilterDatas, which notifies the popup adapter.
        initRecyclerView();//1.初始化列表rv
        initFilterPW();//2.初始化筛选popupWindow
        initFilterPWListener();//3设置筛选栏状态
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getFilterDatas(100);//1.重置筛选数据
        // The tag must be set before autoRefresh, because getWithdrawalRecord casts it to int and
        // unboxing a null tag throws.
        tvActionBarRight.setTag(100);//设置筛选栏tag
        srlWithdrawRecord.autoRefresh();//手动调用外层刷新
    }

    /************************************************rv列表************************************************/
    private void initRecyclerView() {
        rvWithdrawRecord.setLayoutManager(mLinearLayoutManager);
        withdrawRecordAdapter = new WithdrawRecordAdapter(mDatas);
        //空布局
        View empty = LayoutInflater.from(this).inflate(R.layout.view_empty_my, rvWithdrawRecord, false);
        withdrawRecordAdapter.setEmptyView(empty);
        withdrawRecordAdapter.setLoadMoreView(mLoadMoreView);
        //加载更多
        withdrawRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                /**2.页数加一*/
                getWithdrawalRecord(false, false, false, true);
            }
        }, rvWithdrawRecord);
        //点击item
        withdrawRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String jumpPath = mDatas.get(position).getJumpPath();//详情url
                //交互web
                ActivityManagers.startInterJsWeb(WithdrawRecordActivity.this,
                        getString(R.string.withdraw_detail),
                        jumpPath);
            }
        });

        rvWithdrawRecord.setAdapter(withdrawRecordAdapter);
    }

    /************************************************筛选pw************************************************/
    /**
     * 1.初始化筛选popupWindow
     */
    private void initFilterPW() {
        mFilterPw = new CustomPopupWindow.Builder(this)//Context
                .contentView(R.layout.popupwindow_common_filter)//xml
                .width(90)//宽度
                .build();
        RecyclerView view = (RecyclerView) mFilterPw.findViewById(R.id.rv_common_filter);
        view.setLayoutManager(new WrapLinearLayoutManager(this));//wrap的
        adapter = new CommonFilterAdapter(mFilterDatas);
        //同级recyclerview点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adpt, View v, int position) {
                // The popup is closed before the checks, so even an ignored tap closes it.
                dismissPw(mFilterPw);//关闭popupWindow
                // This guards against a position that no longer exists in the filter list.
                if (ListUtils.isEmpty(mFilterDatas) || mFilterDatas.size() <= position) {
                    return;
                }
                CommonFilterBean filterBean = mFilterDatas.get(position);
                /**1.判断筛选项相等, 直接返回*/
                if (tvActionBarRight.getTag() != null) {
                    if ((int) tvActionBarRight.getTag() == filterBean.getId()) {
                        return;
                    }
                }

                // The tag must change before getWithdrawalRecord, because that method reads the
                // filter id from it.
                tvActionBarRight.setTag(filterBean.getId());//设置类型
                /**2.重置筛选数据*/
                getFilterDatas(filterBean.getId());//当前被点击的id继续更新数据
                /**3. 重置为第一页, 根据filterId调用网络请求*/
                getWithdrawalRecord(false, true, false, false);
            }
        });
        view.setAdapter(adapter);
    }

    /**
     * 2.监听关闭筛选pw（处理图标变化）
     */
    private void initFilterPWListener() {
        // This removes the arrow that showPw added, so the label shows an arrow only while the
        // popup is open.
        mFilterPw.setOnDismissListener(() -> tvActionBarRight.setCompoundDrawables(null, null, null, null));
    }

    /**
     * 3.打开筛选pw（处理显示图标）
     *
     * @param pw      PopupWindow
     * @param v       Anchor View
     * @param gravity android.view.Gravity
     * @param xoff    X偏移
     * @param yoff    Y偏移
     */
    @Override
    public void showPw(PopupWindow pw, View v, int gravity, int xoff, int yoff) {
        // The bounds must be set because setCompoundDrawables, unlike the WithBounds variant,
        // draws with the drawable's own bounds.
        if (pw != null && pw.isShowing() == false) {
            //图标的定义
            Drawable drawable = getResources().getDrawable(R.drawable.icon_sift_pull_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvActionBarRight.setCompoundDrawables(null, null, drawable, null);
        }
        super.showPw(pw, v, gravity, xoff, yoff);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_action_bar_right:
                showFilterPW();//显示列表
                break;
            default:
        }
    }

    // 1. 点击筛选，如果数据源为空，直接返回
    private void showFilterPW() {
        if (ListUtils.isEmpty(mFilterDatas)) {
            return;
        }
        showPw(mFilterPw, rlActionBar, Gravity.END, -40, 0);
    }

    /**********************************************业务功能请求**********************************************/
    // 1 获取筛选数据
    private void getFilterDatas(int selectedId) {
        if (mPresenter != null) {
            mPresenter.getFilterDatas(selectedId);
        }
    }

    // 4. 获取列表数据
    private void getWithdrawalRecord(boolean isLoading, boolean isClickRefresh, boolean isPullToRefresh, boolean isLoadMore) {
        // The flags are stored before anything else so getwithdrawalRecord can tell which mode an
        // answer belongs to.
        this.mIsShowLoading = isLoading;
        this.mIsShowLoadingDialog = isClickRefresh;
        this.mIsPullToRefresh = isPullToRefresh;
        this.mIsLoadMore = isLoadMore;

        /**4.1判断 异常*/
        if (mPresenter == null) {
            // With no presenter, the pull or load-more spinner is stopped as failed. mPage is
            // untouched because it has not been raised yet.
            if (isPullToRefresh) {
                srlWithdrawRecord.finishRefresh(false);
            }
            if (isLoadMore) {
                withdrawRecordAdapter.loadMoreFail();
            }
            return;
        }

        /**4.2按请求方式设置页数和加载状态*/
        if (isLoading) {
            // Full-screen loading mode restarts at page 1.
            mPage = 1;
            showLoading();
        }
        if (isClickRefresh) {
            mPage = 1;
            // A page or refresh still pending is dropped, or its answer would be taken for this
            // one's.
            mPresenter.mRxManager.clear();
            // A pull refresh that is still spinning is stopped as failed, since its request was
            // just cleared.
            srlWithdrawRecord.finishRefresh(false);
            srlWithdrawRecord.setEnableRefresh(true);
            showLoadingDialog();
        }
        // Pull-to-refresh is disabled during load-more so a refresh cannot reset mPage
        // mid-request. Both result branches turn it back on, as does a filter that drops the page.
        if (isLoadMore) {
            mPage++;
            srlWithdrawRecord.setEnableRefresh(false);
        }

        /**业务请求 page = mPage (1 for a refresh)*/
        int filterId = (int) tvActionBarRight.getTag();
        // A refresh asks for page 1; the counter restarts only when that page arrives, so after a
        // failed refresh it still matches the rows shown.
        mPresenter.requestWithdrawalRecord(filterId, isPullToRefresh ? 1 : mPage, mPerPage);
    }

    /************************************************网络请求回调************************************************/
    @Override
    public void onGetFilterDatas(List<CommonFilterBean> datas) {
        // The popup adapter was constructed with mFilterDatas, so the list is refilled in place
        // instead of being reassigned.
        mFilterDatas.clear();
        mFilterDatas.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getwithdrawalRecord(boolean isSuccess, List<WithdrawalRecordBean.ListBean> datas) {
        if (isSuccess) {
            // For a load-more, a non-empty page is appended after the existing rows, and an empty
            // page means there is no more data.
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(datas)) {
                    withdrawRecordAdapter.loadMoreComplete();
                    // 包括头视图在内的第一条数据的position
                    int startPosition = withdrawRecordAdapter.getHeaderLayoutCount() + mDatas.size();
                    int itemCount = datas.size();
                    mDatas.addAll(datas);
                    withdrawRecordAdapter.notifyItemRangeInserted(startPosition, itemCount);
                } else {
                    withdrawRecordAdapter.loadMoreEnd();
                }
                // This turns refresh back on, since it was disabled when the load-more started.
                srlWithdrawRecord.setEnableRefresh(true);
            } else {
                // Only the full-screen mode calls showEmpty. Pull and filter refreshes with no
                // rows rely on the adapter's empty layout.
                if (mIsShowLoading) {
                    hideLoading();
                    if (ListUtils.isEmpty(datas)) {
                        showEmpty();
                    }
                }
                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                }
                if (mIsPullToRefresh) {
                    srlWithdrawRecord.finishRefresh(true);
                    mPage = 1;
                }
                // Answers other than load-more always replace the list, and an empty result leaves
                // it cleared.
                mDatas.clear();
                if (ListUtils.notEmpty(datas)) {
                    mDatas.addAll(datas);
                    withdrawRecordAdapter.setNewData(mDatas);
                    // This stops load-more when the first page does not fill the screen, so a
                    // short list does not request page 2.
                    withdrawRecordAdapter.disableLoadMoreIfNotFullPage();
                }
                withdrawRecordAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsShowLoading) {
                hideLoading();
                showError();
            }
            if (mIsShowLoadingDialog) {
                hideLoadingDialog();
                // The records of the filter before are not shown under this one.
                mDatas.clear();
                withdrawRecordAdapter.notifyDataSetChanged();
            }
            if (mIsPullToRefresh) {
                srlWithdrawRecord.finishRefresh(false);
            }
            if (mIsLoadMore) {
                withdrawRecordAdapter.loadMoreFail();
                // Lowering mPage makes a retry ask for the same page. For example, mPage goes from
                // 3 to 4, the request fails, mPage returns to 3, and the retry sends 4 again.
                mPage--;
                srlWithdrawRecord.setEnableRefresh(true);
            }
        }
    }
}
