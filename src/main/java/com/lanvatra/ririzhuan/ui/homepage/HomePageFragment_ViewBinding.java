/*
 * Connects the three view fields of a HomePageFragment to views found by id under a given root,
 * and sets them back to null on unbind.
 */
package com.lanvatra.ririzhuan.ui.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field's name when the id is missing or the view has another
    // type, so the layout must hold all three views.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_home_page, "field 'mSrl'", SmartRefreshLayout.class);
    target.mTvRefreshPrompt = Utils.findRequiredViewAsType(source, R.id.tv_home_page_refresh_prompt, "field 'mTvRefreshPrompt'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_home_page, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment callback that runs later sees null view fields and must check for
    // them.
    target.mSrl = null;
    target.mTvRefreshPrompt = null;
    target.mRv = null;
  }
}
