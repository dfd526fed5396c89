/*
 * Shows the details of one withdrawal. initData takes the record id from the Intent, shows a
 * loading dialog and asks the presenter for the record; onGetDetail later hides the dialog and
 * fills the screen. The record's status picks the colours and the two-step progress display: 1
 * highlights only the first step, 4 shows a failed second step and 5 a successful one. The arrival
 * time appears only for status 5, and the reason row is hidden when there is no reason.
 */
package com.lanvatra.ririzhuan.ui.withdrawdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.WithdrawDetailBean;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.StringUtils;

/**
 * Describe：提现详情
 * Tip:传入 Intent Key:id
 */
public class WithdrawDetailActivity extends BaseMvpActivity<WithdrawDetailPresenter, WithdrawDetailModel> implements WithdrawDetailContract.IView {

    @BindView(R.id.tv_withdraw_detail_method)
    TextView mTvMethod;
    @BindView(R.id.tv_withdraw_detail_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_withdraw_detail_state)
    TextView mTvState;
    @BindView(R.id.tv_withdraw_detail_apply_time)
    TextView mTvApplyTime;
    @BindView(R.id.tv_withdraw_detail_account_time)
    TextView mTvAccountTime;
    @BindView(R.id.tv_withdraw_detail_account)
    TextView mTvAccount;
    @BindView(R.id.tv_withdraw_detail_serial_number)
    TextView mTvSerialNumber;
    @BindView(R.id.iv_withdraw_detail_progress1)
    ImageView mIvProgress1;
    @BindView(R.id.tv_withdraw_detail_progress1)
    TextView mTvProgress1;
    @BindView(R.id.tv_withdraw_detail_progress1_time)
    TextView mTvProgress1Time;
    @BindView(R.id.iv_withdraw_detail_progress_line)
    ImageView mIvProgressLine;
    @BindView(R.id.iv_withdraw_detail_progress2)
    ImageView mIvProgress2;
    @BindView(R.id.tv_withdraw_detail_progress2)
    TextView mTvProgress2;
    @BindView(R.id.tv_withdraw_detail_progress2_time)
    TextView mTvProgress2Time;
    @BindView(R.id.tv_withdraw_detail_reason)
    TextView mTvReason;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.withdraw_detail_title);
        if (getIntent().getExtras() != null) {
            // getInt returns 0 when the extras have no id, so the request then goes out with id 0.
            // When there are no extras at all, nothing is requested and the screen keeps its
            // layout defaults.
            getDetail(getIntent().getExtras().getInt("id"));
        }
    }

    /**
     * Returns before the dialog is shown when no presenter is attached, so the dialog is never
     * left open waiting for a reply that cannot come.
     */
    private void getDetail(int id) {
        if (mPresenter == null) {
            return;
        }
        showLoadingDialog();
        mPresenter.getDetail(id);
    }

    @Override
    public void onGetDetail(boolean isSuccess, WithdrawDetailBean bean) {
        // The dialog is hidden before the success check, so it closes on failure too. On failure
        // the views keep their layout defaults.
        hideLoadingDialog();
        if (isSuccess) {
            // Type 1 gets the wechat method icon; any other value falls back to the alipay icon.
            if (bean.getType() == 1) {
                mTvMethod.setCompoundDrawablesWithIntrinsicBounds(R.drawable.withdraw_method_wechat_unselected, 0, 0, 0);
            } else {
                mTvMethod.setCompoundDrawablesWithIntrinsicBounds(R.drawable.withdraw_method_alipay_unselected, 0, 0, 0);
            }
            mTvMethod.setText(bean.getTypeName());
            // The amount is inserted into the placeholder_rmb format string rather than set as
            // plain text.
            mTvAmount.setText(getString(R.string.placeholder_rmb, bean.getAmount()));
            mTvState.setText(bean.getStatusName());
            mTvApplyTime.setText(bean.getCreatedAt());
            // For example, status 5 with updatedAt set shows that time. Status 5 with an empty
            // updatedAt, or status 4 even with a time, shows the empty-arrival-time text instead.
            mTvAccountTime.setText(bean.getStatus() == 5 && StringUtils.notEmpty(bean.getUpdatedAt()) ? bean.getUpdatedAt() : getString(R.string.withdraw_detail_empty_account_time));
            mTvAccount.setText(bean.getAccount());
            mTvSerialNumber.setText(bean.getLocalTradeNo());
            // Status 1 draws only step one in the active colour and hides the connector line and
            // all step-two views.
            if (bean.getStatus() == 1) {
                mTvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff483c));
                mIvProgress1.setBackgroundResource(R.drawable.withdraw_detail_progress1_selected);
                mTvProgress1.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff483c));
                mTvProgress1Time.setText(bean.getCreatedAt());
                mIvProgressLine.setVisibility(View.GONE);
                mIvProgress2.setVisibility(View.GONE);
                mTvProgress2.setVisibility(View.GONE);
                mTvProgress2Time.setVisibility(View.GONE);
            } else if (bean.getStatus() == 4) {
                mTvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb663a));
                mIvProgress1.setBackgroundResource(R.drawable.withdraw_detail_progress1_unselected);
                mTvProgress1.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                mTvProgress1Time.setText(bean.getCreatedAt());
                mIvProgressLine.setBackgroundResource(R.drawable.withdraw_detail_progress_line_failure);
                mIvProgress2.setBackgroundResource(R.drawable.withdraw_detail_progress2_failure);
                mTvProgress2.setText(bean.getStatusName());
                mTvProgress2.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb714a));
                mTvProgress2Time.setText(bean.getUpdatedAt());
            } else if (bean.getStatus() == 5) {
                mTvState.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_009900));
                mIvProgress1.setBackgroundResource(R.drawable.withdraw_detail_progress1_unselected);
                mTvProgress1.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                mTvProgress1Time.setText(bean.getCreatedAt());
                mIvProgressLine.setBackgroundResource(R.drawable.withdraw_detail_progress_line_success);
                mIvProgress2.setBackgroundResource(R.drawable.withdraw_detail_progress2_success);
                mTvProgress2.setText(bean.getStatusName());
                mTvProgress2.setTextColor(ContextCompat.getColor(mContext, R.color.color_129d12));
                mTvProgress2Time.setText(bean.getUpdatedAt());
            }
            // The reason row is hidden rather than left blank when the reason is empty.
            if (StringUtils.notEmpty(bean.getReason())) {
                mTvReason.setText(bean.getReason());
            } else {
                mTvReason.setVisibility(View.GONE);
            }
        }
    }
}
