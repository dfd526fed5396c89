package com.lanvatra.ririzhuan.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: the internal and the external cache directory (Glide keeps its image cache in
 * the internal one).
 */
public class FileCacheUtils {
  /**
   * Total size of both cache directories in megabytes, for example "1.25M".
   */
  public static String getCacheSizeM(Context context) {
    long size = getSize(context.getCacheDir()) + getSize(context.getExternalCacheDir());
    return String.format(Locale.US, "%.2fM", size / (1024f * 1024f));
  }

  /**
   * Deletes everything inside both cache directories; the directories themselves stay.
   */
  public static void clearCache(Context context) {
    deleteContents(context.getCacheDir());
    deleteContents(context.getExternalCacheDir());
  }

  private static long getSize(File file) {
    if (file == null || !file.exists()) {
      return 0;
    }
    if (file.isFile()) {
      return file.length();
    }
    long size = 0;
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        size += getSize(child);
      }
    }
    return size;
  }

  private static void deleteContents(File dir) {
    if (dir == null) {
      return;
    }
    File[] children = dir.listFiles();
    if (children == null) {
      return;
    }
    for (File child : children) {
      if (child.isDirectory()) {
        deleteContents(child);
      }
      child.delete();
    }
  }
}
