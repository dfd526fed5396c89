/*
 * Puts plain text on the system clipboard through the application instance and returns false
 * instead of throwing if any step fails.
 */
package com.lanvatra.ririzhuan.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lanvatra.ririzhuan.MyApplication;

public class CopyUtils {
  /**
   * 复制到剪切板
   */
  public static boolean copy(String text) {
    try {
      ClipboardManager clipboardManager = (ClipboardManager) MyApplication.getInstance().
          getSystemService(Context.CLIPBOARD_SERVICE);
      // The clip label is the fixed text "Label"; only the copied text varies.
      ClipData clipData = ClipData.newPlainText("Label", text);
      clipboardManager.setPrimaryClip(clipData);
      return true;
    } catch (Exception e) {
      return false;
    }
  }
}
