/*
 * Drives the profile tab screen. It shows the signed-in member's details, income figures, a
 * promotional banner, unread prompts, and one row that switches between entering an invite code
 * and viewing the member's master. A pull-to-refresh listener asks the presenter for personal
 * info, income, master info, message prompts and banners. Each presenter callback then fills its
 * own views, and most of them also end the refresh spinner. EventBus subscriptions for login,
 * logout, withdrawal, binding and upload events lead back into that same refresh or into narrower
 * requests. Invite sharing is a chained asynchronous flow: the dialog choice is stored, the invite
 * content is fetched and kept, and for WeChat a second app id request completes the share.
 */
package com.lanvatra.ririzhuan.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpFragment;
import com.lanvatra.ririzhuan.bean.BannerBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.MineFeedbackBean;
import com.lanvatra.ririzhuan.bean.MineMessagePromptBean;
import com.lanvatra.ririzhuan.bean.MyMasterInfoBean;
import com.lanvatra.ririzhuan.bean.MyMemberIncomeBean;
import com.lanvatra.ririzhuan.bean.MyPersonalInformBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.dialog.InviteDialogFragment;
import com.lanvatra.ririzhuan.dialog.ThirdAppDialogFragment;
import com.lanvatra.ririzhuan.event.BindInviteCodeEvent;
import com.lanvatra.ririzhuan.event.ChangeWxBindEvent;
import com.lanvatra.ririzhuan.event.LogoutEvent;
import com.lanvatra.ririzhuan.event.MessagePromptEvent;
import com.lanvatra.ririzhuan.event.PhoneLoginEvent;
import com.lanvatra.ririzhuan.event.UpdateIncomeInfoEvent;
import com.lanvatra.ririzhuan.event.UploadHistoryBackEvent;
import com.lanvatra.ririzhuan.event.WXLoginEvent;
import com.lanvatra.ririzhuan.event.WithdrawalSuccessEvent;
import com.lanvatra.ririzhuan.qq.QQUtils;
import com.lanvatra.ririzhuan.ui.accountdetail.AccountDetailActivity;
import com.lanvatra.ririzhuan.ui.login.LoginActivity;
import com.lanvatra.ririzhuan.ui.main.MainActivity;
import com.lanvatra.ririzhuan.ui.myincome.MyPurseActivity;
import com.lanvatra.ririzhuan.ui.myinfo.MyInfoActivity;
import com.lanvatra.ririzhuan.ui.mymaster.MyMasterActivity;
import com.lanvatra.ririzhuan.ui.mymessage.MyMessageActivity;
import com.lanvatra.ririzhuan.ui.settings.SettingsActivity;
import com.lanvatra.ririzhuan.ui.sharerecord.ShareRecordActivity;
import com.lanvatra.ririzhuan.ui.taskcenter.InputInviteCodeActivity;
import com.lanvatra.ririzhuan.ui.taskcenter.TaskCenterActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.WithdrawCenterActivity;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.ClipboardUtils;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.LoginUtils;
import com.lanvatra.ririzhuan.util.PackageUtils;
import com.lanvatra.ririzhuan.util.ScreenUtils;
import com.lanvatra.ririzhuan.util.SpUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.util.ViewUtils;
import com.lanvatra.ririzhuan.widget.banner.BannerImageLoader;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;
import com.lanvatra.ririzhuan.wx.WxUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMvpFragment<MinePresenter, MineModel> implements MineContract.IView, View.OnClickListener {

    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_to_login)
    TextView mTvToLogin;
    @BindView(R.id.line_task)
    View lineTask;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_mine_id)
    TextView mTvId;
    @BindView(R.id.tv_invit_code)
    TextView tvInvitCode;
    @BindView(R.id.tv_mine_master_id)
    TextView mTvMasterId;
    @BindView(R.id.tv_current_income)
    TextView tvCurrentIncome;
    @BindView(R.id.tv_forward_income)
    TextView mTvForwardIncome;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.tv_accumulate_devote)
    TextView tvAccumulateDevote;
    @BindView(R.id.tv_input_invite_code_or_my_master)
    TextView mTvInputInviteCodeOrMyMaster;
    /**
     * The tag on this row records its mode: 1 means invite-code entry, 2 means the master page,
     * and 3 goes with a hidden row. The click handler reads the tag, not the text.
     */
    @BindView(R.id.rl_input_invite_code_or_my_master)
    RelativeLayout mRlInputInviteCodeOrMyMaster;
    @BindView(R.id.tv_bubble_task)
    TextView tvBubbleTask;
    @BindView(R.id.tv_task_prompt)
    TextView tvTaskPrompt;
    @BindView(R.id.tv_message_prompt)
    TextView tvMessagePrompt;
    @BindView(R.id.tv_mine_my_upload_badge)
    TextView mTvMyUploadBadge;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSrl;
    @BindView(R.id.cl_signed_info)
    ConstraintLayout mClSignedInfo;
    @BindView(R.id.cl_task_center)
    ConstraintLayout clTaskCenter;
    /**
     * Request code that pairs the invite-code screen started from the row click with the result
     * handling in onActivityResult.
     */
    private final int TO_INPUT_INVITE_CODE = 1000;
    /**
     * Backing list for the banner. It is handed to the banner as its images and also indexed by
     * click position, so onGetBanner refills this same object instead of replacing it.
     */
    private List<BannerBean.ListBean> mBannerList = new ArrayList<>();
    /**
     * Latest personal info, null until the first response arrives. The copy-ID and
     * copy-invite-code clicks do nothing while it is null.
     */
    private MyPersonalInformBean mMemberInfoBean;
    /**
     * Share channel chosen in the invite dialog (1 WeChat Moments, 2 QQ friends, 3 copy link). It
     * is kept so onInvite knows what to do when the response arrives.
     */
    private int mInviteType;
    /**
     * Invite content kept between onInvite and the later WeChat app id callback, because the
     * WeChat share needs data from both responses.
     */
    private InviteBean mInviteBean;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so each instance is subscribed once for its
        // whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both login paths, phone and WeChat, end in the same state change, and that change also
     * triggers a full refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneLoginEvent(PhoneLoginEvent event) {
        updateLoginState(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginEvent(WXLoginEvent event) {
        updateLoginState(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        updateLoginState(false);
    }

    /**
     * Binding an invite code, a new message prompt, a withdrawal and an income update all reuse
     * the pull-to-refresh path, which reloads every section rather than only the changed one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindInviteCodeEvent(BindInviteCodeEvent event) {
        mSrl.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagePromptEvent(MessagePromptEvent event) {
        mSrl.autoRefresh();
    }

    /**
     * Only the prompt badges are reloaded here, and getUnreadPrompt skips the request while logged
     * out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadHistoryBackEvent(UploadHistoryBackEvent event) {
        getUnreadPrompt();
    }

    /**
     * 提现成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WithdrawalSuccessEvent(WithdrawalSuccessEvent event) {
        mSrl.autoRefresh();
    }

    /**
     * 获取用户最新信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateIncomeInfoEvent(UpdateIncomeInfoEvent event) {
        mSrl.autoRefresh();
    }

    /**
     * 微信绑定通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeWxBindEvent(ChangeWxBindEvent changeWxBindEvent) {
        // A WeChat bind change only affects the personal info block, so only that request is sent,
        // and only when a presenter exists and the user is signed in.
        if (mPresenter != null && LoginUtils.isLogin()) {
            mPresenter.requestMyPersonalInform();
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // 顶部留出状态栏高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llLayout.getLayoutParams();
        // The cast above requires llLayout's parent to be a RelativeLayout. The top margin equals
        // the status bar height, so content starts below the bar; a 72 px bar gives a 72 px
        // margin.
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        llLayout.setLayoutParams(layoutParams);

        // The login prompt is not in the @OnClick list, so its click reaches onClick through this
        // listener.
        mTvToLogin.setOnClickListener(this);

        // Runs on a user pull and on every autoRefresh call. Logged-out users still get the banner
        // request, so in that case onGetBanner is the callback that ends the spinner.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no presenter, no callback would ever answer, so the spinner is stopped
                // right away.
                if (mPresenter == null) {
                    mSrl.finishRefresh();
                    return;
                }
                if (LoginUtils.isLogin()) {
                    mPresenter.requestMyPersonalInform();
                    mPresenter.requestMyMemberIncome();
                    mPresenter.getMyMasterInfo();
                    mPresenter.requestMyMsgPrompt();
                }
                getBanner();
            }
        });

        // Login and agency visibility come from stored state before any data arrives. The banner
        // and fonts are set up once per view.
        initLoginState(); // 判断是否登录
        initBanner();
        initTypeface();
    }

    /**
     * 初始化金额字体
     */
    private void initTypeface() {
        // The font is loaded from assets on every initView and applied only to the four amount
        // fields.
        Typeface typeface = Typeface.createFromAsset(mActivity.getAssets(), "fonts/BEBAS.ttf");
        tvCurrentIncome.setTypeface(typeface);
        mTvForwardIncome.setTypeface(typeface);
        tvTodayIncome.setTypeface(typeface);
        tvTotalIncome.setTypeface(typeface);
    }

    /**
     * Sets visibility only; updateLoginState also resets figures and refreshes. The task center
     * and its divider are hidden for agency accounts.
     */
    private void initLoginState() {
        if (LoginUtils.isLogin()) {
            mClSignedInfo.setVisibility(View.VISIBLE);
            mTvToLogin.setVisibility(View.GONE);
        } else {
            mTvToLogin.setVisibility(View.VISIBLE);
            mClSignedInfo.setVisibility(View.GONE);
        }

        if (LoginUtils.isAgency()) {
            clTaskCenter.setVisibility(View.GONE);
            lineTask.setVisibility(View.GONE);
        } else {
            clTaskCenter.setVisibility(View.VISIBLE);
            lineTask.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新登录状态
     */
    private void updateLoginState(boolean isLogin) {
        // On login this reveals the signed-in block and lets the refresh fill it. On logout it
        // returns every data-driven view to its signed-out default: the row goes to invite-code
        // mode (tag 1), amounts go to zero, the upload badge is hidden and the prompts are shown.
        if (isLogin) {
            mClSignedInfo.setVisibility(View.VISIBLE);
            mTvToLogin.setVisibility(View.GONE);
            mSrl.autoRefresh();
        } else {
            mTvToLogin.setVisibility(View.VISIBLE);
            mClSignedInfo.setVisibility(View.GONE);
            mTvMyUploadBadge.setVisibility(View.INVISIBLE);

            mRlInputInviteCodeOrMyMaster.setVisibility(View.VISIBLE);
            mRlInputInviteCodeOrMyMaster.setTag(1);
            mTvInputInviteCodeOrMyMaster.setText(R.string.mine_fillin_invite_code);

            tvTotalIncome.setText(getResources().getString(R.string.zero_amount));
            tvTodayIncome.setText(getResources().getString(R.string.zero_amount));
            tvCurrentIncome.setText(getResources().getString(R.string.zero_amount));
            mTvForwardIncome.setText(getResources().getString(R.string.zero_amount));

            tvBubbleTask.setVisibility(View.VISIBLE);
            tvTaskPrompt.setVisibility(View.VISIBLE);
            tvMessagePrompt.setVisibility(View.VISIBLE);
        }

        // The agency check runs after either branch, so the task center matches the account that
        // has just logged in or out.
        if (LoginUtils.isAgency()) {
            clTaskCenter.setVisibility(View.GONE);
            lineTask.setVisibility(View.GONE);
        } else {
            clTaskCenter.setVisibility(View.VISIBLE);
            lineTask.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The row starts in invite-code mode, so a click before master info arrives still leads
        // somewhere. autoRefresh then starts the first load through the refresh listener.
        mRlInputInviteCodeOrMyMaster.setTag(1);
        mSrl.autoRefresh();
    }

    /**
     * Sends the same requests as the refresh listener without starting the spinner. With no
     * presenter it returns early instead of calling finishRefresh.
     */
    public void refreshData() {
        if (mPresenter == null) return;
        if (LoginUtils.isLogin()) {
            mPresenter.requestMyPersonalInform();
            mPresenter.requestMyMemberIncome();
            mPresenter.getMyMasterInfo();
            mPresenter.requestMyMsgPrompt();
        }
        getBanner();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_to_login: {
                startActivity(LoginActivity.class);
                break;
            }
        }
    }

    @OnClick({R.id.ll_mine_rank, R.id.tv_nickname, R.id.cl_my_income, R.id.ll_mine_my_upload, R.id.ll_mine_forward_income,
            R.id.iv_portrait, R.id.rl_input_invite_code_or_my_master, R.id.tv_mine_id, R.id.ll_mine_customer_service,
            R.id.ll_mine_today_income, R.id.ll_mine_current_balance, R.id.ll_mine_account_details, R.id.ll_my_message,
            R.id.tv_invit_code, R.id.ll_common_problem, R.id.iv_erwei_code, R.id.tv_mine_master_id, R.id.cl_task_center, R.id.ll_setting,
            R.id.ll_suggest, R.id.iv_mine_offcial_accounts, R.id.ll_immediately_withdrawal})
    public void onViewClicked(View view) {
        // Most destinations go through isLoginToAct, which sends signed-out users to login
        // instead. Upload history, customer service, FAQ, feedback and the official account QR
        // code open without a login check.
        switch (view.getId()) {
            case R.id.ll_mine_rank: {// 挑战排名
                isLoginToAct(ShareRecordActivity.class, null);
                break;
            }
            case R.id.ll_mine_forward_income:
            case R.id.ll_mine_today_income:
            case R.id.cl_my_income: {// 累计收益、今日收益、转发收益
                isLoginToAct(MyPurseActivity.class, null);
                break;
            }
            case R.id.ll_my_message: {// 我的消息
                isLoginToAct(MyMessageActivity.class, null);
                break;
            }
            case R.id.tv_invit_code: // 邀请码
            {
                // Copies only when personal info has loaded and the invite code is non-empty;
                // otherwise the click is silent.
                if (mMemberInfoBean != null && StringUtils.notEmpty(mMemberInfoBean.getInviteCode())) {
                    ClipboardUtils.copyTextToClipboard(mActivity, mMemberInfoBean.getInviteCode());
                    showToast("邀请码已复制");
                }
                break;
            }
            case R.id.ll_mine_current_balance: // 可提现余额
            {
                isLoginToAct(WithdrawCenterActivity.class, null);
                break;
            }
            case R.id.ll_mine_account_details: {// 账户明细
                isLoginToAct(AccountDetailActivity.class, null);
                break;
            }
            case R.id.ll_mine_my_upload: {// 我的上传
                ActivityManagers.startMyUpload(mActivity, 1);
                break;
            }
            case R.id.ll_mine_customer_service: { // 在线客服
                ActivityManagers.startCustomerService(mActivity);
                break;
            }
            case R.id.rl_input_invite_code_or_my_master: {// 填写邀请码/我的师父
                // A missing or non-Integer tag ends the handler. Tag 3, or any value other than 1
                // or 2, falls through the inner switch and does nothing.
                if (mRlInputInviteCodeOrMyMaster.getTag() == null || !(mRlInputInviteCodeOrMyMaster.getTag() instanceof Integer)) {
                    return;
                }
                int type = (int) mRlInputInviteCodeOrMyMaster.getTag();
                switch (type) {
                    case 1:
                        if (LoginUtils.isLogin()) {
                            // Started for a result so that onActivityResult can reload master info
                            // after a code is bound.
                            startActivityForResult(InputInviteCodeActivity.class, TO_INPUT_INVITE_CODE);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case 2:
                        isLoginToAct(MyMasterActivity.class, null);
                        break;
                }
                break;
            }
            case R.id.tv_mine_id: {// 我的 ID
                if (mMemberInfoBean != null) {
                    ClipboardUtils.copyTextToClipboard(mActivity, mMemberInfoBean.getMemberId());
                    showToast("ID已复制");
                }
                break;

            }
            case R.id.tv_mine_master_id: {// 师父ID
                if (mMemberInfoBean != null) {
                    // parentId is numeric, so it is converted to a string before copying.
                    ClipboardUtils.copyTextToClipboard(mActivity, String.valueOf(mMemberInfoBean.getParentId()));
                    showToast("师傅ID已复制");
                }
                break;

            }
            case R.id.ll_common_problem: {// 常见问题
                ActivityManagers.startFAQ(mActivity);
                break;
            }
            case R.id.iv_portrait:
            case R.id.tv_nickname: {// 昵称、头像
                isLoginToAct(MyInfoActivity.class, null);
                break;
            }
            case R.id.iv_erwei_code: {// 面对面邀请
                // The invite URL arrives later in getFaceToFaceInviteUrl. A signed-out user gets
                // no visible response to this click.
                if (mPresenter == null) return;
                if (LoginUtils.isLogin()) {
                    mPresenter.requestFaceToFaceInviteUrl();
                }
                break;
            }
            case R.id.cl_task_center: {// 任务中心
                isLoginToAct(TaskCenterActivity.class, null);
                break;
            }
            case R.id.ll_setting: {// 设置
                if (LoginUtils.isLogin()) {
                    startActivity(SettingsActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            }
            case R.id.ll_suggest: {// 意见反馈
                getFeedbackUrl();
                break;
            }
            case R.id.iv_mine_offcial_accounts: {// 官方公众号
                ActivityManagers.startSaveQRCode(getContext());
                break;
            }
            case R.id.ll_immediately_withdrawal:{
                isLoginToAct(WithdrawCenterActivity.class, null);
            }
        }
    }

    /**
     * 是否登录
     *
     * @param activity 跳转到的Activity
     * @param bundle   传递的参数
     */
    private void isLoginToAct(Class activity, Bundle bundle) {
        // Opens the given screen, with the extras if any, when signed in; otherwise opens login.
        // Every call in this class passes a null bundle.
        if (LoginUtils.isLogin()) {
            Intent intent = new Intent(mActivity, activity);
            if (bundle != null)
                intent.putExtras(bundle);
            startActivity(intent);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    @Override
    public void getMyPersonalInform(MyPersonalInformBean myPersonalInformBean) {
        // Each data callback ends the spinner, so it stops when the first response arrives, not
        // after all of them.
        mSrl.finishRefresh();
        mMemberInfoBean = myPersonalInformBean;
        ImageLoader.loadHeadPortrait(mActivity, myPersonalInformBean.getHeadImgUrl(), ivPortrait);
        tvNickname.setText(myPersonalInformBean.getShowName());
        mTvId.setText(getString(R.string.placeholder_member_id, myPersonalInformBean.getMemberId()));
        // The master ID line is shown only for a positive parentId, and its text is set only in
        // that case. A zero or negative value leaves any earlier text in the hidden view.
        ViewUtils.setIsVisible(mTvMasterId, myPersonalInformBean.getParentId() > 0); // 是否有师父
        if (myPersonalInformBean.getParentId() > 0) {
            mTvMasterId.setText(getString(R.string.placeholder_master_member_id, String.valueOf(myPersonalInformBean.getParentId())));
        }
        // 邀请
        tvInvitCode.setText(getString(R.string.mine_placeholder_invite_code, myPersonalInformBean.getInviteCode()));

        // Each load also saves the invite code under the key invite_code through SpUtils.
        SpUtils.saveString(mActivity, "invite_code", myPersonalInformBean.getInviteCode());
    }


    @Override
    public void getMyMemberIncome(MyMemberIncomeBean bean) {
        mSrl.finishRefresh();
        // Balance, today and total earnings are shown as received. Only the forward earnings fall
        // back to the zero-amount string when empty.
        tvTotalIncome.setText(bean.getTotalEarnings());
        tvTodayIncome.setText(bean.getTodayEarnings());
        tvCurrentIncome.setText(bean.getBalance());
        mTvForwardIncome.setText(StringUtils.notEmpty(bean.getTransPondEarnings())
                ? bean.getTransPondEarnings() : getString(R.string.zero_amount));
    }

    private void initBanner() {
        // Configured once per view. Image loading and click handling both work on
        // BannerBean.ListBean objects, because onGetBanner passes the beans themselves as the
        // image list.
        mBanner.setIndicatorGravity(6)
                .setImageLoader(new BannerImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // The path argument is the bean itself, so its image path is read from it.
                        // Any other type is ignored.
                        if (path instanceof BannerBean.ListBean) {
                            ImageLoader.loadBanner(context, ((BannerBean.ListBean) path).getPath(), imageView);
                        }
                    }
                })
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Guards against a position outside the current list, for example position
                        // 3 when only 2 banners are loaded.
                        if (!ListUtils.notEmpty(mBannerList) || mBannerList.size() <= position) {
                            return;
                        }
                        if (mBannerList.get(position) == null) return;
                        BannerBean.ListBean bean = mBannerList.get(position);
                        // action_code picks the behavior. 1001 opens url as a web page together
                        // with the login token, 1002 treats url as a tab code, and 1003 opens the
                        // invite dialog. Other codes do nothing.
                        int action_code = bean.getAction_code();
                        String url = bean.getUrl();
                        switch (action_code) {
                            case 1001: {// 跳转H5
                                if (StringUtils.notEmpty(url)) {
                                    ActivityManagers.startRecruitActivity(mActivity, url, LoginUtils.getToken());
                                }
                                break;
                            }
                            case 1002: {// 跳转到APP主页不同的Fragment
                                // Tab switching requires MainActivity as the host. The url codes
                                // "1001", "1002" and "1003" map to indices 0, 1 and 2; any other
                                // string returns early.
                                if (StringUtils.notEmpty(url) && getActivity() != null
                                        && getActivity() instanceof MainActivity) {
                                    MainActivity mainActivity = (MainActivity) getActivity();
                                    int index = -1;
                                    switch (url) {
                                        case "1001": {// 首页
                                            index = 0;
                                            break;
                                        }
                                        case "1002": {// 团队
                                            index = 1;
                                            break;
                                        }
                                        case "1003": {// 我的
                                            index = 2;
                                            break;
                                        }
                                    }

                                    if (index == -1) return;
                                    // Index 0 shows home, 1 shows team, and 2 takes no action.
                                    switch (index) {
                                        case 0:
                                            mainActivity.showHomeFragment();
                                            break;
                                        case 1:
                                            mainActivity.showTeamFragment();
                                            break;
                                        case 2:
                                            break;
                                    }
                                }
                                break;
                            }
                            case 1003: {// 邀请好友
                                showInviteDialog();
                                break;
                            }
                        }
                    }
                });
    }

    private void getBanner() {
        if (mPresenter == null) return;
        // Agency accounts request banner type 2; everyone else requests type 1.
        mPresenter.getBanner(LoginUtils.isAgency() ? 2 : 1);
    }

    @Override
    public void onGetBanner(List<BannerBean.ListBean> list) {
        mSrl.finishRefresh();
        // Clearing and refilling keeps the list object the click handler indexes. A null or empty
        // result leaves it empty.
        mBannerList.clear();
        if (ListUtils.notEmpty(list)) {
            mBannerList.addAll(list);
        }
        if (ListUtils.notEmpty(mBannerList)) {
            mBanner.setVisibility(View.VISIBLE);
            mBanner.setImages(mBannerList).start();
        } else {
            // With no banners, the view is hidden and updated with the empty list.
            mBanner.setVisibility(View.GONE);
            mBanner.update(mBannerList);
        }
    }

    @Override
    public void onGetMyMasterInfo(boolean isSuccess, MyMasterInfoBean bean) {
        mSrl.finishRefresh();
        if (isSuccess) {
            // The show type becomes the row's tag before the switch, so the click handler follows
            // it even for values this switch ignores. Those values leave the row's visibility
            // unchanged.
            int showType = bean.getShowType();
            mRlInputInviteCodeOrMyMaster.setTag(showType);
            switch (showType) {
                case 1: // 填写邀请码
                {
                    mRlInputInviteCodeOrMyMaster.setVisibility(View.VISIBLE);
                    mTvInputInviteCodeOrMyMaster.setText(R.string.mine_fillin_invite_code);
                    break;
                }
                case 2:// 我的师父
                {
                    mRlInputInviteCodeOrMyMaster.setVisibility(View.VISIBLE);
                    mTvInputInviteCodeOrMyMaster.setText(R.string.mine_my_master);
                    break;
                }
                case 3: // 隐藏
                    mRlInputInviteCodeOrMyMaster.setVisibility(View.GONE);
                    break;
            }
        } else {
            // On failure the row is hidden, but its tag keeps its previous value.
            mRlInputInviteCodeOrMyMaster.setVisibility(View.GONE);
        }
    }


    /**
     * 面对面邀请H5
     *
     * @param success 是否成功
     * @param url     面对面邀请的url地址
     */
    @Override
    public void getFaceToFaceInviteUrl(boolean success, String url) {
        if (success) {
            ActivityManagers.startFace2FaceInvite(mActivity, url);
        }
    }

    /**
     * 获取是否有未看的
     */
    private void getUnreadPrompt() {
        // Skipped while logged out; updateLoginState has already set the prompts for that state.
        if (LoginUtils.notLogin()) return;
        if (mPresenter == null) {
            return;
        }
        mPresenter.requestMyMsgPrompt();
    }

    @Override
    public void getMyMsgPrompt(boolean isSuccess, MineMessagePromptBean bean) {
        // Unlike the other data callbacks, this one does not end the refresh spinner.
        if (isSuccess && bean != null) {
            // For the task flag, 1 shows and 2 hides both task markers; INVISIBLE keeps their
            // layout space. Any other value leaves them as they were.
            switch (bean.getTask()) {
                case 1:
                    tvTaskPrompt.setVisibility(View.VISIBLE);
                    tvBubbleTask.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvTaskPrompt.setVisibility(View.INVISIBLE);
                    tvBubbleTask.setVisibility(View.INVISIBLE);
                    break;
            }

            // The read flag works the same way: 1 shows the message dot, 2 hides it, and other
            // values change nothing.
            switch (bean.getIsRead()) {
                case 1:
                    tvMessagePrompt.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvMessagePrompt.setVisibility(View.INVISIBLE);
                    break;
            }

            ViewUtils.setIsVisible(mTvMyUploadBadge, bean.getIsReadMyArticleUpload() == 1);


            // After updating its own badges, it asks the host to update its message prompt, but
            // only when the host is MainActivity.
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                MainActivity activity = (MainActivity) getActivity();
                activity.getMineMessagePrompt();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the invite-code screen reloads master info. The row moves
        // to master mode when that response reports show type 2.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TO_INPUT_INVITE_CODE: {// 输入邀请码绑定师父
                    if (mPresenter == null) return;
                    mPresenter.getMyMasterInfo();
                    break;

                }
            }
        }
    }

    /**
     * 获取反馈链接地址
     */
    private void getFeedbackUrl() {
        if (mPresenter == null) {
            return;
        }
        // The loading dialog shown here is hidden in onGetFeedbackUrl.
        showLoadingDialog();
        mPresenter.getFeedbackUrl();
    }


    @Override
    public void onGetFeedbackUrl(MineFeedbackBean bean) {
        hideLoadingDialog();
        // A null bean hides the dialog and opens nothing.
        if (bean != null) {
            ActivityManagers.startCommonWeb(mActivity, getString(R.string.mine_feedback), bean.getFeedback());
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    private void showInviteDialog() {
        // The invite dialog is shown only to signed-in users. Each of its three buttons calls
        // invite with its channel number.
        if (LoginUtils.notLogin()) {
            ActivityManagers.startLogin(mActivity);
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
        inviteDialogFragment.show(getChildFragmentManager(), null);
    }


    /**
     * 邀请好友
     *
     * @param inviteType 邀请方式，1:微信朋友圈、2:qq好友、3:链接
     */
    private void invite(int inviteType) {
        if (LoginUtils.notLogin()) {
            ActivityManagers.startLogin(mActivity);
            return;
        }
        if (mPresenter == null) {
            return;
        }

        // The channel is stored before the request because onInvite receives only the invite
        // content. The loading dialog stays up until the chosen channel finishes.
        mInviteType = inviteType;
        showLoadingDialog();
        mPresenter.invite();
    }

    @Override
    public void onInvite(boolean isSuccess, InviteBean inviteBean) {
        // For WeChat, the loading dialog stays open across a second request for the app id. QQ and
        // link sharing finish here and hide it.
        if (isSuccess) {
            // Saved because the WeChat branch finishes in a later callback that no longer has this
            // bean.
            mInviteBean = inviteBean;
            String title = inviteBean.getTitle();
            String describe = inviteBean.getDescribe();
            String shareImg = inviteBean.getShare_img();
            String url = inviteBean.getUrl();
            String inviteLink = inviteBean.getInviteContentLink();
            switch (mInviteType) {
                case 1:// 微信朋友圈
                {
                    getWxAppId();
                    break;
                }

                case 2: {// QQ好友
                    hideLoadingDialog();
                    QQUtils.getInstance().shareWebpageToQQ(mActivity, url, title, describe, shareImg, getString(R.string.app_name));
                    break;
                }
                case 3: {// 复制链接
                    hideLoadingDialog();
                    // Copies the separate invite content link, not the share url.
                    ClipboardUtils.copyTextToClipboard(mActivity, inviteLink);
                    showToast(R.string.toast_invite_link_to_clipboard);
                    break;
                }
            }
        } else {
            hideLoadingDialog();
        }
    }

    private void getWxAppId() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getWxAppId();
    }

    @Override
    public void onGetWxAppId(boolean isSuccess, WXAppIdBean bean) {
        // Closes the loading dialog that has been open since invite. The share goes ahead only on
        // success.
        hideLoadingDialog();
        if (isSuccess) {
            shareWebpageToWx(bean);
        }
    }

    private void shareWebpageToWx(WXAppIdBean bean) {
        // If no listed app is installed, a dialog listing them is shown instead of sharing. The
        // list is passed under the key third_app.
        if (isShowThirdAppDialog(bean)) {
            ThirdAppDialogFragment df = new ThirdAppDialogFragment();
            final FragmentManager fm = getChildFragmentManager();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("third_app", bean.getCircle());
            df.setArguments(bundle);
            df.show(fm, null);
        } else {
            // Shares the stored invite to the WeChat timeline scene. Nothing is sent if no invite
            // content has been kept.
            if (mInviteBean != null) {
                String url = mInviteBean.getUrl();
                String title = mInviteBean.getTitle();
                String describe = mInviteBean.getDescribe();
                String shareImg = mInviteBean.getShare_img();
                WxUtils.getInstance(bean, SendMessageToWX.Req.WXSceneTimeline).shareWebpageToWx(url, title, describe, shareImg, SendMessageToWX.Req.WXSceneTimeline);
            }
        }
    }

    /**
     * 是否显示第三方应用下载二维码弹框
     * <p>
     * true，显示第三方应用下载二维码弹框
     * <p>
     * false，不显示第三方应用下载二维码弹框
     */
    private boolean isShowThirdAppDialog(WXAppIdBean bean) {
        // Returns true only when the list is non-empty and no listed package is installed; the
        // loop stops at the first installed one. With packages A (missing) and B (installed),
        // isShow becomes true at A and then false at B. With a null or empty list it stays false.
        boolean isShow = false;
        List<WXAppIdBean.CircleBean> circleBeanList = bean.getCircle();
        if (!ListUtils.notEmpty(circleBeanList)) return isShow;
        for (WXAppIdBean.CircleBean circleBean : circleBeanList) {
            String packageName = circleBean.getPackageName();
            // 判断该包名的应用是否已安装
            boolean packageInstalledByGetInfo = PackageUtils.isPackageInstalledByGetInfo(mActivity, packageName);
            if (packageInstalledByGetInfo) { // 如果包名存在就不显示
                isShow = false;
                break;
            } else { // 都未安装时显示
                isShow = true;
            }
        }
        return isShow;
    }

}
