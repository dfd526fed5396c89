/*
 * Copies CommonWebSelfTitleActivity's WebView and progress bar into its fields by resource id,
 * searching the window's decor view when only the activity is given. Each lookup throws on a
 * missing id or a wrong view type. unbind() nulls the target first, so calling it twice throws
 * IllegalStateException.
 */
package com.lanvatra.ririzhuan.ui.commonweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class CommonWebSelfTitleActivity_ViewBinding implements Unbinder {
  private CommonWebSelfTitleActivity target;

  public CommonWebSelfTitleActivity_ViewBinding(CommonWebSelfTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebSelfTitleActivity_ViewBinding(CommonWebSelfTitleActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CommonWebSelfTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
  }
}
