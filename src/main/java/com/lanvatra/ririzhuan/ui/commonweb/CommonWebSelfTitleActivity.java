/*
 * Web screen that takes only a "url" extra and sets its action-bar title from the page's own title
 * as the WebChromeClient reports it. In-page links reload in the same WebView. A progress bar
 * shows until loading reaches 100. It uses the same layout as CommonWebActivity but binds only the
 * WebView and progress bar.
 */
package com.lanvatra.ririzhuan.ui.commonweb;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseWebViewActivity;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.StringUtils;

/**
 * 通用网页：页面的 title 从网页中获取
 *
 */
public class CommonWebSelfTitleActivity extends BaseWebViewActivity {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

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
        super.initView();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps each link inside this WebView.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A value of 100 hides the bar; anything lower shows it again with that value.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Null or empty titles are skipped, so the current action-bar title stays. Each
                // non-empty title the page reports replaces the previous one.
                if (!TextUtils.isEmpty(title)) {
                    setActionBarTitle(R.id.tv_action_bar_title, title);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent().getExtras() != null) {
            String url = getIntent().getExtras().getString("url");
            if (StringUtils.notEmpty(url)) {
                // The URL is passed through StringUtils.getWebViewUrl first. With no usable url
                // extra, nothing is loaded.
                mWebView.loadUrl(StringUtils.getWebViewUrl(url));
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_common_web;
    }

}
