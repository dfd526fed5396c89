/*
 * Shows the team-agency screen: a scrolling list of member contributions below a header with four
 * totals, a banner, invite buttons and four period tabs, with pull-to-refresh and paged loading.
 * Requests go through the presenter, and results come back on the IView callbacks, which write
 * into the header views and into mContributionList, the list the adapter displays. Login and
 * logout events arrive over EventBus and either reload or reset the screen. Startup, login events
 * and refreshData fetch data only when LoginUtils reports a logged-in agency. The callbacks and
 * onLogoutEvent write into header views found by initHeaderView, so they assume initView has
 * already run.
 */
package com.lanvatra.ririzhuan.ui.teamagency;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpFragment;
import com.lanvatra.ririzhuan.bean.BannerBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.TeamAgencyListBean;
import com.lanvatra.ririzhuan.bean.TeamAgencyStatisticsBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.dialog.InviteDialogFragment;
import com.lanvatra.ririzhuan.dialog.ThirdAppDialogFragment;
import com.lanvatra.ririzhuan.event.ContinueInviteEvent;
import com.lanvatra.ririzhuan.event.LogoutEvent;
import com.lanvatra.ririzhuan.event.PhoneLoginEvent;
import com.lanvatra.ririzhuan.event.WXLoginEvent;
import com.lanvatra.ririzhuan.qq.QQUtils;
import com.lanvatra.ririzhuan.ui.login.LoginActivity;
import com.lanvatra.ririzhuan.ui.main.MainActivity;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.ClipboardUtils;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.LoginUtils;
import com.lanvatra.ririzhuan.util.PackageUtils;
import com.lanvatra.ririzhuan.util.ScreenUtils;
import com.lanvatra.ririzhuan.util.SizeUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.util.ViewUtils;
import com.lanvatra.ririzhuan.widget.banner.BannerImageLoader;
import com.lanvatra.ririzhuan.widget.image.ImageLoader;
import com.lanvatra.ririzhuan.widget.recyclerview.brvah.BrvahLoadMoreView;
import com.lanvatra.ririzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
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

/**
 * 团队代理
 */
public class TeamAgencyFragment extends BaseMvpFragment<TeamAgencyPresenter, TeamAgencyModel> implements View.OnClickListener, TeamAgencyContract.IView {

    @BindView(R.id.smartRefreshLayout) SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView) RecyclerView mRv;

    /**
     * These header views are looked up by hand in initHeaderView rather than bound with
     * ButterKnife, because they live in the header layout inflated for the adapter and not in the
     * fragment layout.
     */
    private TextView mTvTotalContributionTimes;
    private TextView mTvTodayNewMemberNumber;
    private TextView mTvTodayActiveNumber;
    private TextView mTvMyMemberNumber;
    private Banner mBanner;
    private TextView mTvTabToday;
    private TextView mTvTabYesterday;
    private TextView mTvTab7Days;
    private TextView mTvTabTotal;
    private LinearLayout mLlTabInfo;
    private TextView mTvTabInfoMemberNumbers;
    private TextView mTvTabInfoContributionTimes;

    /**
     * Built over mContributionList itself, so every change to that list must be followed by one of
     * the adapter's notify calls.
     */
    private TeamAgencyAdapter mAdapter;

    /**
     * Cached by the last successful onInvite; shareWebpageToWx reads it later, once the WX app id
     * has arrived.
     */
    private InviteBean mInviteBean;

    /**
     * Copied from onGetBanner; the banner click handler indexes into it by position.
     */
    private List<BannerBean.ListBean> mBannerList = new ArrayList<>();
    /**
     * The same instance is handed to the adapter, so changing this list changes what the list
     * shows.
     */
    private List<TeamAgencyListBean.ListBean> mContributionList = new ArrayList<>();

    /**
     * This flag and mIsLoadMore record the flags of the latest getContribution call, so
     * onGetContributionList knows whether to append, replace, or end a dialog or a refresh. Each
     * call overwrites them.
     */
    private boolean mIsShowLoadingDialog;
    // 101 today, 102 yesterday, 103 last 7 days, 104 total
    private int mContributionType = 101;
    /**
     * Set by invite and read in onInvite: 1 shares to WX moments, 2 shares to QQ friends, 3 copies
     * the invite link.
     */
    private int mInviteType;
    /**
     * The page last asked for by a load-more or tab switch. It goes up before a load-more request
     * and back down if that request fails.
     */
    private int mPage = 1;
    /**
     * Page size sent with every contribution request.
     */
    private int mPerPage = 15;
    private boolean mIsLoadMore;

    public static TeamAgencyFragment newInstance() {
        return new TeamAgencyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscribers below receive events
        // for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode lets the handlers touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneLoginEvent(PhoneLoginEvent event) {
        onLoginEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginEvent(WXLoginEvent event) {
        onLoginEvent();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueInviteEvent(ContinueInviteEvent event) {
    }

    /**
     * Re-enables pull-to-refresh, which initData or onLogoutEvent may have turned off. It then
     * reloads the totals, the banner and page 1 of the current tab as a refresh, with no loading
     * dialog.
     */
    private void onLoginEvent() {

        if (LoginUtils.isLogin() && LoginUtils.isAgency()) {
            mSrl.setEnableRefresh(true);

            getStatistics();
            getBanner();
            getContribution(false, true, false);
        }
    }


    /**
     * Puts the header and list back to their empty state and blocks pull-to-refresh without
     * calling the presenter. The selected tab and mPage are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        mSrl.setEnableRefresh(false);

        mTvTotalContributionTimes.setText(R.string.zero);
        mTvTodayNewMemberNumber.setText(R.string.zero);
        mTvTodayActiveNumber.setText(R.string.zero);
        mTvMyMemberNumber.setText(R.string.zero);
        mBanner.setVisibility(View.GONE);
        mTvTabInfoMemberNumbers.setText(null);
        mTvTabInfoContributionTimes.setText(null);
        mContributionList.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Public entry point for reloading, with the same three requests as a pull-to-refresh, but
     * guarded by the login and agency check.
     */
    public void refreshData() {
        if (LoginUtils.isLogin() && LoginUtils.isAgency()) {
            getStatistics();
            getBanner();
            getContribution(false, true, false);
        }
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_team;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // A pull reloads all three parts; the contribution response ends the refresh animation
        // through finishRefresh in onGetContributionList.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getStatistics();
                getBanner();
                getContribution(false, true, false);
            }
        });

        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // setTabSelected(101) both highlights the Today tab and loads its first page behind a
        // loading dialog, so no separate contribution call is needed here.
        if (LoginUtils.isLogin() && LoginUtils.isAgency()) {
            getStatistics();
            getBanner();
            setTabSelected(101);
        } else {
            mSrl.setEnableRefresh(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on a total or its label open a preview or detail screen, the invite buttons call
        // invite with types 1 to 3, and the tab labels switch the contribution period.
        switch (v.getId()) {
            case R.id.tv_team_agency_contribution_total:
            case R.id.tv_team_agency_contribution_total_times:
                ActivityManagers.startContributionPreview(mActivity, null);
                break;
            case R.id.tv_team_agency_today_new_member:
            case R.id.tv_team_agency_today_new_member_number:
            case R.id.tv_team_agency_today_active:
            case R.id.tv_team_agency_today_active_number:
            case R.id.tv_team_agency_my_member:
            case R.id.tv_team_agency_my_member_number:
                ActivityManagers.startMyMemberDetail(mActivity);
                break;
            case R.id.tv_invite_show_image:
                ActivityManagers.startShowImageInvite(mActivity);
                break;
            case R.id.tv_invite_wx_moments:
                invite(1);
                break;
            case R.id.tv_invite_qq_friends:
                invite(2);
                break;
            case R.id.tv_invite_link:
                invite(3);
                break;
            case R.id.tv_team_agency_tab_contribution_today:
                setTabSelected(101);
                break;
            case R.id.tv_team_agency_tab_contribution_yesterday:
                setTabSelected(102);
                break;
            case R.id.tv_team_agency_tab_contribution_7days:
                setTabSelected(103);
                break;
            case R.id.tv_team_agency_tab_contribution_total:
                setTabSelected(104);
                break;
        }
    }

    private void initRecyclerView() {

        WrapLinearLayoutManager wrapLinearLayoutManager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(wrapLinearLayoutManager);

        mAdapter = new TeamAgencyAdapter(mContributionList);

        // Inflated with mRv as parent but not attached, so the header gets RecyclerView layout
        // params while the adapter adds it itself.
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_team_agency_header, mRv, false);
        initHeaderView(headerView);
        mAdapter.addHeaderView(headerView);

        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_empty_team, mRv, false);
        mAdapter.setEmptyView(emptyView);
        // Keeps the header visible next to the empty view, so the totals, invite buttons and tabs
        // stay usable when there are no rows.
        mAdapter.setHeaderAndEmpty(true);

        mAdapter.setLoadMoreView(new BrvahLoadMoreView());
        // The adapter calls this when the list scrolls near its end; it requests the next page as
        // a load-more.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getContribution(false, false, true);
            }
        }, mRv);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position past the current rows, for example after the list was
                // cleared by a logout or a failed tab switch.
                if (ListUtils.notEmpty(mContributionList) && mContributionList.size() > position) {
                    ActivityManagers.startMemberDetail(mActivity, mContributionList.get(position).getMemberId(), mContributionType);
                }
            }
        });

        mRv.setAdapter(mAdapter);
    }

    private void initHeaderView(View headerView) {
        ImageView ivTeamContributionBg = headerView.findViewById(R.id.iv_team_contribution_bg);

        View viewStatusBar = headerView.findViewById(R.id.view_status_bar);

        mTvTotalContributionTimes = headerView.findViewById(R.id.tv_team_agency_contribution_total_times);
        TextView tvContributionTotal = headerView.findViewById(R.id.tv_team_agency_contribution_total);
        mTvTodayNewMemberNumber = headerView.findViewById(R.id.tv_team_agency_today_new_member_number);
        TextView tvTodayNewMember = headerView.findViewById(R.id.tv_team_agency_today_new_member);
        mTvTodayActiveNumber = headerView.findViewById(R.id.tv_team_agency_today_active_number);
        TextView tvTodayActive = headerView.findViewById(R.id.tv_team_agency_today_active);
        mTvMyMemberNumber = headerView.findViewById(R.id.tv_team_agency_my_member_number);
        TextView tvMyMember = headerView.findViewById(R.id.tv_team_agency_my_member);

        TextView tvShowImageInvite = headerView.findViewById(R.id.tv_invite_show_image);
        TextView tvInviteWxMoments = headerView.findViewById(R.id.tv_invite_wx_moments);
        TextView tvInviteQqFriends = headerView.findViewById(R.id.tv_invite_qq_friends);
        TextView tvInviteLink = headerView.findViewById(R.id.tv_invite_link);

        mBanner = headerView.findViewById(R.id.banner);

        mTvTabToday = headerView.findViewById(R.id.tv_team_agency_tab_contribution_today);
        mTvTabYesterday = headerView.findViewById(R.id.tv_team_agency_tab_contribution_yesterday);
        mTvTab7Days = headerView.findViewById(R.id.tv_team_agency_tab_contribution_7days);
        mTvTabTotal = headerView.findViewById(R.id.tv_team_agency_tab_contribution_total);

        mLlTabInfo = headerView.findViewById(R.id.ll_team_agency_tab_info);
        mTvTabInfoMemberNumbers = headerView.findViewById(R.id.tv_team_agency_tab_info_member_numbers);
        mTvTabInfoContributionTimes = headerView.findViewById(R.id.tv_team_agency_member_contribution_times);

        mTvTotalContributionTimes.setOnClickListener(this);
        tvContributionTotal.setOnClickListener(this);
        mTvTodayNewMemberNumber.setOnClickListener(this);
        tvTodayNewMember.setOnClickListener(this);
        mTvTodayActiveNumber.setOnClickListener(this);
        tvTodayActive.setOnClickListener(this);
        mTvMyMemberNumber.setOnClickListener(this);
        tvMyMember.setOnClickListener(this);

        tvShowImageInvite.setOnClickListener(this);
        tvInviteWxMoments.setOnClickListener(this);
        tvInviteQqFriends.setOnClickListener(this);
        tvInviteLink.setOnClickListener(this);

        mTvTabToday.setOnClickListener(this);
        mTvTabYesterday.setOnClickListener(this);
        mTvTab7Days.setOnClickListener(this);
        mTvTabTotal.setOnClickListener(this);

        // The spacer takes the status bar height, and the background image is 255dp plus that
        // height, so it still fills 255dp below the status bar.
        ViewUtils.setHeight(viewStatusBar, ScreenUtils.getStatusBarHeight());

        ViewUtils.setHeight(ivTeamContributionBg, SizeUtils.dp2px(255.0F) + ScreenUtils.getStatusBarHeight());

        // The font is loaded from assets on each call and applied only to the four total numbers.
        Typeface typeface = Typeface.createFromAsset(mActivity.getAssets(), "fonts/BEBAS.ttf");

        mTvTotalContributionTimes.setTypeface(typeface);
        mTvTodayNewMemberNumber.setTypeface(typeface);
        mTvTodayActiveNumber.setTypeface(typeface);
        mTvMyMemberNumber.setTypeface(typeface);

        initBanner();
    }

    /**
     * The images given to the banner are the BannerBean.ListBean objects themselves, so the loader
     * pulls the path from each bean and skips any other type.
     */
    private void initBanner() {
        mBanner.setIndicatorGravity(6)
                .setImageLoader(new BannerImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        if (path instanceof BannerBean.ListBean) {
                            ImageLoader.loadBanner(context, ((BannerBean.ListBean) path).getPath(), imageView);
                        }
                    }
                })
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Checks bounds and null before indexing, since mBannerList can be
                        // replaced by onGetBanner while the banner is showing.
                        if (ListUtils.notEmpty(mBannerList) && mBannerList.size() > position && mBannerList.get(position) != null) {
                            BannerBean.ListBean listBean = mBannerList.get(position);
                            int actionCode = listBean.getAction_code();
                            String url = listBean.getUrl();

                            // Action 1001 opens the recruit page with the url and the login token.
                            // Action 1002 reads the url as a tab code for MainActivity: "1001"
                            // shows home, "1003" shows mine, and "1002" does nothing. Action 1003
                            // opens the invite dialog. Any other code is ignored.
                            switch (actionCode) {
                                case 1001:
                                    if (StringUtils.notEmpty(url)) {
                                        ActivityManagers.startRecruitActivity(mActivity, url, LoginUtils.getToken());
                                    }
                                    break;
                                case 1002:
                                    if (StringUtils.notEmpty(url) && getActivity() != null) {
                                        if (getActivity() instanceof MainActivity) {
                                            MainActivity mainActivity = (MainActivity) getActivity();
                                            switch (url) {
                                                case "1001":
                                                    mainActivity.showHomeFragment();
                                                    break;
                                                case "1002":
                                                    break;
                                                case "1003":
                                                    mainActivity.showMineFragment();
                                                    break;
                                            }
                                        }
                                    }
                                    break;
                                case 1003:
                                    showInviteDialog();
                                    break;
                            }
                        }
                    }
                });
    }


    /**
     * Stores the period first, then gives the selected tab the selected background and primary
     * text color and the other three the normal style. The info bar gets a first, last or middle
     * background to match the tab's position.
     */
    private void setTabSelected(int contributionType) {
        mContributionType = contributionType;

        mTvTabToday.setBackgroundResource(contributionType == 101 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
        mTvTabToday.setTextColor(ContextCompat.getColor(mActivity, contributionType == 101 ? R.color.colorPrimary : R.color.color_202020));

        mTvTabYesterday.setBackgroundResource(contributionType == 102 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
        mTvTabYesterday.setTextColor(ContextCompat.getColor(mActivity, contributionType == 102 ? R.color.colorPrimary : R.color.color_202020));

        mTvTab7Days.setBackgroundResource(contributionType == 103 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
        mTvTab7Days.setTextColor(ContextCompat.getColor(mActivity, contributionType == 103 ? R.color.colorPrimary : R.color.color_202020));

        mTvTabTotal.setBackgroundResource(contributionType == 104 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
        mTvTabTotal.setTextColor(ContextCompat.getColor(mActivity, contributionType == 104 ? R.color.colorPrimary : R.color.color_202020));

        if (contributionType == 101) {
            mLlTabInfo.setBackgroundResource(R.drawable.shape_team_page_tab_info_bg_first);
        } else if (contributionType == 104) {
            mLlTabInfo.setBackgroundResource(R.drawable.shape_team_page_tab_info_bg_last);
        } else {
            mLlTabInfo.setBackgroundResource(R.drawable.shape_team_page_tab_info_bg_middle);
        }

        // The tab styling is already applied at this point, so a user who is not logged in sees
        // the new tab highlighted but is sent to login and no request is made.
        if (LoginUtils.notLogin()) {
            startActivity(LoginActivity.class);
            return;
        }

        // A tab switch asks for page 1 behind a loading dialog; getContribution resets mPage to 1
        // for this case.
        getContribution(true, false, false);
    }

    private void getStatistics() {
        // With no presenter there is nothing to call, so the header keeps its current numbers.
        if (mPresenter == null) return;

        mPresenter.getStatistics();
    }

    @Override
    public void onGetStatistics(TeamAgencyStatisticsBean data) {
        // Each of the four totals falls back to the zero string when the server value is empty.
        mTvTotalContributionTimes.setText(StringUtils.notEmpty(data.getContributeTotal()) ? data.getContributeTotal() : getString(R.string.zero));
        mTvTodayNewMemberNumber.setText(StringUtils.notEmpty(data.getTodayMemberTotal()) ? data.getTodayMemberTotal() : getString(R.string.zero));
        mTvTodayActiveNumber.setText(StringUtils.notEmpty(data.getTodayActiveMemberTotal()) ? data.getTodayActiveMemberTotal() : getString(R.string.zero));
        mTvMyMemberNumber.setText(StringUtils.notEmpty(data.getMemberTotal()) ? data.getMemberTotal() : getString(R.string.zero));
    }


    private void getBanner() {
        if (mPresenter == null) return;

        mPresenter.getBanner();
    }

    @Override
    public void onGetBanner(List<BannerBean.ListBean> bannerList) {

        // Copies into the fragment's own list, so the click handler sees exactly what the banner
        // was given.
        mBannerList.clear();
        if (ListUtils.notEmpty(bannerList)) {
            mBannerList.addAll(bannerList);
        }

        if (ListUtils.notEmpty(mBannerList)) {
            mBanner.setVisibility(View.VISIBLE);
            mBanner.setImages(mBannerList).start();
        } else {
            mBanner.setVisibility(View.GONE);
            // The empty list is still handed to update, so the banner does not keep old images
            // while hidden.
            mBanner.update(mBannerList);
        }
    }


    /**
     * The flags choose the paging action. showLoadingDialog (tab switch) and isRefresh both
     * ask for page 1, and isLoadMore moves to the next page. Only one flag is set per call.
     */
    private void getContribution(boolean showLoadingDialog, boolean isRefresh, boolean isLoadMore) {
        mIsShowLoadingDialog = showLoadingDialog;
        mIsLoadMore = isLoadMore;

        // Without a presenter, this ends whichever indicator the caller is waiting on: a failed
        // refresh or loadMoreFail. A tab switch shows no dialog on this path, so nothing needs
        // closing.
        if (mPresenter == null) {

            if (isRefresh) {
                mSrl.finishRefresh(false);
            }

            if (isLoadMore) {
                mAdapter.loadMoreFail();
            }

            return;
        }

        if (showLoadingDialog) {
            mPage = 1;
            showLoadingDialog();
        }

        // Refresh is disabled during a load-more so that a pull cannot overwrite mIsLoadMore
        // before this response arrives; onGetContributionList turns it back on. For example, with
        // page 1 loaded, mPage becomes 2 and page 2 is requested.
        if (isLoadMore) {
            mPage++;

            mSrl.setEnableRefresh(false);
        }

        // A refresh asks for page 1; the counter restarts only when that page arrives, so after a
        // failed refresh it still matches the rows shown.
        mPresenter.getContribution(isRefresh ? 1 : mPage, mPerPage, mContributionType);
    }

    /**
     * Fills the tab info line with the period's member total and its EfferUv count, using the zero
     * string when either is empty.
     */
    @Override
    public void onGetContribution(TeamAgencyListBean data) {
        mTvTabInfoMemberNumbers.setText(getString(R.string.team_agency_placeholder_tab_info_member_numbers, StringUtils.notEmpty(data.getMemberTotal()) ? data.getMemberTotal() : getString(R.string.zero)));
        mTvTabInfoContributionTimes.setText(getString(R.string.placeholder_times, StringUtils.notEmpty(data.getEfferUv()) ? data.getEfferUv() : getString(R.string.zero)));

    }

    /**
     * Decides how to apply the rows from the flags saved by the last getContribution call: append
     * for a load-more, or replace for a tab switch or refresh.
     */
    @Override
    public void onGetContributionList(boolean success, List<TeamAgencyListBean.ListBean> list) {
        if (success) {

            if (mIsLoadMore) {
                if (ListUtils.notEmpty(list)) {

                    mAdapter.loadMoreComplete();

                    // New rows go after the header and the existing rows. With one header and 15
                    // rows, 15 new rows are inserted at adapter positions 16 to 30.
                    int headerLayoutCount = mAdapter.getHeaderLayoutCount();
                    int positionStart = mContributionList.size() + headerLayoutCount;

                    int itemCount = list.size();

                    mContributionList.addAll(list);

                    mAdapter.notifyItemRangeInserted(positionStart, itemCount);
                } else {
                    // An empty page marks the end of the list, and the adapter stops asking for
                    // more. mPage keeps its increased value.
                    mAdapter.loadMoreEnd();
                }

                mSrl.setEnableRefresh(true);
            } else {
                if (mIsShowLoadingDialog) {
                    // On a tab switch mPage was already reset to 1 before the request, so only the
                    // dialog is closed here.
                    hideLoadingDialog();
                } else {
                    mSrl.finishRefresh(true);
                    mPage = 1;
                }

                // Old rows are dropped even when the new page is empty; notifyDataSetChanged then
                // shows the empty view under the header.
                mContributionList.clear();

                if (ListUtils.notEmpty(list)) {
                    mContributionList.addAll(list);
                    // The same list instance is passed back to the adapter.
                    // disableLoadMoreIfNotFullPage turns off load-more when the first page does
                    // not fill the screen.
                    mAdapter.setNewData(mContributionList);
                    mAdapter.disableLoadMoreIfNotFullPage();
                }

                mAdapter.notifyDataSetChanged();
            }

        } else {
            if (mIsLoadMore) {
                mAdapter.loadMoreFail();

                // Reverses the increment made before the request, so the next scroll asks for the
                // same page again; a failed page 2 brings mPage back to 1 and the retry asks for
                // 2.
                mPage--;

                mSrl.setEnableRefresh(true);
            } else {

                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                    // The members of the period before are not shown under this one.
                    mContributionList.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A failed pull-to-refresh keeps the old rows and mPage, so paging continues
                    // from what is on screen.
                    mSrl.finishRefresh(false);
                }

            }
        }
    }


    /**
     * Requires login, then opens a dialog whose three buttons route to invite with the same type
     * codes the header buttons use.
     */
    private void showInviteDialog() {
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
     * Saves the type for onInvite before requesting the invite data. The loading dialog stays up
     * until onInvite closes it (QQ, link or failure), or until onGetWxAppId closes it for WX
     * moments.
     */
    private void invite(int type) {
        if (LoginUtils.notLogin()) {
            ActivityManagers.startLogin(mActivity);
            return;
        }

        if (mPresenter == null) return;

        mInviteType = type;
        showLoadingDialog();
        mPresenter.invite();
    }

    @Override
    public void onInvite(boolean success, InviteBean inviteBean) {
        if (success) {
            // Kept in a field because the WX path needs this data again after a second request for
            // the app id.
            mInviteBean = inviteBean;

            String title = inviteBean.getTitle();
            String description = inviteBean.getDescribe();
            String imageUrl = inviteBean.getShare_img();
            String url = inviteBean.getUrl();
            String inviteContentLink = inviteBean.getInviteContentLink();

            switch (mInviteType) {
                case 1:
                    // WX sharing needs the app id from another request, so the loading dialog
                    // stays open here.
                    getWxAppId();
                    break;
                case 2:
                    hideLoadingDialog();
                    QQUtils.getInstance().shareWebpageToQQ(mActivity, url, title, description, imageUrl, getString(R.string.app_name));
                    break;
                case 3:
                    hideLoadingDialog();
                    // The clipboard gets inviteContentLink, not the share url used for QQ and WX.
                    ClipboardUtils.copyTextToClipboard(mActivity, inviteContentLink);
                    showToast(R.string.toast_invite_link_to_clipboard);
                    break;
            }
        } else {
            hideLoadingDialog();
        }
    }

    private void getWxAppId() {
        if (mPresenter == null) return;

        // With no presenter this returns without closing the loading dialog opened in invite.
        mPresenter.getWxAppId();
    }

    @Override
    public void onGetWxAppId(boolean success, WXAppIdBean wxAppIdBean) {
        // Closes the dialog opened in invite whatever the result; on failure nothing is shared.
        hideLoadingDialog();

        if (success) {
            shareWebpageToWx(wxAppIdBean);
        }

    }

    private void shareWebpageToWx(WXAppIdBean wxAppIdBean) {
        // When none of the listed apps is installed, the list is passed to ThirdAppDialogFragment
        // under the "third_app" key. Otherwise the page is shared to the WX timeline scene.
        if (isShowThirdAppDialog(wxAppIdBean)) {
            ThirdAppDialogFragment fragment = new ThirdAppDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("third_app", wxAppIdBean.getCircle());
            fragment.setArguments(bundle);
            fragment.show(getChildFragmentManager(), null);
        } else {
            // Uses the invite data saved by onInvite; without it nothing is shared.
            if (mInviteBean != null) {
                String url = mInviteBean.getUrl();
                String title = mInviteBean.getTitle();
                String description = mInviteBean.getDescribe();
                String imageUrl = mInviteBean.getShare_img();

                WxUtils.getInstance(wxAppIdBean, SendMessageToWX.Req.WXSceneTimeline).shareWebpageToWx(url, title, description, imageUrl, SendMessageToWX.Req.WXSceneTimeline);
            }
        }
    }

    /**
     * Returns true only when the circle list is non-empty and none of its packages is installed.
     * With two entries where the second is installed, the loop returns false at the second entry
     * and the page is shared directly. An empty list also returns false.
     */
    private boolean isShowThirdAppDialog(WXAppIdBean wxAppIdBean) {

        List<WXAppIdBean.CircleBean> appList = wxAppIdBean.getCircle();
        if (ListUtils.notEmpty(appList)) {
            for (WXAppIdBean.CircleBean circleBean : appList) {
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
