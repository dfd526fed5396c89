/*
 * Lets the user type an ID, sends it to the server and closes the screen once the server accepts
 * it. A text watcher enables the confirm button and shows the clear icon only while the trimmed
 * input is non-empty. A confirm tap trims the text again and hands it to the presenter's
 * requestInputWxNum. The presenter answers through getInputWxNum, which either sets RESULT_OK and
 * finishes or shows the returned message and leaves the screen open for another try.
 */
package com.lanvatra.ririzhuan.ui.withdrawcenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.util.DeviceUtils;

public class InputWxActivity extends BaseMvpActivity<InputWxPresenter, InputWxModel> implements InputWxContract.IView{

    @BindView(R.id.tv_action_bar_title)
    TextView tvActionBarTitle;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        tvActionBarTitle.setText("填写微信号");
        // The confirm button starts unclickable and only becomes clickable once the watcher sees
        // non-blank text.
        tvConfirm.setClickable(false);
        edtInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The input is trimmed, so whitespace-only text such as "  " becomes "" and is
                // handled like an empty field, keeping confirm disabled and the clear icon hidden.
                String inputNum = edtInput.getText().toString().trim();
                if (TextUtils.isEmpty(inputNum)) {
                    tvConfirm.setBackgroundResource(R.drawable.shape_bg_btn_unclick);
                    tvConfirm.setClickable(false);
                    ivClear.setClickable(false);
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    tvConfirm.setBackgroundResource(R.drawable.shape_bg_btn_common);
                    tvConfirm.setClickable(true);
                    ivClear.setClickable(true);
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_input_wx;
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // Without an attached presenter the tap does nothing and no request is made.
        if (mPresenter == null) {
            return;
        }
        String inputNum = edtInput.getText().toString().trim();
        // Empty trimmed text is never sent, even if the button happened to be clickable.
        if (!TextUtils.isEmpty(inputNum)) {
            mPresenter.requestInputWxNum(inputNum);
        }
    }

    @OnClick(R.id.iv_clear)
    public void onClear() {
        // Clearing the text also fires the watcher, which disables the confirm button.
        edtInput.setText("");
        ivClear.setClickable(false);
        ivClear.setVisibility(View.INVISIBLE);
    }

    /**
     * On success, RESULT_OK lets the launching screen see that the ID was saved before this screen
     * closes. On failure the message from the presenter is shown as is.
     */
    @Override
    public void getInputWxNum(boolean success, String msg) {
        if (success) {
            showToast("微信号绑定成功");
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(msg);
        }
    }
}
