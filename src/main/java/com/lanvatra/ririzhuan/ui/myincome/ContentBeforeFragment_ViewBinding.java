/*
 * Connects the fragment's rvContentMessage field to the RecyclerView with id rv_content_message
 * inside the given view, and clears that field again on unbind.
 */
package com.lanvatra.ririzhuan.ui.myincome;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class ContentBeforeFragment_ViewBinding implements Unbinder {
  private ContentBeforeFragment target;

  public ContentBeforeFragment_ViewBinding(ContentBeforeFragment target, View source) {
    this.target = target;

    target.rvContentMessage = Utils.findRequiredViewAsType(source, R.id.rv_content_message, "field 'rvContentMessage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContentBeforeFragment target = this.target;
    // unbind can run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContentMessage = null;
  }
}
