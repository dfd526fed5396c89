/*
 * Tests, under Robolectric against the seeded server, the behaviour every screen relies on: how
 * the request observer handles a refusal, an unknown token and no answer at all; how the bearer
 * token is saved, sent and cleared; the keyword store's de-duplication; a dialog asked for while
 * its host is stopped; and an activity result reaching the fragment that asked for it. Each test
 * builds its own screens or presenters. Rx runs on the trampoline, so every request has been
 * answered by the time the call that made it returns, and assertions can follow it directly.
 */
package com.lanvatra.ririzhuan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;


import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.ServerTestBase;
import com.lanvatra.ririzhuan.db.SearchHistoryDbHelper;
import com.lanvatra.ririzhuan.dialog.CommonDialogFragment;
import com.lanvatra.ririzhuan.event.ShowChangeWxBindDialogEvent;
import com.lanvatra.ririzhuan.server.Calls;
import com.lanvatra.ririzhuan.ui.agencylogin.AgencyLoginActivity;
import com.lanvatra.ririzhuan.ui.agencylogin.AgencyLoginContract;
import com.lanvatra.ririzhuan.ui.agencylogin.AgencyLoginModel;
import com.lanvatra.ririzhuan.ui.agencylogin.AgencyLoginPresenter;
import com.lanvatra.ririzhuan.ui.login.LoginActivity;
import com.lanvatra.ririzhuan.ui.main.MainActivity;
import com.lanvatra.ririzhuan.ui.mine.MineFragment;
import com.lanvatra.ririzhuan.ui.settings.SettingsActivity;
import com.lanvatra.ririzhuan.ui.settings.SettingsContract;
import com.lanvatra.ririzhuan.ui.settings.SettingsModel;
import com.lanvatra.ririzhuan.ui.settings.SettingsPresenter;
import com.lanvatra.ririzhuan.ui.taskcenter.InputInviteCodeActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.WithdrawCenterActivity;
import com.lanvatra.ririzhuan.util.LoginUtils;
import com.lanvatra.ririzhuan.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** The rules of the base and net layers that every screen's job rests on. */
public class BaseLayerTest extends ServerTestBase {

    @Test
    public void observerShowsRefusalsOpensLoginOn401AndReportsNoAnswer() {
        // The presenters are attached to recording views from Calls, so the test reads each
        // callback's arguments back with calls.take instead of driving screens.
        Application app = RuntimeEnvironment.getApplication();
        Calls calls = new Calls();
        AgencyLoginPresenter login = new AgencyLoginPresenter();
        login.attach(new AgencyLoginModel(), calls.view(AgencyLoginContract.IView.class));
        SettingsPresenter settings = new SettingsPresenter();
        settings.attach(new SettingsModel(), calls.view(SettingsContract.IView.class));

        // A refusal: its message is shown, and the caller's onError still runs
        login.login("13900000000", "654321");
        // The server refuses this pair. The same server message reaches both the toast and
        // onLogin(false, message), so the observer shows the error and still hands it on to the
        // caller.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(false, "账号或密码错误"), Arrays.asList(calls.take("onLogin")));

        // A token the server does not know: "not logged in" opens the login screen
        LoginUtils.saveBearerToken("expired");
        settings.logout();
        assertEquals(false, calls.take("onLogout")[0]);
        Intent next = started(app, LoginActivity.class);
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // No answer at all (the server is down; the next test starts it afresh)
        server.stop();
        // With server set to null, the next test's @Before starts a freshly seeded server, and
        // stopServer skips the server it already stopped.
        server = null;
        login.login("13900000000", "123456");
        // Even with no connection at all, onLogin gets false and a non-null message, the toast
        // shows that same message, and no login screen is started, unlike the 401 case above.
        Object[] failed = calls.take("onLogin");
        assertEquals(false, failed[0]);
        assertNotNull(failed[1]);
        assertEquals(failed[1], ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tokenGoesWithRequestsAndAgencyHoldsOnlyWhileLoggedIn() {
        // Agency login through its screen: the token is kept and sent with the requests after it
        Activity login = Robolectric.buildActivity(AgencyLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone_number)).setText("13900000000");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        // The request is answered inside performClick, so the screen is already finishing on the
        // next line.
        login.findViewById(R.id.tv_login_confirm).performClick();
        assertTrue(login.isFinishing());
        // The token is kept so the test can later check that the server dropped it.
        String token = LoginUtils.getToken();
        assertTrue(LoginUtils.isAgency());
        assertFalse(LoginUtils.isMember());

        // Logout from the settings: the server accepts the token and drops it, the app clears only it
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_settings_logout).performClick();
        // Logout first asks in a CommonDialogFragment. The idle lets that fragment commit so its
        // dialog and positive button exist.
        idle();
        fragment(settings, CommonDialogFragment.class).getDialog().findViewById(R.id.tv_common_dialog_positive).performClick();
        assertTrue(settings.isFinishing());
        synchronized (server.state) {
            assertFalse(server.state.tokens.containsKey(token));
        }
        // Only the token is cleared: level_code still reads "agency", yet isAgency and isMember
        // are both false, so both also depend on a saved token.
        assertNull(LoginUtils.getToken());
        assertEquals("agency", SpUtils.getString(settings, "level_code"));
        assertFalse(LoginUtils.isAgency());
        assertFalse(LoginUtils.isMember());
    }

    @Test
    public void searchHistoryKeepsEachKeywordOnceUntilCleared() {
        SearchHistoryDbHelper db = new SearchHistoryDbHelper(RuntimeEnvironment.getApplication());
        db.addKeyword("理财");
        db.addKeyword("健康");
        // A repeated keyword keeps a single entry, in its first place: the list below has three
        // entries, not four.
        db.addKeyword("理财");
        db.addKeyword("Health");
        assertEquals(Arrays.asList("理财", "健康", "Health"), db.getKeywordList());
        // Lookup is case-sensitive: "health" is not found, although "Health" is stored.
        assertFalse(db.isHaveKeyword("health"));
        db.deleteKeyword("健康");
        assertEquals(Arrays.asList("理财", "Health"), db.getKeywordList());
        db.deleteAllKeyword();
        assertEquals(Collections.emptyList(), db.getKeywordList());
        // After a clear, a keyword that was deleted before can be added again.
        db.addKeyword("健康");
        assertEquals(Collections.singletonList("健康"), db.getKeywordList());
    }

    @Test
    public void dialogAskedForWhileTheHostIsStoppedShowsOnItsReturn() {
        // SEAMS A2: the change-WeChat dialog is asked for while the withdraw center is behind
        // the SMS check screen
        loginAs("13800000001");
        ActivityController<WithdrawCenterActivity> controller = Robolectric.buildActivity(WithdrawCenterActivity.class).setup();
        idle();
        controller.pause().stop();
        // The event is posted while the screen is stopped. The assertions after resume require the
        // dialog to show on return rather than be dropped.
        EventBus.getDefault().post(new ShowChangeWxBindDialogEvent());
        controller.restart().start().resume();
        idle();
        CommonDialogFragment shown = fragment(controller.get(), CommonDialogFragment.class);
        assertNotNull(shown);
        assertTrue(shown.getDialog().isShowing());
        assertEquals("更换微信", text(shown.getDialog().getWindow().getDecorView(), R.id.tv_common_dialog_title));
    }

    @Test
    public void resultOfAnActivityStartedByAFragmentReachesTheFragment() {
        // This member has no parentId in the seeded state, so the Mine tab offers the invite-code
        // row.
        loginAs("13800000001"); // no master yet
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.rb_main_mine).performClick();
        idle();
        MineFragment mine = main.findFragment(MineFragment.class);
        assertEquals("填写邀请码", text(mine.getView(), R.id.tv_input_invite_code_or_my_master));
        mine.getView().findViewById(R.id.rl_input_invite_code_or_my_master).performClick();
        Intent started = started(main, InputInviteCodeActivity.class);

        // The invite code was bound there; its RESULT_OK makes the Mine tab reload the master row
        synchronized (server.state) {
            // The binding is written directly into server state instead of being driven through
            // InputInviteCodeActivity.
            server.member("13800000001").parentId = server.member("13900000000").id;
        }
        // The result is delivered to the activity for the intent that MineFragment started. The
        // label only changes if it reaches the fragment, and the fragment reloads from the server.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null);
        idle();
        assertEquals("我的师父", text(mine.getView(), R.id.tv_input_invite_code_or_my_master));
    }
}
