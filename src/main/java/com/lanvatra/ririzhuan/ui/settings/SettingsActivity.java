/*
 * Settings screen that shows the cache size, clears the cache, opens the user agreement and
 * privacy policy, and logs out. Clicks arrive in onClick and are dispatched by view id. Clearing
 * the cache and logging out each ask for confirmation in a dialog first. Logout goes through the
 * presenter, which calls onLogout. Only on success is the stored token removed, a LogoutEvent
 * posted and the screen closed.
 */
package com.lanvatra.ririzhuan.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.dialog.CommonDialogFragment;
import com.lanvatra.ririzhuan.event.LogoutEvent;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.FileCacheUtils;
import com.lanvatra.ririzhuan.util.LoginUtils;

import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends BaseMvpActivity<SettingsPresenter, SettingsModel>
        implements SettingsContract.IView, View.OnClickListener {
    @BindView(R.id.rl_settings_wipe_cache)
    RelativeLayout mRlWipeCache;
    @BindView(R.id.tv_settings_cache)
    TextView mTvCache;
    @BindView(R.id.tv_settings_logout)
    TextView mTvLogout;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_settings;
    }

    @Override
    public boolean isStatusBarLightMode() {
        // Light status-bar mode follows the SDK check in DeviceUtils.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.settings_title);

        // Shows the cache size as FileCacheUtils formats it; the label is read again after
        // clearing.
        mTvCache.setText(FileCacheUtils.getCacheSizeM(mContext));
        if (LoginUtils.notLogin()) {
            // INVISIBLE rather than GONE hides logout from signed-out users while keeping the
            // row's space in the layout.
            mTvLogout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * These are the same four views that the binding class wires to this method with debouncing
     * listeners.
     */
    @OnClick({R.id.rl_settings_wipe_cache,
            R.id.tv_settings_agreement,
            R.id.tv_settings_logout,
            R.id.tv_settings_privacy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_settings_wipe_cache:
                showWipeCacheDialog();
                break;
            case R.id.tv_settings_agreement:
                ActivityManagers.startUserAgreement(mContext);
                break;
            case R.id.tv_settings_logout:
                showLogoutDialog();
                break;
            case R.id.tv_settings_privacy:
                ActivityManagers.startPrivacyPolicy(mContext);
                break;
            default:
                break;
        }
    }

    private void showWipeCacheDialog() {
        CommonDialogFragment.actionShow(getSupportFragmentManager(),
                "确定清理？", "取消", "确定",
                new CommonDialogFragment.OnClickListener() {
                    @Override
                    public void onPositiveClick() {
                        FileCacheUtils.clearCache(mContext);
                        showToast(R.string.settings_toast_clear_cache_success);
                        // The size is read again after clearing, so the label shows what remains.
                        mTvCache.setText(FileCacheUtils.getCacheSizeM(mContext));
                    }
                });
    }

    private void showLogoutDialog() {
        CommonDialogFragment.actionShow(getSupportFragmentManager(),
                "确定退出登录？", "取消", "确定",
                new CommonDialogFragment.OnClickListener() {
                    @Override
                    public void onPositiveClick() {
                        logout();
                    }
                });
    }

    private void logout() {
        // Without a presenter nothing is sent and no loading dialog appears.
        if (mPresenter == null) return;

        showLoadingDialog();
        mPresenter.logout();
    }

    @Override
    public void onLogout(boolean isSuccess) {
        // The loading dialog is hidden on both outcomes; on failure the user stays signed in and
        // on this screen.
        hideLoadingDialog();
        if (isSuccess) {
            LoginUtils.deleteBearerToken();
            // The token is deleted before the event is posted on the default EventBus, so
            // listeners hear of the logout after the token is gone.
            EventBus.getDefault().post(new LogoutEvent());
            finish();
        }
    }
}
