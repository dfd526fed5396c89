/*
 * Shows a task-center screen with two task lists, one-off tasks and daily tasks, and routes taps
 * on them to other screens, reward claims or an invite-sharing flow. Loading starts with
 * mSrl.autoRefresh() in initData, which fires the refresh listener and calls requestTaskCenter on
 * the presenter; the presenter answers through getTaskCenter, which refills both lists in place. A
 * reward claim goes through requestJackerooReward and getJackerooReward, which reloads the lists
 * and posts EventBus events. Sharing goes from showInviteDialog to invite() to onInvite, which
 * picks the channel from the stored mInviteType; the WX channel makes a second request and reads
 * the stored mInviteBean in shareWebpageToWx.
 */
package com.lanvatra.ririzhuan.ui.taskcenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.TaskCenterBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.dialog.InviteDialogFragment;
import com.lanvatra.ririzhuan.dialog.ThirdAppDialogFragment;
import com.lanvatra.ririzhuan.event.GetFirstInviteRewardEvent;
import com.lanvatra.ririzhuan.event.MainShowFragmentEvent;
import com.lanvatra.ririzhuan.event.UpdateIncomeInfoEvent;
import com.lanvatra.ririzhuan.qq.QQUtils;
import com.lanvatra.ririzhuan.ui.accountdetail.AccountDetailActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.BoundPhoneActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.InputWxActivity;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.ClipboardUtils;
import com.lanvatra.ririzhuan.util.ListUtils;
import com.lanvatra.ririzhuan.util.LoginUtils;
import com.lanvatra.ririzhuan.util.PackageUtils;
import com.lanvatra.ririzhuan.util.ScreenUtils;
import com.lanvatra.ririzhuan.util.StringUtils;
import com.lanvatra.ririzhuan.widget.recyclerview.MyItemDecoration;
import com.lanvatra.ririzhuan.wx.WxUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务中心
 */

public class TaskCenterActivity extends BaseMvpActivity<TaskCenterPresenter, TaskCenterModel> implements TaskCenterContract.IView {

    @BindView(R.id.tv_action_bar_title)
    TextView tvActionBarTitle;
    @BindView(R.id.status_view)
    View statusView;
    @BindView(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @BindView(R.id.rv_daily_task)
    RecyclerView rvDailyTask;
    @BindView(R.id.rv_jackeroo_task)
    RecyclerView rvJackerooTask;
    @BindView(R.id.srl_task_center)
    SmartRefreshLayout mSrl;
    @BindView(R.id.nsv_scroll_view)
    NestedScrollView nsvScrollView;
    @BindView(R.id.ll_jackeroo)
    LinearLayout llJackeroo;
    @BindView(R.id.ll_daily)
    LinearLayout llDaily;

    // 跑腿任务
    private JackerooTaskAdapter jackerooTaskAdapter;
    /**
     * Backing list for jackerooTaskAdapter. It is only cleared and refilled, never replaced, so
     * the adapter and the click handler, which indexes it by adapter position, keep seeing the
     * same instance.
     */
    private List<TaskCenterBean.ListBean.ActivitysBean> jackerooTaskList = new ArrayList<>();

    // 日常任务
    private DailyTaskAdapter dailyTaskAdapter;
    private List<TaskCenterBean.ListBean.ActivitysBean> dailyTaskList = new ArrayList<>();

    /**
     * Request codes for startActivityForResult. onActivityResult matches 1000 to 1003 and reloads
     * the task lists when one of those screens returns RESULT_OK.
     */
    private final int TO_INPUT_INVITE = 1000;
    private final int TO_INPUT_WX = 1001;
    private final int TO_BIND_PHONE = 1002;
    private final int TO_FIRST_INVITE_FRIEND = 1003;
    private final int TO_SHARE_INFO = 1004;
    private final int TO_INVITE_FRIEND = 1005;
    /**
     * Share channel picked in the invite dialog (1, 2 or 3). invite() stores it before the
     * asynchronous request, and onInvite reads it when the answer arrives. A second tap before
     * that answer overwrites it.
     */
    private int mInviteType;
    /**
     * Last successful invite response. It is kept because the WX channel needs it after a further
     * app-id request, in shareWebpageToWx.
     */
    private InviteBean mInviteBean;

    /**
     * Set to true only when the reward for activity code "1004" is claimed. getJackerooReward
     * resets it on both success and failure, so only that one claim posts
     * GetFirstInviteRewardEvent.
     */
    private boolean isGetFirstFriendReward = false;

    @Override
    public boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_task_center;
    }

    @Override
    public void initView() {
        super.initView();
        tvActionBarTitle.setText(getString(R.string.mine_task_center));

        // Makes the placeholder view exactly as tall as the system status bar, so the action bar
        // content sits below it while the bar's background fades on scroll.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
        params.height = ScreenUtils.getStatusBarHeight();
        statusView.setLayoutParams(params);

        initScrollListener();

        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no presenter, the refresh is finished at once so the spinner does not keep
                // running. Otherwise getTaskCenter finishes it when the result arrives.
                if (mPresenter == null) {
                    mSrl.finishRefresh();
                    return;
                }
                mPresenter.requestTaskCenter();
            }
        });

        initRecyclerView();
    }

    /**
     * Scroll distance in pixels over which the action bar goes from transparent to fully opaque.
     */
    private int height = 150;

    private void initScrollListener() {
        nsvScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha grows linearly with scroll distance. For example, scrollY 75 gives scale
                // 75/150 = 0.5 and alpha 127.5, cast to 127. From 150 pixels on the bar is opaque,
                // and at 0 or less it has alpha 0, so the white RGB has no visible effect.
                if (scrollY <= 0) {
                    rlActionBar.setBackgroundColor(Color.argb((0), 255, 255, 255));
                } else if (scrollY > 0 && scrollY <= height) { // 标题栏随滑动距离渐变
                    float scale = (float) scrollY / height;
                    float alpha = (255 * scale);
                    rlActionBar.setBackgroundColor(Color.argb((int) alpha, 0xF7, 0xB9, 0x1E));
                } else {
                    rlActionBar.setBackgroundColor(Color.argb((255), 0xF7, 0xB9, 0x1E));
                }
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Goes through the same listener as a manual pull, so the first load needs the
        // OnRefreshListener set in initView to be attached already.
        mSrl.autoRefresh();
    }

    private void initRecyclerView() {
        // 跑腿任务
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        // This one decoration instance is also added to rvDailyTask below, so both lists draw the
        // same divider.
        MyItemDecoration decoration = new MyItemDecoration(this, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_small));
        rvJackerooTask.addItemDecoration(decoration);
        rvJackerooTask.setLayoutManager(manager);
        jackerooTaskAdapter = new JackerooTaskAdapter(jackerooTaskList);
        // Inflated with the RecyclerView as layout parent but not attached. The adapter shows it
        // while jackerooTaskList is empty.
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_empty_my, rvJackerooTask, false);
        jackerooTaskAdapter.setEmptyView(inflate);
        jackerooTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TaskCenterBean.ListBean.ActivitysBean taskBean = jackerooTaskList.get(position);
                int done = taskBean.getDone(); // 是否完成 0-否，1-是，2-已领取
                // A task already claimed (done 2) ignores taps. Only done 0 (open the screen that
                // completes the task) and done 1 (claim the reward) lead to an action.
                if (done == 2) return;
                int index;
                // Turns the activity code into a branch index. Any code other than "1001" to
                // "1004" gives -1, and the tap does nothing.
                switch (taskBean.getActivity_code()) {
                    case "1001": // 填写邀请码
                        index = 0;
                        break;
                    case "1002": // 绑定提现
                        index = 1;
                        break;
                    case "1003": // 一键手机认证
                        index = 2;
                        break;
                    case "1004": // 第一次邀请好友
                        index = 3;
                        break;
                    default:
                        index = -1;
                        break;
                }
                switch (index) {
                    case 0:
                        // Uncompleted: open the screen for the task; a RESULT_OK return triggers a
                        // reload in onActivityResult. Completed: claim the reward, passing the
                        // numeric id as a string.
                        if (done == 0) {
                            startActivityForResult(InputInviteCodeActivity.class, TO_INPUT_INVITE);
                        }
                        if (done == 1) {
                            if (mPresenter == null) return;
                            mPresenter.requestJackerooReward(taskBean.getId() + "");
                        }
                        break;
                    case 1:
                        if (done == 0) {
                            startActivityForResult(InputWxActivity.class, TO_INPUT_WX);
                        }
                        if (done == 1) {
                            if (mPresenter == null) return;
                            mPresenter.requestJackerooReward(taskBean.getId() + "");
                        }
                        break;
                    case 2:
                        if (done == 0) {
                            startActivityForResult(BoundPhoneActivity.class, TO_BIND_PHONE);
                        }
                        if (done == 1) {
                            if (mPresenter == null) return;
                            mPresenter.requestJackerooReward(taskBean.getId() + "");
                        }
                        break;
                    case 3:
                        // The invite task has no result screen. It opens the share dialog, and its
                        // done state changes only after a later reload.
                        if (done == 0) {
                            showInviteDialog();
                        }
                        if (done == 1) {
                            if (mPresenter == null) return;
                            // Set before the request so that getJackerooReward knows this claim
                            // was the first-invite reward.
                            isGetFirstFriendReward = true;
                            mPresenter.requestJackerooReward(taskBean.getId() + "");
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        rvJackerooTask.setAdapter(jackerooTaskAdapter);

        // 日常任务
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(OrientationHelper.VERTICAL);
        rvDailyTask.addItemDecoration(decoration);
        rvDailyTask.setLayoutManager(manager2);
        dailyTaskAdapter = new DailyTaskAdapter(dailyTaskList);
        View inflate2 = LayoutInflater.from(this).inflate(R.layout.view_empty_my, rvDailyTask, false);
        dailyTaskAdapter.setEmptyView(inflate2);
        dailyTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TaskCenterBean.ListBean.ActivitysBean activitysBean = dailyTaskList.get(position);
                int index;
                // The daily handler branches first on which child view was tapped (tv_to_finish or
                // tv_to_look_up), then on the activity code. Any other view or code does nothing.
                switch (view.getId()) {
                    case R.id.tv_to_finish:
                        // 立即完成
                        switch (activitysBean.getActivity_code()) {
                            case "1005": // 前往首页
                                index = 0;
                                break;
                            case "1006": // 邀请好友
                                index = 1;
                                break;
                            default:
                                index = -1;
                                break;
                        }
                        switch (index) {
                            case 0:
                                // 前往首页
                                MainShowFragmentEvent event = new MainShowFragmentEvent();
                                event.setIndex(0);
                                EventBus.getDefault().post(event);
                                finish();
                                break;
                            case 1:
                                // 邀请好友
                                showInviteDialog();
                                break;
                            default:
                                break;
                        }
                        break;
                    case R.id.tv_to_look_up:
                        // 去查看
                        switch (activitysBean.getActivity_code()) {
                            case "1005": // 前往首页
                                index = 0;
                                break;
                            case "1006": // 邀请好友
                                index = 1;
                                break;
                            default:
                                index = -1;
                                break;
                        }
                        switch (index) {
                            case 0:
                                // 收益明细
                                startActivity(AccountDetailActivity.class);
                                break;
                            case 1:
                                // 揽客规则介绍
                                ActivityManagers.startMemberRecruitRule(mContext);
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

        rvDailyTask.setAdapter(dailyTaskAdapter);
    }

    private void getFaceToFaceInviteUrl() {
        if (mPresenter == null) return;
        // The loading dialog shown here is hidden in onGetFaceToFaceInviteUrl, whatever the
        // outcome.
        showLoadingDialog();
        mPresenter.getFaceToFaceInviteUrl();
    }

    @Override
    public void onGetFaceToFaceInviteUrl(boolean result, String url) {
        hideLoadingDialog();
        // The invite screen opens only on success. On failure the dialog is just dismissed.
        if (result) {
            ActivityManagers.startFace2FaceInvite(mContext, url);
        }
    }

    @Override
    public void getTaskCenter(boolean result, List<TaskCenterBean.ListBean> taskList) {
        // Ends the refresh, marked as succeeded or failed. Both sections become visible even on
        // failure, so their empty views can appear.
        mSrl.finishRefresh(result);
        llJackeroo.setVisibility(View.VISIBLE);
        llDaily.setVisibility(View.VISIBLE);
        if (result == false) return;
        // A failed, null or empty response leaves the lists as they were.
        if (ListUtils.isEmpty(taskList)) return;
        for (int i = 0; i < taskList.size(); i++) {
            TaskCenterBean.ListBean listBean = taskList.get(i);
            int index;
            // Group codes choose the target list. Group "1001" feeds the one-off list and "1002"
            // the daily list. Other groups are skipped.
            switch (listBean.getCode()) {
                case "1001": // 新手跑腿任务
                    index = 0;
                    break;
                case "1002": // 日常任务
                    index = 1;
                    break;
                default:
                    index = -1;
                    break;
            }
            switch (index) {
                case 0:
                    List<TaskCenterBean.ListBean.ActivitysBean> activitysBeans = listBean.getActivitys();
                    // A group with no activities does not clear its list. For example, if a reload
                    // returns an empty daily group, the earlier daily items stay on screen.
                    if (ListUtils.isEmpty(activitysBeans)) break;
                    // Clear plus addAll keeps the list instance shared with the adapter and the
                    // click handler, and notifyDataSetChanged redraws it.
                    jackerooTaskList.clear();
                    jackerooTaskList.addAll(activitysBeans);
                    jackerooTaskAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    List<TaskCenterBean.ListBean.ActivitysBean> activitysBeans2 = listBean.getActivitys();
                    if (ListUtils.isEmpty(activitysBeans2)) break;
                    dailyTaskList.clear();
                    dailyTaskList.addAll(activitysBeans2);
                    dailyTaskAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getJackerooReward(boolean result, String msg) {
        if (result) {
            // On success the lists reload, so the claimed task comes back with its new state. If
            // the presenter is already gone, the method returns before the toast and both events.
            if (mPresenter == null) return;
            mPresenter.requestTaskCenter();
            showToast("奖励领取成功");
            // 更新个人中心余额收益数据
            EventBus.getDefault().post(new UpdateIncomeInfoEvent());

            if (isGetFirstFriendReward) {
                isGetFirstFriendReward = false;
                // 领取第一次好友的奖励，更新首页赚钱页面数据
                EventBus.getDefault().post(new GetFirstInviteRewardEvent());
            }
        } else {
            // Cleared on failure too, so a later claim of another task cannot post the
            // first-invite event.
            isGetFirstFriendReward = false;
            if (StringUtils.notEmpty(msg)) {
                showToast(msg);
            }
        }
    }

    @OnClick(R.id.tv_to_task_detail)
    public void onViewClicked() {
        // Opens a fixed help page in the shared web screen, which takes its title from the page.
        ActivityManagers.startCommonWebSelfTitle(this, "http://api.taskapp.example/common-problem");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen leaves the lists untouched.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            // The four request codes fall through to one shared reload.
            case TO_INPUT_INVITE:
                // 填写邀请码
            case TO_INPUT_WX:
                // 提现信息
            case TO_BIND_PHONE:
                // 绑定手机号
            case TO_FIRST_INVITE_FRIEND:
                // 第一次邀请好友
                mSrl.autoRefresh();
                break;
            default:
                break;
        }

    }

    /**
     * 显示邀请好友的大dialog
     */
    private void showInviteDialog() {
        // A logged-out user goes to the login screen instead of seeing the dialog.
        if (LoginUtils.notLogin()) {
            ActivityManagers.startLogin(mContext);
            return;
        }
        InviteDialogFragment inviteDialogFragment = new InviteDialogFragment();
        // Each dialog button maps to one invite type: 1 for the WX timeline, 2 for QQ friends, 3
        // for copying the link.
        inviteDialogFragment.setOnClickListener(new InviteDialogFragment.OnClickListener() {
            @Override
            public void onWXMomentsClick() {
                // 微信
                invite(1);
            }

            @Override
            public void onQQFriendsClick() {
                // QQ好友
                invite(2);
            }

            @Override
            public void onLinkClick() {
                // 复制链接
                invite(3);
            }
        });
        inviteDialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * 邀请好友
     *
     * @param inviteType 1-微信，2-QQ好友，3-复制链接
     */
    private void invite(int inviteType) {
        // Login is checked again because this is reached from the dialog callbacks as well.
        if (LoginUtils.notLogin()) {
            ActivityManagers.startLogin(mContext);
            return;
        }
        if (mPresenter == null) return;
        mInviteType = inviteType;
        // The loading dialog stays up across the whole share flow. onInvite hides it for types 2
        // and 3 and on failure; for type 1, onGetWxAppId hides it after the second request.
        showLoadingDialog();
        mPresenter.invite();
    }

    @Override
    public void onInvite(boolean result, InviteBean inviteBean) {
        if (result) {
            // Saved for shareWebpageToWx, which runs only after the app-id round trip.
            mInviteBean = inviteBean;
            String title = inviteBean.getTitle();
            String content = inviteBean.getDescribe();
            String cover = inviteBean.getShare_img();
            String url = inviteBean.getUrl();
            String link = inviteBean.getInviteContentLink();
            switch (mInviteType) {
                case 1:
                    getWxAppId();
                    break;
                case 2:
                    hideLoadingDialog();
                    // QQ share sends the invite url, title, description and cover image, with the
                    // app name as the source label.
                    QQUtils.getInstance().shareWebpageToQQ(mContext, url, title, content, cover, getString(R.string.app_name));
                    break;
                case 3:
                    hideLoadingDialog();
                    // Copying uses getInviteContentLink rather than the share url.
                    ClipboardUtils.copyTextToClipboard(mContext, link);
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
        if (mPresenter == null) return;
        mPresenter.getWxAppId();
    }

    @Override
    public void onGetWxAppId(boolean result, WXAppIdBean wxAppIdBean) {
        // Dismisses the loading dialog opened in invite(), whether or not the app id arrived.
        hideLoadingDialog();
        if (result) {
            shareWebpageToWx(wxAppIdBean);
        }
    }

    private void shareWebpageToWx(WXAppIdBean wxAppIdBean) {
        // When the dialog is needed, the circle list goes to ThirdAppDialogFragment as a
        // parcelable list under "third_app". Otherwise the stored invite is shared directly.
        if (isShowThirdAppDialog(wxAppIdBean)) {
            ThirdAppDialogFragment thirdAppDialogFragment = new ThirdAppDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("third_app", wxAppIdBean.getCircle());
            thirdAppDialogFragment.setArguments(bundle);
            thirdAppDialogFragment.show(getSupportFragmentManager(), null);
        } else {
            // With no stored invite response, nothing is shared and no message is shown.
            if (mInviteBean != null) {
                // 拉起微信好友列表
                String url = mInviteBean.getUrl();
                String title = mInviteBean.getTitle();
                String content = mInviteBean.getDescribe();
                String cover = mInviteBean.getShare_img();
                // Both the WxUtils instance and the share call use the timeline scene, with the
                // invite's url, title, description and cover.
                WxUtils.getInstance(wxAppIdBean, SendMessageToWX.Req.WXSceneTimeline).shareWebpageToWx(url, title, content, cover, SendMessageToWX.Req.WXSceneTimeline);
            }
        }
    }

    /**
     * 是否显示第三方APP的弹窗
     */
    private boolean isShowThirdAppDialog(WXAppIdBean wxAppIdBean) {
        // Returns false when the circle list is null or empty, or when any listed package is
        // installed; it returns true only when every listed package is missing. For example, with
        // packages a and b where only b is installed, the loop returns false at b.
        List<WXAppIdBean.CircleBean> circleList = wxAppIdBean.getCircle();
        if (ListUtils.notEmpty(circleList)) {
            // 返回包名，验证有没有下载对应的App，有下载则直接拉起微信好友，反之则显示第三方App弹窗
            for (WXAppIdBean.CircleBean circleBean : circleList) {
                String packageName = circleBean.getPackageName();
                boolean isAppInstalled = PackageUtils.isPackageInstalledByGetInfo(mContext, packageName);
                if (isAppInstalled) {
                    // 已安装，拉起微信好友
                    return false;
                }
            }
        } else {
            // 拉起微信好友
            return false;
        }
        return true;
    }

}
