/*
 * Shows a URL from the launching intent in a WebView, with an optional title from the intent. When
 * the type extra is 1001, a right-hand action-bar link calls
 * ActivityManagers.startRecruitActivityRule. Links clicked inside the page load in the same
 * WebView. A progress bar tracks loading and hides at 100. getWebView hands the bound WebView to
 * BaseWebViewActivity.
 */
package com.lanvatra.ririzhuan.ui.commonweb;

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
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.StringUtils;

/**
 * 通用网页：基本的 webView
 *
 */
public class CommonWebActivity extends BaseWebViewActivity {

    @BindView(R.id.tv_action_bar_right)
    TextView mTvActionBarRight;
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
        // Returns the field bound from R.id.webView, so the value only exists once the views are
        // bound.
        return mWebView;
    }

    @Override
    public void initView() {
        super.initView();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL into the same view and returning true keeps every navigation
                // inside this WebView.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again, so starting a new page
                // load brings it back.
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

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent().getExtras() != null) {
            // getInt returns 0 when "type" is absent, so only an explicit 1001 shows the
            // right-hand button.
            int type = getIntent().getExtras().getInt("type");
            String title = getIntent().getExtras().getString("title");
            String url = getIntent().getExtras().getString("url");
            if (type == 1001) {
                mTvActionBarRight.setVisibility(View.VISIBLE);
                mTvActionBarRight.setText(R.string.title_recruit_activity_rule);
                mTvActionBarRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityManagers.startRecruitActivityRule(mContext);
                    }
                });
            }
            if (StringUtils.notEmpty(title)) {
                // Without a title extra, the action-bar title is left as it was.
                setActionBarTitle(R.id.tv_action_bar_title, title);
            }
            if (StringUtils.notEmpty(url)) {
                // The raw extra goes through StringUtils.getWebViewUrl before loading. A missing
                // or empty url leaves the WebView unloaded.
                mWebView.loadUrl(StringUtils.getWebViewUrl(url));
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_common_web;
    }

}
