/*
 * Lets a user enter an invite code to claim a reward, or invite friends. On start it loads
 * activity "1001" details; the amount fills the description and builds the success dialog. Binding
 * a code chains two requests: bind, then claim the reward with the returned activity id, then show
 * the dialog. Closing it posts BindInviteCodeEvent, returns RESULT_OK and finishes. Inviting
 * stores the chosen channel in mInviteType before requesting share data. onInvite then branches on
 * it, and WeChat Moments needs a second app id request before sharing. The loading dialog opened
 * in invite() is closed at the end of each branch.
 */
package com.lanvatra.ririzhuan.ui.taskcenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.ActivityDetailBean;
import com.lanvatra.ririzhuan.bean.BindInviteCodeBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.dialog.CommonCenterDialogFrag;
import com.lanvatra.ririzhuan.dialog.InviteDialogFragment;
import com.lanvatra.ririzhuan.dialog.ThirdAppDialogFragment;
import com.lanvatra.ririzhuan.event.BindInviteCodeEvent;
import com.lanvatra.ririzhuan.qq.QQUtils;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.ClipboardUtils;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.LoginUtils;
import com.lanvatra.ririzhuan.util.PackageUtils;
import com.lanvatra.ririzhuan.wx.WxUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InputInviteCodeActivity extends BaseMvpActivity<InputInviteCodePresenter, InputInviteCodeModel>
        implements InputInviteCodeContract.IView
        , View.OnClickListener {

    @BindView(R.id.tv_action_bar_title)
    TextView tvActionBarTitle;
    @BindView(R.id.et_input_code)
    EditText etInputCode;
    @BindView(R.id.tv_get_red_envelopes)
    TextView tvGetRedEnvelopes;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_to_invite_friend)
    TextView tvToInviteFriend;

    /**
     * Created only when activity details arrive; until then it is null, so a reward success shows
     * nothing and the close handler does nothing.
     */
    private CommonCenterDialogFrag dialog;
    /**
     * Channel chosen in the invite dialog: 1 WeChat Moments, 2 QQ, 3 copy link; onInvite reads it
     * once the share data returns.
     */
    private int mInviteType;
    /**
     * Last successful invite response, kept because the WeChat share happens later, after the app
     * id request finishes.
     */
    private InviteBean mInviteBean;

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_input_invite_code;
    }

    @Override
    public void initView() {
        super.initView();
        tvActionBarTitle.setText("输入邀请码");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (mPresenter == null) {
            return;
        }

        // The activity code "1001" is fixed here; the reply arrives in getActivityDetail.
        mPresenter.requestActivityDetail("1001");


    }

    /**
     * The amount is captured for pickView, which fills the dialog title and routes the close
     * button to this activity's onClick; each call replaces the previous dialog.
     */
    private void initDialog(String amount) {
        dialog = new CommonCenterDialogFrag(R.layout.dialog_fragment_invite_success, false
                , new CommonCenterDialogFrag.PickViewListener() {
            @Override
            public void pickView(View v) {
                TextView tvDialogTitle = v.findViewById(R.id.tv_dialog_title);
                tvDialogTitle.setText(getString(R.string.input_invite_code_income_tip, amount));
                v.findViewById(R.id.ll_close).setOnClickListener(InputInviteCodeActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Order matters: the dialog is dismissed, the event tells subscribers a code was bound,
        // RESULT_OK reaches the caller, then the screen finishes.
        if (v.getId() == R.id.ll_close) {
            if (dialog != null) {
                dialog.dismiss();
                EventBus.getDefault().post(new BindInviteCodeEvent());
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @OnClick({R.id.tv_get_red_envelopes, R.id.tv_to_invite_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_red_envelopes:
                // Trimming rejects whitespace-only input: "   " becomes "" and only the toast
                // appears.
                if (TextUtils.isEmpty(etInputCode.getText().toString().trim())) {
                    showToast("请输入邀请码");
                    return;
                }

                if (mPresenter == null) {
                    return;
                }
                // The code is trimmed again, so " AB12 " is sent as "AB12".
                mPresenter.requestBindInviteCode(etInputCode.getText().toString().trim());


                break;
            case R.id.tv_to_invite_friend:
                showInviteDialog();


                break;

            default:
                break;
        }
    }

    @Override
    public void getFaceToFaceInviteUrl(boolean success, String url) {
        if (success) {
            ActivityManagers.startFace2FaceInvite(mContext, url);
        }
    }

    @Override
    public void getActivityDetail(ActivityDetailBean data) {
        // The same amount feeds both the description and the success dialog title.
        tvDescribe.setText(getString(R.string.input_invite_code_top_title, data.getAmount()));
        initDialog(data.getAmount());
    }

    @Override
    public void getBindInviteCode(boolean success, BindInviteCodeBean data, String msg) {
        if (success) {

            if (data == null) {
                return;
            }

            if (mPresenter == null) {
                return;
            }

            // Concatenating with "" turns the numeric id into text, for example 42 becomes "42",
            // for the reward request.
            mPresenter.requestJackerooReward("" + data.getActivity_id());


        } else {
            showToast(msg);
        }
    }

    @Override
    public void getJackerooReward(boolean success, String msg) {
        if (success) {
            //成功后弹出提示框
            if (dialog != null) {
                // The dialog is shown only after both bind and reward succeed.
                dialog.show(getSupportFragmentManager(), "");
            }
        } else {
            showToast(msg);
        }
    }

    private void showInviteDialog() {

        //检测是否已经登录
        if (LoginUtils.notLogin()) {

            ActivityManagers.startLogin(mContext);
            return;
        }

        InviteDialogFragment inviteDialogFragment = new InviteDialogFragment();
        inviteDialogFragment.setOnClickListener(new InviteDialogFragment.OnClickListener() {
            @Override
            public void onWXMomentsClick() {
                invite(1);

            }

            @Override
            public void onQQFriendsClick() {
                invite(2);

            }

            @Override
            public void onLinkClick() {
                invite(3);


            }
        });
        inviteDialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * 邀请。
     */
    private void invite(int inviteType) {
        if (LoginUtils.notLogin()) {

            ActivityManagers.startLogin(mContext);
            return;
        }

        if (mPresenter == null) {
            return;
        }

        // Must be set before the request, because onInvite uses it to choose the share channel.
        mInviteType = inviteType;

        // Stays visible until onInvite hides it, or, for WeChat Moments, until onGetWxAppId.
        showLoadingDialog();

        mPresenter.invite();
    }

    /**
     * 邀请结果回调。
     */
    @Override
    public void onInvite(boolean success, InviteBean data) {
        // On failure the loading dialog is only hidden, with no message.
        if (success) {
            mInviteBean = data;

            // These fields feed the QQ share; the copy-link branch uses only inviteContentLink,
            // and the WeChat branch reads them again from mInviteBean later.
            String title = data.getTitle();
            String describe = data.getDescribe();
            String imgUrl = data.getShare_img();
            String url = data.getUrl();
            String inviteContentLink = data.getInviteContentLink();

            switch (mInviteType) {
                case 1:
                    // The loading dialog is left open here; onGetWxAppId closes it.
                    getWxAppId();
                    break;

                case 2:
                    hideLoadingDialog();
                    //分享给QQ
                    QQUtils.getInstance().shareWebpageToQQ(mContext, url, title, describe, imgUrl, getString(R.string.app_name));
                    break;

                case 3:
                    hideLoadingDialog();
                    //复制分享链接内容到剪贴板
                    ClipboardUtils.copyTextToClipboard(mContext, inviteContentLink);
                    showToast(R.string.toast_invite_link_to_clipboard);
                    break;
            }
        } else {
            hideLoadingDialog();
        }

    }

    /**
     * 请求微信 appId。
     */
    private void getWxAppId() {
        if (mPresenter == null) {
            return;
        }

        mPresenter.getWxAppId();
    }

    /**
     * 微信 appId 请求结果回调。
     */
    @Override
    public void onGetWxAppId(boolean success, WXAppIdBean data) {
        // Hidden whether or not the request succeeded; only success continues to sharing.
        hideLoadingDialog();
        if (success) {
            shareWebpageToWx(data);
        }
    }

    /**
     * 分享给微信朋友圈。
     */
    private void shareWebpageToWx(WXAppIdBean data) {
        //判断是否展示分享第三方 App 的弹窗。
        if (isShowThirdAppDialog(data)) {
            // 弹出第三方 APP 弹窗。
            ThirdAppDialogFragment thirdAppDialogFragment = new ThirdAppDialogFragment();
            // The dialog receives the full circle list under the "third_app" key.
            Bundle args = new Bundle();
            args.putParcelableArrayList("third_app", data.getCircle());
            thirdAppDialogFragment.setArguments(args);
            thirdAppDialogFragment.show(getSupportFragmentManager(), null);

        } else {
            // If no invite response is stored, nothing is shared.
            if (mInviteBean != null) {
                String url = mInviteBean.getUrl();
                String title = mInviteBean.getTitle();
                String describe = mInviteBean.getDescribe();
                String imageUrl = mInviteBean.getShare_img();
                // The app id bean and the Moments scene set up WxUtils, and the same scene is
                // passed again to the share call.
                WxUtils.getInstance(data, SendMessageToWX.Req.WXSceneTimeline).shareWebpageToWx(url, title, describe, imageUrl, SendMessageToWX.Req.WXSceneTimeline);

            }
        }

    }

    /**
     * 是否展示分享第三方 App 的弹窗。
     */
    private boolean isShowThirdAppDialog(WXAppIdBean data) {
        // Returns true only when the circle list is non-empty and none of its packages is
        // installed. For example, with [A, B] and B installed it returns false, and the share goes
        // straight to WeChat; an empty list also gives false.
        List<WXAppIdBean.CircleBean> circle = data.getCircle();

        if (ListUtils.notEmpty(circle)) {
            for (WXAppIdBean.CircleBean circleBean : circle) {
                String packageName = circleBean.getPackageName();
                if (PackageUtils.isPackageInstalledByGetInfo(mContext, packageName)) {
                    return false;
                }
            }
        } else {
            return false;
        }

        return true;
    }
}
