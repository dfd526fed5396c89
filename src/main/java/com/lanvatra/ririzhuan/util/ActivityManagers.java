/*
 * Static helpers that open app screens: each packs its arguments into a Bundle under fixed string
 * keys and passes the target activity class to ActivityUtils, so the keys here must match what
 * each target reads. Web pages go through startCommonWeb, startCommonWebSelfTitle or
 * startInterJsWeb, and the fixed-page helpers call those with a string-resource title and a fixed
 * address. Many helpers first check LoginUtils.isLogin() and open the login screen instead when it
 * is false, so a logged-out call never reaches the requested screen.
 */
package com.lanvatra.ririzhuan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.ui.accountdetail.AccountDetailActivity;
import com.lanvatra.ririzhuan.ui.agencyapprenticedetail.AgencyApprenticeActivity;
import com.lanvatra.ririzhuan.ui.agencylogin.AgencyLoginActivity;
import com.lanvatra.ririzhuan.ui.apprenticedetail.ApprenticeDeatilActivity;
import com.lanvatra.ririzhuan.ui.changewxbind.ChangeWxBindActivity;
import com.lanvatra.ririzhuan.ui.commonweb.CommonWebActivity;
import com.lanvatra.ririzhuan.ui.commonweb.CommonWebSelfTitleActivity;
import com.lanvatra.ririzhuan.ui.contributionpreview.ContributionPreviewActivity;
import com.lanvatra.ririzhuan.ui.interjsweb.InterJsWebActivity;
import com.lanvatra.ririzhuan.ui.invite.InviteActivity;
import com.lanvatra.ririzhuan.ui.login.LoginActivity;
import com.lanvatra.ririzhuan.ui.memberdetail.MemberDetailActivity;
import com.lanvatra.ririzhuan.ui.memberinfo.MemberInfoActivity;
import com.lanvatra.ririzhuan.ui.memberlist.MemberListActivity;
import com.lanvatra.ririzhuan.ui.myincome.MyPurseActivity;
import com.lanvatra.ririzhuan.ui.myinfo.MyInfoActivity;
import com.lanvatra.ririzhuan.ui.mymaster.MyMasterActivity;
import com.lanvatra.ririzhuan.ui.mymemberdetail.MyMemberDetailActivity;
import com.lanvatra.ririzhuan.ui.mymessage.InformDetailActivity;
import com.lanvatra.ririzhuan.ui.mymessage.MyMessageActivity;
import com.lanvatra.ririzhuan.ui.newsdetail.NewsDetailActivity;
import com.lanvatra.ririzhuan.ui.phonelogin.PhoneLoginActivity;
import com.lanvatra.ririzhuan.ui.saveqrcode.SaveQRCodeActivity;
import com.lanvatra.ririzhuan.ui.search.SearchActivity;
import com.lanvatra.ririzhuan.ui.settings.SettingsActivity;
import com.lanvatra.ririzhuan.ui.shareincomerecord.ShareIncomeRecordActivity;
import com.lanvatra.ririzhuan.ui.sharerecord.ShareRecordActivity;
import com.lanvatra.ririzhuan.ui.taskcenter.InputInviteCodeActivity;
import com.lanvatra.ririzhuan.ui.taskcenter.TaskCenterActivity;
import com.lanvatra.ririzhuan.ui.top.TopActivity;
import com.lanvatra.ririzhuan.ui.uploadarticle.SearchArticleActivity;
import com.lanvatra.ririzhuan.ui.uploadarticle.UploadArticleActivity;
import com.lanvatra.ririzhuan.ui.uploadhistory.UploadHistoryActivity;
import com.lanvatra.ririzhuan.ui.verificationcode.VerificationCodeActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.WithdrawCenterActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.WithdrawResultActivity;
import com.lanvatra.ririzhuan.ui.withdrawdetail.WithdrawDetailActivity;

/**
 * 页面跳转管理类
 */
public class ActivityManagers {
  /**
   * Puts only "title" and "url"; no "type" entry is added, unlike the four-argument overload
   * below.
   */
  public static void startCommonWeb(Context context, String title, String url) {
    Bundle bundle = new Bundle();
    bundle.putString("title", title);
    bundle.putString("url", url);
    ActivityUtils.startActivity(context, CommonWebActivity.class, bundle);
  }

  /**
   * Same as the overload above plus an int "type"; startRecruitActivity is the caller here and
   * passes 1001.
   */
  public static void startCommonWeb(Context context, int type, String title, String url) {
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    bundle.putString("title", title);
    bundle.putString("url", url);
    ActivityUtils.startActivity(context, CommonWebActivity.class, bundle);
  }

  /**
   * Only "url" is passed and no "title" key, so the helpers that use it (startFAQ) supply no title
   * resource.
   */
  public static void startCommonWebSelfTitle(Context context, String url) {
    Bundle bundle = new Bundle();
    bundle.putString("url", url);
    ActivityUtils.startActivity(context, CommonWebSelfTitleActivity.class, bundle);
  }

  /**
   * Same keys as startCommonWeb but opens InterJsWebActivity; startCustomerService and
   * startInterJsWithParamWeb route here.
   */
  public static void startInterJsWeb(Context context, String title, String url) {
    Bundle bundle = new Bundle();
    bundle.putString("title", title);
    bundle.putString("url", url);
    ActivityUtils.startActivity(context, InterJsWebActivity.class, bundle);
  }

  /**
   * Used by startMemberRecruitRule to append the login token to a base address.
   */
  public static void startInterJsWithParamWeb(Context context, String title, String url, String param) {
    Bundle bundle = new Bundle();
    bundle.putString("title", title);
    // Plain string concatenation with no separator or encoding: base "p?token=" and param "abc"
    // give "p?token=abc", and a null param becomes the text "null".
    bundle.putString("url", url + param);
    ActivityUtils.startActivity(context, InterJsWebActivity.class, bundle);
  }

  /**
   * The number travels under "phone_number" for the code-entry screen.
   */
  public static void startVerificationCode(Context context, String phoneNumber) {
    Bundle bundle = new Bundle();
    bundle.putString("phone_number", phoneNumber);
    ActivityUtils.startActivity(context, VerificationCodeActivity.class, bundle);
  }

  /**
   * Here "article_id" is an int; startShareIncomeRecord stores the same key as a String, so each
   * target must read the type its caller wrote.
   */
  public static void startNewsDetail(Context context, int articleId, String url) {
    Bundle bundle = new Bundle();
    bundle.putInt("article_id", articleId);
    bundle.putString("url", url);
    ActivityUtils.startActivity(context, NewsDetailActivity.class, bundle);
  }

  /**
   * Takes an Activity rather than a Context; both "member_id" and "level" are strings.
   */
  public static void startApprenticeDetail(Activity activity, String memberId, String level) {
    Bundle bundle = new Bundle();
    bundle.putString("member_id", memberId);
    bundle.putString("level", level);
    ActivityUtils.startActivity(activity, ApprenticeDeatilActivity.class, bundle);
  }

  /**
   * "contribution_type" is an int alongside the string "member_id".
   */
  public static void startMemberDetail(Activity activity, String memberId, int contributionType) {
    Bundle bundle = new Bundle();
    bundle.putString("member_id", memberId);
    bundle.putInt("contribution_type", contributionType);
    ActivityUtils.startActivity(activity, MemberDetailActivity.class, bundle);
  }

  /**
   * The record is identified by the int "id" only.
   */
  public static void startWithdrawDetail(Activity activity, int id) {
    Bundle bundle = new Bundle();
    bundle.putInt("id", id);
    ActivityUtils.startActivity(activity, WithdrawDetailActivity.class, bundle);
  }

  /**
   * Variant for callers without an Activity: it starts from the application context returned by
   * ContextUtil, and Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
   * non-Activity context.
   */
  public static void startLogin() {
    Intent intent = new Intent(ContextUtil.getContext(), LoginActivity.class);
    // setFlags replaces any flags on the intent rather than adding to them.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ContextUtil.getContext().startActivity(intent);
  }

  /**
   * Fallback used by every login-gated helper in this class; the caller's context is passed
   * straight through.
   */
  public static void startLogin(Context context) {
    ActivityUtils.startActivity(context, LoginActivity.class);
  }

  /**
   * Starts for a result, so the outcome returns to the given activity under requestCode.
   */
  public static void startMessageDetail(Activity activity, int id, int requestCode) {
    Bundle bundle = new Bundle();
    bundle.putInt("id", id);
    ActivityUtils.startActivityForResult(activity, InformDetailActivity.class, bundle, requestCode);
  }

  public static void startShowImageInvite(Context context) {
    // Login gate: logged in opens the target, otherwise the login screen opens and the requested
    // screen is not shown by this call; the same pattern recurs below.
    if (LoginUtils.isLogin()) {
      ActivityUtils.startActivity(context, InviteActivity.class);
    } else {
      startLogin(context);
    }
  }

  /**
   * "article_id" is stored as a String here.
   */
  public static void startShareIncomeRecord(Context context, String articleId) {
    Bundle bundle = new Bundle();
    bundle.putString("article_id", articleId);
    ActivityUtils.startActivity(context, ShareIncomeRecordActivity.class, bundle);
  }

  /**
   * The amount is passed as text under "price_num", not as a number.
   */
  public static void startWithdrawResult(Context context, String priceNum) {
    Bundle bundle = new Bundle();
    bundle.putString("price_num", priceNum);
    ActivityUtils.startActivity(context, WithdrawResultActivity.class, bundle);
  }

  public static void startUserPrivacyAgreement(Context context) {
    // Title comes from a string resource, so it follows the app's locale; the page address is
    // fixed.
    startCommonWeb(context, context.getString(R.string.title_user_privacy_agreement), "http://api.app.example/clause");
  }

  public static void startUserAgreement(Context context) {
    startCommonWeb(context, context.getString(R.string.title_user_agreement), "http://api.app.example/user-agreement");
  }

  public static void startPrivacyPolicy(Context context) {
    startCommonWeb(context, context.getString(R.string.title_privacy_policy), "http://api.app.example/privacy-agreement");
  }

  /**
   * Opens without a login check, as do startTop, startPhoneLogin, startAgencyLogin and
   * startSaveQRCode.
   */
  public static void startSearch(Context context) {
    ActivityUtils.startActivity(context, SearchActivity.class);
  }

  public static void startTop(Context context) {
    ActivityUtils.startActivity(context, TopActivity.class);
  }

  public static void startUploadArticle(Context context) {
    if (LoginUtils.isLogin()) {
      ActivityUtils.startActivity(context, UploadArticleActivity.class);
    } else {
      startLogin(context);
    }
  }

  public static void startSearchArticle(Context context) {
    if (LoginUtils.isLogin()) {
      ActivityUtils.startActivity(context, SearchArticleActivity.class);
    } else {
      startLogin(context);
    }
  }

  /**
   * "from" is an int marking the caller; the Bundle is built only after the login check passes.
   */
  public static void startMyUpload(Context context, int from) {
    if (LoginUtils.isLogin()) {
      Bundle bundle = new Bundle();
      bundle.putInt("from", from);
      ActivityUtils.startActivity(context, UploadHistoryActivity.class, bundle);
    } else {
      startLogin(context);
    }
  }

  public static void startPhoneLogin(Context context) {
    ActivityUtils.startActivity(context, PhoneLoginActivity.class);
  }

  public static void startAgencyLogin(Context context) {
    ActivityUtils.startActivity(context, AgencyLoginActivity.class);
  }

  public static void startFAQ(Context context) {
    // Uses the self-title variant, so no title resource is looked up.
    startCommonWebSelfTitle(context, "http://api.app.example/common-problem");
  }

  public static void startFace2FaceInvite(Context context, String url) {
    // Checked first because context.getString is called below.
    if (context == null) {
      return;
    }
    // An empty url makes the call return without opening anything and without redirecting to
    // login.
    if (!StringUtils.notEmpty(url)) {
      return;
    }
    startCommonWeb(context, context.getString(R.string.title_face_to_face_invite), url);
  }

  public static void startTaskCenter(Context context) {
    if (LoginUtils.isLogin()) {
      ActivityUtils.startActivity(context, TaskCenterActivity.class);
    } else {
      startLogin(context);
    }
  }

  public static void startMyMessage(Context context) {
    if (LoginUtils.isLogin()) {
      ActivityUtils.startActivity(context, MyMessageActivity.class);
    } else {
      startLogin(context);
    }
  }

  public static void startFillInInviteCode(Context context) {
    if (LoginUtils.isLogin()) {
      ActivityUtils.startActivity(context, InputInviteCodeActivity.class);
    } else {
      startLogin(context);
    }
  }

  public static void startMyMaster(Context context) {
    if (LoginUtils.isLogin()) {
      ActivityUtils.startActivity(context, MyMasterActivity.class);
    } else {
      startLogin(context);
    }
  }

  public static void startCustomerService(Context context) {
    // Opens InterJsWebActivity rather than CommonWebActivity, unlike startFeedback below.
    startInterJsWeb(context, context.getString(R.string.mine_customer_service), "http://api.app.example/contac-us");
  }

  public static void startFeedback(Context context) {
    // Goes through the plain two-argument startCommonWeb with a resource title.
    startCommonWeb(context, context.getString(R.string.mine_feedback), "https://support.qq.com/products/YOUR_PRODUCT_ID");
  }

  public static void startSettings(Context context) {
    if (LoginUtils.isLogin()) {
      ActivityUtils.startActivity(context, SettingsActivity.class);
    } else {
      startLogin(context);
    }
  }

  public static void startWithdrawCenter(Context context) {
    if (LoginUtils.isLogin()) {
      ActivityUtils.startActivity(context, WithdrawCenterActivity.class);
    } else {
      startLogin(context);
    }
  }

  public static void startAccountDetail(Context context) {
    if (LoginUtils.isLogin()) {
      ActivityUtils.startActivity(context, AccountDetailActivity.class);
    } else {
      startLogin(context);
    }
  }

  public static void startShareRecord(Context context) {
    if (LoginUtils.isLogin()) {
      ActivityUtils.startActivity(context, ShareRecordActivity.class);
    } else {
      startLogin(context);
    }
  }

  public static void startMyInfo(Context context) {
    if (LoginUtils.isLogin()) {
      ActivityUtils.startActivity(context, MyInfoActivity.class);
    } else {
      startLogin(context);
    }
  }

  public static void startMyIncome(Context context) {
    if (LoginUtils.isLogin()) {
      ActivityUtils.startActivity(context, MyPurseActivity.class);
    } else {
      startLogin(context);
    }
  }

  /**
   * Gated; the id travels under "first_member_id".
   */
  public static void startMemberList(Context context, String firstMemberId) {
    if (LoginUtils.isLogin()) {
      Bundle bundle = new Bundle();
      bundle.putString("first_member_id", firstMemberId);
      ActivityUtils.startActivity(context, MemberListActivity.class, bundle);
    } else {
      startLogin(context);
    }
  }

  public static void startMyMemberDetail(Context context) {
    if (LoginUtils.isLogin()) {
      ActivityUtils.startActivity(context, MyMemberDetailActivity.class);
    } else {
      startLogin(context);
    }
  }

  public static void startContributionPreview(Context context, String memberId) {
    if (LoginUtils.isLogin()) {
      Bundle bundle = new Bundle();
      bundle.putString("member_id", memberId);
      ActivityUtils.startActivity(context, ContributionPreviewActivity.class, bundle);
    } else {
      startLogin(context);
    }
  }

  /**
   * Gated; passes the caller's title string under "title" alongside "member_id".
   */
  public static void startMemberInfo(Context context, String memberId, String title) {
    if (LoginUtils.isLogin()) {
      Bundle bundle = new Bundle();
      bundle.putString("member_id", memberId);
      bundle.putString("title", title);
      ActivityUtils.startActivity(context, MemberInfoActivity.class, bundle);
    } else {
      startLogin(context);
    }
  }

  /**
   * Gated; only "member_id" is passed.
   */
  public static void startAgencyApprenticeDetail(Context context, String memberId) {
    if (LoginUtils.isLogin()) {
      Bundle bundle = new Bundle();
      bundle.putString("member_id", memberId);
      ActivityUtils.startActivity(context, AgencyApprenticeActivity.class, bundle);
    } else {
      startLogin(context);
    }
  }

  /**
   * Not login-gated; passes both the full and the masked number as strings.
   */
  public static void startChangeWxBind(Context context, String mobile, String mobileHide) {
    Bundle bundle = new Bundle();
    bundle.putString("mobile", mobile);
    bundle.putString("mobile_hide", mobileHide);
    ActivityUtils.startActivity(context, ChangeWxBindActivity.class, bundle);
  }

  public static void startSaveQRCode(Context context) {
    ActivityUtils.startActivity(context, SaveQRCodeActivity.class);
  }


  /*************************** 专属活动 *************************/

  public static void startMemberRecruitRule(Context context) {
    // The token is read only after the login check and is appended to a base ending in "token=" by
    // startInterJsWithParamWeb.
    if (LoginUtils.isLogin()) {
      startInterJsWithParamWeb(context, context.getString(R.string.title_recruit_rule), "https://api.app.example/apprentice?token=", LoginUtils.getToken());
    } else {
      startLogin(context);
    }
  }

  public static void startRecruitActivity(Context context, String url, String authToken) {
    // Not login-gated; starts a query with "?", so url "p" and authToken "t" give "p?authToken=t",
    // and it passes type 1001 through the four-argument startCommonWeb.
    startCommonWeb(context, 1001, context.getString(R.string.title_recruit_activity), url + "?authToken=" + authToken);
  }

  public static void startRecruitActivityRule(Context context) {
    // Fixed rule page with a resource title and no type.
    startCommonWeb(context, context.getString(R.string.title_recruit_activity_rule), "http://api.app.example/recruit/rule");
  }
}
