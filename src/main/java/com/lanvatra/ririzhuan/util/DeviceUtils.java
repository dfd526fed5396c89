/*
 * Static reads of the default language code, installed locales, SDK level, and the model and brand
 * strings from Build.
 */
package com.lanvatra.ririzhuan.util;

import android.os.Build;

import java.util.Locale;

public class DeviceUtils {
  /**
   * 获取系统语言
   */
  public static String getLanguage() {
    return Locale.getDefault().getLanguage();
  }

  /**
   * 語言列表
   */
  public static Locale[] getLanguageList() {
    return Locale.getAvailableLocales();
  }

  /**
   * 获取SDK版本
   */
  public static int getSDKVersion() {
    return Build.VERSION.SDK_INT;
  }

  public static boolean isSDKVersion23AndAbove() {
    // True on API 23 (M) and later, e.g. SDK_INT 22 gives false and 23 gives true.
    return getSDKVersion() >= Build.VERSION_CODES.M;
  }

  /**
   * 获取手机型号
   */
  public static String getSystemModel() {
    return Build.MODEL;
  }

  /**
   * 获取手机品牌
   */
  public static String getDeviceBrand() {
    return Build.BRAND;
  }
}
