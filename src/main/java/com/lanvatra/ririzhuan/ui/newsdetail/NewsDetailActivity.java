/*
 * Shows an article page in a WebView and lets a logged-in user share it to WeChat friends or to
 * moments. Intent extras supply the first article id and URL. The id is then re-read from the
 * WebView's current URL on every progress update, so a share uses whatever article the user has
 * navigated to. A share tap records the scene, the presenter fetches the share data, and on
 * success it fetches the WeChat app id; the share bean is kept between these two callbacks. The
 * page goes out through WxUtils only when both requests succeed and no third-party app dialog is
 * needed.
 */
package com.lanvatra.ririzhuan.ui.newsdetail;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseWebViewActivity;
import com.lanvatra.ririzhuan.bean.HomePageShareBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.dialog.ThirdAppDialogFragment;
import com.lanvatra.ririzhuan.ui.login.LoginActivity;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.LoginUtils;
import com.lanvatra.ririzhuan.util.PackageUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.wx.WxUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.List;

/**
 * 文章详情
 */
public class NewsDetailActivity extends BaseWebViewActivity<NewsDetailPresenter, NewsDetailModel>
        implements NewsDetailContract.IView, View.OnClickListener {
    @BindView(R.id.tv_news_detail_money_required)
    TextView mTvMoneyRequired;
    @BindView(R.id.wv_news_detail)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_news_detail_share_friends)
    TextView mTvShareFriends;
    @BindView(R.id.tv_news_detail_share_moments)
    TextView mTvShareMoments;
    /**
     * Starts from the intent extra and is overwritten by updateArticelId as pages load; it is the
     * id sent with each share request.
     */
    private int mArticelId;//文章id
    /**
     * Filled by onGetShareData and read only after the app-id request returns; a failed share-data
     * request leaves the previous value in place.
     */
    private HomePageShareBean mShareBean;//分享参数
    /**
     * Set by the share click before any request starts and read later in the app-id callback, so
     * it must be assigned first; it decides both the third-party dialog check and the scene passed
     * to WxUtils.
     */
    private int mWXScene;//分享场景 0 微信好友  1 朋友圈

    @Override
    public boolean isStatusBarLightMode() {
        // Light status bar mode is requested only when DeviceUtils reports SDK 23 or above.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        super.initView();

        // All three views route to this activity's onClick, which dispatches on the view id.
        mTvMoneyRequired.setOnClickListener(this);
        mTvShareFriends.setOnClickListener(this);
        mTvShareMoments.setOnClickListener(this);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // Called on every progress tick, not just at 100, so the stored id follows in-page
                // navigation as soon as the WebView reports a new URL.
                updateArticelId();
                // At 100 the bar is hidden; any lower value, for example 40, shows the bar and
                // sets its progress to 40.
                if (progress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    mProgressBar.setProgress(progress);//设置进度值
                }
                super.onProgressChanged(webView, progress);
            }
        });
    }

    /**
     * 初始化Data
     */
    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Without extras the id stays 0 and no URL is loaded, yet the link handling below is still
        // installed because 0 differs from 1017.
        if (getIntent().getExtras() != null) {
            mArticelId = getIntent().getExtras().getInt("article_id");
            String url = getIntent().getExtras().getString("url");
            mWebView.loadUrl(url);
        }

        // 除文章1017外，页面内的链接都在当前WebView中打开
        if (mArticelId != 1017) {
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // Loading the URL here and returning true keeps navigation inside this WebView
                    // instead of letting the system handle the link.
                    mWebView.loadUrl(url);
                    return true;
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_news_detail_money_required://赚取
                ActivityManagers.startFAQ(mContext);
                break;
            case R.id.tv_news_detail_share_friends:
                wxFriendsShare();//微信分享
                break;
            case R.id.tv_news_detail_share_moments:
                wxMomentsShare();//朋友圈
                break;
            default:
                break;
        }
    }

    /**
     * 更新articelId
     * 从当前网页地址中的article_id参数读取
     */
    private void updateArticelId() {
        // This is the URL the WebView shows now, which may differ from the intent URL after
        // navigation.
        String url = mWebView.getUrl();
        if (StringUtils.notEmpty(url)) {
            try {
                // Takes what follows "article_id=" up to the next parameter or the end of the URL:
                // "...?article_id=42" and "...?article_id=42&x=1" give 42. A URL without the
                // parameter throws, since indexOf gives -1 and parsing starts at index 10, and the
                // previous id is kept.
                mArticelId = Integer.valueOf(url.substring(url.indexOf("article_id=") +
                        "article_id=".length()).split("[&#]")[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 分享文章到微信好友
     */
    private void wxFriendsShare() {
        // The scene is stored before the request so the asynchronous callbacks later know which
        // target was chosen.
        mWXScene = SendMessageToWX.Req.WXSceneSession;
        getShareData(1);//分享到微信好友时type是1
    }

    /**
     * 分享文章到朋友圈
     */
    private void wxMomentsShare() {
        mWXScene = SendMessageToWX.Req.WXSceneTimeline;
        getShareData(2);//分享到朋友圈时type是2
    }

    /**
     * 分享文章
     */
    private void getShareData(int type) {
        // A logged-out user is sent to login and nothing is requested; the tap has to be repeated
        // after login.
        if (LoginUtils.notLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (mPresenter == null) return;
        // This loading dialog is hidden in onGetShareData on failure, or in onGetWxAppId once the
        // second request returns.
        showLoadingDialog();
        mPresenter.getShareData(mArticelId, type);
    }

    /**
     * 获取分享数据回调
     */
    @Override
    public void onGetShareData(boolean success, HomePageShareBean bean) {
        // Success chains straight into the app-id request, so the loading dialog stays up across
        // both calls.
        if (success) {
            mShareBean = bean;
            getWxAppId();
        } else {
            hideLoadingDialog();
        }
    }

    /**
     * 获取WxAppId
     */
    private void getWxAppId() {
        if (mPresenter == null) return;
        mPresenter.getWxAppId();
    }

    /**
     * 获取微信appId回调 (用于分享)
     */
    @Override
    public void onGetWxAppId(boolean success, WXAppIdBean bean) {
        // The dialog is hidden whether or not the app id arrived; on failure nothing is shared.
        hideLoadingDialog();
        if (success) {
            shareWebpageToWx(bean);
        }
    }

    /**
     * 分享网页到微信
     */
    private void shareWebpageToWx(WXAppIdBean bean) {
        // The third-party dialog takes priority: when it shows, nothing is sent to WeChat, and the
        // circle list becomes the dialog's argument.
        if (isShowThirdAppDialog(bean)) {
            ThirdAppDialogFragment thirdAppDialogFragment = new ThirdAppDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("third_app", bean.getCircle());
            thirdAppDialogFragment.setArguments(bundle);
            thirdAppDialogFragment.show(getSupportFragmentManager(), null);
            return;
        }
        // A null share bean ends the flow without any message.
        if (null == mShareBean) return;
        String url = mShareBean.getShareUrl();
        String title = mShareBean.getTitle();
        String description = mShareBean.getShare_description();
        String pagePath = mShareBean.getPath();
        // WxUtils gets the app-id bean and the chosen scene along with the URL, title, description
        // and page path from the share bean.
        WxUtils.getInstance(bean, mWXScene).shareWebpageToWx(url, title, description, pagePath, mWXScene);
    }

    /**
     * 是否显示第三方应用弹窗
     */
    private boolean isShowThirdAppDialog(WXAppIdBean bean) {
        // Only moments shares can lead to the dialog; a friend share always returns false.
        if (mWXScene == SendMessageToWX.Req.WXSceneTimeline) {
            List<WXAppIdBean.CircleBean> circleBeans = bean.getCircle();
            if (ListUtils.notEmpty(circleBeans)) {
                for (WXAppIdBean.CircleBean circleBean : circleBeans) {
                    String packageName = circleBean.getPackageName();
                    boolean packageInstalledByPackageManager = PackageUtils.isPackageInstalledByGetInfo(mContext, packageName);
                    //判断手机里面是否带有与包名相同的app,只要有一个有就不弹窗,返回false
                    if (packageInstalledByPackageManager) {
                        return false;
                    }
                }
                // Reached only when the list is non-empty and no listed package is installed. For
                // example, two packages with neither installed gives true. A list that ListUtils
                // reports as empty gives false.
                return true;
            }
        }
        return false;
    }
}
