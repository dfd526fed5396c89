/*
 * Shows a team screen: a header with contribution totals, a banner, invite buttons and two tabs,
 * above a list whose rows depend on the selected tab. Each data request goes through the presenter
 * and comes back in a matching on... callback, which fills the header views or the shared row list
 * mDatas held by the adapter. The flags mIsShowLoadingDialog and mIsLoadMore are set when a list
 * request starts and read in its callback to decide whether to close the loading dialog, end the
 * pull-to-refresh or finish load-more, so only the latest request's flags are kept. Login and
 * logout events from EventBus reload or reset the totals and the friends list. Inviting runs
 * invite, then onInvite, and for WeChat moments getWxAppId and onGetWxAppId, carrying the share
 * type and invite data in fields between those calls.
 */
package com.lanvatra.ririzhuan.ui.teammember;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpFragment;
import com.lanvatra.ririzhuan.bean.BannerBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.TeamMemberBean;
import com.lanvatra.ririzhuan.bean.TeamMemberContributionBean;
import com.lanvatra.ririzhuan.bean.TeamMemberMakeMoneySkillBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.dialog.InviteDialogFragment;
import com.lanvatra.ririzhuan.dialog.ThirdAppDialogFragment;
import com.lanvatra.ririzhuan.event.LogoutEvent;
import com.lanvatra.ririzhuan.event.PhoneLoginEvent;
import com.lanvatra.ririzhuan.event.WXLoginEvent;
import com.lanvatra.ririzhuan.qq.QQUtils;
import com.lanvatra.ririzhuan.ui.incomerecord.IncomeRecordActivity;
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
import com.lanvatra.ririzhuan.widget.recyclerview.brvah.TeamMemberLoadMoreView;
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
 * Implements the view side of the team contract: the presenter calls the on... methods below, and
 * this fragment is the single click listener for every header button.
 */
public class TeamMemberFragment extends BaseMvpFragment<TeamMemberPresenter, TeamMemberModel> implements TeamMemberContract.IView, View.OnClickListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    /**
     * Built in initRecyclerView over mDatas, so adding to or clearing mDatas changes what it shows
     * once a notify call follows.
     */
    private TeamMemberAdapter mAdapter;
    /**
     * Header amount views, looked up in initHeaderView; the contribution callback and the logout
     * handler write to them.
     */
    private TextView mTvTotalContributionAmount, mTvTodayContributionAmount, mTvYestertodayContributionAmount;
    private Banner mBanner;
    private TextView mTvTabMakeMoney, mTvTabFriends;
    private ImageView mIvTabMakeMoneyIndicator, mIvTabFriendsIndicator;

    /**
     * Copy of the last banner list, kept so a banner click at a position can look up its action
     * code and url.
     */
    private List<BannerBean.ListBean> mBannerList = new ArrayList<>();
    /**
     * Rows of the list below the header. Item type 0 is the skill image, 1 the friends summary and
     * 3 the empty placeholder; only rows with type 2 open a member detail on click.
     */
    private List<TeamMemberBean.ListBean> mDatas = new ArrayList<>();
    /**
     * mPage is the last friends page requested or loaded; mPerPage is the page size sent with each
     * friends request.
     */
    private int mPage, mPerPage = 15;
    private int mSelectedTabIndex = -1;    //-1:未选中 0:赚钱秘籍 1:我的小伙伴
    /**
     * Set at the start of a skill or friends request and read in its callback; a later request
     * overwrites them before an earlier one returns.
     */
    private boolean mIsShowLoadingDialog, mIsLoadMore;
    /**
     * Invite data and share type kept between invite, onInvite and the WeChat share that follows a
     * second request.
     */
    private InviteBean mInviteBean;
    private int mInviteType;

    public static TeamMemberFragment newInstance() {
        return new TeamMemberFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the login and logout handlers run for
        // the fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_team;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // A pull reloads totals and banner, then the current tab. Only the tab requests end the
        // refresh in their callbacks, so on the friends tab without a login the refresh is ended
        // here instead of spinning on.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getContribution();
                getBanner();
                if (mSelectedTabIndex == 0) {
                    getMakeMoneySkillImage(false, true);
                } else if (mSelectedTabIndex == 1) {
                    if (LoginUtils.isLogin()) {
                        getFriends(false, true, false);
                    } else {
                        mSrl.finishRefresh();
                    }
                }
            }
        });

        // Creates the adapter and header, which the header field lookups and setTabSelected depend
        // on.
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        getContribution();
        getBanner();
        // Runs after the adapter exists; since the field starts at -1 it passes the same-tab check
        // and loads the skill image with the loading dialog.
        setTabSelected(0);
    }

    @Override
    public boolean isLazyFragment() {
        return true;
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
     * Reloads only when LoginUtils reports a member; the friends reload here makes no separate
     * login check, unlike refreshData.
     */
    private void onLoginEvent() {
        if (LoginUtils.isMember()) {
            getContribution();
            getBanner();
            if (mSelectedTabIndex == 0) {
                getMakeMoneySkillImage(false, true);
            } else if (mSelectedTabIndex == 1) {
                getFriends(false, true, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // Amounts drop to the zero string, and on the friends tab the list is replaced by one
        // summary row of zeros; the skill tab keeps its image.
        mTvTotalContributionAmount.setText(R.string.zero_amount);
        mTvTodayContributionAmount.setText(R.string.zero_amount);
        mTvYestertodayContributionAmount.setText(R.string.zero_amount);

        if (mSelectedTabIndex == 1) {
            mDatas.clear();
            TeamMemberBean.ListBean listBean = new TeamMemberBean.ListBean();
            listBean.setItemType(1);
            listBean.setFirstFriendTotal(0);
            listBean.setSecondFriendTotal(0);
            listBean.setFriendTotal(0);
            listBean.setTodayTotal(getString(R.string.zero_amount));
            mDatas.add(listBean);

            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same reload as a pull-to-refresh, started from outside; on the friends tab without a login
     * nothing is requested for the list.
     */
    public void refreshData() {
        getContribution();
        getBanner();
        if (mSelectedTabIndex == 0) {
            getMakeMoneySkillImage(false, true);
        } else if (mSelectedTabIndex == 1) {
            if (LoginUtils.isLogin()) {
                getFriends(false, true, false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_team_member_contribution_total_amount:
            case R.id.tv_team_member_contribution_total:
            case R.id.tv_team_member_contribution_today_amount:
            case R.id.tv_team_member_contribution_today:
            case R.id.tv_team_member_contribution_yestertoday_amount:
            case R.id.tv_team_member_contribution_yestertoday:
                // Any tap on a total or its label opens the income record when logged in,
                // otherwise the login screen.
                startActivity(LoginUtils.isLogin() ? IncomeRecordActivity.class : LoginActivity.class);
                break;
            case R.id.tv_invite_show_image:
                ActivityManagers.startShowImageInvite(mActivity);
                break;
            case R.id.tv_invite_wx_moments:
                // Share types: 1 WeChat moments, 2 QQ friends, 3 copy link; the invite dialog and
                // onInvite use the same numbers.
                invite(1);
                break;
            case R.id.tv_invite_qq_friends:
                invite(2);
                break;
            case R.id.tv_invite_link:
                invite(3);
                break;
            case R.id.tv_team_member_tab_makemoney:
                setTabSelected(0);
                break;
            case R.id.tv_team_member_tab_friends:
                setTabSelected(1);
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(layoutManager);

        mAdapter = new TeamMemberAdapter(mDatas);
        // Inflated with mRv as parent but not attached, so the header gets the list's layout
        // params and the adapter adds it as its header row.
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_team_member_header, mRv, false);
        initHeaderView(headerView);
        mAdapter.addHeaderView(headerView);
        mAdapter.setLoadMoreView(new TeamMemberLoadMoreView());
        // Load-more only pages the friends tab; on the skill tab it is ended at once so the footer
        // stops asking.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mSelectedTabIndex == 1) {
                    getFriends(false, false, true);
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }, mRv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check guards against a click on a position that mDatas no longer holds
                // after a clear.
                if (ListUtils.notEmpty(mDatas) && mDatas.size() > position) {
                    if (mDatas.get(position).getItemType() == 2) {
                        ActivityManagers.startApprenticeDetail(mActivity, mDatas.get(position).getMember_id(), mDatas.get(position).getTrans_level());
                    }
                }
            }
        });
        mRv.setAdapter(mAdapter);
    }

    private void initHeaderView(View parentView) {
        ImageView ivContributionBg = (ImageView) parentView.findViewById(R.id.iv_team_contribution_bg);
        View viewStatusBar = parentView.findViewById(R.id.view_status_bar);
        mTvTotalContributionAmount = (TextView) parentView.findViewById(R.id.tv_team_member_contribution_total_amount);
        TextView tvTotalContribution = (TextView) parentView.findViewById(R.id.tv_team_member_contribution_total);
        mTvTodayContributionAmount = (TextView) parentView.findViewById(R.id.tv_team_member_contribution_today_amount);
        TextView tvTodayContribution = (TextView) parentView.findViewById(R.id.tv_team_member_contribution_today);
        mTvYestertodayContributionAmount = (TextView) parentView.findViewById(R.id.tv_team_member_contribution_yestertoday_amount);
        TextView tvYestertodayContribution = (TextView) parentView.findViewById(R.id.tv_team_member_contribution_yestertoday);
        TextView tvInviteShowImage = (TextView) parentView.findViewById(R.id.tv_invite_show_image);
        TextView tvInviteWxMoments = (TextView) parentView.findViewById(R.id.tv_invite_wx_moments);
        TextView tvInviteQqFriends = (TextView) parentView.findViewById(R.id.tv_invite_qq_friends);
        TextView tvInviteLink = (TextView) parentView.findViewById(R.id.tv_invite_link);
        mBanner = (Banner) parentView.findViewById(R.id.banner);
        mTvTabMakeMoney = (TextView) parentView.findViewById(R.id.tv_team_member_tab_makemoney);
        mIvTabMakeMoneyIndicator = (ImageView) parentView.findViewById(R.id.iv_team_member_tab_makemoney_indicator);
        mTvTabFriends = (TextView) parentView.findViewById(R.id.tv_team_member_tab_friends);
        mIvTabFriendsIndicator = (ImageView) parentView.findViewById(R.id.iv_team_member_tab_friends_indicator);

        mTvTotalContributionAmount.setOnClickListener(this);
        tvTotalContribution.setOnClickListener(this);
        mTvTodayContributionAmount.setOnClickListener(this);
        tvTodayContribution.setOnClickListener(this);
        mTvYestertodayContributionAmount.setOnClickListener(this);
        tvYestertodayContribution.setOnClickListener(this);
        tvInviteShowImage.setOnClickListener(this);
        tvInviteWxMoments.setOnClickListener(this);
        tvInviteQqFriends.setOnClickListener(this);
        tvInviteLink.setOnClickListener(this);
        mTvTabMakeMoney.setOnClickListener(this);
        mTvTabFriends.setOnClickListener(this);

        // The spacer matches the status bar height, and the background spans that height plus
        // 255dp so it covers the spacer and the area below it.
        ViewUtils.setHeight(viewStatusBar, ScreenUtils.getStatusBarHeight());
        ViewUtils.setHeight(ivContributionBg, ScreenUtils.getStatusBarHeight() + SizeUtils.dp2px(255));

        // The three amount views share one font loaded from assets.
        Typeface typeFace = Typeface.createFromAsset(mActivity.getAssets(), "fonts/BEBAS.ttf");
        mTvTotalContributionAmount.setTypeface(typeFace);
        mTvTodayContributionAmount.setTypeface(typeFace);
        mTvYestertodayContributionAmount.setTypeface(typeFace);

        initBanner();
    }

    /**
     * Sets up image loading and click handling once; the images themselves are supplied later by
     * onGetBanner.
     */
    private void initBanner() {
        //设置banner样式
        mBanner.setIndicatorGravity(6)
                //设置图片加载器
                .setImageLoader(new BannerImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Images are BannerBean.ListBean items from onGetBanner; any other kind of
                        // path loads nothing.
                        if (path instanceof BannerBean.ListBean) {
                            ImageLoader.loadBanner(context, ((BannerBean.ListBean) path).getPath(), imageView);
                        }
                    }
                })
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Index and null checks guard against a click arriving for a position the
                        // current mBannerList does not hold.
                        if (ListUtils.notEmpty(mBannerList) && mBannerList.size() > position && mBannerList.get(position) != null) {
                            BannerBean.ListBean bannerBean = mBannerList.get(position);
                            int actionCode = bannerBean.getAction_code();
                            String url = bannerBean.getUrl();
                            // Action 1001 opens the recruit page with the url and login token,
                            // 1002 treats the url as a main-screen target, 1003 opens the invite
                            // dialog, and other codes do nothing.
                            switch (actionCode) {
                                case 1001:
                                    if (StringUtils.notEmpty(url)) {
                                        ActivityManagers.startRecruitActivity(mActivity, url, LoginUtils.getToken());
                                    }
                                    break;
                                case 1002:
                                    // For 1002 the url is a code, not a web address: "1001" shows
                                    // the home screen and "1003" the mine screen; "1002" and other
                                    // values do nothing. This only acts when the host is
                                    // MainActivity.
                                    if (StringUtils.notEmpty(url) && getActivity() != null && getActivity() instanceof MainActivity) {
                                        MainActivity mainActivity = (MainActivity) getActivity();
                                        switch (url) {
                                            case "1001":
                                                mainActivity.showHomeFragment();
                                                break;
                                            case "1003":
                                                mainActivity.showMineFragment();
                                                break;
                                            case "1002":
                                            default:
                                                break;
                                        }
                                    }
                                    break;
                                case 1003:
                                    showInviteDialog();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Switching tabs repaints both tab titles and indicators, empties the list, then loads the new
     * tab with the loading dialog. Reselecting the current tab does nothing. Choosing friends
     * without a login leaves the tab selected with an empty list and opens login; onLoginEvent can
     * then load it.
     */
    private void setTabSelected(int index) {
        if (index == mSelectedTabIndex) {
            return;
        }

        mSelectedTabIndex = index;
        mTvTabMakeMoney.setTextColor(ContextCompat.getColor(mActivity, mSelectedTabIndex == 0 ? R.color.colorPrimary : R.color.color_333333));
        ViewUtils.setIsVisible(mIvTabMakeMoneyIndicator, mSelectedTabIndex == 0);
        mTvTabFriends.setTextColor(ContextCompat.getColor(mActivity, mSelectedTabIndex == 1 ? R.color.colorPrimary : R.color.color_333333));
        ViewUtils.setIsVisible(mIvTabFriendsIndicator, mSelectedTabIndex == 1);

        // Clearing first keeps the previous tab's rows from showing while the new request is
        // pending.
        mDatas.clear();
        mAdapter.notifyDataSetChanged();

        if (mSelectedTabIndex == 0) {
            getMakeMoneySkillImage(true, false);
        } else if (mSelectedTabIndex == 1) {
            if (LoginUtils.notLogin()) {
                ActivityManagers.startLogin(mActivity);
                return;
            }

            getFriends(true, false, false);
        }
    }

    private void getContribution() {
        // Totals need a login; without one the views keep their current text.
        if (mPresenter == null || LoginUtils.notLogin()) {
            return;
        }

        mPresenter.getContribution();
    }

    @Override
    public void onGetContribution(TeamMemberContributionBean teamMemberContributionBean) {
        // Empty amounts fall back to the zero string instead of showing blank.
        mTvTotalContributionAmount.setText(StringUtils.notEmpty(teamMemberContributionBean.getTotalMoney()) ? teamMemberContributionBean.getTotalMoney() : getString(R.string.zero_amount));
        mTvTodayContributionAmount.setText(StringUtils.notEmpty(teamMemberContributionBean.getTodayMoney()) ? teamMemberContributionBean.getTodayMoney() : getString(R.string.zero_amount));
        mTvYestertodayContributionAmount.setText(StringUtils.notEmpty(teamMemberContributionBean.getYesterdayMoney()) ? teamMemberContributionBean.getYesterdayMoney() : getString(R.string.zero_amount));
    }

    private void getBanner() {
        if (mPresenter == null) {
            return;
        }

        mPresenter.getBanner();
    }

    @Override
    public void onGetBanner(List<BannerBean.ListBean> bannerList) {
        // A null or empty list leaves mBannerList empty, which hides the banner; otherwise the
        // images are handed over and the banner started.
        mBannerList.clear();
        if (ListUtils.notEmpty(bannerList)) {
            mBannerList.addAll(bannerList);
        }

        if (ListUtils.notEmpty(mBannerList)) {
            mBanner.setVisibility(View.VISIBLE);
            mBanner.setImages(mBannerList).start();
        } else {
            mBanner.setVisibility(View.GONE);
            mBanner.update(mBannerList);
        }
    }

    /**
     * isRefresh only matters when no presenter exists, to end the pull spinner as failed; the
     * callback decides by mIsShowLoadingDialog instead.
     */
    private void getMakeMoneySkillImage(boolean isShowLoadingDialog, boolean isRefresh) {
        if (mPresenter == null) {
            if (isRefresh) {
                mSrl.finishRefresh(false);
            }

            return;
        }

        mIsShowLoadingDialog = isShowLoadingDialog;
        if (mIsShowLoadingDialog) {
            showLoadingDialog();
        }

        mPresenter.getMakeMoneySkillImage();
    }

    @Override
    public void onGetMakeMoneySkillImage(boolean isSuccess, TeamMemberMakeMoneySkillBean teamMemberMakeMoneySkillBean) {
        // A dialog load closes the dialog; any other load ends the pull-to-refresh with the
        // result.
        if (mIsShowLoadingDialog) {
            hideLoadingDialog();
        } else {
            mSrl.finishRefresh(isSuccess);
        }

        // On failure the list stays empty, so the skill tab shows no rows.
        mDatas.clear();
        if (isSuccess) {
            TeamMemberBean.ListBean listBean = new TeamMemberBean.ListBean();
            listBean.setItemType(0);
            listBean.setMakeMoneyImageUrl(teamMemberMakeMoneySkillBean.getEarning_skill());
            mDatas.add(listBean);
            mAdapter.setNewData(mDatas);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * isShowLoadingDialog marks the first load of the tab, isRefresh a pull or outside reload of
     * page 1, and isLoadMore the next page. Example: the first load sends page 1; two load-mores
     * send 2 then 3; a failing load-more steps back, so mPage stays the last page shown.
     */
    private void getFriends(boolean isShowLoadingDialog, boolean isRefresh, boolean isLoadMore) {
        if (mPresenter == null) {
            if (isRefresh) {
                mSrl.finishRefresh(false);
            }
            if (isLoadMore) {
                mAdapter.loadMoreFail();
            }

            return;
        }

        mIsShowLoadingDialog = isShowLoadingDialog;
        mIsLoadMore = isLoadMore;
        if (mIsShowLoadingDialog) {
            // A first load with the dialog and a pull-to-refresh both ask for page 1.
            mPage = 1;
            showLoadingDialog();
        }

        if (isLoadMore) {
            mPage++;
            // Pull-to-refresh is off while a page loads and is turned back on in each load-more
            // outcome of onGetFriends.
            mSrl.setEnableRefresh(false);
        }
        // A refresh asks for page 1; the counter restarts only when that page arrives, so after a
        // failed refresh it still matches the rows shown.
        mPresenter.getFriends(isRefresh ? 1 : mPage, mPerPage);
    }

    @Override
    public void onGetFriends(boolean isSuccess, TeamMemberBean teamMemberBean) {
        if (isSuccess) {
            List<TeamMemberBean.ListBean> list = null;
            if (teamMemberBean != null) {
                list = teamMemberBean.getList();
            }

            // A page is appended after the existing rows; an empty or missing page ends load-more.
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(list)) {
                    mAdapter.loadMoreComplete();
                    // The insert position counts the header view. Example: one header view and 16
                    // rows (summary plus 15 members) with 15 new members inserts at 17 with count
                    // 15.
                    int start = mAdapter.getHeaderLayoutCount() + mDatas.size();
                    int itemCount = list.size();
                    mDatas.addAll(list);
                    mAdapter.notifyItemRangeInserted(start, itemCount);
                } else {
                    mAdapter.loadMoreEnd();
                }
                mSrl.setEnableRefresh(true);
            } else {
                // A first or refresh load rebuilds the list from the summary row; only the refresh
                // path resets mPage here, since the dialog path set it when starting.
                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                } else {
                    mSrl.finishRefresh(true);
                    mPage = 1;
                }

                mDatas.clear();
                TeamMemberBean.ListBean headerListBean = new TeamMemberBean.ListBean();
                headerListBean.setItemType(1);
                headerListBean.setFirstFriendTotal(teamMemberBean != null ? teamMemberBean.getFirstFriendTotal() : 0);
                headerListBean.setSecondFriendTotal(teamMemberBean != null ? teamMemberBean.getSecondFriendTotal() : 0);
                headerListBean.setFriendTotal(teamMemberBean != null ? teamMemberBean.getFriendTotal() : 0);
                headerListBean.setTodayTotal(teamMemberBean != null ? teamMemberBean.getTodayTotal() : getString(R.string.zero_amount));
                mDatas.add(headerListBean);

                if (ListUtils.notEmpty(list)) {
                    mDatas.addAll(list);
                    mAdapter.setNewData(mDatas);
                    // If the first page does not fill the list, the adapter turns load-more off so
                    // no further pages are asked for.
                    mAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    TeamMemberBean.ListBean emptyListBean = new TeamMemberBean.ListBean();
                    // With no members, a placeholder row of type 3 follows the summary.
                    emptyListBean.setItemType(3);
                    mDatas.add(emptyListBean);
                }

                mAdapter.notifyDataSetChanged();
            }
        } else {
            // A failed page rolls mPage back so the next load-more asks for the same page again; a
            // failed first load or refresh keeps the rows already shown.
            if (mIsLoadMore) {
                mAdapter.loadMoreFail();
                mPage--;
                mSrl.setEnableRefresh(true);
            } else {
                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                } else {
                    mSrl.finishRefresh(false);
                }
            }
        }
    }

    /**
     * Login is required; the dialog's three buttons map to the same share types as the header
     * buttons.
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
     * The loading dialog shown here is closed by onInvite, or for WeChat by onGetWxAppId after the
     * second request; mInviteType is read when the reply arrives.
     */
    private void invite(int inviteType) {
        if (LoginUtils.notLogin()) {
            ActivityManagers.startLogin(mActivity);
            return;
        }
        if (mPresenter == null) {
            return;
        }

        mInviteType = inviteType;
        showLoadingDialog();
        mPresenter.invite();
    }

    @Override
    public void onInvite(boolean isSuccess, InviteBean inviteBean) {
        if (isSuccess) {
            // Kept for the WeChat path, which shares only after the app id request returns.
            mInviteBean = inviteBean;

            String title = inviteBean.getTitle();
            String description = inviteBean.getDescribe();
            String imageUrl = inviteBean.getShare_img();
            String webpageUrl = inviteBean.getUrl();
            String inviteContentLink = inviteBean.getInviteContentLink();

            switch (mInviteType) {
                case 1:
                    getWxAppId();
                    break;
                case 2:
                    hideLoadingDialog();
                    // Shares the web page to QQ with the invite text, image and app name; no
                    // further request is needed.
                    QQUtils.getInstance().shareWebpageToQQ(mActivity, webpageUrl, title, description, imageUrl, getString(R.string.app_name));
                    break;
                case 3:
                    hideLoadingDialog();
                    // Copies the invite text link and confirms with a toast.
                    ClipboardUtils.copyTextToClipboard(mActivity, inviteContentLink);
                    showToast(R.string.toast_invite_link_to_clipboard);
                    break;
                default:
                    break;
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
    public void onGetWxAppId(boolean isSuccess, WXAppIdBean wxAppIdBean) {
        // The dialog opened by invite closes here whether or not the app id arrived; on failure
        // nothing is shared.
        hideLoadingDialog();
        if (isSuccess) {
            shareWebpageToWx(wxAppIdBean);
        }
    }

    /**
     * If none of the listed apps is installed, a dialog offering them is shown instead of sharing;
     * otherwise the stored invite is shared to WeChat moments.
     */
    private void shareWebpageToWx(WXAppIdBean wxAppIdBean) {
        if (isShowThirdAppDialog(wxAppIdBean)) {
            ThirdAppDialogFragment thirdAppDialogFragment = new ThirdAppDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("third_app", wxAppIdBean.getCircle());
            thirdAppDialogFragment.setArguments(bundle);
            thirdAppDialogFragment.show(getChildFragmentManager(), null);
        } else {
            if (mInviteBean != null) {
                WxUtils.getInstance(wxAppIdBean, SendMessageToWX.Req.WXSceneTimeline).shareWebpageToWx(mInviteBean.getUrl(), mInviteBean.getTitle(), mInviteBean.getDescribe(), mInviteBean.getShare_img(), SendMessageToWX.Req.WXSceneTimeline);
            }
        }
    }

    /**
     * Returns true only for a non-empty list in which no package is installed. Example: two
     * entries, neither installed, gives true; finding one installed returns false at once; an
     * empty list gives false.
     */
    private boolean isShowThirdAppDialog(WXAppIdBean wxAppIdBean) {
        List<WXAppIdBean.CircleBean> circleBeanList = wxAppIdBean.getCircle();
        if (ListUtils.notEmpty(circleBeanList)) {
            for (WXAppIdBean.CircleBean bean : circleBeanList) {
                String packageName = bean.getPackageName();
                if (PackageUtils.isPackageInstalledByGetInfo(mActivity, packageName)) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }
}
