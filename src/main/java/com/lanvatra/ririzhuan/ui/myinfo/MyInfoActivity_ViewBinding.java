/*
 * Connects MyInfoActivity's @BindView fields and @OnClick handler to views in a layout. The
 * constructor looks up each required view by id and assigns it to the matching activity field. It
 * then attaches one debouncing click listener per row, each forwarding to onViewClicked. The three
 * row views are kept so unbind can later detach those listeners. unbind may run only once after
 * construction; it nulls the activity's fields and this binding's own references.
 */
package com.lanvatra.ririzhuan.ui.myinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  private View llInputWx;
  private View llBoundPhone;
  private View llBindInviteCode;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // With no explicit root, views are searched in the activity window's decor view, which holds
    // the content inflated from the layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when an id is missing or has the wrong type; the quoted
    // text names the field in that error.
    target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvInvitedPerson = Utils.findRequiredViewAsType(source, R.id.tv_invited_person, "field 'tvInvitedPerson'", TextView.class);
    target.tvInputWx = Utils.findRequiredViewAsType(source, R.id.tv_input_wx, "field 'tvInputWx'", TextView.class);
    target.ivBindInviteCode = Utils.findRequiredViewAsType(source, R.id.iv_bind_invite_code, "field 'ivBindInviteCode'", ImageView.class);
    target.tvBoundPhone = Utils.findRequiredViewAsType(source, R.id.tv_bound_phone, "field 'tvBoundPhone'", TextView.class);
    target.ivInputWx = Utils.findRequiredViewAsType(source, R.id.iv_input_wx, "field 'ivInputWx'", ImageView.class);
    target.ivBoundPhone = Utils.findRequiredViewAsType(source, R.id.iv_bound_phone, "field 'ivBoundPhone'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_input_wx, "method 'onViewClicked'");
    llInputWx = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start the editor activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bound_phone, "method 'onViewClicked'");
    llBoundPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_invite_code, "method 'onViewClicked'");
    llBindInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionBarTitle = null;
    target.ivPortrait = null;
    target.tvNickname = null;
    target.tvId = null;
    target.tvInvitedPerson = null;
    target.tvInputWx = null;
    target.ivBindInviteCode = null;
    target.tvBoundPhone = null;
    target.ivInputWx = null;
    target.ivBoundPhone = null;

    // Each anonymous listener captures target, so clearing the listeners removes that reference
    // from the views.
    llInputWx.setOnClickListener(null);
    llInputWx = null;
    llBoundPhone.setOnClickListener(null);
    llBoundPhone = null;
    llBindInviteCode.setOnClickListener(null);
    llBindInviteCode = null;
  }
}
