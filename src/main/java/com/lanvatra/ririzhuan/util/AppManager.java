package com.lanvatra.ririzhuan.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Ends the whole app. The tasks are asked of the system, so no activity needs to register here.
 */
public class AppManager {
  private static final AppManager INSTANCE = new AppManager();

  private AppManager() {
  }

  public static AppManager getAppManager() {
    return INSTANCE;
  }

  /**
   * Finishes every activity of the app by removing each of its tasks.
   */
  public void finishAllActivity() {
    ActivityManager manager =
        (ActivityManager) ContextUtil.getContext().getSystemService(Context.ACTIVITY_SERVICE);
    if (manager == null) {
      return;
    }
    for (ActivityManager.AppTask task : manager.getAppTasks()) {
      task.finishAndRemoveTask();
    }
  }
}
