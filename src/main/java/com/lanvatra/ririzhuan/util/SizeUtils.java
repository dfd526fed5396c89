/*
 * Converts dp and sp to whole pixels using the system display metrics, rounding to the nearest
 * pixel.
 */
package com.lanvatra.ririzhuan.util;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Unit conversions with the screen's display metrics.
 */
public class SizeUtils {
  public static int dp2px(float dp) {
    // At a density of 2.0, dp2px(10.3f) gives 20.6, which rounds to 21.
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        Resources.getSystem().getDisplayMetrics()));
  }

  public static int sp2px(float sp) {
    // sp is also multiplied by the user's font scale, so the result can differ from dp2px for the
    // same value.
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
        Resources.getSystem().getDisplayMetrics()));
  }
}
