package com.lanvatra.ririzhuan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file for the whole app. A null context falls back to the application's.
 */
public class SpUtils {
  private static final String FILE_NAME = "app_prefs";

  private static SharedPreferences sp(Context context) {
    // The file is per app, so any context (an Activity or the application) reads the same one.
    Context c = context != null ? context : ContextUtil.getContext();
    return c.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
  }

  public static void saveBoolean(Context context, String key, boolean value) {
    sp(context).edit().putBoolean(key, value).apply();
  }

  public static boolean getBoolean(Context context, String key, boolean defValue) {
    return sp(context).getBoolean(key, defValue);
  }

  public static void saveInt(Context context, String key, int value) {
    sp(context).edit().putInt(key, value).apply();
  }

  public static void saveLong(Context context, String key, long value) {
    sp(context).edit().putLong(key, value).apply();
  }

  public static long getLong(Context context, String key, long defValue) {
    return sp(context).getLong(key, defValue);
  }

  /**
   * A null value removes the key.
   */
  public static void saveString(Context context, String key, String value) {
    sp(context).edit().putString(key, value).apply();
  }

  /**
   * Null when the key is absent.
   */
  public static String getString(Context context, String key) {
    return sp(context).getString(key, null);
  }
}
