package com.lanvatra.ririzhuan.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.util.ToastUtil;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout of getLayoutResID(), binds it with ButterKnife, then calls
 * initView() and initData(savedInstanceState) in that order. The title bar's back view
 * (R.id.iv_action_bar_back), when the layout has one, finishes the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutResID());
        ButterKnife.bind(this);
        initStatusBar();
        View back = findViewById(R.id.iv_action_bar_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        initView();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }

    protected abstract int getLayoutResID();

    public void initView() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * True for dark status bar icons on a light bar (API 23 and above).
     */
    public boolean isStatusBarLightMode() {
        return false;
    }

    /**
     * True when the layout draws under a transparent status bar (it then leaves room for it itself).
     */
    public boolean isTranslucentStatusBar() {
        return false;
    }

    /**
     * A screen that would look for a new app version says so here; no version check exists yet.
     */
    public boolean isDetectVersionUpdate() {
        return false;
    }

    private void initStatusBar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = window.getDecorView().getSystemUiVisibility();
        if (isTranslucentStatusBar()) {
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else if (isStatusBarLightMode()) {
            window.setStatusBarColor(Color.WHITE);
        }
        if (isStatusBarLightMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public void setActionBarTitle(int titleViewId, int titleResId) {
        setActionBarTitle(titleViewId, getString(titleResId));
    }

    public void setActionBarTitle(int titleViewId, String title) {
        TextView titleView = findViewById(titleViewId);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void showToast(String message) {
        ToastUtil.showToast(this, message);
    }

    public void showToast(int resId) {
        ToastUtil.showToast(this, getString(resId));
    }

    public void showLoadingDialog() {
        showLoadingDialog(getString(R.string.base_loading));
    }

    public void showLoadingDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(message);
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void hideSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Adds the fragments to the container, tagged with their class names (see findFragment), and
     * shows only the one at showPosition.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, BaseFragment... fragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows one fragment and hides the other; with no fragment to hide (e.g. after a
     * recreation) every other BaseFragment of this screen is hidden. Allowed while this screen is
     * stopped, e.g. for an event sent by the screen on top of it.
     */
    public void showHideFragment(BaseFragment show, BaseFragment hide) {
        if (show == null || show == hide) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().show(show);
        if (hide != null) {
            transaction.hide(hide);
        } else {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseFragment && fragment != show) {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The fragment of this class that loadMultipleRootFragment added, e.g. after a recreation.
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseFragment> T findFragment(Class<T> cls) {
        return (T) getSupportFragmentManager().findFragmentByTag(cls.getName());
    }
}
