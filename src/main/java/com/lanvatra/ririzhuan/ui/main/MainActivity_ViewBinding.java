/*
 * Connects MainActivity's five annotated view fields to views found by id, and clears them again
 * on unbind. Each lookup is required to find a view of the given type, with the field name passed
 * for reporting.
 */
package com.lanvatra.ririzhuan.ui.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbHome = Utils.findRequiredViewAsType(source, R.id.rb_main_home, "field 'mRbHome'", RadioButton.class);
    target.mRbTeamMember = Utils.findRequiredViewAsType(source, R.id.rb_main_team_member, "field 'mRbTeamMember'", RadioButton.class);
    target.mRbTeamAgency = Utils.findRequiredViewAsType(source, R.id.rb_main_team_agency, "field 'mRbTeamAgency'", RadioButton.class);
    target.mRbMine = Utils.findRequiredViewAsType(source, R.id.rb_main_mine, "field 'mRbMine'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mRbHome = null;
    target.mRbTeamMember = null;
    target.mRbTeamAgency = null;
    target.mRbMine = null;
  }
}
