/*
 * Shows a withdrawal screen. A pull-to-refresh asks the presenter for account info, and onGetInfo
 * then fills in the balance, a three-column grid of amounts, two payout-method rows and the
 * precautions text. Tapping an amount selects it and clears the others. Tapping a method row
 * changes both the row highlight and mSelectedWithdrawMethod. The withdraw button sends the
 * selected amount's price and the method code to the presenter, whose answer arrives in
 * onWithdraw. The activity is registered on the default EventBus from onCreate to onDestroy, so a
 * BindEvent reloads the info, and a successful withdrawal posts a WithdrawEvent before the screen
 * closes.
 */
package com.lanvatra.ririzhuan.ui.withdraw;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.WithdrawInfoBean;
import com.lanvatra.ririzhuan.event.BindEvent;
import com.lanvatra.ririzhuan.event.WithdrawEvent;
import com.lanvatra.ririzhuan.ui.withdrawcenter.WithdrawRecordActivity;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.SizeUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.layoutmanager.WrapGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawActivity extends BaseMvpActivity<WithdrawPresenter, WithdrawModel> implements WithdrawContract.IView, View.OnClickListener {

    @BindView(R.id.tv_withdraw_record)
    TextView mTvWithdrawRecord;
    @BindView(R.id.srl_withdraw)
    SmartRefreshLayout mSrl;
    @BindView(R.id.tv_withdraw_balance)
    TextView mTvBalance;
    @BindView(R.id.rv_withdraw)
    RecyclerView mRv;
    @BindView(R.id.cl_withdraw_method_alipay)
    ConstraintLayout mClAlipay;
    @BindView(R.id.tv_withdraw_method_alipay)
    TextView mTvAlipay;
    @BindView(R.id.tv_withdraw_method_alipay_unbind)
    TextView mTvAlipayUnbind;
    @BindView(R.id.cl_withdraw_method_wechat)
    ConstraintLayout mClWeChat;
    @BindView(R.id.tv_withdraw_method_wechat)
    TextView mTvWeChat;
    @BindView(R.id.tv_withdraw_method_wechat_unbind)
    TextView mTvWeChatUnbind;
    @BindView(R.id.tv_withdraw_method_alipay_bind_info)
    TextView mTvAlipayBindInfo;
    @BindView(R.id.tv_withdraw_method_wechat_bind_info)
    TextView mTvWeChatBindInfo;
    @BindView(R.id.tv_withdraw_precautions)
    TextView mTvPrecautions;
    @BindView(R.id.tv_withdraw_withdraw)
    TextView mTvWithdraw;

    /**
     * The same list object is handed to the adapter in initAmountRecyclerView, and it is only ever
     * cleared and refilled, never replaced, so notifyDataSetChanged on the adapter reflects its
     * contents.
     */
    private List<WithdrawInfoBean.ListBean> mAmountDatas = new ArrayList<>();
    /**
     * Holds the info from the last successful onGetInfo and stays null until the first one, which
     * is why each set* helper checks it before reading.
     */
    private WithdrawInfoBean mInfoBean;
    private WithdrawAmountAdapter mAmountAdapter;
    /**
     * These codes are the ones sent to the server, and they are the reverse of the codes used by
     * setWithdrawMethodSelected, where 1 is Alipay and 2 is WeChat. Both are set together.
     */
    private int mSelectedWithdrawMethod;//提现方式 1：微信 2：支付宝

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits onBindEvent to the lifetime of
        // this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; any BindEvent reloads the info so the method rows pick up a
     * newly bound account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindEvent(BindEvent bindEvent) {
        getInfo();
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView() {
        super.initView();
        mTvWithdrawRecord.setOnClickListener(this);
        mClAlipay.setOnClickListener(this);
        mClWeChat.setOnClickListener(this);
        mTvWithdraw.setOnClickListener(this);

        // A manual pull, the autoRefresh in initData and every BindEvent all end in getInfo; the
        // spinner is stopped by finishRefresh in onGetInfo.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getInfo();
            }
        });
        // The asset font is applied here only to the balance; the adapter sets it on each amount
        // item itself.
        Typeface beBas = Typeface.createFromAsset(mContext.getAssets(), "fonts/BEBAS.ttf");
        mTvBalance.setTypeface(beBas);
        initAmountRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // autoRefresh shows the refresh header and fires the listener set in initView, so the
        // first load takes the same path as a manual pull.
        mSrl.autoRefresh();
    }

    /**
     * 初始化金额列表
     */
    private void initAmountRecyclerView() {
        WrapGridLayoutManager layoutManager = new WrapGridLayoutManager(mContext, 3);
        mRv.setLayoutManager(layoutManager);
        mAmountAdapter = new WithdrawAmountAdapter(mAmountDatas);
        mAmountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check ignores a position past the current list; the loop then flags
                // the tapped item and unflags every other, so withdraw finds this item as the
                // selected one.
                if (ListUtils.notEmpty(mAmountDatas) && mAmountDatas.size() > position) {
                    for (int i = 0; i < mAmountDatas.size(); i++) {
                        WithdrawInfoBean.ListBean listBean = mAmountDatas.get(i);
                        listBean.setSelected(i == position);
                    }
                    // Every item is rebound because the loop may have changed any item's flag.
                    mAmountAdapter.notifyDataSetChanged();
                }
            }
        });
        mRv.setAdapter(mAmountAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_withdraw_method_alipay:
                onAlipayClick();
                break;
            case R.id.cl_withdraw_method_wechat:
                onWeChatClick();
                break;
            case R.id.tv_withdraw_withdraw:
                withdraw();
                break;
            case R.id.tv_withdraw_record:
                startActivity(WithdrawRecordActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 支付宝点击
     */
    private void onAlipayClick() {
        // Selection changes even when no account is bound; the tag read below is 4 for a bound
        // Alipay account and 3 for an unbound one, as set in setAlipayBindInfo.
        mSelectedWithdrawMethod = 2;
        setWithdrawMethodSelected(1);
        // No tag exists before the first successful load, so a tap then only changes the
        // highlight.
        if (mClAlipay.getTag() == null || !(mClAlipay.getTag() instanceof Integer))
            return;

        int tag = (int) mClAlipay.getTag();
        switch (tag) {
            case 3:
                break;
            case 4:
                break;
            default:
                break;
        }
    }

    /**
     * 微信点击
     */
    private void onWeChatClick() {
        // Selects WeChat the same way; its tag is 2 when a nickname is bound and 1 when none is,
        // as set in setWeChatBindInfo.
        mSelectedWithdrawMethod = 1;
        setWithdrawMethodSelected(2);
        if (mClWeChat.getTag() == null || !(mClWeChat.getTag() instanceof Integer))
            return;

        int tag = (int) mClWeChat.getTag();
        switch (tag) {
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
    }

    /**
     * 获取信息
     */
    private void getInfo() {
        // No request is made when the presenter is absent.
        if (mPresenter == null)
            return;
        mPresenter.getInfo();
    }

    @Override
    public void onGetInfo(boolean success, WithdrawInfoBean infoBean) {
        // The spinner stops on both outcomes; on failure the views keep whatever the last
        // successful load showed.
        mSrl.finishRefresh(success);
        if (success) {
            this.mInfoBean = infoBean;
            // Each successful reload selects the first amount and the Alipay row again, discarding
            // the user's earlier choices.
            setAccountBalanceData();
            setWithdrawAmountData();
            setWithdrawMethodData();
            setPrecautionsData();
        }
    }

    /**
     * 设置账户余额数据
     */
    private void setAccountBalanceData() {
        if (mInfoBean == null)
            return;
        // A null or empty balance is shown as 0.
        String amountText = mContext.getString(R.string.withdraw_placeholder_amount, StringUtils.notEmpty(mInfoBean.getBalance()) ? mInfoBean.getBalance() : String.valueOf(0));
        SpannableString spannableString = new SpannableString(amountText);
        // Every character but the last gets 20sp and the last gets 17sp; for a 6-character text,
        // indices 0 to 4 are 20sp and index 5 is 17sp.
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(20)), 0, amountText.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(17)), amountText.length() - 1, amountText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvBalance.setText(spannableString);
    }

    /**
     * 设置提现额度数据
     */
    private void setWithdrawAmountData() {
        // Clearing first means a load with no list leaves the grid empty and no amount selected,
        // so withdraw then passes a null price.
        mAmountDatas.clear();
        if (mInfoBean != null && ListUtils.notEmpty(mInfoBean.getList())) {
            mAmountDatas.addAll(mInfoBean.getList());
            // The first item is preselected, so withdrawing without tapping still has a price.
            mAmountDatas.get(0).setSelected(true);
        }
        mAmountAdapter.notifyDataSetChanged();
    }

    /**
     * 设置提现方式数据
     */
    private void setWithdrawMethodData() {
        // The Alipay row is highlighted by default (highlight code 1) and is the one sent (code 2).
        mSelectedWithdrawMethod = 2;
        // Alipay is reselected on every load, whichever methods are bound.
        setWithdrawMethodSelected(1);
        setAlipayBindInfo();
        setWeChatBindInfo();
    }

    /**
     * 设置提现方式选中
     *
     * @param withdrawMethod 提现方式 1：支付宝 2：微信
     */
    private void setWithdrawMethodSelected(int withdrawMethod) {
        // Each row's background, icon, text colour and bind-info visibility follow the code; any
        // value other than 1 or 2 unhighlights both rows and hides both bind-info lines.
        mClAlipay.setBackgroundResource(withdrawMethod == 1 ? R.drawable.shape_withdraw_method_item_selected : R.drawable.shape_withdraw_method_item_unselected);
        mTvAlipay.setCompoundDrawablesWithIntrinsicBounds(withdrawMethod == 1 ? R.drawable.withdraw_method_alipay_selected : R.drawable.withdraw_method_alipay_unselected, 0, 0, 0);
        mTvAlipay.setTextColor(ContextCompat.getColor(mContext, withdrawMethod == 1 ? R.color.white : R.color.color_202020));
        // INVISIBLE rather than GONE keeps the space reserved, so the layout does not shift when
        // the selection moves.
        mTvAlipayBindInfo.setVisibility(withdrawMethod == 1 ? View.VISIBLE : View.INVISIBLE);
        mClWeChat.setBackgroundResource(withdrawMethod == 2 ? R.drawable.shape_withdraw_method_item_selected : R.drawable.shape_withdraw_method_item_unselected);
        mTvWeChat.setCompoundDrawablesWithIntrinsicBounds(withdrawMethod == 2 ? R.drawable.withdraw_method_wechat_selected : R.drawable.withdraw_method_wechat_unselected, 0, 0, 0);
        mTvWeChat.setTextColor(ContextCompat.getColor(mContext, withdrawMethod == 2 ? R.color.white : R.color.color_202020));
        mTvWeChatBindInfo.setVisibility(withdrawMethod == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 设置支付宝绑定信息
     */
    private void setAlipayBindInfo() {
        if (mInfoBean == null)
            return;
        String aliAccount = mInfoBean.getAliAccount();
        // Tag 4 marks a bound account and 3 an unbound one; onAlipayClick reads the tag back.
        if (StringUtils.notEmpty(aliAccount)) {
            mTvAlipayUnbind.setVisibility(View.INVISIBLE);
            mTvAlipayBindInfo.setText(getString(R.string.withdraw_placeholder_alipay_account, aliAccount));
            mClAlipay.setTag(4);
        } else {
            mTvAlipayUnbind.setVisibility(View.VISIBLE);
            mTvAlipayBindInfo.setText(R.string.withdraw_placeholder_alipay_unbind);
            mClAlipay.setTag(3);
        }
    }

    /**
     * 设置微信绑定信息
     */
    private void setWeChatBindInfo() {
        if (mInfoBean == null)
            return;
        String nickname = mInfoBean.getNickname();
        // Tag 2 marks a bound nickname and 1 none; onWeChatClick reads the tag back.
        if (StringUtils.notEmpty(nickname)) {
            mTvWeChatUnbind.setVisibility(View.INVISIBLE);
            mTvWeChatBindInfo.setText(getString(R.string.withdraw_placeholder_wechat_nickname, nickname));
            mClWeChat.setTag(2);
        } else {
            mTvWeChatUnbind.setVisibility(View.VISIBLE);
            mTvWeChatBindInfo.setText(R.string.withdraw_placeholder_wechat_unbind);
            mClWeChat.setTag(1);
        }
    }

    /**
     * 设置提现注意事项数据
     */
    private void setPrecautionsData() {
        if (mInfoBean == null)
            return;
        String matter = mInfoBean.getMatter();
        mTvPrecautions.setText(getString(R.string.withdraw_placeholder_precautions, matter));
    }

    /**
     * 提现
     */
    private void withdraw() {
        if (mPresenter == null)
            return;
        // The dialog shown here is hidden only in onWithdraw, on either outcome.
        showLoadingDialog();
        String price = null;
        if (ListUtils.notEmpty(mAmountDatas)) {
            // Takes the price of the first selected item; if nothing is selected or the list is
            // empty, price stays null.
            for (WithdrawInfoBean.ListBean listBean : mAmountDatas) {
                if (listBean.isSelected()) {
                    price = listBean.getPrice();
                    break;
                }
            }
        }
        // mSelectedWithdrawMethod is the server code (2 Alipay, 1 WeChat), not the highlight code.
        mPresenter.withdraw(price, mSelectedWithdrawMethod);
    }

    @Override
    public void onWithdraw(boolean success, String message) {
        // On failure the dialog closes and the screen stays open with no toast from here; a
        // message is shown only on success, and only when it is non-empty.
        hideLoadingDialog();
        if (success) {
            if (StringUtils.notEmpty(message))
                showToast(message);

            // 提现成功之后，通知更新其他相关页面
            EventBus.getDefault().post(new WithdrawEvent());

            // The event is posted before finish, so subscribers learn of the withdrawal even
            // though this screen closes.
            finish();
        }
    }
}
