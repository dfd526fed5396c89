/*
 * Finds the WebView and ProgressBar by id inside a root view and assigns them to the activity's
 * fields, failing if either is missing. unbind clears them again.
 */
package com.lanvatra.ririzhuan.ui.interjsweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class InterJsWebActivity_ViewBinding implements Unbinder {
  private InterJsWebActivity target;

  public InterJsWebActivity_ViewBinding(InterJsWebActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public InterJsWebActivity_ViewBinding(InterJsWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    InterJsWebActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
  }
}
