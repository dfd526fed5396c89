/*
 * Shows a confirmation screen after a withdrawal. The title is set to a success message, and the
 * description is filled from the amount passed in the launching Intent under the key price_num.
 * Tapping the detail link opens the withdrawal record list.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.util.DeviceUtils;

/**
 * Describe：提现结果
 * tip:提现内容在Intent传入
 * Key = price_num
 */
public class WithdrawResultActivity extends BaseMvpActivity {

    @BindView(R.id.tv_action_bar_title)
    TextView tvActionBarTitle;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.tv_to_detail)
    TextView tvToDetail;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_withdraw_result;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        // The amount is read as a String, so the caller must put it with putString. A missing key
        // or a value of another type gives null, and that null is then passed into the description
        // format string.
        String priceNum = getIntent().getExtras().getString("price_num");
        tvActionBarTitle.setText("操作成功");
        tvDescribe.setText(getString(R.string.withdraw_result_describe, priceNum));
    }




    @OnClick(R.id.tv_to_detail)
    public void onViewClicked() {
        startActivity(WithdrawRecordActivity.class);
    }
}
