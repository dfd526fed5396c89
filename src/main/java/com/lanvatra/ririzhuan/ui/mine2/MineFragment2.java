/*
 * Builds the "mine" tab: a pull-to-refresh RecyclerView with one header and a list of
 * MineItemBean2 menu rows below it. The header shows login state, profile, invite code, four
 * income figures and a banner. initView wires the refresh listener and inflates the header.
 * initData then sets login-dependent visibility, requests the menu items and, when logged in,
 * starts a refresh whose getData call fires up to six presenter requests; each reply arrives
 * through one of the IView callbacks below and fills one part of the header or patches rows of
 * mItems by fixed index. EventBus login and logout events repeat the same visibility and loading
 * steps, and the invite code reaches the copy action through SpUtils under "invite_code".
 */
package com.lanvatra.ririzhuan.ui.mine2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpFragment;
import com.lanvatra.ririzhuan.bean.BannerBean;
import com.lanvatra.ririzhuan.bean.MineIncomeBean;
import com.lanvatra.ririzhuan.bean.MineItemBean2;
import com.lanvatra.ririzhuan.bean.MineMessagePromptBean;
import com.lanvatra.ririzhuan.bean.MineUserInfoBean;
import com.lanvatra.ririzhuan.event.BindInviteCodeEvent;
import com.lanvatra.ririzhuan.event.LogoutEvent;
import com.lanvatra.ririzhuan.event.MessagePromptEvent;
import com.lanvatra.ririzhuan.event.PhoneLoginEvent;
import com.lanvatra.ririzhuan.event.UpdateIncomeInfoEvent;
import com.lanvatra.ririzhuan.event.UploadHistoryBackEvent;
import com.lanvatra.ririzhuan.event.WXLoginEvent;
import com.lanvatra.ririzhuan.event.WithdrawalSuccessEvent;
import com.lanvatra.ririzhuan.ui.main.MainActivity;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.ClipboardUtils;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.LoginUtils;
import com.lanvatra.ririzhuan.util.ScreenUtils;
import com.lanvatra.ririzhuan.util.SizeUtils;
import com.lanvatra.ririzhuan.util.SpUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.util.ViewUtils;
import com.lanvatra.ririzhuan.widget.banner.BannerImageLoader;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;
import com.lanvatra.ririzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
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

/**
 * 我的
 */
public class MineFragment2 extends BaseMvpFragment<MinePresenter2, MineModel2> implements MineContract2.IView,
        View.OnClickListener {

    /**
     * Bound by MineFragment2_ViewBinding from the fragment layout; pull-to-refresh is enabled only
     * while logged in.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;

    /**
     * These header views are found in initHeaderView, so they stay null until initView has
     * inflated the header.
     */
    private ImageView mIvAvatar;
    private TextView mTvLogin;
    private ConstraintLayout mClLoggedIn;
    private TextView mTvNickname;
    private TextView mTvInviteCode;
    private TextView mTvInviteBadge;
    private ImageView mIvCopyInviteCode;
    private TextView mTvMyIncomeAmount;
    private TextView mTvTodayIncomeAmount;
    private TextView mTvYesterdayIncomeAmount;
    private TextView mTvCurrentBalanceAmount;
    private Banner mBanner;

    /**
     * Banner entries in the same order as the image URLs given to mBanner, so a click position
     * indexes straight into this list.
     */
    private List<BannerBean.ListBean> mBannerList = new ArrayList<>();
    /**
     * Set only by a successful onGetFaceToFaceInviteUrl; until then tapping the face-to-face
     * invite does nothing.
     */
    private String mFace2FaceInviteWebUrl;

    /**
     * Backing list of the adapter; it is changed in place (clear, set, item setters) and never
     * reassigned, so the adapter keeps seeing the same list.
     */
    private List<MineItemBean2> mItems = new ArrayList<>();
    private MineAdapter2 mAdapter;

    public static MineFragment2 newInstance() {
        return new MineFragment2();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_mine2;
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; EventBus rejects a second register of the same
        // subscriber, so it must not be registered anywhere else as well.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // mBanner exists only once the header has been inflated, which may not have happened yet
        // for this lazy fragment, hence the null check; autoplay runs only between onStart and
        // onStop.
        if (null != mBanner) {
            mBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != mBanner) {
            mBanner.stopAutoPlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneLoginEvent(PhoneLoginEvent event) {
        // Phone and WeChat login both end in the same onLoginEvent handling.
        onLoginEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginEvent(WXLoginEvent event) {
        onLoginEvent();
    }

    private void onLoginEvent() {
        // Login state is read again from LoginUtils rather than taken from the event, so nothing
        // loads if the stored state is still logged out.
        if (LoginUtils.isLogin()) {
            mSrl.setEnableRefresh(true);
            updateUIByLoginState();
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // Disabling pull-to-refresh stops a logged-out user from reaching getData, which also
        // returns early when logged out.
        mSrl.setEnableRefresh(false);
        updateUIByLoginState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindInviteCodeEvent(BindInviteCodeEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateIncomeInfoEvent(UpdateIncomeInfoEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WithdrawalSuccessEvent(WithdrawalSuccessEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagePromptEvent(MessagePromptEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadHistoryBackEvent(UploadHistoryBackEvent event) {
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Every refresh, including the one started by autoRefresh in initData, reloads all header
        // data through getData.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Must run here, before initData, because updateUIByLoginState and onGetItems use the
        // header views and mAdapter created by this call.
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Visibility is set before any data arrives so the correct block, login prompt or profile,
        // shows first; menu items are requested whether or not the user is logged in.
        updateUIByLoginState();
        getItems();
        if (LoginUtils.isLogin()) {
            // autoRefresh shows the refresh header and triggers the listener set in initView,
            // which calls getData; when logged out, refresh is disabled instead, so pulling does
            // nothing.
            mSrl.autoRefresh();
        } else {
            mSrl.setEnableRefresh(false);
        }
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(layoutManager);
        // The adapter is built on mItems itself, which is why onGetItems and the prompt callbacks
        // edit that list in place and then call notifyDataSetChanged.
        mAdapter = new MineAdapter2(mItems);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against an empty list or a position past the end. The action codes are
                // the third constructor argument in MineModel2.getItems and updateMyMasterItem; any
                // other code is ignored.
                if (!ListUtils.notEmpty(mItems) || mItems.size() <= position) {
                    return;
                }
                // Example: after onIsHaveMaster succeeds with true, the fourth row carries 105 and
                // opens startMyMaster; with false it carries 104 and opens startFillInInviteCode.
                int action = mItems.get(position).getAction();
                switch (action) {
                    case 101:
                        ActivityManagers.startTaskCenter(mActivity);
                        break;
                    case 102:
                        ActivityManagers.startMyMessage(mActivity);
                        break;
                    case 103:
                        ActivityManagers.startMyUpload(mActivity, 1);
                        break;
                    case 104:
                        ActivityManagers.startFillInInviteCode(mActivity);
                        break;
                    case 105:
                        ActivityManagers.startMyMaster(mActivity);
                        break;
                    case 106:
                        ActivityManagers.startCustomerService(mActivity);
                        break;
                    case 107:
                        ActivityManagers.startFAQ(mActivity);
                        break;
                    case 108:
                        ActivityManagers.startFeedback(mActivity);
                        break;
                    case 109:
                        ActivityManagers.startSettings(mActivity);
                        break;
                    default:
                        break;
                }
            }
        });

        // Inflated against mRv without attaching it, so its layout params suit the RecyclerView;
        // addHeaderView then places it above the menu rows.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_mine2_header, mRv,
                false);
        initHeaderView(view);

        mAdapter.addHeaderView(view);
        mRv.setAdapter(mAdapter);
    }

    /**
     * Finds every header view, routes all clickable ones to onClick, sizes the top area for the
     * status bar and applies the BEBAS font to the four amounts before configuring the banner.
     */
    private void initHeaderView(View view) {
        View viewStatusBar = view.findViewById(R.id.view_status_bar);
        ImageView ivTopBg = view.findViewById(R.id.iv_mine_top_bg);
        mTvLogin = view.findViewById(R.id.tv_mine_login);
        mClLoggedIn = view.findViewById(R.id.cl_mine_logged_in);
        mIvAvatar = view.findViewById(R.id.iv_mine_avatar);
        mTvNickname = view.findViewById(R.id.tv_mine_nickname);
        mTvInviteCode = view.findViewById(R.id.tv_mine_invite_code);
        mIvCopyInviteCode = view.findViewById(R.id.iv_mine_copy_invite_code);
        ImageView ivFaceToFaceInvite = view.findViewById(R.id.iv_mine_face_to_face_invite);
        mTvMyIncomeAmount = view.findViewById(R.id.tv_mine_my_income_amount);
        TextView tvMyIncome = view.findViewById(R.id.tv_mine_my_income);
        mTvTodayIncomeAmount = view.findViewById(R.id.tv_mine_income_today_amount);
        mTvYesterdayIncomeAmount = view.findViewById(R.id.tv_mine_income_yesterday_amount);
        mTvCurrentBalanceAmount = view.findViewById(R.id.tv_mine_current_balance_amount);
        TextView tvWithdraw = view.findViewById(R.id.tv_mine_withdraw);
        TextView tvAccountDetails = view.findViewById(R.id.tv_mine_account_details);
        ConstraintLayout clInvite = view.findViewById(R.id.cl_mine_invite);
        mTvInviteBadge = view.findViewById(R.id.tv_mine_invite_badge);
        TextView tvShareRecord = view.findViewById(R.id.tv_mine_share_record);
        mBanner = view.findViewById(R.id.banner);
        mTvLogin.setOnClickListener(this);
        mIvAvatar.setOnClickListener(this);
        mIvCopyInviteCode.setOnClickListener(this);
        ivFaceToFaceInvite.setOnClickListener(this);
        tvMyIncome.setOnClickListener(this);
        tvWithdraw.setOnClickListener(this);
        tvAccountDetails.setOnClickListener(this);
        clInvite.setOnClickListener(this);
        tvShareRecord.setOnClickListener(this);
        ViewUtils.setHeight(viewStatusBar, ScreenUtils.getStatusBarHeight());
        // Example: with a 24px status bar and 160dp equal to 480px at density 3, the background is
        // 504px tall and extends under the status bar.
        ViewUtils.setHeight(ivTopBg, ScreenUtils.getStatusBarHeight() + SizeUtils.dp2px(160f));
        // createFromAsset throws if the font asset is absent; the one Typeface instance is shared
        // by all four amount views.
        Typeface fromAsset = Typeface.createFromAsset(mActivity.getAssets(), "fonts/BEBAS.ttf");
        mTvMyIncomeAmount.setTypeface(fromAsset);
        mTvTodayIncomeAmount.setTypeface(fromAsset);
        mTvYesterdayIncomeAmount.setTypeface(fromAsset);
        mTvCurrentBalanceAmount.setTypeface(fromAsset);
        initBanner();
    }

    /**
     * Configured once here; the images themselves come later from onGetBanner.
     */
    private void initBanner() {
        mBanner
                .setIndicatorGravity(6)
                .setImageLoader(new BannerImageLoader())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Images and entries arrive as separate lists, so the position is checked
                        // against mBannerList and a click past its end is ignored.
                        if (!ListUtils.notEmpty(mBannerList) || mBannerList.size() <= position) {
                            return;
                        }

                        // Action 1001 opens the entry's url in a web page titled with its name,
                        // sending a logged-out user to login instead; action 1002 reads url as a
                        // tab code, where "1001" shows the home tab and "1002" the team tab; any
                        // other action does nothing.
                        int actionCode = mBannerList.get(position).getAction_code();
                        String url = mBannerList.get(position).getUrl();
                        switch (actionCode) {
                            case 1001:
                                if (LoginUtils.notLogin()) {
                                    ActivityManagers.startLogin(mActivity);
                                } else {
                                    String title = mBannerList.get(position).getName();
                                    // An empty url opens nothing, even when logged in.
                                    if (StringUtils.notEmpty(url)) {
                                        ActivityManagers.startCommonWeb(mActivity, title, url);
                                    }
                                }
                                break;
                            case 1002:
                                switch (url) {
                                    case "1001":
                                        showHomeFragment();
                                        break;
                                    case "1002":
                                        showTeamFragment();
                                        break;
                                    case "1003":
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Switches the host activity to its home tab; does nothing when the fragment is detached and
     * getActivity is null, or when the host is another activity.
     */
    private void showHomeFragment() {
        if (null == getActivity()) {
            return;
        }

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showHomeFragment();
        }
    }

    /**
     * Same guards as showHomeFragment; used both by the banner and by the invite block tap.
     */
    private void showTeamFragment() {
        if (null == getActivity()) {
            return;
        }

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showTeamFragment();
        }
    }

    @Override
    public void onClick(View v) {
        // Single handler for all header clicks registered in initHeaderView, chosen by view id.
        switch (v.getId()) {
            case R.id.cl_mine_invite:
                showTeamFragment();
                break;
            case R.id.iv_mine_avatar:
                ActivityManagers.startMyInfo(mActivity);
                break;
            case R.id.iv_mine_copy_invite_code:
                copyInviteCodeToClipboard();
                break;
            case R.id.iv_mine_face_to_face_invite:
                // The URL comes from onGetFaceToFaceInviteUrl; without it the tap is ignored.
                if (StringUtils.notEmpty(mFace2FaceInviteWebUrl)) {
                    ActivityManagers.startFace2FaceInvite(mActivity, mFace2FaceInviteWebUrl);
                }
                break;
            case R.id.tv_mine_account_details:
                ActivityManagers.startAccountDetail(mActivity);
                break;
            case R.id.tv_mine_login:
                ActivityManagers.startLogin(mActivity);
                break;
            case R.id.tv_mine_my_income:
                ActivityManagers.startMyIncome(mActivity);
                break;
            case R.id.tv_mine_share_record:
                ActivityManagers.startShareRecord(mActivity);
                break;
            case R.id.tv_mine_withdraw:
                ActivityManagers.startWithdrawCenter(mActivity);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the code saved by onGetUserInfo rather than the TextView, whose text is the formatted
     * placeholder; with no stored code there is no copy and no toast.
     */
    private void copyInviteCodeToClipboard() {
        String inviteCode = SpUtils.getString(mActivity, "invite_code");
        if (StringUtils.notEmpty(inviteCode)) {
            ClipboardUtils.copyTextToClipboard(mActivity, inviteCode);
            showToast("邀请码已复制");
        }
    }

    private void getItems() {
        // Without a presenter no request is made and the menu stays empty.
        if (null == mPresenter) {
            return;
        }

        mPresenter.getItems();
    }

    @Override
    public void onGetItems(List<MineItemBean2> items) {
        // Cleared and refilled rather than replaced, so the adapter, which was built on this list,
        // sees the new rows.
        mItems.clear();
        mItems.addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    private void updateUIByLoginState() {
        // Login prompt and profile block are shown in turn, never together; the invite badge is
        // gone for agency users and shown for everyone else.
        ViewUtils.setIsVisible(mTvLogin, LoginUtils.notLogin());
        ViewUtils.setIsVisible(mClLoggedIn, LoginUtils.isLogin());
        ViewUtils.setVisibleOrGone(mTvInviteBadge, !LoginUtils.isAgency());
    }

    private void getData() {
        if (LoginUtils.notLogin()) {
            return;
        }

        if (null == mPresenter) {
            return;
        }

        // Requests are fired one after another without waiting; each reply is handled on its own,
        // so one failure leaves the other header parts as they were.
        mPresenter.getUserInfo();
        mPresenter.getIncome();
        // Banner target is 1 for members and 2 for agencies; a user who is neither gets no banner
        // request and keeps any earlier banner.
        if (LoginUtils.isMember()) {
            mPresenter.getBanner(1);
        } else if (LoginUtils.isAgency()) {
            mPresenter.getBanner(2);
        }
        mPresenter.isHaveMaster();
        mPresenter.getFaceToFaceInviteUrl();
        mPresenter.getMessagePrompt();
    }

    @Override
    public void onGetUserInfo(boolean isSuccess, MineUserInfoBean userInfoBean) {
        // The refresh finishes on this reply alone and before the success check, so the spinner
        // stops even when the request fails; the other replies do not touch it.
        if (null != mSrl) {
            mSrl.finishRefresh();
        }

        if (!isSuccess) {
            return;
        }

        // Each field is applied only when non-empty, so an empty value leaves the earlier avatar,
        // name or code on screen.
        if (StringUtils.notEmpty(userInfoBean.getHeadImgUrl())) {
            ImageLoader.loadHeadPortrait(mActivity, userInfoBean.getHeadImgUrl(), mIvAvatar);
        }
        if (StringUtils.notEmpty(userInfoBean.getShowName())) {
            mTvNickname.setText(userInfoBean.getShowName());
        }
        if (StringUtils.notEmpty(userInfoBean.getInviteCode())) {
            mTvInviteCode.setText(getString(R.string.mine_placeholder_invite_code,
                    userInfoBean.getInviteCode()));
            // Saved for copyInviteCodeToClipboard, which reads the same key.
            SpUtils.saveString(mActivity, "invite_code", userInfoBean.getInviteCode());
        }
    }

    @Override
    public void onGetIncome(boolean isSuccess, MineIncomeBean incomeBean) {
        if (!isSuccess) {
            return;
        }

        // Each empty amount falls back to the zero_amount string rather than showing blank text.
        mTvMyIncomeAmount.setText(StringUtils.notEmpty(incomeBean.getTotalEarnings()) ? incomeBean.getTotalEarnings() :
                getString(R.string.zero_amount));
        mTvTodayIncomeAmount.setText(StringUtils.notEmpty(incomeBean.getTodayEarnings()) ?
                incomeBean.getTodayEarnings() : getString(R.string.zero_amount));
        mTvYesterdayIncomeAmount.setText(StringUtils.notEmpty(incomeBean.getYesterdayEarnings()) ?
                incomeBean.getYesterdayEarnings() : getString(R.string.zero_amount));
        mTvCurrentBalanceAmount.setText(StringUtils.notEmpty(incomeBean.getBalance()) ?
                incomeBean.getBalance() : getString(R.string.zero_amount));
    }

    @Override
    public void onGetBanner(boolean isSuccess, List<BannerBean.ListBean> bannerList,
                            List<String> imgUrlList) {
        if (!isSuccess) {
            return;
        }

        // Entries are cleared even when the reply has none, so clicks on images left over from
        // before fail the size check in initBanner.
        mBannerList.clear();
        if (ListUtils.notEmpty(bannerList)) {
            mBannerList.addAll(bannerList);
        }

        // A non-empty list replaces the images and restarts the banner; otherwise update is given
        // the empty or null list.
        if (ListUtils.notEmpty(imgUrlList)) {
            mBanner.setImages(imgUrlList).start();
        } else {
            mBanner.update(imgUrlList);
        }
    }

    @Override
    public void onIsHaveMaster(boolean isSuccess, boolean isHaveMaster) {
        if (!isSuccess) {
            return;
        }

        updateMyMasterItem(isHaveMaster);
    }

    /**
     * Swaps the fourth row between the master entry (105) and the fill-in-invite-code entry (104);
     * with four or fewer rows nothing changes, as in the case before onGetItems has run, when
     * mItems is empty.
     */
    private void updateMyMasterItem(boolean isHaveMaster) {
        if (ListUtils.notEmpty(mItems) && mItems.size() > 3) {
            // Index 3 holds the master / invite code entry provided by the model
            mItems.set(3, isHaveMaster ? new MineItemBean2(R.drawable.mine_my_master, R.string.mine_my_master,
                    105) : new MineItemBean2(R.drawable.mine_my_master,
                    R.string.mine_fillin_invite_code, 104));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetFaceToFaceInviteUrl(boolean isSuccess, String inviteUrl) {
        // A failed request keeps any URL received earlier.
        if (isSuccess) {
            mFace2FaceInviteWebUrl = inviteUrl;
        }
    }

    /**
     * Rows 0, 1 and 2 follow the model's order; task == 1 turns on the icon, text and dot prompts
     * of row 0, isRead == 1 the text and dot of row 1, and isReadMyArticleUpload == 2 the dot of
     * row 2. Any other value hides those prompts, and prompt text ids set earlier stay as they
     * were.
     */
    @Override
    public void onGetMessagePrompt(boolean isSuccess, MineMessagePromptBean messagePromptBean) {
        if (isSuccess) {
            if (ListUtils.notEmpty(mItems) && mItems.size() > 0) {
                mItems.get(0).setIconPromptVisible(messagePromptBean.getTask() == 1);
                mItems.get(0).setTextPromptVisible(messagePromptBean.getTask() == 1);
                mItems.get(0).setRedDotPromptVisible(messagePromptBean.getTask() == 1);
                if (messagePromptBean.getTask() == 1) {
                    mItems.get(0).setIconTextPromptResId(R.string.mine_message_prompt_task_center_icon);
                    mItems.get(0).setTextPromptResId(R.string.mine_message_prompt_task_center_text);
                }
            }
            if (ListUtils.notEmpty(mItems) && mItems.size() > 1) {
                mItems.get(1).setTextPromptVisible(messagePromptBean.getIsRead() == 1);
                mItems.get(1).setRedDotPromptVisible(messagePromptBean.getIsRead() == 1);
                if (messagePromptBean.getIsRead() == 1) {
                    mItems.get(1).setTextPromptResId(R.string.mine_message_prompt_my_message_text);
                }
            }
            if (ListUtils.notEmpty(mItems) && mItems.size() > 2) {
                mItems.get(2).setRedDotPromptVisible(messagePromptBean.getIsReadMyArticleUpload() == 2);
            }
            // One notify covers all rows changed above.
            mAdapter.notifyDataSetChanged();
        }
    }
}
