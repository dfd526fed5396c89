package com.lanvatra.ririzhuan.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  /**
   * Shows a short toast with the application context, posting to the main thread when called
   * from another thread. Empty messages are not shown.
   */
  public static void showToast(Context context, String message) {
    if (StringUtils.isEmpty(message)) {
      return;
    }
    final Context app = context.getApplicationContext() != null
        ? context.getApplicationContext() : context;
    if (Looper.myLooper() == Looper.getMainLooper()) {
      Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
    } else {
      MAIN.post(() -> Toast.makeText(app, message, Toast.LENGTH_SHORT).show());
    }
  }
}
