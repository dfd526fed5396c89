package com.lanvatra.ririzhuan.base;

import android.os.Bundle;

/**
 * A screen with a presenter: P and M are built from the class's type arguments and attached
 * before initView/initData run, and detached (dropping running requests) in onDestroy.
 */
public abstract class BaseMvpActivity<P extends BasePresenter, M extends IBaseModel> extends BaseActivity {
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = BasePresenter.create(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }
}
