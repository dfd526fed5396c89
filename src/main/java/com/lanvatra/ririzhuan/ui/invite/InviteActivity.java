/*
 * Lets the user pick an invite picture, then share the invite to WeChat moments or QQ, or copy its
 * link. initData asks for the pictures, which land in mImages and reset the choice to the first. A
 * share button stores its kind in mInviteType, shows the loading dialog and asks for the invite.
 * onInvite then shares to QQ or copies at once, or for WeChat asks for the app id and finishes in
 * onGetWxAppId. mInviteType, mSelected and mInviteBean carry the state between these asynchronous
 * steps.
 */
package com.lanvatra.ririzhuan.ui.invite;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.dialog.ThirdAppDialogFragment;
import com.lanvatra.ririzhuan.qq.QQUtils;
import com.lanvatra.ririzhuan.util.ClipboardUtils;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.PackageUtils;
import com.lanvatra.ririzhuan.wx.WxUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请海报: the invite pictures; the chosen one goes with the invite shared to WeChat moments or
 * QQ, the same invite the mine and team tabs share, or the invite link is copied.
 */
public class InviteActivity extends BaseMvpActivity<InvitePresenter, InviteModel>
        implements InviteContract.IView, View.OnClickListener {
    private InviteAdapter mAdapter;
    /**
     * Handed to the adapter at creation and refilled in place by onGetInviteImages, never
     * replaced.
     */
    private List<String> mImages = new ArrayList<>();
    /**
     * Index into mImages of the chosen picture, kept in step with the adapter's own selection and
     * reset to 0 after each image load.
     */
    private int mSelected;
    /**
     * 1 WeChat moments, 2 QQ friends, 3 copy the link; set before the invite request.
     */
    private int mInviteType;
    /**
     * Kept from onInvite for the WeChat path, which shares only after the app id request answers.
     */
    private InviteBean mInviteBean;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_invite;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        RecyclerView rv = findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new InviteAdapter(mImages);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both copies of the selection change together: mSelected for sharing, and the
                // adapter's copy for the faded look.
                mSelected = position;
                mAdapter.setSelected(position);
            }
        });
        rv.setAdapter(mAdapter);
        findViewById(R.id.tv_invite_wx_moments).setOnClickListener(this);
        findViewById(R.id.tv_invite_qq_friends).setOnClickListener(this);
        findViewById(R.id.tv_invite_link).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.invite_title);
        if (mPresenter == null) return;
        mPresenter.getInviteImages();
    }

    @Override
    public void onGetInviteImages(List<String> images) {
        mImages.clear();
        // A null or empty answer leaves the list empty, and getShareImage then falls back to the
        // invite's own picture.
        if (ListUtils.notEmpty(images)) {
            mImages.addAll(images);
        }
        mSelected = 0;
        // setSelected also refreshes every row, which draws the refilled list.
        mAdapter.setSelected(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_invite_wx_moments:
                invite(1);
                break;
            case R.id.tv_invite_qq_friends:
                invite(2);
                break;
            case R.id.tv_invite_link:
                invite(3);
                break;
        }
    }

    private void invite(int inviteType) {
        if (mPresenter == null) return;
        mInviteType = inviteType;
        // The dialog is hidden again in onInvite, or, for WeChat, in onGetWxAppId.
        showLoadingDialog();
        mPresenter.invite();
    }

    /**
     * The chosen picture, or the invite's own picture when there are none.
     */
    private String getShareImage(InviteBean bean) {
        // With three pictures and mSelected at 1, the second picture is used. With no pictures, 0
        // < 0 fails and the invite's share_img is used.
        return mSelected < mImages.size() ? mImages.get(mSelected) : bean.getShare_img();
    }

    @Override
    public void onInvite(boolean isSuccess, InviteBean inviteBean) {
        // This also covers a success without data, since the presenter passes data != null as
        // isSuccess.
        if (!isSuccess) {
            hideLoadingDialog();
            return;
        }
        mInviteBean = inviteBean;
        switch (mInviteType) {
            case 1:
                // The dialog stays up until the WeChat app id arrives.
                mPresenter.getWxAppId();
                break;
            case 2:
                hideLoadingDialog();
                QQUtils.getInstance().shareWebpageToQQ(mContext, inviteBean.getUrl(), inviteBean.getTitle(),
                        inviteBean.getDescribe(), getShareImage(inviteBean), getString(R.string.app_name));
                break;
            case 3:
                hideLoadingDialog();
                ClipboardUtils.copyTextToClipboard(mContext, inviteBean.getInviteContentLink());
                showToast(R.string.toast_invite_link_to_clipboard);
                break;
        }
    }

    /**
     * As on the mine tab: when none of the listed apps is installed, the dialog offers their
     * downloads; otherwise the invite goes to WeChat moments.
     */
    @Override
    public void onGetWxAppId(boolean isSuccess, WXAppIdBean bean) {
        hideLoadingDialog();
        // The dialog is hidden before these checks, so a failed app id request does not leave it
        // up.
        if (!isSuccess || mInviteBean == null) return;
        if (isShowThirdAppDialog(bean)) {
            ThirdAppDialogFragment df = new ThirdAppDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("third_app", bean.getCircle());
            df.setArguments(bundle);
            df.show(getSupportFragmentManager(), null);
        } else {
            // Shares the invite url, title, description and picture to the WeChat timeline scene,
            // using the app id settings just received.
            WxUtils.getInstance(bean, SendMessageToWX.Req.WXSceneTimeline).shareWebpageToWx(mInviteBean.getUrl(), mInviteBean.getTitle(),
                    mInviteBean.getDescribe(), getShareImage(mInviteBean), SendMessageToWX.Req.WXSceneTimeline);
        }
    }

    /**
     * True only when the app list is non-empty and none of its packages is installed. A null or
     * empty list gives false, so the invite goes to WeChat.
     */
    private boolean isShowThirdAppDialog(WXAppIdBean bean) {
        List<WXAppIdBean.CircleBean> circleBeanList = bean.getCircle();
        if (!ListUtils.notEmpty(circleBeanList)) return false;
        for (WXAppIdBean.CircleBean circleBean : circleBeanList) {
            if (PackageUtils.isPackageInstalledByGetInfo(mContext, circleBean.getPackageName())) {
                return false;
            }
        }
        return true;
    }
}
