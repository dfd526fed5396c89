/*
 * Runs a withdrawal screen. It asks the presenter for withdrawal options, then fills the amount
 * buttons, balance, note and the two payout rows from the reply, and sends a withdrawal request
 * for the chosen amount and payout box. The presenter answers through getWithdrawalDimension,
 * getWithdrawal and getBindWx. Pull-to-refresh and successful results from the binding screens all
 * re-run the same options request, so that reply rebuilds the amounts and binding state each time.
 * Binding the wx account starts with WxUtils login; the code comes back as a WXEntryEvent on the
 * EventBus and is passed to the presenter.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.MyWithdrawalDimensionBean;
import com.lanvatra.ririzhuan.dialog.CommonCenterDialogFrag;
import com.lanvatra.ririzhuan.dialog.CommonDialogFragment;
import com.lanvatra.ririzhuan.event.ChangeWxBindEvent;
import com.lanvatra.ririzhuan.event.ShowChangeWxBindDialogEvent;
import com.lanvatra.ririzhuan.event.WXEntryEvent;
import com.lanvatra.ririzhuan.event.WithdrawalSuccessEvent;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.util.ViewUtils;
import com.lanvatra.ririzhuan.widget.CustomRadioGroup;
import com.lanvatra.ririzhuan.wx.WxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawCenterActivity extends
        BaseMvpActivity<WithdrawCenterPresenter, WithdrawCenterModel> implements
        WithdrawCenterContract.IView, View.OnClickListener {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_action_bar_title)
    TextView tvActionBarTitle;
    @BindView(R.id.tv_action_bar_right)
    TextView tvActionBarRight;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ckb_zfb)
    CheckBox ckbZfb;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.tv_zfb_unbound)
    TextView tvZfbUnbound;
    @BindView(R.id.ckb_wx)
    CheckBox ckbWx;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_wx_unbound)
    TextView tvWxUnbound;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.crg_dimension)
    CustomRadioGroup crgDimension;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_withdraw_change_wx_bind)
    TextView mTvChangeWxBind;

    /**
     * Amount options in the order their buttons were added. The index that crgDimension's listener
     * passes is looked up here, so the list must be refilled together with the buttons.
     */
    private List<MyWithdrawalDimensionBean.ListBean> mDimensions = new ArrayList<>();
    /**
     * The selected amount. It is null when the selection listener gets an empty list, a null index
     * or a failed lookup, and the withdraw button refuses to continue while it is null.
     */
    private MyWithdrawalDimensionBean.ListBean mDimension;
    /**
     * Account, phone and masked phone values copied from the last options reply. An empty mPhone
     * makes the withdraw and change-wx paths ask for phone binding first.
     */
    private String mZfbAccount;
    private String mPhone;
    private String mWxAccount;
    private String mPhoneReplace;
    /**
     * Request codes for startActivityForResult. onActivityResult refreshes only for the zfb and
     * mobile codes; wx binding reports back through events instead.
     */
    private final int TO_BOUND_ZFB = 100;
    private final int TO_BOUND_WX = 101;
    private final int TO_BOUND_MOBILE = 102;
    private CommonCenterDialogFrag mCommonCenterDialogFrag;

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets WXEntryEvent and ShowChangeWxBindDialogEvent reach this screen. It is
        // paired with the unregister in onDestroy so a destroyed activity no longer gets events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_withdraw_center;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        super.initView();
        tvActionBarTitle.setText("提现中心");
        tvActionBarRight.setVisibility(View.VISIBLE);
        tvActionBarRight.setText("提现记录");
        tvActionBarRight.setOnClickListener(this);
        // The refresh spinner is normally stopped by getWithdrawalDimension. Without a presenter
        // no reply will come, so the spinner is stopped here instead.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mPresenter == null) {
                    srl.finishRefresh();
                    return;
                }
                mPresenter.requestWithdrawalDimension();
            }
        });
        initTypeface();
        crgDimension.setHorizontalSpacing(7);
        crgDimension.setVerticalSpacing(10);
        // The catch covers an index outside mDimensions, which leaves no amount selected instead
        // of crashing the click.
        crgDimension.setListener((key, index) -> {
            if (mDimensions == null || mDimensions.size() <= 0 || index == null) {
                mDimension = null;
                return;
            }
            try {
                mDimension = mDimensions.get(index);
            } catch (Exception e) {
                mDimension = null;
                e.printStackTrace();
            }
        });
        // Checking one box unchecks the other. That call fires the other box's listener, whose
        // else branch restores its normal colour and icon. The description text changes only when
        // an account is known; otherwise the previous text stays.
        ckbZfb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvZfb.setTextColor(getResources().getColor(R.color.white));
                ivZfb.setImageResource(R.drawable.icon_zfb_selected);
                ckbWx.setChecked(false);
                //微信绑定框不可见
                ViewUtils.setIsVisible(mTvChangeWxBind, false);
                if (!TextUtils.isEmpty(mZfbAccount)) {
                    tvDescribe.setText(getString(R.string.withdraw_placeholder_alipay_account, mZfbAccount));
                }
            } else {
                tvZfb.setTextColor(getResources().getColor(R.color.text_normal));
                ivZfb.setImageResource(R.drawable.icon_zfb_normal);
            }
        });
        // The change-wx link appears only while the wx box is checked and a wx nickname is known.
        // The zfb listener hides it again.
        ckbWx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvWx.setTextColor(getResources().getColor(R.color.white));
                ivWx.setImageResource(R.drawable.icon_wx_selected);
                ckbZfb.setChecked(false);
                //是否显示微信绑定框
                ViewUtils.setIsVisible(mTvChangeWxBind, StringUtils.notEmpty(mWxAccount));
                if (!TextUtils.isEmpty(mWxAccount)) {
                    tvDescribe.setText(getString(R.string.withdraw_placeholder_wechat_nickname, mWxAccount));
                }
            } else {
                tvWx.setTextColor(getResources().getColor(R.color.text_normal));
                ivWx.setImageResource(R.drawable.icon_wx_normal);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (mPresenter == null) {
            return;
        }
        // The loading dialog is hidden in getWithdrawalDimension when the reply arrives.
        showLoadingDialog();
        mPresenter.requestWithdrawalDimension();
    }

    private void initTypeface() {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/BEBAS.ttf");
        tvBalance.setTypeface(font);
    }

    private void getWithdrawData() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.requestWithdrawalDimension();
    }

    @Override
    public void getWithdrawalDimension(MyWithdrawalDimensionBean bean) {
        hideLoadingDialog();
        srl.finishRefresh();
        mDimensions.clear();
        crgDimension.removeAllViews();
        List<MyWithdrawalDimensionBean.ListBean> list = bean.getList();
        if (list != null && list.size() > 0) {
            mDimensions.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                RadioButton btn = (RadioButton) getLayoutInflater().inflate(R.layout.view_withdrawal_dimension, null);
                String txt = list.get(i).getPrice() + "元";
                //使数字和"元"大小不同
                Spannable span = new SpannableString(txt);
                // The spans cover everything but the final "元". For a price of "10" the text is
                // "10元" with length 3, so characters 0 to 2 ("10") become 20dp and bold.
                span.setSpan(new AbsoluteSizeSpan(20, true), 0, txt.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.BOLD), 0, txt.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                btn.setText(span);
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/BEBAS.ttf");
                btn.setTypeface(font);
                // The tag records the button's position, matching the order of mDimensions.
                btn.setTag(i);
                crgDimension.addView(btn);
            }
            ((RadioButton) crgDimension.getChildAt(0)).setChecked(true);
            mDimension = list.get(0);
        }
        String balance = bean.getBalance();
        tvBalance.setText(balance);
        tvNote.setText(bean.getMatter());
        mZfbAccount = bean.getAliAccount();
        mWxAccount = bean.getNickname();
        mPhone = bean.getMobile();
        mPhoneReplace = bean.getMobile_hide();
        //已绑定：可点击
        boolean bound = true;
        //未绑定：不可点击
        boolean unbound = false;
        // A non-clickable box lets taps reach its row. The Boolean tag is read back in
        // onViewClicked to decide whether the row opens binding; until it is set, a tap on the row
        // does nothing.
        if (TextUtils.isEmpty(mZfbAccount)) {
            tvZfbUnbound.setVisibility(View.VISIBLE);
            ckbZfb.setClickable(unbound);
            ckbZfb.setTag(unbound);
        } else {
            tvZfbUnbound.setVisibility(View.GONE);
            ckbZfb.setClickable(bound);
            ckbZfb.setTag(bound);
        }
        if (TextUtils.isEmpty(mWxAccount)) {
            tvWxUnbound.setVisibility(View.VISIBLE);
            ckbWx.setClickable(unbound);
            ckbWx.setTag(unbound);
        } else {
            tvDescribe.setText(getString(R.string.withdraw_placeholder_wechat_nickname, mWxAccount));
            tvWxUnbound.setVisibility(View.GONE);
            ckbWx.setClickable(bound);
            ckbWx.setTag(bound);
        }

        // When both accounts are bound, the wx box is checked by default. When only one is bound,
        // that box is checked. Each setChecked(true) fires the listeners above, which uncheck the
        // other box and update the description. When neither is bound, the checked states are left
        // alone and a prompt to bind replaces the description.
        ViewUtils.setIsVisible(mTvChangeWxBind, StringUtils.notEmpty(mWxAccount));

        //优先级选择
        if (StringUtils.notEmpty(mZfbAccount) && StringUtils.notEmpty(mWxAccount)) {
            //支付宝和微信都绑定
            ckbZfb.setChecked(false);
            ckbWx.setChecked(true);
        } else if (StringUtils.notEmpty(mZfbAccount) && StringUtils.isEmpty(mWxAccount)) {
            //微信未绑定
            ckbZfb.setChecked(true);
            ckbWx.setChecked(false);
        } else if (StringUtils.isEmpty(mZfbAccount) && StringUtils.notEmpty(mWxAccount)) {
            //支付宝未绑定
            ckbZfb.setChecked(false);
            ckbWx.setChecked(true);
        } else if (StringUtils.isEmpty(mZfbAccount) && StringUtils.isEmpty(mWxAccount)) {
            //都未绑定
            mTvChangeWxBind.setVisibility(View.GONE);
            tvDescribe.setText("你尚未绑定支付宝/微信账号，绑定后方可提现；点击上面即可完成绑定");
        }
    }

    @Override
    public void getWithdrawal(boolean success, String msg) {
        hideLoadingDialog();
        if (success) {
            if (mDimension != null) {
                mDimension.getPrice();
                String price = mDimension.getPrice();
                EventBus.getDefault().post(new WithdrawalSuccessEvent());
                ActivityManagers.startWithdrawResult(this, price);
                srl.autoRefresh();
            }
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getBindWx(boolean success, String msg) {
        if (success) {
            srl.autoRefresh();
            showToast("微信绑定成功");
            EventBus.getDefault().post(new ChangeWxBindEvent());
        } else {
            showToast(msg);
        }
    }

    @OnClick({R.id.tv_withdraw, R.id.rl_zfb_type, R.id.rl_wx_type, R.id.tv_withdraw_change_wx_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw:
                //立即提现
                if (mDimension == null) {
                    showToast("请选择金额");
                    return;
                }
                if (!ckbZfb.isChecked() && !ckbWx.isChecked()) {
                    showToast("请选择提现方式");
                    return;
                }
                // The payout code sent to the server is 2 when only the zfb box is checked and 1
                // when only the wx box is checked.
                int cardType = 0;
                if (ckbZfb.isChecked() && !ckbWx.isChecked()) {
                    cardType = 2;
                }
                if (!ckbZfb.isChecked() && ckbWx.isChecked()) {
                    cardType = 1;
                }
                //查看是否绑定手机号
                if (TextUtils.isEmpty(mPhone)) {
                    // The dialog's buttons use this activity as their listener. onClick tells the
                    // phone-binding dialog apart by the "mobile" tag given to show().
                    mCommonCenterDialogFrag = new CommonCenterDialogFrag(R.layout.dialog_fragment_center_common, true, holder -> {
                        TextView tvTitle = holder.findViewById(R.id.tv_common_dialog_title);
                        TextView tvDesc = holder.findViewById(R.id.tv_tv_common_dialog_content);
                        tvTitle.setText("绑定手机号");
                        tvDesc.setText("为了您的账号安全，请绑定手机号");
                        TextView tvPositive = holder.findViewById(R.id.tv_common_dialog_positive);
                        tvPositive.setText("去绑定");
                        tvPositive.setOnClickListener(this);
                        TextView tvNegative = holder.findViewById(R.id.tv_common_dialog_negative);
                        tvNegative.setText("以后再说");
                        tvNegative.setOnClickListener(this);
                    });
                    mCommonCenterDialogFrag.show(getSupportFragmentManager(), "mobile");
                    return;
                }
                if (mPresenter == null) {
                    return;
                }
                showLoadingDialog();
                // The loading dialog is hidden in getWithdrawal when the presenter answers.
                mPresenter.requestWithdrawal(mDimension.getId(), String.valueOf(cardType));
                break;
            case R.id.rl_zfb_type:
                // Only an unbound row opens binding; a bound row's tap is left to the clickable
                // box. Before the data has come, the tag is not set and the tap does nothing.
                if (Boolean.FALSE.equals(ckbZfb.getTag())) {
                    //到绑定支付宝页面
                    startActivityForResult(BoundZfbActivity.class, TO_BOUND_ZFB);
                }
                break;
            case R.id.rl_wx_type:
                if (Boolean.FALSE.equals(ckbWx.getTag())) {
                    //到微信登录获取并绑定
                    requestWXLogin();
                }
                break;
            // With a bound phone, the change screen gets both the phone and its masked form.
            // Without one, the confirm dialog goes straight to wx login.
            case R.id.tv_withdraw_change_wx_bind: {
                // 更换绑定的微信
                if (StringUtils.notEmpty(mPhone)) {
                    ActivityManagers.startChangeWxBind(mContext, mPhone, mPhoneReplace);
                } else {
                    showChangeWxBindDialog();
                }
            }
        }
    }


    /**
     * Also triggered by ShowChangeWxBindDialogEvent. The positive button starts wx login, and its
     * code returns through onWXEntryEvent.
     */
    private void showChangeWxBindDialog() {
        CommonDialogFragment.actionShow(getSupportFragmentManager(),
                "更换微信",
                "你确认更新当前绑定的微信“" + mWxAccount + "”？",
                "以后再说",
                "确认更换",

                new CommonDialogFragment.OnClickListener() {
                    @Override
                    public void onPositiveClick() {
                        requestWXLogin();
                    }
                });
    }

    private void requestWXLogin() {
        WxUtils.getInstance().login();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_action_bar_right:
                startActivity(WithdrawRecordActivity.class);
                break;
            case R.id.tv_common_dialog_negative: {
                if (mCommonCenterDialogFrag != null) {
                    mCommonCenterDialogFrag.dismiss();
                }
                break;
            }
            case R.id.tv_common_dialog_positive:
                if (mCommonCenterDialogFrag != null) {
                    // Only the "mobile" tag opens phone binding, but the dialog is dismissed for
                    // any non-empty tag.
                    String tag = mCommonCenterDialogFrag.getTag();
                    if (!TextUtils.isEmpty(tag)) {
                        if ("mobile".equals(tag)) {
                            startActivityForResult(BoundPhoneActivity.class, TO_BOUND_MOBILE);
                        }
                        mCommonCenterDialogFrag.dismiss();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == TO_BOUND_ZFB || requestCode == TO_BOUND_MOBILE) {
                //已绑定支付宝或手机号
                srl.autoRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXEntryEvent(WXEntryEvent event) {
        String code = event.getCode();
        if (!TextUtils.isEmpty(code)) {
            if (mPresenter == null) {
                return;
            }
            mPresenter.requestBindWx(code);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowChangeWxBindDialogEvent(ShowChangeWxBindDialogEvent event) {
        showChangeWxBindDialog();
    }
}
