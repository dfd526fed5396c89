package com.lanvatra.ririzhuan.util;

import android.content.Context;

public class ClipboardUtils {
  /**
   * Copies text as plain text through CopyUtils, which uses the application's clipboard service;
   * the caller's context is not needed for that. Failures are ignored.
   */
  public static void copyTextToClipboard(Context context, String text) {
    CopyUtils.copy(text);
  }
}
