/*
 * Screen for binding an account from a name field and an account field. Watchers on both fields
 * enable the save button only when both are non-empty after trimming, and a save click re-checks
 * this before asking the presenter to bind. On opening, initData asks the presenter for notice
 * text, which replaces the notice view's content when it is non-empty. A successful bind shows a
 * fixed success toast, returns RESULT_OK and closes the screen. A failure shows the server's
 * message.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.BindZfbNoticeBean;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.StringUtils;

/**
 * desc:绑定支付宝的页面
 */

public class BoundZfbActivity extends BaseMvpActivity<BoundZfbPresenter, BoundZfbModel> implements BoundZfbContract.IView  {


    @BindView(R.id.tv_action_bar_title)
    TextView tvActionBarTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_zfb_name)
    EditText etZfbName;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.et_zfb_account)
    EditText etZfbAccount;

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }
    @Override    protected int getLayoutResID() {        return R.layout.activity_bound_zfb;    }

    @Override
    public void initView() {
        super.initView();
        tvActionBarTitle.setText("绑定支付宝");

        // Disabled at start because both fields start empty. Either watcher can re-enable it.
        tvSave.setClickable(false);

        etZfbName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveBtnState();
            }
        });

        etZfbAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveBtnState();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without a presenter the notice request is skipped, and the layout's own notice text
        // stays.
        if(mPresenter==null){
            return;
        }
        mPresenter.requestBindZfbNotice();
    }

    /**
     * Neither field is checked for format, only for being non-empty after trimming.
     */
    private void updateSaveBtnState() {
        String name = etZfbName.getText().toString().trim();
        String account = etZfbAccount.getText().toString().trim();
        if(TextUtils.isEmpty(name)|| TextUtils.isEmpty(account)){
            tvSave.setClickable(false);
            tvSave.setBackgroundResource(R.drawable.shape_bg_btn_unclick);
        }else {
            tvSave.setClickable(true);
            tvSave.setBackgroundResource(R.drawable.bg_btn_common);
        }
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        if(mPresenter==null){
            return;
        }
        String name = etZfbName.getText().toString().trim();
        String account = etZfbAccount.getText().toString().trim();
        // Repeats the watcher rule so that an empty field never reaches the request. Unlike the
        // phone screen, it returns quietly with no toast.
        if(TextUtils.isEmpty(name)|| TextUtils.isEmpty(account)){
            return;
        }
        mPresenter.requestBindAlipay(name, account);
    }

    @Override
    public void getBindAlipay(boolean status, String message) {
        if(status){
            // A fixed success text is shown here. The server message is only used on failure.
            showToast("绑定支付宝成功");
            setResult(RESULT_OK);
            finish();
        }else {
            showToast(message);
        }
    }

    @Override
    public void getBindZfbNotice(BindZfbNoticeBean bean) {
        String notice = bean.getNotice();
        // When StringUtils.notEmpty rejects the notice, the view keeps its current text.
        if(StringUtils.notEmpty(notice)){
            tvNotice.setText(notice);
        }
    }
}
