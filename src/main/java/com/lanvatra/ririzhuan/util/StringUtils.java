package com.lanvatra.ririzhuan.util;

import java.util.regex.Pattern;

public class StringUtils {
  /**
   * A mainland mobile number: 11 digits starting with 1.
   */
  private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

  /**
   * True for null or "".
   */
  public static boolean isEmpty(String str) {
    return str == null || str.length() == 0;
  }

  public static boolean notEmpty(String str) {
    return !isEmpty(str);
  }

  /**
   * True when the text is exactly one character long, e.g. one box of the SMS code.
   */
  public static boolean isLength1(String str) {
    return str != null && str.length() == 1;
  }

  public static boolean isPhoneNum(String str) {
    return str != null && PHONE.matcher(str).matches();
  }

  public static boolean notPhoneNum(String str) {
    return !isPhoneNum(str);
  }

  /**
   * The url a WebView should load: one without a scheme, such as "www.example.com/a", gets
   * "http://" in front; others are returned as they are.
   */
  public static String getWebViewUrl(String url) {
    if (isEmpty(url) || url.contains("://")) {
      return url;
    }
    return "http://" + url;
  }
}
