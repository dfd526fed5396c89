package com.lanvatra.ririzhuan.base;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.ririzhuan.widget.recyclerview.brvah.BrvahLoadMoreView;

/**
 * An MVP screen whose normal view (getNormalView(), may be null) can give way to a loading, empty
 * or error state; tapping the error state calls retry(). mLinearLayoutManager and mLoadMoreView
 * are ready for the screen's list when its initView runs after super.initView().
 */
public abstract class BaseMutilStatusMvpActivity<P extends BasePresenter, M extends IBaseModel> extends BaseMvpActivity<P, M> {
    protected RecyclerView.LayoutManager mLinearLayoutManager;
    protected BrvahLoadMoreView mLoadMoreView;
    private StatusViewHelper mStatusViewHelper;

    protected abstract View getNormalView();

    @Override
    public void initView() {
        super.initView();
        mLinearLayoutManager = new LinearLayoutManager(this);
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
     * Called when the user taps the error state; screens that can load again override it.
     */
    public void retry() {
        hideLoading();
    }

    public void showPw(PopupWindow pw, View anchor, int gravity, int xoff, int yoff) {
        if (pw != null && !pw.isShowing()) {
            pw.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }

    public void dismissPw(PopupWindow pw) {
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }
    }
}
