package com.lanvatra.ririzhuan.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Visibility and size helpers; a null view is ignored.
 */
public class ViewUtils {
  /**
   * isVisible true shows the view, false makes it GONE (it takes no space).
   */
  public static void setVisibleOrGone(View view, boolean isVisible) {
    if (view == null) {
      return;
    }
    view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  /**
   * isVisible true shows the view, false makes it INVISIBLE (it keeps its space).
   */
  public static void setIsVisible(View view, boolean isVisible) {
    if (view == null) {
      return;
    }
    view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * Sets the layout height in pixels.
   */
  public static void setHeight(View view, int height) {
    if (view == null) {
      return;
    }
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (params == null) {
      params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }
    params.height = height;
    view.setLayoutParams(params);
  }
}
