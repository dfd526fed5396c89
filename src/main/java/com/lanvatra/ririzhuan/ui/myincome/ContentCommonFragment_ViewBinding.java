/*
 * Connects the fragment's rvContentMessage field to the RecyclerView with id rv_content_message in
 * the given view, and releases it again on unbind.
 */
package com.lanvatra.ririzhuan.ui.myincome;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class ContentCommonFragment_ViewBinding implements Unbinder {
  private ContentCommonFragment target;

  public ContentCommonFragment_ViewBinding(ContentCommonFragment target, View source) {
    this.target = target;

    target.rvContentMessage = Utils.findRequiredViewAsType(source, R.id.rv_content_message, "field 'rvContentMessage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContentCommonFragment target = this.target;
    // unbind can run only once; a repeated call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContentMessage = null;
  }
}
