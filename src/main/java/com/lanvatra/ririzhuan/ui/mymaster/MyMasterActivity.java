/*
 * Shows the member who invited this one: avatar, name, member id and invite code. initView binds
 * the four views. initData sets the title, shows a loading dialog and starts the single request.
 * onGetMasterInfo hides the dialog and fills the views, but only when the request succeeded.
 */
package com.lanvatra.ririzhuan.ui.mymaster;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.MyMasterInfoBean;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;

/**
 * 我的师父: the member who invited this one.
 */
public class MyMasterActivity extends BaseMvpActivity<MyMasterPresenter, MyMasterModel>
        implements MyMasterContract.IView {
    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvId;
    private TextView mTvInviteCode;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_master;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        mIvAvatar = findViewById(R.id.iv_my_master_avatar);
        mTvName = findViewById(R.id.tv_my_master_name);
        mTvId = findViewById(R.id.tv_my_master_id);
        mTvInviteCode = findViewById(R.id.tv_my_master_invite_code);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.mine_my_master);
        // The loading dialog is shown only after the presenter check, so a missing presenter never
        // leaves a dialog open.
        if (mPresenter == null) return;
        showLoadingDialog();
        mPresenter.getMasterInfo();
    }

    @Override
    public void onGetMasterInfo(boolean isSuccess, MyMasterInfoBean bean) {
        hideLoadingDialog();
        // MyMasterPresenter reports success only with a non-null bean, which is why the bean is
        // used here without a null check.
        if (!isSuccess) return;
        ImageLoader.loadHeadPortrait(mContext, bean.getHeadImgUrl(), mIvAvatar);
        mTvName.setText(bean.getShowName());
        // The id and invite code are formatted into their placeholder strings, not shown as raw
        // values.
        mTvId.setText(getString(R.string.placeholder_member_id, bean.getMemberId()));
        mTvInviteCode.setText(getString(R.string.mine_placeholder_invite_code, bean.getInviteCode()));
    }
}
