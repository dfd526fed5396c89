package com.lanvatra.ririzhuan.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.util.ToastUtil;

import butterknife.ButterKnife;

/**
 * Base of the fragments: inflates getLayoutResID(), binds it with ButterKnife and calls
 * initView(view) as soon as the view exists. initData runs then too, or, for a lazy fragment
 * (isLazyFragment()), the first time the fragment is seen: resumed, not hidden and, inside a
 * ViewPager, the current page. A new view (after the old one was destroyed) loads its data again.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    private ProgressDialog mLoadingDialog;
    private boolean mIsDataLoaded;
    private Bundle mSavedInstanceState;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mSavedInstanceState = savedInstanceState;
        initView(view);
        if (!isLazyFragment()) {
            mIsDataLoaded = true;
            initData(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDataIfSeen();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadDataIfSeen();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            loadDataIfSeen();
        }
    }

    private void loadDataIfSeen() {
        if (!mIsDataLoaded && getView() != null && isResumed() && !isHidden() && getUserVisibleHint()) {
            mIsDataLoaded = true;
            initData(mSavedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        mIsDataLoaded = false;
        super.onDestroyView();
    }

    protected abstract int getLayoutResID();

    public void initView(View view) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * True to wait with initData until the fragment is first seen.
     */
    public boolean isLazyFragment() {
        return false;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    /**
     * Started through this fragment, so the result comes to its own onActivityResult.
     */
    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(mActivity, cls), requestCode);
    }

    public void showToast(String message) {
        ToastUtil.showToast(mActivity, message);
    }

    public void showToast(int resId) {
        ToastUtil.showToast(mActivity, getString(resId));
    }

    public void showLoadingDialog() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(mActivity);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setMessage(getString(R.string.base_loading));
        }
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
