/*
 * Connects MineFragment to its layout. The constructor looks up each view by id in source and
 * stores 23 of them in the fragment's fields. It gives 22 views a click listener that forwards to
 * the fragment's onViewClicked, and 15 of those are looked up only for their click. This class
 * keeps its own field for every clicked view so that unbind can reach it again. The fragment's
 * fields are set by this class from the constructor until unbind.
 */
package com.lanvatra.ririzhuan.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatra.ririzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds MineFragment's view fields and sends clicks on its rows to onViewClicked; unbind
 * reverses this. Every id is required: a missing id or a view of another type throws.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind. A null here marks the bindings as
     * already cleared.
     */
    private MineFragment target;

    /**
     * These 22 fields hold every view that got a click listener, including the 15 the fragment has
     * no field for, so unbind can remove each listener.
     */
    private View ivPortraitView;
    private View tvNicknameView;
    private View tvMineIdView;
    private View tvInvitCodeView;
    private View tvMineMasterIdView;
    private View rlInputInviteCodeOrMyMasterView;
    private View clTaskCenterView;
    private View llMineRankView;
    private View clMyIncomeView;
    private View llMineMyUploadView;
    private View llMineForwardIncomeView;
    private View llMineCustomerServiceView;
    private View llMineTodayIncomeView;
    private View llMineCurrentBalanceView;
    private View llMineAccountDetailsView;
    private View llMyMessageView;
    private View llCommonProblemView;
    private View ivErweiCodeView;
    private View llSettingView;
    private View llSuggestView;
    private View ivMineOffcialAccountsView;
    private View llImmediatelyWithdrawalView;

    /**
     * source is the view tree searched for every id, and target receives the found views and every
     * click.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for each clickable view. It carries one lookup through the cast, the field store,
        // the local copy and setOnClickListener.
        View view;
        // The description string only shapes the exception message when the id is missing or of
        // the wrong type. It names the field and method this view feeds.
        view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'onViewClicked'");
        // castView checks the found view against ImageView and stores that same object, which is
        // also kept in ivPortraitView below.
        target.ivPortrait = Utils.castView(view, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
        ivPortraitView = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread runs
        // a posted re-enable, and it shares that state across its instances. A fast double tap,
        // even on two different bound views, therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked has only v to tell the 22 bound views apart.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. Views without a
        // listener need no local copy, since unbind only nulls the fragment's field.
        target.mTvToLogin = Utils.findRequiredViewAsType(source, R.id.tv_to_login, "field 'mTvToLogin'", TextView.class);
        // Stored as a plain View, so a view of any type with this id is accepted and no cast can
        // fail.
        target.lineTask = Utils.findRequiredView(source, R.id.line_task, "field 'lineTask'");
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        // The view with this id must be a Banner, or the cast throws.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
        target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        tvNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field mTvId is bound to the id tv_mine_id, so field names and ids need not match.
        // The description string uses the field name.
        view = Utils.findRequiredView(source, R.id.tv_mine_id, "field 'mTvId' and method 'onViewClicked'");
        target.mTvId = Utils.castView(view, R.id.tv_mine_id, "field 'mTvId'", TextView.class);
        tvMineIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invit_code, "field 'tvInvitCode' and method 'onViewClicked'");
        target.tvInvitCode = Utils.castView(view, R.id.tv_invit_code, "field 'tvInvitCode'", TextView.class);
        tvInvitCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Likewise, mTvMasterId takes the id tv_mine_master_id.
        view = Utils.findRequiredView(source, R.id.tv_mine_master_id, "field 'mTvMasterId' and method 'onViewClicked'");
        target.mTvMasterId = Utils.castView(view, R.id.tv_mine_master_id, "field 'mTvMasterId'", TextView.class);
        tvMineMasterIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These six text views are only stored, and none gets a listener.
        target.tvCurrentIncome = Utils.findRequiredViewAsType(source, R.id.tv_current_income, "field 'tvCurrentIncome'", TextView.class);
        target.mTvForwardIncome = Utils.findRequiredViewAsType(source, R.id.tv_forward_income, "field 'mTvForwardIncome'", TextView.class);
        target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
        target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
        target.tvAccumulateDevote = Utils.findRequiredViewAsType(source, R.id.tv_accumulate_devote, "field 'tvAccumulateDevote'", TextView.class);
        target.mTvInputInviteCodeOrMyMaster = Utils.findRequiredViewAsType(source, R.id.tv_input_invite_code_or_my_master, "field 'mTvInputInviteCodeOrMyMaster'", TextView.class);
        // The text view above and this RelativeLayout are separate fields. The listener goes on
        // the RelativeLayout, so v in onViewClicked is this row, not the text.
        view = Utils.findRequiredView(source, R.id.rl_input_invite_code_or_my_master, "field 'mRlInputInviteCodeOrMyMaster' and method 'onViewClicked'");
        target.mRlInputInviteCodeOrMyMaster = Utils.castView(view, R.id.rl_input_invite_code_or_my_master, "field 'mRlInputInviteCodeOrMyMaster'", RelativeLayout.class);
        rlInputInviteCodeOrMyMasterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The prompt and badge views, the SmartRefreshLayout and mClSignedInfo are stored without
        // listeners.
        target.tvBubbleTask = Utils.findRequiredViewAsType(source, R.id.tv_bubble_task, "field 'tvBubbleTask'", TextView.class);
        target.tvTaskPrompt = Utils.findRequiredViewAsType(source, R.id.tv_task_prompt, "field 'tvTaskPrompt'", TextView.class);
        target.tvMessagePrompt = Utils.findRequiredViewAsType(source, R.id.tv_message_prompt, "field 'tvMessagePrompt'", TextView.class);
        target.mTvMyUploadBadge = Utils.findRequiredViewAsType(source, R.id.tv_mine_my_upload_badge, "field 'mTvMyUploadBadge'", TextView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
        target.mClSignedInfo = Utils.findRequiredViewAsType(source, R.id.cl_signed_info, "field 'mClSignedInfo'", ConstraintLayout.class);
        // clTaskCenter is the last view that is both stored on the fragment and clickable. Every
        // view after it is looked up only for its click.
        view = Utils.findRequiredView(source, R.id.cl_task_center, "field 'clTaskCenter' and method 'onViewClicked'");
        target.clTaskCenter = Utils.castView(view, R.id.cl_task_center, "field 'clTaskCenter'", ConstraintLayout.class);
        clTaskCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The fragment gets no field for this view. This class keeps it in llMineRankView, and the
        // fragment meets it as v in onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_mine_rank, "method 'onViewClicked'");
        llMineRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Click-only views are not cast, so a view of any type with this id passes.
        view = Utils.findRequiredView(source, R.id.cl_my_income, "method 'onViewClicked'");
        clMyIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_my_upload, "method 'onViewClicked'");
        llMineMyUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_forward_income, "method 'onViewClicked'");
        llMineForwardIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_customer_service, "method 'onViewClicked'");
        llMineCustomerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_today_income, "method 'onViewClicked'");
        llMineTodayIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_current_balance, "method 'onViewClicked'");
        llMineCurrentBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_account_details, "method 'onViewClicked'");
        llMineAccountDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_message, "method 'onViewClicked'");
        llMyMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_common_problem, "method 'onViewClicked'");
        llCommonProblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names only the method, so a missing iv_erwei_code is reported as needed
        // by onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_erwei_code, "method 'onViewClicked'");
        ivErweiCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
        llSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_suggest, "method 'onViewClicked'");
        llSuggestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mine_offcial_accounts, "method 'onViewClicked'");
        ivMineOffcialAccountsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // If any lookup above throws, the fields and listeners set before it stay in place, and no
        // binding object is returned to undo them.
        view = Utils.findRequiredView(source, R.id.ll_immediately_withdrawal, "method 'onViewClicked'");
        llImmediatelyWithdrawalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears in two passes: first the fragment's 23 view fields, then the listener and reference
     * of each of the 22 clicked views.
     */
    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable for the nulling below after the field itself
        // is cleared.
        MineFragment target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared before the rest, so even if a later step throws, any further unbind call
        // stops at the check above.
        this.target = null;

        // Each field set in the constructor is nulled here in the same order, so the fragment
        // holds none of these views once unbound.
        target.ivPortrait = null;
        target.mTvToLogin = null;
        target.lineTask = null;
        target.llLayout = null;
        target.mBanner = null;
        target.tvNickname = null;
        target.mTvId = null;
        target.tvInvitCode = null;
        target.mTvMasterId = null;
        target.tvCurrentIncome = null;
        target.mTvForwardIncome = null;
        target.tvTotalIncome = null;
        target.tvTodayIncome = null;
        target.tvAccumulateDevote = null;
        target.mTvInputInviteCodeOrMyMaster = null;
        target.mRlInputInviteCodeOrMyMaster = null;
        target.tvBubbleTask = null;
        target.tvTaskPrompt = null;
        target.tvMessagePrompt = null;
        target.mTvMyUploadBadge = null;
        target.mSrl = null;
        target.mClSignedInfo = null;
        // A field added to the constructor needs its line here too, or the fragment keeps that
        // view after unbind.
        target.clTaskCenter = null;

        // The listeners are removed so the views no longer hold on to the fragment.
        ivPortraitView.setOnClickListener(null);
        // Each reference is dropped right after its listener is removed, in the constructor's
        // order.
        ivPortraitView = null;
        tvNicknameView.setOnClickListener(null);
        tvNicknameView = null;
        tvMineIdView.setOnClickListener(null);
        tvMineIdView = null;
        tvInvitCodeView.setOnClickListener(null);
        tvInvitCodeView = null;
        tvMineMasterIdView.setOnClickListener(null);
        tvMineMasterIdView = null;
        rlInputInviteCodeOrMyMasterView.setOnClickListener(null);
        rlInputInviteCodeOrMyMasterView = null;
        clTaskCenterView.setOnClickListener(null);
        clTaskCenterView = null;
        // The click-only views are cleared the same way. These fields were the only references
        // this class kept to them.
        llMineRankView.setOnClickListener(null);
        llMineRankView = null;
        clMyIncomeView.setOnClickListener(null);
        clMyIncomeView = null;
        llMineMyUploadView.setOnClickListener(null);
        llMineMyUploadView = null;
        llMineForwardIncomeView.setOnClickListener(null);
        llMineForwardIncomeView = null;
        llMineCustomerServiceView.setOnClickListener(null);
        llMineCustomerServiceView = null;
        llMineTodayIncomeView.setOnClickListener(null);
        llMineTodayIncomeView = null;
        llMineCurrentBalanceView.setOnClickListener(null);
        llMineCurrentBalanceView = null;
        llMineAccountDetailsView.setOnClickListener(null);
        llMineAccountDetailsView = null;
        llMyMessageView.setOnClickListener(null);
        llMyMessageView = null;
        llCommonProblemView.setOnClickListener(null);
        llCommonProblemView = null;
        ivErweiCodeView.setOnClickListener(null);
        ivErweiCodeView = null;
        llSettingView.setOnClickListener(null);
        llSettingView = null;
        llSuggestView.setOnClickListener(null);
        llSuggestView = null;
        ivMineOffcialAccountsView.setOnClickListener(null);
        ivMineOffcialAccountsView = null;
        // This is the last of the 22. After it, the binding object holds no views and no fragment.
        llImmediatelyWithdrawalView.setOnClickListener(null);
        llImmediatelyWithdrawalView = null;
    }
}
