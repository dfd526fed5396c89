package com.lanvatra.ririzhuan.util;

/**
 * The login state: the token and the account's level code, kept in SharedPreferences.
 */
public class LoginUtils {
  private static final String KEY_TOKEN = "bearer_token";
  private static final String KEY_LEVEL_CODE = "level_code";
  /**
   * Level code the server gives agency accounts at login; any other code is a member's.
   */
  private static final String LEVEL_CODE_AGENCY = "agency";

  public static void saveBearerToken(String token) {
    SpUtils.saveString(ContextUtil.getContext(), KEY_TOKEN, token);
  }

  /**
   * Removes the token only (a null string removes the key); the level code stays, but isAgency()
   * and isMember() are false without a token.
   */
  public static void deleteBearerToken() {
    SpUtils.saveString(ContextUtil.getContext(), KEY_TOKEN, null);
  }

  /**
   * The bare token, or null when logged out.
   */
  public static String getToken() {
    return SpUtils.getString(ContextUtil.getContext(), KEY_TOKEN);
  }

  /**
   * "Bearer " followed by the token, or null when logged out.
   */
  public static String getBearerToken() {
    String token = getToken();
    return StringUtils.isEmpty(token) ? null : "Bearer " + token;
  }

  public static void saveLevelCode(String levelCode) {
    SpUtils.saveString(ContextUtil.getContext(), KEY_LEVEL_CODE, levelCode);
  }

  public static boolean isLogin() {
    return StringUtils.notEmpty(getToken());
  }

  public static boolean notLogin() {
    return !isLogin();
  }

  /**
   * Logged in with the agency level code.
   */
  public static boolean isAgency() {
    return isLogin()
        && LEVEL_CODE_AGENCY.equals(SpUtils.getString(ContextUtil.getContext(), KEY_LEVEL_CODE));
  }

  /**
   * Logged in with any account that is not an agency, the same split MainActivity uses to choose
   * the team tab.
   */
  public static boolean isMember() {
    return isLogin() && !isAgency();
  }
}
