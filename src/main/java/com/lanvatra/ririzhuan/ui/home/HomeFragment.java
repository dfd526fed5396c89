/*
 * Runs the home screen. It loads a channel list and builds one paged HomePageFragment per channel,
 * each with a custom tab header. It shows a floating red-packet icon when the server reports a
 * first-invite award, and a promotional dialog at most once a day. Each action goes through the
 * presenter, and results come back through the HomeContract.IView callbacks such as onGetChannel
 * and onInvite. Fields carry state from request to callback: mFirstInviteAwardBean from award
 * query to award claim, and mInviteType plus mInviteBean from invite request to the chosen sharing
 * path. EventBus login, logout and award events re-run the award query or hide the icon.
 */
package com.lanvatra.ririzhuan.ui.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMutilStatusMvpFragment;
import com.lanvatra.ririzhuan.bean.FirstInviteAwardBean;
import com.lanvatra.ririzhuan.bean.HomeChannelBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.MainDialogBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.dialog.ActiveDialogFragment;
import com.lanvatra.ririzhuan.dialog.HomeRedPacketDialogFragment;
import com.lanvatra.ririzhuan.dialog.InviteDialogFragment;
import com.lanvatra.ririzhuan.dialog.ThirdAppDialogFragment;
import com.lanvatra.ririzhuan.event.GetFirstInviteRewardEvent;
import com.lanvatra.ririzhuan.event.LogoutEvent;
import com.lanvatra.ririzhuan.event.PhoneLoginEvent;
import com.lanvatra.ririzhuan.event.WXLoginEvent;
import com.lanvatra.ririzhuan.qq.QQUtils;
import com.lanvatra.ririzhuan.ui.homepage.HomePageFragment;
import com.lanvatra.ririzhuan.ui.login.LoginActivity;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.ClipboardUtils;
import com.lanvatra.ririzhuan.util.DeviceUtils;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.LoginUtils;
import com.lanvatra.ririzhuan.util.PackageUtils;
import com.lanvatra.ririzhuan.util.ScreenUtils;
import com.lanvatra.ririzhuan.util.SpUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.util.ViewUtils;
import com.lanvatra.ririzhuan.widget.tablayout.OnTabSelectedListenerWrap;
import com.lanvatra.ririzhuan.widget.viewpager.CommonFragmentPagerAdapter;
import com.lanvatra.ririzhuan.wx.WxUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 首页-首页
 */
public class HomeFragment extends BaseMutilStatusMvpFragment<HomePresenter, HomeModel>
        implements HomeContract.IView, View.OnClickListener {
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.ll_home_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_home_top)
    TextView mTvTop;
    @BindView(R.id.tv_home_search)
    TextView mTvSearch;
    @BindView(R.id.tv_home_upload)
    TextView mTvUpload;
    @BindView(R.id.tl_home)
    TabLayout mTl;
    @BindView(R.id.vp_home)
    ViewPager mVp;
    /**
     * Visible only while the last award query returned status 1; hidden again on logout or after a
     * successful claim.
     */
    @BindView(R.id.iv_home_get_red_packet)
    ImageView mIvGetRedPacket;

    /**
     * One page per channel, in the same order as the tabs, so refreshData can index it with the
     * ViewPager's current item; null until channels have loaded.
     */
    private List<Fragment> mHomePageFragmentList;
    /**
     * Last award with status 1. Both showRedPacketDialog and receiveFirstInviteAward do nothing
     * while it is null.
     */
    private FirstInviteAwardBean mFirstInviteAwardBean;
    /**
     * Kept so that onReceiveFirstInviteAward can switch the dialog that is still open to its
     * opened state.
     */
    private HomeRedPacketDialogFragment mRedPacketDialogFragment;
    private InviteBean mInviteBean;
    /**
     * Sharing target (1 WeChat moments, 2 QQ, 3 copied link), saved by invite and read when
     * onInvite arrives.
     */
    private int mInviteType;

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, and each subscriber below runs on the
        // main thread because it touches views or starts requests.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneLoginEvent(PhoneLoginEvent event) {
        onLoginEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginEvent(WXLoginEvent event) {
        onLoginEvent();
    }

    /**
     * Phone and WeChat logins both lead here, so an award earned before login is queried as soon
     * as a session exists.
     */
    private void onLoginEvent() {
        getFirstInviteAward();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        setGetRedPacketVisibility(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFirstInviteAwardEvent(GetFirstInviteRewardEvent event) {
        getFirstInviteAward();
    }

    @Override
    protected View getNormalView() {
        // The content view that the base class swaps with the loading, empty and error states used
        // by getChannel and onGetChannel.
        return mLlContent;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mIvGetRedPacket.setOnClickListener(this);
        mTvTop.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mTvUpload.setOnClickListener(this);

        // The spacer under the status bar is white on API 23 and above and black below, and its
        // height is the status bar height.
        mViewStatusBar.setBackgroundColor(ContextCompat.getColor(mActivity, (DeviceUtils.isSDKVersion23AndAbove() ? R.color.white : R.color.black)));
        ViewUtils.setHeight(mViewStatusBar, ScreenUtils.getStatusBarHeight());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clicks from any other view are ignored; only the four views registered in initView
            // reach the cases below.
            default:
                break;
            case R.id.iv_home_get_red_packet: {
                showRedPacketDialog();
                break;
            }
            case R.id.tv_home_top: {
                ActivityManagers.startTop(mActivity);
                break;
            }
            case R.id.tv_home_search: {
                ActivityManagers.startSearch(mActivity);
                break;
            }
            case R.id.tv_home_upload: {
                ActivityManagers.startUploadArticle(mActivity);
                break;
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getFirstInviteAward();
        getChannel();
        // Dialog data is requested only here and not in retry, so an error retry cannot bring up
        // the promotional dialog again.
        mPresenter.getDialogData();
    }

    @Override
    public void retry() {
        super.retry();
        getFirstInviteAward();
        getChannel();
    }

    /**
     * Preconditions: a logged-in user and an attached presenter; otherwise no request is made and
     * the icon keeps its current state.
     */
    public void getFirstInviteAward() {
        if (LoginUtils.notLogin()) {
            return;
        }
        if (mPresenter == null) {
            return;
        }
        mPresenter.getFirstInviteAward();
    }

    @Override
    public void onGetFirstInviteAward(FirstInviteAwardBean firstInviteAwardBean) {
        // A status of 1 stores the bean and shows the icon; any other value, for example 0, hides
        // the icon.
        if (firstInviteAwardBean.getStatus() == 1) {
            mFirstInviteAwardBean = firstInviteAwardBean;
            setGetRedPacketVisibility(true);
        } else {
            setGetRedPacketVisibility(false);
        }
    }

    private void setGetRedPacketVisibility(boolean isVisible) {
        ViewUtils.setVisibleOrGone(mIvGetRedPacket, isVisible);
    }

    private void showRedPacketDialog() {
        // Guards a click that could come before any award with status 1 has been stored.
        if (mFirstInviteAwardBean == null) {
            return;
        }
        mRedPacketDialogFragment = new HomeRedPacketDialogFragment();
        Bundle args = new Bundle();
        args.putString("first_invite_award_amount", mFirstInviteAwardBean.getAmount());
        mRedPacketDialogFragment.setArguments(args);
        mRedPacketDialogFragment.setOnClickListener(new HomeRedPacketDialogFragment.OnClickListener() {
            @Override
            public void onOpenRedPacketClick() {
                receiveFirstInviteAward();
            }

            @Override
            public void onContinueInviteClick() {
                // Continuing to invite needs a session. A logged-out user is sent to
                // LoginActivity, and showInviteDialog checks login again.
                if (LoginUtils.notLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                showInviteDialog();
            }
        });
        mRedPacketDialogFragment.show(getChildFragmentManager(), getClass().getSimpleName());
    }

    private void receiveFirstInviteAward() {
        if (mFirstInviteAwardBean == null) {
            return;
        }
        if (mPresenter == null) {
            return;
        }
        // The loading dialog stays up until the presenter calls onReceiveFirstInviteAward, which
        // hides it on every outcome.
        showLoadingDialog();
        mPresenter.receiveFirstInviteAward(mFirstInviteAwardBean.getActivity_id());
    }

    @Override
    public void onReceiveFirstInviteAward(boolean isCompleted) {
        hideLoadingDialog();
        // On failure the icon and the open dialog stay as they are, so the user can try to open
        // the packet again.
        if (isCompleted) {
            setGetRedPacketVisibility(false);
            if (mRedPacketDialogFragment != null) {
                mRedPacketDialogFragment.openRedPacket();
            }
        }
    }

    private void getChannel() {
        if (mPresenter == null) {
            return;
        }
        // The matching hideLoading is in onGetChannel, which runs for both success and failure.
        showLoading();
        mPresenter.getChannel();
    }

    @Override
    public void onGetChannel(boolean isCompleted, List<HomeChannelBean.ListBean> list) {
        hideLoading();
        // Three outcomes: a non-empty list builds tabs, an empty or null list shows the empty
        // state, and a failed request shows the error state from which retry reloads.
        if (isCompleted) {
            if (ListUtils.notEmpty(list)) {
                initTabsAndPages(list);
            } else {
                showEmpty();
            }
        } else {
            showError();
        }
    }

    @Override
    public void onGetDialogData(MainDialogBean mainDialogBean) {
        // The dialog is built only when home_state is 1; any other value shows nothing and leaves
        // the saved timestamp untouched.
        if (mainDialogBean.getHome_state() == 1) {
            ActiveDialogFragment fragment = new ActiveDialogFragment(getContext(), mainDialogBean.getHome_picture_url());
            fragment.setOnActiveClickListener(new ActiveDialogFragment.OnActiveClickListener() {
                @Override
                public void onActiveClick(AlertDialog dialog) {
                    dialog.dismiss();
                    // When logged in, the first seven characters of the bearer token string are
                    // dropped before it is appended as the authToken query parameter.
                    String token = LoginUtils.isLogin() ? LoginUtils.getBearerToken().substring(7) : null;
                    if (StringUtils.notEmpty(mainDialogBean.getHome_url())) {
                        // Opens the web page with request code 1001, and only when the server sent
                        // a non-empty URL.
                        ActivityManagers.startCommonWeb(mActivity, 1001, "日日转收徒榜", mainDialogBean.getHome_url() + "?authToken=" + token);
                    }
                }
            });
            // Shows the activity dialog at most once per calendar day. The timestamp is saved
            // before showing, so a dismissed dialog stays hidden until the next day. A missing
            // value (-1) or an unparsable one, where isSameDate returns false, both count as "not
            // shown today".
            if (SpUtils.getLong(getContext(), "home_active", -1L) == -1L || !isSameDate(System.currentTimeMillis() + "", SpUtils.getLong(getContext(), "home_active", -1L) + "")) {
                SpUtils.saveLong(getContext(), "home_active", System.currentTimeMillis());
                fragment.show(getChildFragmentManager(), getClass().getSimpleName());
            }
        }
    }

    /**
     * 判断两个时间戳是否在同一天
     */
    public static boolean isSameDate(String timeMillis1, String timeMillis2) {
        try {
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            SimpleDateFormat dateFormat1 = new SimpleDateFormat(
                    "yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat dateFormat2 = new SimpleDateFormat(
                    "yyyy-MM-dd  HH:mm:ss");
            // A string that is not a number throws NumberFormatException here; the catch below
            // turns that into false.
            Long millis1 = new Long(timeMillis1);
            Long millis2 = new Long(timeMillis2);
            // Formatting and parsing with the same pattern drops the milliseconds. Both dates are
            // read in the default time zone, and only their day fields are compared.
            String formatted1 = dateFormat1.format(millis1);
            String formatted2 = dateFormat2.format(millis2);
            Date date1 = dateFormat1.parse(formatted1);
            Date date2 = dateFormat2.parse(formatted2);
            calendar1.setTime(date1);
            calendar2.setTime(date2);
            // Example: two timestamps one second apart on either side of local midnight give
            // different DAY_OF_YEAR values, so the result is false.
            return isSameDay(calendar1, calendar2);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    //判断两个日历是否处于同一天
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 != null && cal2 != null) {
            // All three fields must match: 1 January in two different years shares DAY_OF_YEAR 1
            // but differs in YEAR.
            return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                    cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        } else {
            return false;
        }
    }

    private void initTabsAndPages(List<HomeChannelBean.ListBean> channelList) {
        // The page list is rebuilt on every successful channel load, and the adapter is replaced
        // along with it.
        mHomePageFragmentList = new ArrayList<>();
        for (HomeChannelBean.ListBean bean : channelList) {
            mHomePageFragmentList.add(HomePageFragment.newInstance(bean.getId()));
        }
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getChildFragmentManager(),
                mHomePageFragmentList);
        mVp.setAdapter(adapter);
        // Keeps every page alive so switching tabs does not recreate them; for example 5 channels
        // give a limit of 4. With one channel the value 0 is raised to 1 by ViewPager.
        mVp.setOffscreenPageLimit(channelList.size() - 1);
        mTl.setupWithViewPager(mVp);

        // setupWithViewPager has just created one tab per page, so index i matches
        // channelList.get(i).
        for (int i = 0; i < channelList.size(); ++i) {
            TabLayout.Tab tab = mTl.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.fragment_home_tab);
                if (tab.getCustomView() != null) {
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView ivTitleIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    tvTitle.setText(channelList.get(i).getChannel_name());
                    // The pager starts on page 0, which is selected before the listener below is
                    // added, so its tab is styled here directly.
                    if (i == 0) {
                        setTabStyle(tvTitle, ivTitleIndicator, true);
                    } else {
                        setTabStyle(tvTitle, ivTitleIndicator, false);
                    }
                }
            }
        }

        // From now on, every change of page restyles the tab that is leaving and the tab that is
        // arriving.
        mTl.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView ivTitleIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    setTabStyle(tvTitle, ivTitleIndicator, true);
                }
            }

            @Override
            public void onTabUnselectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView ivTitleIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    setTabStyle(tvTitle, ivTitleIndicator, false);
                }
            }
        });
    }

    private void setTabStyle(TextView tvTitle, ImageView ivIndicator, boolean isSelected) {
        tvTitle.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
        // Selected tabs are bold, 18sp, colored color_202020 and show the indicator; other tabs
        // are normal weight, 16sp and colored color_666666.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 18 : 16);
        tvTitle.setTextColor(ContextCompat.getColor(mActivity, isSelected ? R.color.color_202020 : R.color.color_666666));
        ViewUtils.setIsVisible(ivIndicator, isSelected);
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    public void refreshData() {
        getFirstInviteAward();

        // Before channels have loaded only the award query runs, because there are no pages to
        // refresh.
        if (!ListUtils.notEmpty(mHomePageFragmentList)) {
            return;
        }
        // The pager's current item is used as an index into the page list, which matches it in
        // size and order.
        int currentItem = mVp.getCurrentItem();
        if (mHomePageFragmentList.get(currentItem) == null) {
            return;
        }
        if (!(mHomePageFragmentList.get(currentItem) instanceof HomePageFragment)) {
            return;
        }
        ((HomePageFragment) mHomePageFragmentList.get(currentItem)).refreshData();
    }

    private void showInviteDialog() {
        if (LoginUtils.notLogin()) {
            ActivityManagers.startLogin(mActivity);
            return;
        }
        InviteDialogFragment dialog = new InviteDialogFragment();
        dialog.setOnClickListener(new InviteDialogFragment.OnClickListener() {
            @Override
            public void onWXMomentsClick() {
                // Each share option passes its type code to invite, and onInvite switches on the
                // same codes.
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
        dialog.show(getChildFragmentManager(), null);
    }

    private void invite(int type) {
        if (LoginUtils.notLogin()) {
            ActivityManagers.startLogin(mActivity);
            return;
        }
        if (mPresenter == null) {
            return;
        }
        // Saved before the request because the response arrives later in onInvite, which needs to
        // know which sharing path to take.
        mInviteType = type;
        showLoadingDialog();
        mPresenter.invite();
    }

    @Override
    public void onInvite(boolean isCompleted, InviteBean inviteBean) {
        if (isCompleted) {
            mInviteBean = inviteBean;
            String title = inviteBean.getTitle();
            String content = inviteBean.getDescribe();
            String imageUrl = inviteBean.getShare_img();
            String webUrl = inviteBean.getUrl();
            String inviteLink = inviteBean.getInviteContentLink();
            // Moments sharing first needs the WeChat app id, so case 1 keeps the loading dialog up
            // until onGetWxAppId hides it.
            switch (mInviteType) {
                default:
                    break;
                case 1: {
                    getWxAppId();
                    break;
                }
                case 2: {
                    hideLoadingDialog();
                    // Shares the invite web page to QQ, using the app name as the source label.
                    QQUtils.getInstance().shareWebpageToQQ(mActivity, webUrl, title, content, imageUrl, getString(R.string.app_name));
                    break;
                }
                case 3: {
                    hideLoadingDialog();
                    // Copies the invite link to the clipboard instead of the web URL used by the
                    // other two paths.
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
    public void onGetWxAppId(boolean isCompleted, WXAppIdBean wxAppIdBean) {
        // Ends the loading dialog that invite started for WeChat sharing, whether or not the app
        // id arrived.
        hideLoadingDialog();
        if (isCompleted) {
            shareWebpageToWx(wxAppIdBean);
        }
    }

    private void shareWebpageToWx(WXAppIdBean wxAppIdBean) {
        // When no listed app is installed, a dialog offers the third-party apps instead of
        // sharing.
        if (isShowThirdAppDialog(wxAppIdBean)) {
            ThirdAppDialogFragment dialog = new ThirdAppDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("third_app", wxAppIdBean.getCircle());
            dialog.setArguments(bundle);
            dialog.show(getChildFragmentManager(), null);
            return;
        }
        if (mInviteBean != null) {
            String webUrl = mInviteBean.getUrl();
            String title = mInviteBean.getTitle();
            String content = mInviteBean.getDescribe();
            String imageUrl = mInviteBean.getShare_img();
            // Shares the invite page from mInviteBean to the WeChat timeline, the moments feed.
            WxUtils.getInstance(wxAppIdBean, SendMessageToWX.Req.WXSceneTimeline).shareWebpageToWx(webUrl, title, content, imageUrl, SendMessageToWX.Req.WXSceneTimeline);
        }
    }

    /**
     * Example: with two listed packages and neither installed the result is true, but if one is
     * installed it is false. An empty or null list gives false, so sharing goes straight to
     * WeChat.
     */
    private boolean isShowThirdAppDialog(WXAppIdBean wxAppIdBean) {
        List<WXAppIdBean.CircleBean> circle = wxAppIdBean.getCircle();
        if (ListUtils.notEmpty(circle)) {
            for (WXAppIdBean.CircleBean circleBean : circle) {
                String packageName = circleBean.getPackageName();
                if (PackageUtils.isPackageInstalledByGetInfo(mActivity, packageName)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
