/*
 * Parses strings to float, double or int and returns the caller's default when the string is null
 * or empty or parsing throws, e.g. "12a" yields the default.
 */
package com.lanvatra.ririzhuan.util;

import android.text.TextUtils;

public class ConvertUtils {
  public static float convertToFloat(String str, float defaultValue) {
    if (TextUtils.isEmpty(str)) {
      return defaultValue;
    }
    try {
      return Float.parseFloat(str);
    } catch (Exception e) {
      return defaultValue;
    }
  }

  public static double convertToDouble(String str, double defaultValue) {
    if (TextUtils.isEmpty(str)) {
      return defaultValue;
    }
    try {
      return Double.parseDouble(str);
    } catch (Exception e) {
      return defaultValue;
    }
  }

  public static int convertToInt(String str, int defaultValue) {
    if (TextUtils.isEmpty(str)) {
      return defaultValue;
    }
    try {
      // Integer.parseInt rejects decimals, so "3.5" also yields defaultValue.
      return Integer.parseInt(str);
    } catch (Exception e) {
      return defaultValue;
    }
  }
}
