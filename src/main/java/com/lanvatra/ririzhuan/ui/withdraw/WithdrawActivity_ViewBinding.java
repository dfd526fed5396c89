/*
 * Looks up each of the activity's fourteen @BindView fields by id in a source view, stores it in
 * the matching field, and clears them all again on unbind. Each lookup passes a field description
 * that is used in the error when the view is absent or of another type, so a layout missing any of
 * these ids fails when the binding is made. The two-argument constructor does the work; the
 * one-argument form uses the activity window's decor view as the source.
 */
package com.lanvatra.ririzhuan.ui.withdraw;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private WithdrawActivity target;
  
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // view can be found under it.
        this(target, target.getWindow().getDecorView());
    }
  
    public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
        this.target = target;

        // Each lookup also casts to the field's declared type, so a view with the right id but
        // another class fails here too.
        target.mTvWithdrawRecord = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_record, "field 'mTvWithdrawRecord'", TextView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_withdraw, "field 'mSrl'", SmartRefreshLayout.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_balance, "field 'mTvBalance'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_withdraw, "field 'mRv'", RecyclerView.class);
        target.mClAlipay = Utils.findRequiredViewAsType(source, R.id.cl_withdraw_method_alipay, "field 'mClAlipay'", ConstraintLayout.class);
        target.mTvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_method_alipay, "field 'mTvAlipay'", TextView.class);
        target.mTvAlipayUnbind = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_method_alipay_unbind, "field 'mTvAlipayUnbind'", TextView.class);
        target.mClWeChat = Utils.findRequiredViewAsType(source, R.id.cl_withdraw_method_wechat, "field 'mClWeChat'", ConstraintLayout.class);
        target.mTvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_method_wechat, "field 'mTvWeChat'", TextView.class);
        target.mTvWeChatUnbind = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_method_wechat_unbind, "field 'mTvWeChatUnbind'", TextView.class);
        target.mTvAlipayBindInfo = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_method_alipay_bind_info, "field 'mTvAlipayBindInfo'", TextView.class);
        target.mTvWeChatBindInfo = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_method_wechat_bind_info, "field 'mTvWeChatBindInfo'", TextView.class);
        target.mTvPrecautions = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_precautions, "field 'mTvPrecautions'", TextView.class);
        target.mTvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_withdraw, "field 'mTvWithdraw'", TextView.class);
    }
  
    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views once unbound.
        target.mTvWithdrawRecord = null;
        target.mSrl = null;
        target.mTvBalance = null;
        target.mRv = null;
        target.mClAlipay = null;
        target.mTvAlipay = null;
        target.mTvAlipayUnbind = null;
        target.mClWeChat = null;
        target.mTvWeChat = null;
        target.mTvWeChatUnbind = null;
        target.mTvAlipayBindInfo = null;
        target.mTvWeChatBindInfo = null;
        target.mTvPrecautions = null;
        target.mTvWithdraw = null;
    }
}
