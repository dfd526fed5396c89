package com.lanvatra.ririzhuan.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.lanvatra.ririzhuan.R;

/**
 * Starts activities, the system settings page, the browser and WeChat.
 */
public class ActivityUtils {
  private static final String WECHAT_PACKAGE = "com.tencent.mm";

  public static void startActivity(Context context, Class<?> cls) {
    startActivity(context, cls, null);
  }

  /**
   * The bundle becomes the intent's extras. A context that is not an Activity (for example the
   * application) gets FLAG_ACTIVITY_NEW_TASK, which Android requires there.
   */
  public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
    Intent intent = new Intent(context, cls);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    start(context, intent);
  }

  public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle,
      int requestCode) {
    Intent intent = new Intent(activity, cls);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Opens this app's page in the system settings, where the user can grant permissions.
   */
  public static void openAppSettings(Context context) {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", context.getPackageName(), null));
    start(context, intent);
  }

  /**
   * Empty urls are ignored.
   */
  public static void openUrlWithSystemBrowser(Context context, String url) {
    if (StringUtils.isEmpty(url)) {
      return;
    }
    start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  /**
   * Opens WeChat's launcher screen, or tells the user that WeChat is not installed.
   */
  public static void startWeChat(Context context) {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
    if (intent == null) {
      ToastUtil.showToast(context, context.getString(R.string.util_toast_wechat_not_installed));
      return;
    }
    start(context, intent);
  }

  private static void start(Context context, Intent intent) {
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
    }
  }
}
