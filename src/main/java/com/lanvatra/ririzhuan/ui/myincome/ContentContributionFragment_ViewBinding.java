/*
 * Connects the fragment's rvContentMessage field to the RecyclerView with id rv_content_message
 * inside the given view, and sets the field back to null on unbind.
 */
package com.lanvatra.ririzhuan.ui.myincome;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class ContentContributionFragment_ViewBinding implements Unbinder {
  private ContentContributionFragment target;

  public ContentContributionFragment_ViewBinding(ContentContributionFragment target, View source) {
    this.target = target;

    target.rvContentMessage = Utils.findRequiredViewAsType(source, R.id.rv_content_message, "field 'rvContentMessage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContentContributionFragment target = this.target;
    // unbind works once only; after the first call target is null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContentMessage = null;
  }
}
