package com.lanvatra.ririzhuan.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.ririzhuan.widget.recyclerview.brvah.BrvahLoadMoreView;

/**
 * The fragment form of BaseMutilStatusMvpActivity: getNormalView() (may be null) can give way to a
 * loading, empty or error state, tapping the error state calls retry(), and mLinearLayoutManager
 * and mLoadMoreView are new for each view, ready when the subclass's initView runs after
 * super.initView(view).
 */
public abstract class BaseMutilStatusMvpFragment<P extends BasePresenter, M extends IBaseModel> extends BaseMvpFragment<P, M> {
    protected RecyclerView.LayoutManager mLinearLayoutManager;
    protected BrvahLoadMoreView mLoadMoreView;
    private StatusViewHelper mStatusViewHelper;

    protected abstract View getNormalView();

    @Override
    public void initView(View view) {
        super.initView(view);
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mLoadMoreView = new BrvahLoadMoreView();
        mStatusViewHelper = new StatusViewHelper(getNormalView(), new Runnable() {
            @Override
            public void run() {
                retry();
            }
        });
    }

    public void showLoading() {
        mStatusViewHelper.showLoading();
    }

    public void showEmpty() {
        mStatusViewHelper.showEmpty();
    }

    public void showError() {
        mStatusViewHelper.showError();
    }

    public void hideLoading() {
        mStatusViewHelper.hide();
    }

    /**
     * Called when the user taps the error state; fragments that can load again override it and
     * call super first.
     */
    public void retry() {
        hideLoading();
    }
}
