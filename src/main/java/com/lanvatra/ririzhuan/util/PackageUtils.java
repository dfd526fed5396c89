package com.lanvatra.ririzhuan.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {
  /**
   * Asks the package manager for the package's info; an unknown or empty name gives false.
   */
  public static boolean isPackageInstalledByGetInfo(Context context, String packageName) {
    if (StringUtils.isEmpty(packageName)) {
      return false;
    }
    try {
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
