/*
 * Binds the five views of NewsDetailActivity to its annotated fields and clears them again. The
 * one-argument constructor looks the views up in the window's decor view, so it must run after the
 * layout is set. Each lookup throws if the id is missing or the view has another type. unbind
 * nulls the fields and the stored target, so a second call throws.
 */
package com.lanvatra.ririzhuan.ui.newsdetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    private NewsDetailActivity target;

    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        this.target = target;

        target.mTvMoneyRequired = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_money_required, "field 'mTvMoneyRequired'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_news_detail, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mTvShareFriends = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_share_friends, "field 'mTvShareFriends'", TextView.class);
        target.mTvShareMoments = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_share_moments, "field 'mTvShareMoments'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsDetailActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMoneyRequired = null;
        target.mWebView = null;
        target.mProgressBar = null;
        target.mTvShareFriends = null;
        target.mTvShareMoments = null;
    }
}
