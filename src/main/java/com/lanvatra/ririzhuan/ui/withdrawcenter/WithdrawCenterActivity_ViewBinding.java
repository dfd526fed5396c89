/*
 * Connects the activity's annotated fields and click handler to its layout. The constructor finds
 * each view in source by id and assigns it to the target. It routes clicks on four views to
 * onViewClicked through debouncing listeners, and keeps those four views so unbind can detach
 * them. unbind clears the target's fields and listeners and works once; a second call throws.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.widget.CustomRadioGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawCenterActivity_ViewBinding implements Unbinder {
    private WithdrawCenterActivity target;

    private View wxTypeView;
    private View zfbTypeView;
    private View withdrawView;
    private View changeWxBindView;

    public WithdrawCenterActivity_ViewBinding(WithdrawCenterActivity target) {
        // The one-argument form searches the whole window's decor view, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawCenterActivity_ViewBinding(final WithdrawCenterActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups fail at bind time if a view is missing or has another type. The
        // string names the field for that error message.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
        target.tvActionBarRight = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_right, "field 'tvActionBarRight'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
        target.ckbZfb = Utils.findRequiredViewAsType(source, R.id.ckb_zfb, "field 'ckbZfb'", CheckBox.class);
        target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
        target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
        target.tvZfbUnbound = Utils.findRequiredViewAsType(source, R.id.tv_zfb_unbound, "field 'tvZfbUnbound'", TextView.class);
        target.ckbWx = Utils.findRequiredViewAsType(source, R.id.ckb_wx, "field 'ckbWx'", CheckBox.class);
        target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
        target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
        target.tvWxUnbound = Utils.findRequiredViewAsType(source, R.id.tv_wx_unbound, "field 'tvWxUnbound'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        // tv_withdraw is both a field and a click source. It is found once, cast for the field and
        // kept in withdrawView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        withdrawView = view;
        // The debouncing listener filters rapid repeated taps before onViewClicked can start a
        // second withdrawal request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.crgDimension = Utils.findRequiredViewAsType(source, R.id.crg_dimension, "field 'crgDimension'", CustomRadioGroup.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        // The change-wx link is bound the same way as the withdraw button: it is cast into
        // mTvChangeWxBind and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_withdraw_change_wx_bind, "field 'mTvChangeWxBind' and method 'onViewClicked'");
        target.mTvChangeWxBind = Utils.castView(view, R.id.tv_withdraw_change_wx_bind, "field 'mTvChangeWxBind'", TextView.class);
        changeWxBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two row containers have no field, only the click method. The view is therefore kept
        // only locally, in zfbTypeView and wxTypeView.
        view = Utils.findRequiredView(source, R.id.rl_zfb_type, "method 'onViewClicked'");
        zfbTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wx_type, "method 'onViewClicked'");
        wxTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawCenterActivity target = this.target;
        // Clearing target first makes a second unbind fail fast instead of touching fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.srl = null;
        target.tvActionBarTitle = null;
        target.tvActionBarRight = null;
        target.tvBalance = null;
        target.llBalance = null;
        target.ckbZfb = null;
        target.ivZfb = null;
        target.tvZfb = null;
        target.tvZfbUnbound = null;
        target.ckbWx = null;
        target.ivWx = null;
        target.tvWx = null;
        target.tvWxUnbound = null;
        target.tvNote = null;
        target.tvWithdraw = null;
        target.crgDimension = null;
        target.tvDescribe = null;
        target.mTvChangeWxBind = null;

        // Removing the listeners stops these views from calling onViewClicked on a target whose
        // fields are now null.
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        changeWxBindView.setOnClickListener(null);
        changeWxBindView = null;
        zfbTypeView.setOnClickListener(null);
        zfbTypeView = null;
        wxTypeView.setOnClickListener(null);
        wxTypeView = null;
    }
}
