/*
 * Shows the member's profile and lets the user fill in three bindings: the wx account, the phone
 * number and the invite code. initData asks the presenter for the profile, and the presenter calls
 * getMyInfo back with the bean. getMyInfo fills the texts and hides the arrow icon of each binding
 * that already has a value. A tap on a row opens its editor only while that row's text is empty.
 * When an editor returns RESULT_OK, onActivityResult requests the profile again, so the new value
 * appears and the row stops responding.
 */
package com.lanvatra.ririzhuan.ui.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.MyInfoBean;
import com.lanvatra.ririzhuan.ui.taskcenter.InputInviteCodeActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.BoundPhoneActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.InputWxActivity;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;

public class MyInfoActivity extends BaseMvpActivity<MyInfoPresenter, MyInfoModel> implements MyInfoContract.IView {

    @BindView(R.id.tv_action_bar_title)
    TextView tvActionBarTitle;

    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_invited_person)
    TextView tvInvitedPerson;
    @BindView(R.id.tv_input_wx)
    TextView tvInputWx;
    @BindView(R.id.iv_bind_invite_code)
    ImageView ivBindInviteCode;
    @BindView(R.id.tv_bound_phone)
    TextView tvBoundPhone;
    @BindView(R.id.iv_input_wx)
    ImageView ivInputWx;
    @BindView(R.id.iv_bound_phone)
    ImageView ivBoundPhone;

    /**
     * These are 100, 101 and 102 in decimal; onActivityResult matches on them, so they must stay
     * distinct.
     */
    private final int TO_INPUT_WX = 0x64;
    private final int TO_BIND_PHONE = 0x65;
    private final int TO_BIND_INVITE_CODE = 0x66;

    @Override
    public boolean isStatusBarLightMode() {
        // The status bar uses light mode only when the DeviceUtils SDK check returns true.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        tvActionBarTitle.setText(getString(R.string.my_info));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // mPresenter may be null, and then the profile is never loaded and the views keep their
        // layout defaults.
        if (mPresenter == null) {
            return;
        }
        mPresenter.requestMyInfo();
    }

    @OnClick({R.id.ll_input_wx, R.id.ll_bound_phone, R.id.ll_bind_invite_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_input_wx:
                // The row text doubles as the bound state: getMyInfo writes a value only when the
                // server has one, so non-empty text means the account is already bound and the tap
                // is ignored. For example, text of two spaces trims to "" and still opens
                // InputWxActivity.
                String wxNumber = tvInputWx.getText().toString().trim();
                if (!TextUtils.isEmpty(wxNumber)) {
                    return;
                } else {
                    startActivityForResult(InputWxActivity.class, TO_INPUT_WX);
                }
                break;
            case R.id.ll_bound_phone:
                String phoneNo = tvBoundPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneNo)) {
                    return;
                } else {
                    startActivityForResult(BoundPhoneActivity.class, TO_BIND_PHONE);
                }
                break;
            case R.id.ll_bind_invite_code:
                String inviteCode = tvInvitedPerson.getText().toString().trim();
                if (!TextUtils.isEmpty(inviteCode)) {
                    return;
                } else {
                    startActivityForResult(InputInviteCodeActivity.class, TO_BIND_INVITE_CODE);//输入邀请码
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getMyInfo(MyInfoBean myInfo) {
        // Each field below is written only when non-empty, so a refresh never clears a value
        // already shown. The matching arrow icon is hidden once a value exists, marking the row as
        // no longer editable.
        ImageLoader.loadHeadPortrait(this, myInfo.getHeadImgUrl(), ivPortrait);
        String nickname = myInfo.getNickname();
        String parentName = myInfo.getParentName();
        String id = myInfo.getMemberId();
        if (!TextUtils.isEmpty(nickname)) {
            tvNickname.setText(nickname);
        }
        if (!TextUtils.isEmpty(id)) {
            tvId.setText(id);
        }
        if (!TextUtils.isEmpty(parentName)) {
            tvInvitedPerson.setText(parentName);
            ivBindInviteCode.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(myInfo.getMobile())) {
            tvBoundPhone.setText(myInfo.getMobile());
            ivBoundPhone.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(myInfo.getAccount())) {
            tvInputWx.setText(myInfo.getAccount());
            ivInputWx.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//刷新绑定数据
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed editor leaves the screen unchanged. Any of the three codes with
        // RESULT_OK triggers one fresh profile request, which then updates the row through
        // getMyInfo.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TO_INPUT_WX:
                case TO_BIND_PHONE:
                case TO_BIND_INVITE_CODE:
                    if (mPresenter == null) {
                        return;
                    }
                    mPresenter.requestMyInfo();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_info;
    }
}
