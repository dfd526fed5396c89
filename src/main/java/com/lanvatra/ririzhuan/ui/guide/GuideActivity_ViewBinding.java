/*
 * Fills GuideActivity's pager and start-button fields by view id, then clears them on unbind. The
 * one-argument constructor searches the window's decor view. A second unbind call throws, because
 * target is set to null on the first call.
 */
package com.lanvatra.ririzhuan.ui.guide;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target1, View source) {
    target = target1;

    // Throws when the id is absent from source or the view has another type; the quoted text names
    // the field in that error.
    target1.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mViewPager'", ViewPager.class);
    target1.mIvStart = Utils.findRequiredViewAsType(source, R.id.iv_guide_start, "field 'mIvStart'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuideActivity target1 = target;
    if (target1 == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    target1.mViewPager = null;
    target1.mIvStart = null;
  }
}
