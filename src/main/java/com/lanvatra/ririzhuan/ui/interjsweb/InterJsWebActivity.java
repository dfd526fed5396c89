/*
 * Shows a web page in a WebView with JavaScript turned on and a progress bar that tracks loading.
 * Page script can use a bridge object to start inviting friends, open withdrawal, or copy a
 * support contact. Inviting goes through a channel dialog: invite(type) records the channel in
 * mInviteType, shows a loading dialog and asks the presenter for invite data. onInvite then shares
 * to QQ, copies a link, or, for the WeChat channel, makes a second request whose reply reaches
 * onGetWxAppId. The copy path keeps its dialog in copyDialog so that onClick, the listener for its
 * buttons, can close it.
 */
package com.lanvatra.ririzhuan.ui.interjsweb;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseWebViewActivity;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.dialog.CommonCenterDialogFrag;
import com.lanvatra.ririzhuan.dialog.InviteDialogFragment;
import com.lanvatra.ririzhuan.dialog.ThirdAppDialogFragment;
import com.lanvatra.ririzhuan.qq.QQUtils;
import com.lanvatra.ririzhuan.ui.login.LoginActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.WithdrawCenterActivity;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.ActivityUtils;
import com.lanvatra.ririzhuan.util.ClipboardUtils;
import com.lanvatra.ririzhuan.util.CopyUtils;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.LoginUtils;
import com.lanvatra.ririzhuan.util.PackageUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.wx.WxUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.List;

public class InterJsWebActivity extends BaseWebViewActivity<InterJsWebPresenter, InterJsWebModel> implements InterJsWebContract.IView, View.OnClickListener {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    /**
     * Channel picked in the invite dialog: 1 for WeChat moments, 2 for QQ, 3 for link copy. It is
     * read in onInvite after the network reply, so it must be set before the request starts.
     */
    private int mInviteType;
    /**
     * Invite data from the last successful reply. It is kept because the WeChat path needs a
     * second request, and shareWebpageToWx reads this field after that request returns.
     */
    private InviteBean mInviteBean;
    /**
     * Latest dialog shown by copyKefuAndroid, or null until the page first copies something;
     * onClick dismisses it.
     */
    private CommonCenterDialogFrag copyDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_common_web;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    public void initView() {
        // JavaScript and the bridge have to be set up before a page is loaded for that page to see
        // them; the url itself is loaded in initData.
        super.initView();
        initWeb();
        // Every link the page follows is loaded in this same WebView instead of being handed to
        // another app. Returning true stops the WebView from also loading it on its own.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it again and updates it, so a
                // later navigation brings the bar back.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    private void initWeb() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach JavaScriptinterface under the name "wst", and only its
        // @JavascriptInterface methods can be called from them.
        mWebView.addJavascriptInterface(new JavaScriptinterface(this), "wst");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both extras are optional. The title is applied and the url loaded only when
        // StringUtils.notEmpty accepts them, so with no extras the page stays blank under the
        // default title.
        if (getIntent().getExtras() != null) {
            String title = getIntent().getExtras().getString("title");
            String url = getIntent().getExtras().getString("url");
            if (StringUtils.notEmpty(title)) setActionBarTitle(R.id.tv_action_bar_title, title);
            if (StringUtils.notEmpty(url)) mWebView.loadUrl(StringUtils.getWebViewUrl(url));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two copy-dialog buttons route here. Negative just closes the dialog, while
        // positive opens WeChat first and then closes it; the null checks cover a click arriving
        // when no dialog was ever created.
        switch (v.getId()) {
            case R.id.tv_common_dialog_negative:
                if (copyDialog != null) copyDialog.dismiss();
                break;
            case R.id.tv_common_dialog_positive:
                ActivityUtils.startWeChat(mContext);
                if (copyDialog != null) copyDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Bridge object injected into the page; its annotated methods are the only ones page script
     * can call.
     */
    public class JavaScriptinterface {

        Context context;

        public JavaScriptinterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void inventFriendAndroid() {
            //引导用户邀请好友
            if (LoginUtils.isLogin()) {
                showInviteDialog();
            } else {
                startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void getMoneyAndroid() {
            //立即提现
            if (LoginUtils.isLogin()) {
                startActivity(WithdrawCenterActivity.class);
            } else {
                startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void copyKefuAndroid(String kefuChat) {
            //复制客服微信
            if (CopyUtils.copy(kefuChat)) {
                // Each call builds a new dialog and overwrites copyDialog, so onClick can only
                // dismiss the most recent one.
                copyDialog = new CommonCenterDialogFrag(R.layout.dialog_fragment_center_common, true, new CommonCenterDialogFrag.PickViewListener() {
                    @Override
                    public void pickView(View view) {
                        TextView tvTitle = view.findViewById(R.id.tv_common_dialog_title);
                        TextView tvContent = view.findViewById(R.id.tv_tv_common_dialog_content);
                        TextView tvNegative = view.findViewById(R.id.tv_common_dialog_negative);
                        TextView tvPositive = view.findViewById(R.id.tv_common_dialog_positive);
                        tvTitle.setText("客服微信已添加到粘贴板");
                        tvContent.setText("快去微信添加吧");
                        tvNegative.setText("以后再说");
                        tvPositive.setText("去微信");
                        // Both buttons share the activity as listener, and onClick tells them
                        // apart by view id.
                        tvNegative.setOnClickListener(InterJsWebActivity.this);
                        tvPositive.setOnClickListener(InterJsWebActivity.this);
                    }
                });
                copyDialog.show(getSupportFragmentManager(), "copy");
            }
        }
    }

    private void showInviteDialog() {
        // This repeats the bridge's login check, so callers that skip it still land on the login
        // screen.
        if (LoginUtils.notLogin()) {
            ActivityManagers.startLogin(mContext);
            return;
        }
        //分享
        InviteDialogFragment fragment = new InviteDialogFragment();
        fragment.setOnClickListener(new InviteDialogFragment.OnClickListener() {
            @Override
            public void onWXMomentsClick() {
                invite(1);
            }

            @Override
            public void onQQFriendsClick() {
                invite(2);
            }

            @Override
            public void onLinkClick() {
                invite(3);
            }
        });
        fragment.show(getSupportFragmentManager(), null);
    }

    private void invite(int type) {
        // Login is checked again when a channel is clicked; when logged out, the login screen
        // opens and no request is sent.
        if (LoginUtils.notLogin()) {
            ActivityManagers.startLogin(mContext);
            return;
        }
        // Without a presenter the method returns before the loading dialog is shown, so no dialog
        // is left waiting.
        if (mPresenter == null) return;
        // The type is stored before the request because the reply arrives later in onInvite, which
        // reads it from the field.
        mInviteType = type;
        showLoadingDialog();
        mPresenter.invite();
    }

    @Override
    public void onInvite(boolean success, InviteBean bean) {
        // On failure only the loading dialog is hidden. For type 1 it stays open because a second
        // request follows, and onGetWxAppId hides it.
        if (success) {
            mInviteBean = bean;
            String title = bean.getTitle();
            String describe = bean.getDescribe();
            String imgUrl = bean.getShare_img();
            String url = bean.getUrl();
            // These locals serve the QQ and link paths; the WeChat path reads the same values
            // again from mInviteBean after its second request.
            String inviteContentLink = bean.getInviteContentLink();
            switch (mInviteType) {
                case 1:
                    getWxAppId();
                    break;
                case 2:
                    hideLoadingDialog();
                    // The app name from resources is passed as the last argument to the QQ share
                    // call.
                    QQUtils.getInstance().shareWebpageToQQ(mContext, url, title, describe, imgUrl, getString(R.string.app_name));
                    break;
                case 3:
                    hideLoadingDialog();
                    ClipboardUtils.copyTextToClipboard(mContext, inviteContentLink);
                    showToast(R.string.toast_invite_link_to_clipboard);
                    break;
                default:
                    break;
            }
        } else {
            hideLoadingDialog();
        }
    }

    private void getWxAppId() {
        if (mPresenter == null) return;
        mPresenter.getWxAppId();
    }

    @Override
    public void onGetWxAppId(boolean success, WXAppIdBean bean) {
        // Hiding the dialog in both outcomes ends the wait that began in invite(); a failed
        // request shows nothing more.
        hideLoadingDialog();
        if (success) shareWebpageToWx(bean);
    }

    /**
     * 分享到微信
     *
     * @param bean 微信AppId等数据
     */
    private void shareWebpageToWx(WXAppIdBean bean) {
        // If the reply lists apps in circle and none of them is installed, a dialog offering those
        // apps is shown instead of sharing. Otherwise the invite page is shared to the WeChat
        // timeline.
        if (isShowThirdAppDialog(bean)) {
            //没有安装任何第三方应用，弹窗引导用户
            ThirdAppDialogFragment dialogFragment = new ThirdAppDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("third_app", bean.getCircle());
            dialogFragment.setArguments(bundle);
            dialogFragment.show(getSupportFragmentManager(), null);
        } else {
            // A null mInviteBean means no invite data was received, so the share is skipped.
            if (mInviteBean != null) {
                String url = mInviteBean.getUrl();
                String title = mInviteBean.getTitle();
                String describe = mInviteBean.getDescribe();
                String shareImg = mInviteBean.getShare_img();
                // The timeline scene goes both to WxUtils.getInstance, along with the app id bean,
                // and to the share call itself.
                WxUtils.getInstance(bean, SendMessageToWX.Req.WXSceneTimeline).shareWebpageToWx(url, title, describe, shareImg, SendMessageToWX.Req.WXSceneTimeline);
            }
        }
    }

    /**
     * 根据是否安装第三方APP版本判断是否需要弹窗
     *
     * @param bean 微信AppId等数据
     * @return true（显示弹窗） false（不显示弹窗）
     */
    private boolean isShowThirdAppDialog(WXAppIdBean bean) {
        // Example: with two entries where only the second is installed, the loop returns false and
        // sharing goes ahead; with neither installed it returns true and the dialog is shown. An
        // empty or null list also returns false.
        List<WXAppIdBean.CircleBean> circle = bean.getCircle();
        if (ListUtils.notEmpty(circle)) {
            for (WXAppIdBean.CircleBean circleBean : circle) {
                String packageName = circleBean.getPackageName();
                if (PackageUtils.isPackageInstalledByGetInfo(mContext, packageName)) return false;
            }
            return true;
        } else return false;
    }

}
