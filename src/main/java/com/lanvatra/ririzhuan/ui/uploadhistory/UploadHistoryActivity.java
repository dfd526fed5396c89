package com.lanvatra.ririzhuan.ui.uploadhistory;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.UploadHistoryBean;
import com.lanvatra.ririzhuan.event.UploadHistoryBackEvent;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.ViewUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.PageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
    private final List<UploadHistoryBean.ListBean> mDatas = new ArrayList<>();
    private PageLoader<UploadHistoryBean.ListBean> mLoader;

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
        mLoader = new PageLoader<UploadHistoryBean.ListBean>(mSrl, findViewById(R.id.recyclerView), new UploadHistoryAdapter(mDatas), mDatas) {
            @Override
            protected void onRequest(int page, int perPage) {
                if (mPresenter != null) {
                    mPresenter.getUploadHistory(page, perPage);
                }
            }
        };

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

    @Override
    public void onGetUploadHistory(boolean isSuccess, List<UploadHistoryBean.ListBean> list) {
        mLoader.onResult(isSuccess, list);
    }
}
