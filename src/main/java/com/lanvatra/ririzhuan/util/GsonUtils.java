package com.lanvatra.ririzhuan.util;

import com.google.gson.Gson;

public class GsonUtils {
  private static final Gson GSON = new Gson();

  /**
   * Returns null for null or malformed json instead of throwing.
   */
  public static <T> T jsonToBean(String json, Class<T> cls) {
    try {
      return GSON.fromJson(json, cls);
    } catch (Exception e) {
      return null;
    }
  }
}
