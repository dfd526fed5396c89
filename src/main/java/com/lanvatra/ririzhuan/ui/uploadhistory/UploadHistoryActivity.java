package com.lanvatra.ririzhuan.ui.uploadhistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.UploadHistoryBean;
import com.lanvatra.ririzhuan.event.UploadHistoryBackEvent;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.ViewUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.brvah.BrvahLoadMoreView;
import com.lanvatra.ririzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传记录: the member's uploaded articles, paged. Leaving it tells the mine tab to recheck its
 * upload badge.
 */
public class UploadHistoryActivity extends BaseMvpActivity<UploadHistoryPresenter, UploadHistoryModel>
        implements UploadHistoryContract.IView {
    /**
     * "from" value of ActivityManagers.startMyUpload: 1 the mine tab, 2 the upload screen.
     */
    private static final int FROM_UPLOAD_ARTICLE = 2;

    private SmartRefreshLayout mSrl;
    private RecyclerView mRv;
    private UploadHistoryAdapter mAdapter;
    private List<UploadHistoryBean.ListBean> mDatas = new ArrayList<>();
    private int mPage = 1;
    private int mPerPage = 15;
    private boolean mIsLoadMore;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_upload_history;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        mSrl = findViewById(R.id.smartRefreshLayout);
        mRv = findViewById(R.id.recyclerView);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getUploadHistory(false);
            }
        });
        mRv.setLayoutManager(new WrapLinearLayoutManager(mContext));
        mAdapter = new UploadHistoryAdapter(mDatas);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty_my, mRv, false));
        mAdapter.setLoadMoreView(new BrvahLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getUploadHistory(true);
            }
        }, mRv);
        mRv.setAdapter(mAdapter);

        // Opened from the mine tab, the action bar offers the upload screen; opened from there,
        // going back is the way to it.
        TextView tvUpload = findViewById(R.id.tv_action_bar_right);
        tvUpload.setText(R.string.upload_article_title);
        int from = getIntent().getIntExtra("from", 0);
        ViewUtils.setIsVisible(tvUpload, from != FROM_UPLOAD_ARTICLE);
        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManagers.startUploadArticle(mContext);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.upload_history_title);
        mSrl.autoRefresh();
    }

    /**
     * The server marks the uploads seen once listed, so the mine tab's badge is rechecked.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            EventBus.getDefault().post(new UploadHistoryBackEvent());
        }
    }

    private void getUploadHistory(boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        if (mPresenter == null) {
            if (isLoadMore) {
                mAdapter.loadMoreFail();
            } else {
                mSrl.finishRefresh(false);
            }
            return;
        }
        if (isLoadMore) {
            mPage++;
            // No pull while a page is pending, so a refresh cannot reset mPage mid-load.
            mSrl.setEnableRefresh(false);
        } else {
            mPage = 1;
        }
        mPresenter.getUploadHistory(mPage, mPerPage);
    }

    @Override
    public void onGetUploadHistory(boolean isSuccess, List<UploadHistoryBean.ListBean> list) {
        if (mIsLoadMore) {
            mSrl.setEnableRefresh(true);
            if (!isSuccess) {
                mAdapter.loadMoreFail();
                mPage--;
            } else if (ListUtils.notEmpty(list)) {
                mAdapter.loadMoreComplete();
                int positionStart = mAdapter.getHeaderLayoutCount() + mDatas.size();
                mDatas.addAll(list);
                mAdapter.notifyItemRangeChanged(positionStart, list.size());
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        mSrl.finishRefresh(isSuccess);
        if (isSuccess) {
            mDatas.clear();
            if (ListUtils.notEmpty(list)) {
                mDatas.addAll(list);
                mAdapter.setNewData(mDatas);
                mAdapter.disableLoadMoreIfNotFullPage();
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
