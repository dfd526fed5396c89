/*
 * Article search screen: the typed keyword is appended, encoded, to a search address from the
 * string resources and loaded into an in-page WebView, where the user browses to an article.
 * Upload takes whatever address the WebView currently shows and passes it to the same presenter as
 * the link screen. Each upload shows a loading dialog that the onUploadArticle callback dismisses,
 * so a started request and its callback always come in pairs.
 */
package com.lanvatra.ririzhuan.ui.uploadarticle;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.StringUtils;

/**
 * 搜索文章: looks an article up on the web by keyword and uploads the page being read, the same
 * upload as UploadArticleActivity.
 */
public class SearchArticleActivity extends BaseMvpActivity<UploadArticlePresenter, UploadArticleModel>
        implements UploadArticleContract.IView, View.OnClickListener {
    private EditText mEtKeyword;
    private WebView mWebView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_article;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        mEtKeyword = findViewById(R.id.et_search_article_keyword);
        mWebView = findViewById(R.id.webView);
        // Enabled before any page is loaded, so it applies to the search results and every page
        // followed from them.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page, so the article found is the one uploaded.
        mWebView.setWebViewClient(new WebViewClient());
        findViewById(R.id.tv_search_article_search).setOnClickListener(this);
        findViewById(R.id.tv_search_article_upload).setOnClickListener(this);
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key is consumed; any other action returns false and
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.search_article_title);
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's own history first; the screen closes only once there is no
        // earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before the activity's own teardown and must not be used after
        // this call.
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_article_search:
                search();
                break;
            case R.id.tv_search_article_upload:
                upload();
                break;
        }
    }

    private void search() {
        // Trimmed, so a keyword of only spaces counts as empty and shows the hint instead of
        // searching.
        String keyword = mEtKeyword.getText().toString().trim();
        if (StringUtils.isEmpty(keyword)) {
            showToast(R.string.search_hint_keyword);
            return;
        }
        hideSoftInput(mEtKeyword);
        // Uri.encode percent-escapes the keyword, so for example "a b" is sent as "a%20b" after
        // the fixed prefix.
        mWebView.loadUrl(getString(R.string.search_article_url) + Uri.encode(keyword));
    }

    /**
     * Sends the address of the page on screen; with no page loaded yet there is nothing to send.
     */
    private void upload() {
        // Null until the first page has been loaded, which is why the empty check below covers the
        // case of no search yet.
        String url = mWebView.getUrl();
        if (StringUtils.isEmpty(url)) {
            showToast(R.string.search_article_no_page);
            return;
        }
        // Checked before the dialog is shown, so no dialog is left open without a request to close
        // it.
        if (mPresenter == null) return;
        showLoadingDialog();
        mPresenter.uploadArticle(url);
    }

    @Override
    public void onUploadArticle(boolean success, String message) {
        hideLoadingDialog();
        // On failure only the dialog is dismissed; no toast is raised here.
        if (success) {
            showToast(StringUtils.notEmpty(message) ? message : getString(R.string.upload_article_success));
        }
    }
}
