package com.lanvatra.ririzhuan.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A fragment with a presenter: P and M are built from the class's type arguments and attached in
 * onCreate, before any view or event can need them, and detached in onDestroy.
 */
public abstract class BaseMvpFragment<P extends BasePresenter, M extends IBaseModel> extends BaseFragment {
    protected P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = BasePresenter.create(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }
}
