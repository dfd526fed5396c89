/*
 * Runs the app's launch screen as a fixed sequence of steps. It first shows a privacy agreement
 * dialog if a stored preference asks for it. After that, or right away, it requests four runtime
 * permissions as one combined result. If all are granted, it waits one second, opens the guide or
 * the main screen, and finishes. If any is denied, it shows a dialog that can only close this
 * screen, optionally opening app settings first. The permission subscription and the shared
 * handler are both released in onDestroy, so nothing fires after the activity is gone.
 */
package com.lanvatra.ririzhuan.ui.splash;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseActivity;
import com.lanvatra.ririzhuan.dialog.PrivacyAgreementDialogFragment;
import com.lanvatra.ririzhuan.dialog.RequestPermissionRationaleDialogFragment;
import com.lanvatra.ririzhuan.ui.guide.GuideActivity;
import com.lanvatra.ririzhuan.ui.main.MainActivity;
import com.lanvatra.ririzhuan.util.ActivityUtils;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.SpUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity {

    /**
     * MyHandler is a static nested class holding only a weak reference, so the handler itself
     * keeps no strong reference to this activity; it carries the delayed navigation runnable.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Kept so onDestroy can cancel a permission request still waiting for the user's answer.
     */
    private Disposable mRxPermissionsSubscribe;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRxPermissionsSubscribe != null && !mRxPermissionsSubscribe.isDisposed()) {
            mRxPermissionsSubscribe.dispose();
        }

        if (mHandler != null) {
            // A null token removes every pending callback and message, including the one-second
            // navigation runnable, so it cannot start another screen after this one is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean isStatusBarLightMode() {
        // Light status bar mode is asked for only when the device check reports API 23 or above,
        // the level where dark status bar icons exist.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        //先检查用隐私协议对话框。
        showPrivacyAgreementDialog();

    }

    /**
     * 是否展示隐私协议对话框。
     */
    private void showPrivacyAgreementDialog() {
        // The flag defaults to true, so with no stored value the agreement dialog is shown; a
        // stored false skips straight to the permission request.
        if (SpUtils.getBoolean(mContext, "is_show_privacy_agreement", true)) {
            PrivacyAgreementDialogFragment privacyAgreementDialogFragment = new PrivacyAgreementDialogFragment();
            // Not cancelable, so back or an outside tap cannot dismiss it; only the agree callback
            // continues the flow.
            privacyAgreementDialogFragment.setCancelable(false);
            privacyAgreementDialogFragment.setOnClickListener(new PrivacyAgreementDialogFragment.OnClickListener() {
                @Override
                public void onAgreeClick() {
                    requestPermissions();
                }
            });
            privacyAgreementDialogFragment.show(getSupportFragmentManager(), getClass().getSimpleName());

        } else {
            requestPermissions();
        }
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // requestEachCombined emits one Permission that merges all four results: granted is true
        // only when all four are granted, and shouldShowRequestPermissionRationale is true when at
        // least one denied permission can still be asked again.
        mRxPermissionsSubscribe = new RxPermissions(this)
                .requestEachCombined(
                        Manifest.permission.ACCESS_COARSE_LOCATION

                        , Manifest.permission.READ_PHONE_STATE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        // Both denial branches call the same handler, so "ask again" and "never
                        // ask again" denials look the same to the user.
                        if (permission.granted) {

                            onAllPermissionsGranted();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            onAtLeastOnePermissionDenied();
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            onAtLeastOnePermissionDenied();
                        }
                    }
                });

    }

    /**
     * 所有权限都同意了。
     */
    private void onAllPermissionsGranted() {
        // Posted through mHandler rather than run at once, so the splash stays up for 1000 ms and
        // onDestroy can still cancel the jump.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //判断是否是第一次启动app，如果是，那么显示引导页，否则显示主页。
                boolean isFirst = SpUtils.getBoolean(mContext, "is_first_open", true);
                if (isFirst) {
                    startActivity(GuideActivity.class);

                } else {
                    startActivity(MainActivity.class);

                }
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        }, 1000);
    }

    /**
     * Not cancelable, and both buttons finish the activity; the positive one opens this app's
     * settings first, so the user must relaunch after changing permissions.
     */
    private void onAtLeastOnePermissionDenied() {
        RequestPermissionRationaleDialogFragment dialogFragment = new RequestPermissionRationaleDialogFragment();
        dialogFragment.setOnClickListener(new RequestPermissionRationaleDialogFragment.OnClickListener() {
            @Override
            public void onNegativeClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {
                ActivityUtils.openAppSettings(mContext);
                finish();
            }
        });
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager(), getClass().getSimpleName());
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_splash;
    }

    /**
     * Messages sent to this handler are ignored; this activity uses it only for postDelayed
     * runnables.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Context> mWr;

        public MyHandler(Context context) {
            mWr = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }

}
