/*
 * Link upload screen: the typed address is trimmed and handed to the presenter, which answers
 * through onUploadArticle. A loading dialog covers the request and is dismissed in that callback.
 * The action bar's right button leads to the upload history and a second button to the web search
 * screen, both started through ActivityManagers.
 */
package com.lanvatra.ririzhuan.ui.uploadarticle;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.StringUtils;

/**
 * 上传文章: sends an article link; the server checks it and answers.
 */
public class UploadArticleActivity extends BaseMvpActivity<UploadArticlePresenter, UploadArticleModel>
        implements UploadArticleContract.IView, View.OnClickListener {
    private EditText mEtUrl;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_upload_article;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        mEtUrl = findViewById(R.id.et_upload_article_url);
        findViewById(R.id.tv_upload_article_confirm).setOnClickListener(this);
        findViewById(R.id.tv_upload_article_search).setOnClickListener(this);
        // The shared action bar's right text is reused as the history button; it is hidden by
        // default, hence the explicit VISIBLE.
        TextView tvHistory = findViewById(R.id.tv_action_bar_right);
        tvHistory.setText(R.string.upload_history_title);
        tvHistory.setVisibility(View.VISIBLE);
        tvHistory.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.upload_article_title);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the keyboard from staying up when another screen, such as search or history, comes
        // to the front.
        hideSoftInput(mEtUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_upload_article_confirm:
                // An empty link is sent too: the server's refusal says what is wrong.
                if (mPresenter == null) return;
                showLoadingDialog();
                mPresenter.uploadArticle(mEtUrl.getText().toString().trim());
                break;
            case R.id.tv_upload_article_search:
                ActivityManagers.startSearchArticle(mContext);
                break;
            case R.id.tv_action_bar_right:
                // 2: opened from the upload screen (the mine tab passes 1).
                ActivityManagers.startMyUpload(mContext, 2);
                break;
        }
    }

    @Override
    public void onUploadArticle(boolean success, String message) {
        hideLoadingDialog();
        if (success) {
            // The field is cleared only on success, so a refused link stays in place to be
            // corrected.
            mEtUrl.setText("");
            showToast(StringUtils.notEmpty(message) ? message : getString(R.string.upload_article_success));
        }
    }
}
