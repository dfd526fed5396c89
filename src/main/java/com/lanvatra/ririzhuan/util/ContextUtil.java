/*
 * Static access to the Context held by MyApplication; the private constructor throws, so no
 * instance can be made.
 */
package com.lanvatra.ririzhuan.util;

import android.content.Context;

import com.lanvatra.ririzhuan.MyApplication;

public class ContextUtil {
  private ContextUtil() {
    throw new UnsupportedOperationException("ContextUtil can't be instantiated!");
  }

  public static Context getContext() {
    return MyApplication.getContext();
  }
}
