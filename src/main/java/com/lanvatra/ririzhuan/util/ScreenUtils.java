package com.lanvatra.ririzhuan.util;

import android.content.res.Resources;

public class ScreenUtils {
  /**
   * Height of the system status bar in pixels, read from the framework's status_bar_height
   * dimension; 0 when the framework has none.
   */
  public static int getStatusBarHeight() {
    Resources resources = Resources.getSystem();
    int id = resources.getIdentifier("status_bar_height", "dimen", "android");
    return id > 0 ? resources.getDimensionPixelSize(id) : 0;
  }
}
