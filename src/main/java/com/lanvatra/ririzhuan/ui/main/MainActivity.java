/*
 * Runs the app's main screen, where a radio group of four tab buttons switches among four root
 * fragments held in mFragments. Login, logout, message-prompt and tab-switch events arrive over
 * EventBus, registered in onCreate and unregistered in onDestroy. They decide which of the two
 * team tabs is visible, the mine tab's label and badge, and which fragment is shown. The mine
 * badge is fetched through MainPresenter, and the answer comes back in onGetMineMessagePrompt.
 * Other code can switch tabs through the public show methods, or spin the home tab icon with
 * startRbHomeRotateAnimation.
 */
package com.lanvatra.ririzhuan.ui.main;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.base.BaseFragment;
import com.lanvatra.ririzhuan.base.BaseMvpActivity;
import com.lanvatra.ririzhuan.bean.MineMessagePromptBean;
import com.lanvatra.ririzhuan.dialog.TeamNewUserDialogFragment;
import com.lanvatra.ririzhuan.event.LogoutEvent;
import com.lanvatra.ririzhuan.event.MainShowFragmentEvent;
import com.lanvatra.ririzhuan.event.MessagePromptEvent;
import com.lanvatra.ririzhuan.event.PhoneLoginEvent;
import com.lanvatra.ririzhuan.event.WXLoginEvent;
import com.lanvatra.ririzhuan.ui.home.HomeFragment;
import com.lanvatra.ririzhuan.ui.mine.MineFragment;
import com.lanvatra.ririzhuan.ui.teamagency.TeamAgencyFragment;
import com.lanvatra.ririzhuan.ui.teammember.TeamMemberFragment;
import com.lanvatra.ririzhuan.util.AppManager;
import com.lanvatra.ririzhuan.util.LoginUtils;
import com.lanvatra.ririzhuan.util.SpUtils;
import com.lanvatra.ririzhuan.widget.animation.AnimatorListenerWrap;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<MainPresenter, MainModel> implements MainContract.IView {

    @BindView(R.id.rg_main)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_main_home)
    RadioButton mRbHome;
    @BindView(R.id.rb_main_team_member)
    RadioButton mRbTeamMember;
    @BindView(R.id.rb_main_team_agency)
    RadioButton mRbTeamAgency;
    @BindView(R.id.rb_main_mine)
    RadioButton mRbMine;
    /**
     * Time of the back press that last showed the exit hint; a second press within 2000 ms of it
     * exits.
     */
    private long mLastBackPressedTimeMillis;
    /**
     * Kept in a field so showFragment can run the same switching logic directly, not only through
     * the radio group.
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * Fragment currently shown, passed as the one to hide on the next switch.
     */
    private BaseFragment mLastFragment;
    /**
     * Slots are 0 home, 1 team member, 2 team agency and 3 mine; the checked-change listener and
     * the refresh helpers depend on these positions.
     */
    private BaseFragment[] mFragments = new BaseFragment[4];
    /**
     * Found on the first animation start and reused after that.
     */
    private Drawable mRbHomeDrawableTop;
    /**
     * Created on the first start and reused for every later start.
     */
    private ObjectAnimator mRbHomeRotateAnimation;
    private AppWakeUpAdapter mWakeUpAdapter;
    /** Set when the home tab gets checked, so the tap that checked it does not also refresh. */
    private boolean mRbHomeJustChecked;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    public boolean isDetectVersionUpdate() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Wake-up data is read from the launching intent here and from any later intent in
        // onNewIntent.
        getOpenInstallWakeUp(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cancelRbHomeRotateAnimation();
        if (mWakeUpAdapter != null) {
            mWakeUpAdapter = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent() return the newest intent from now on.
        setIntent(intent);
        getOpenInstallWakeUp(intent);
    }

    private void getOpenInstallWakeUp(Intent intent) {
        OpenInstall.getWakeUp(intent, mWakeUpAdapter = new AppWakeUpAdapter() {
            @Override
            public void onWakeUp(AppData appData) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10,000 ms shows the hint and records that time; a press at
            // 11,500 ms is only 1,500 ms later, so every activity is finished. A press at 12,500
            // ms instead would just show the hint again. Returning true consumes the key, so the
            // default back handling never runs.
            if (System.currentTimeMillis() - mLastBackPressedTimeMillis > 2000) {
                showToast(R.string.main_hint_exit);
                mLastBackPressedTimeMillis = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishAllActivity();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneLoginEvent(PhoneLoginEvent event) {
        onLoginStateChangedEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginEvent(WXLoginEvent event) {
        onLoginStateChangedEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        onLoginStateChangedEvent();
    }

    /**
     * Shared by both login events and by logout, so every change of login state refreshes the team
     * tabs and the mine tab the same way.
     */
    private void onLoginStateChangedEvent() {
        setRbTeamVisibility();
        // The team tab open until now may have just been hidden: the one now shown takes its place.
        if (mRbTeamMember.isChecked() && LoginUtils.isAgency() || mRbTeamAgency.isChecked() && !LoginUtils.isAgency()) {
            showTeamFragment();
        }
        setRbMineDatas();
        // Clearing is_show_new_user after a login stops showTeamNewUserDialog from showing the
        // dialog.
        if (LoginUtils.isLogin()) {
            SpUtils.saveInt(mContext, "dialog_show_time", 3);
            SpUtils.saveBoolean(mContext, "is_show_new_user", false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagePromptEvent(MessagePromptEvent event) {
        setRbMineDatas();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainShowFragmentEvent(MainShowFragmentEvent event) {
        // Event index 0 shows home, 1 the team tab that suits the user, and 2 mine; any other
        // value is ignored. These indices differ from the slots of mFragments.
        switch (event.getIndex()) {
            case 0:
                showHomeFragment();
                break;
            case 1:
                showTeamFragment();
                break;
            case 2:
                showMineFragment();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        initOnCheckedChangeListener();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setRbTeamVisibility();
        setRbMineDatas();
        initFragments(savedInstanceState);
    }

    private void initOnCheckedChangeListener() {
        mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch shows the fragment at its mFragments slot; leaving home also stops
                // the spinning home icon.
                switch (checkedId) {
                    case R.id.rb_main_home:
                        setFragmentSelected(0);
                        // A tap fires this checked-change callback before the click listener
                        // below, so the flag tells that listener the tap only selected home.
                        mRbHomeJustChecked = true;
                        break;
                    case R.id.rb_main_team_member:
                        cancelRbHomeRotateAnimation();
                        setFragmentSelected(1);
                        showTeamNewUserDialog();
                        break;
                    case R.id.rb_main_team_agency:
                        cancelRbHomeRotateAnimation();
                        setFragmentSelected(2);
                        showTeamNewUserDialog();
                        break;
                    case R.id.rb_main_mine:
                        cancelRbHomeRotateAnimation();
                        setFragmentSelected(3);
                        refreshMine();
                        break;
                    default:
                        break;
                }
            }
        };
        mRadioGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
        // A tap on Home while it is already checked changes nothing in the group: it refreshes the
        // feed instead.
        mRbHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mRbHomeJustChecked) {
                    refreshHomePage();
                }
                mRbHomeJustChecked = false;
            }
        });
    }

    /**
     * Shows the fragment at the given slot, hides the one shown before, and records the new one as
     * current.
     */
    private void setFragmentSelected(int index) {
        showHideFragment(mFragments[index], mLastFragment);
        mLastFragment = mFragments[index];
    }

    /**
     * Spins the home icon by animating its drawable level across the full 0 to 10000 range over 2
     * seconds. The label switches to the refresh text while the animation runs and goes back at
     * its end. The listener checks mRbHome for null because unbind clears that field.
     */
    public void startRbHomeRotateAnimation() {
        if (mRbHomeDrawableTop == null) {
            // getCompoundDrawables returns the left, top, right and bottom drawables, and the
            // first one that isn't null is used.
            for (Drawable drawable : mRbHome.getCompoundDrawables()) {
                if (drawable != null) {
                    mRbHomeDrawableTop = drawable;
                    break;
                }
            }
        }
        if (mRbHomeRotateAnimation == null) {
            mRbHomeRotateAnimation = ObjectAnimator.ofInt(mRbHomeDrawableTop, "level", 0, 10000);
            mRbHomeRotateAnimation.setDuration(2 * 1000);
            mRbHomeRotateAnimation.addListener(new AnimatorListenerWrap() {
                @Override
                public void onAnimationStartWrap(Animator animation) {
                    if (mRbHome != null) {
                        mRbHome.setText(R.string.main_home_refresh);
                    }
                }

                @Override
                public void onAnimationEndWrap(Animator animation) {
                    if (mRbHome != null) {
                        mRbHome.setText(R.string.main_home);
                    }
                }
            });
        }
        if (mRbHomeRotateAnimation != null) {
            mRbHomeRotateAnimation.start();
        }
    }

    /**
     * Called whenever another tab is selected and from onDestroy; it does nothing if the animation
     * was never started.
     */
    public void cancelRbHomeRotateAnimation() {
        if (mRbHomeRotateAnimation != null) {
            mRbHomeRotateAnimation.cancel();
        }
    }

    private void refreshHomePage() {
        if (mFragments[0] != null && mFragments[0] instanceof HomeFragment) {
            ((HomeFragment) mFragments[0]).refreshData();
        }
    }

    private void refreshMine() {
        if (mFragments[3] != null && mFragments[3] instanceof MineFragment) {
            ((MineFragment) mFragments[3]).refreshData();
        }
    }

    /**
     * Shown at most once: the flag defaults to true, is set to false after showing, and is also
     * cleared at login. It is shown only to users who are not logged in.
     */
    private void showTeamNewUserDialog() {
        if (SpUtils.getBoolean(mContext, "is_show_new_user", true) && LoginUtils.notLogin()) {
            new TeamNewUserDialogFragment().show(getSupportFragmentManager(), getClass().getSimpleName());
            SpUtils.saveBoolean(mContext, "is_show_new_user", false);
        }
    }

    /**
     * Exactly one of the two team buttons is visible: agency users get the agency tab and everyone
     * else gets the member tab.
     */
    private void setRbTeamVisibility() {
        mRbTeamMember.setVisibility(LoginUtils.isAgency() ? View.GONE : View.VISIBLE);
        mRbTeamAgency.setVisibility(LoginUtils.isAgency() ? View.VISIBLE : View.GONE);
    }

    /**
     * When logged in, the label is set now and the badge icon waits for onGetMineMessagePrompt.
     * When logged out, the badge icon and the logged-out label are shown at once.
     */
    private void setRbMineDatas() {
        if (LoginUtils.isLogin()) {
            getMineMessagePrompt();
            mRbMine.setText(R.string.main_mine);
        } else {
            mRbMine.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_main_rb_img_mine_badge, 0, 0);
            mRbMine.setText(R.string.main_mine_unlogin);
        }
    }

    /**
     * On a fresh start, four fragments are created and loaded into fl_main_container with slot 0
     * showing. After recreation, the existing instances are looked up by class instead of being
     * created again.
     */
    private void initFragments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mFragments[0] = HomeFragment.newInstance();
            mFragments[1] = TeamMemberFragment.newInstance();
            mFragments[2] = TeamAgencyFragment.newInstance();
            mFragments[3] = MineFragment.newInstance();
            loadMultipleRootFragment(R.id.fl_main_container, 0, mFragments[0], mFragments[1], mFragments[2], mFragments[3]);
            mLastFragment = mFragments[0];
        } else {
            mFragments[0] = findFragment(HomeFragment.class);
            mFragments[1] = findFragment(TeamMemberFragment.class);
            mFragments[2] = findFragment(TeamAgencyFragment.class);
            mFragments[3] = findFragment(MineFragment.class);
        }
    }

    /**
     * Returns without making a request if no presenter is attached.
     */
    public void getMineMessagePrompt() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getMineMessagePrompt();
    }

    @Override
    public void onGetMineMessagePrompt(boolean isSuccess, MineMessagePromptBean messagePromptBean) {
        // The badge icon appears only when the request succeeded and isRead equals 1; a failure or
        // null data shows the plain icon.
        mRbMine.setCompoundDrawablesWithIntrinsicBounds(0, isSuccess && messagePromptBean.getIsRead() == 1 ? R.drawable.selector_main_rb_img_mine_badge : R.drawable.selector_main_rb_img_mine, 0, 0);
    }

    /**
     * RadioGroup.check notifies the listener only when the checked id changes, so the direct call
     * makes the switch happen even when the button is already checked. The flag is cleared because
     * no tap follows a check made in code, so the next tap on home refreshes the feed.
     */
    private void showFragment(int checkedId) {
        mRadioGroup.check(checkedId);
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(mRadioGroup, checkedId);
        }
        mRbHomeJustChecked = false;
    }

    public void showHomeFragment() {
        showFragment(R.id.rb_main_home);
    }

    public void showTeamFragment() {
        // The choice uses the same agency test as setRbTeamVisibility, so it always picks the
        // visible team tab.
        showFragment(LoginUtils.isAgency() ? R.id.rb_main_team_agency : R.id.rb_main_team_member);
    }

    public void showMineFragment() {
        showFragment(R.id.rb_main_mine);
    }
}
