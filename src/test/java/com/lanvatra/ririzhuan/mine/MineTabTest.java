/*
 * Robolectric tests of the mine tab and the screens it opens: what a logged-out member sees and
 * where each entry leads, a logged-in member's profile figures and entries, settings with cache
 * clearing and logout, the master screen, and the message list paged by type, where reading
 * messages clears the tab's badge. mineTab clicks the mine radio button and returns the
 * MineFragment's view, and bannerPage reaches one page inside the banner. Entries are checked by
 * passing a class or a simple class name to started. Expected profile values come from the stub
 * server's preset members.
 */
package com.lanvatra.ririzhuan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.dialog.CommonDialogFragment;
import com.lanvatra.ririzhuan.ui.commonweb.CommonWebActivity;
import com.lanvatra.ririzhuan.ui.login.LoginActivity;
import com.lanvatra.ririzhuan.ui.main.MainActivity;
import com.lanvatra.ririzhuan.ui.mine.MineFragment;
import com.lanvatra.ririzhuan.ui.mymaster.MyMasterActivity;
import com.lanvatra.ririzhuan.ui.mymessage.InformDetailActivity;
import com.lanvatra.ririzhuan.ui.mymessage.MyMessageActivity;
import com.lanvatra.ririzhuan.ui.settings.SettingsActivity;
import com.lanvatra.ririzhuan.util.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

public class MineTabTest extends ScreenTestBase {

    /** Starts the app's main screen and opens its mine tab. */
    private static View mineTab(MainActivity main) {
        // Takes an already created MainActivity; the click switches tabs before the fragment is
        // looked up, so its view exists.
        click(main.findViewById(R.id.rb_main_mine));
        return main.findFragment(MineFragment.class).getView();
    }

    private static View bannerPage(View mine, int position) {
        // Treats the banner's first child as the ViewGroup holding the pages, so this depends on
        // the banner view's own layout.
        return ((ViewGroup) ((ViewGroup) mine.findViewById(R.id.banner)).getChildAt(0)).getChildAt(position);
    }

    @Test
    public void mineTabLoggedOutThenLoggedInWithEachEntry() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        assertEquals(View.VISIBLE, shown(mine, R.id.tv_to_login));
        assertEquals(View.GONE, shown(mine, R.id.cl_signed_info));
        assertEquals(View.VISIBLE, shown(mine, R.id.banner));
        // While logged out, each of these four, including the first banner page, leads to
        // LoginActivity.
        for (View entry : new View[]{mine.findViewById(R.id.tv_to_login), mine.findViewById(R.id.ll_my_message),
                mine.findViewById(R.id.rl_input_invite_code_or_my_master), bannerPage(mine, 0)}) {
            click(entry);
            started(main, LoginActivity.class);
        }

        loginAs("13800000002");
        // A new MainActivity is built after loginAs so the tab loads the logged-in member from the
        // start.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mine = mineTab(main);
        assertEquals("小红", text(mine, R.id.tv_nickname));
        assertEquals("ID：10002", text(mine, R.id.tv_mine_id));
        assertEquals("师父ID：10001", text(mine, R.id.tv_mine_master_id));
        assertEquals("邀请码：HONG02", text(mine, R.id.tv_invit_code));
        assertEquals("2.05", text(mine, R.id.tv_total_income));
        // The expected balance comes from the stub server rather than a fixed string.
        assertEquals(server.balance("13800000002"), text(mine, R.id.tv_current_income));
        assertEquals("我的师父", text(mine, R.id.tv_input_invite_code_or_my_master));
        assertEquals(View.VISIBLE, shown(mine, R.id.tv_message_prompt));
        assertEquals(View.VISIBLE, shown(mine, R.id.tv_task_prompt));
        // INVISIBLE, not GONE: the upload badge keeps its space.
        assertEquals(View.INVISIBLE, shown(mine, R.id.tv_mine_my_upload_badge));

        // Pairs a view id with the simple class name of the activity it should start; the last
        // row, which led to login before, now opens the master screen.
        Object[][] entries = {{R.id.cl_my_income, "MyPurseActivity"}, {R.id.ll_mine_account_details, "AccountDetailActivity"},
                {R.id.ll_mine_current_balance, "WithdrawCenterActivity"}, {R.id.ll_immediately_withdrawal, "WithdrawCenterActivity"},
                {R.id.ll_mine_rank, "ShareRecordActivity"}, {R.id.ll_my_message, "MyMessageActivity"},
                {R.id.ll_mine_my_upload, "UploadHistoryActivity"}, {R.id.ll_mine_customer_service, "InterJsWebActivity"},
                {R.id.ll_common_problem, "CommonWebSelfTitleActivity"}, {R.id.tv_nickname, "MyInfoActivity"},
                {R.id.cl_task_center, "TaskCenterActivity"}, {R.id.ll_setting, "SettingsActivity"},
                {R.id.iv_mine_offcial_accounts, "SaveQRCodeActivity"}, {R.id.rl_input_invite_code_or_my_master, "MyMasterActivity"}};
        for (Object[] entry : entries) {
            // entry[0] is a boxed Integer and is cast to int for findViewById.
            click(mine.findViewById((int) entry[0]));
            started(main, (String) entry[1]);
        }
        click(bannerPage(mine, 1));
        // The recruit address carries the member's token, which loginAs makes test-<phone>;
        // server.state.base prefixes each H5 address.
        assertEquals(server.state.base + "h5/recruit?authToken=test-13800000002", started(main, CommonWebActivity.class).getStringExtra("url"));
        click(mine.findViewById(R.id.ll_suggest));
        assertEquals(server.state.base + "h5/feedback", started(main, CommonWebActivity.class).getStringExtra("url"));
        click(mine.findViewById(R.id.iv_erwei_code));
        // The face-to-face address carries the member's invite code.
        assertEquals(server.state.base + "h5/face-to-face?code=HONG02", started(main, CommonWebActivity.class).getStringExtra("url"));

        // Each of the three labels copies only its value, without the label text.
        click(mine.findViewById(R.id.tv_invit_code));
        assertEquals("HONG02", clipboard());
        click(mine.findViewById(R.id.tv_mine_id));
        assertEquals("10002", clipboard());
        click(mine.findViewById(R.id.tv_mine_master_id));
        assertEquals("10001", clipboard());
    }

    @Test
    public void settingsClearCacheAndLogoutBackToLoggedOutTabs() {
        // The agency login shows the agency team tab and hides the task center; after logout both
        // flip.
        loginAs("13900000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, shown(main, R.id.rb_main_team_agency));
        View mine = mineTab(main);
        assertEquals(View.GONE, shown(mine, R.id.cl_task_center));
        click(mine.findViewById(R.id.ll_setting));
        SettingsActivity settings = next(main, SettingsActivity.class);
        assertTrue(text(settings, R.id.tv_settings_cache).endsWith("M"));

        click(settings.findViewById(R.id.rl_settings_wipe_cache));
        // dialog finds the CommonDialogFragment in the settings screen's fragment manager, and its
        // positive button confirms the clearing.
        click(dialog(settings.getSupportFragmentManager(), CommonDialogFragment.class).findViewById(R.id.tv_common_dialog_positive));
        assertEquals(settings.getString(R.string.settings_toast_clear_cache_success), ShadowToast.getTextOfLatestToast());
        click(settings.findViewById(R.id.tv_settings_agreement));
        assertEquals("http://api.app.example/user-agreement", started(settings, CommonWebActivity.class).getStringExtra("url"));
        click(settings.findViewById(R.id.tv_settings_privacy));
        assertEquals("http://api.app.example/privacy-agreement", started(settings, CommonWebActivity.class).getStringExtra("url"));

        click(settings.findViewById(R.id.tv_settings_logout));
        click(dialog(settings.getSupportFragmentManager(), CommonDialogFragment.class).findViewById(R.id.tv_common_dialog_positive));
        // Logout finishes settings and clears the local login; the token's absence from the
        // server's map shows logout also reached the server.
        assertTrue(settings.isFinishing() && LoginUtils.notLogin());
        synchronized (server.state) {
            assertFalse(server.state.tokens.containsKey("test-13900000000"));
        }
        // The main and mine views from before logout are read again without rebuilding, so they
        // must update in place.
        assertEquals(View.GONE, shown(main, R.id.rb_main_team_agency));
        assertEquals(View.VISIBLE, shown(main, R.id.rb_main_team_member));
        assertEquals("未登录", text(main, R.id.rb_main_mine));
        assertEquals(View.VISIBLE, shown(mine, R.id.tv_to_login));
        assertEquals(View.VISIBLE, shown(mine, R.id.cl_task_center));
    }

    @Test
    public void myMasterAndMessagesByTypePagedAndReadClearTheBadge() {
        loginAs("13800000002");
        MyMasterActivity master = Robolectric.buildActivity(MyMasterActivity.class).setup().get();
        assertEquals("小明", text(master, R.id.tv_my_master_name));
        assertEquals("邀请码：MING01", text(master, R.id.tv_my_master_invite_code));

        loginAs("13800000001");
        // Adds 15 type 1 messages for this member, already read, with times 0 to 14000 ms; the
        // oldest, 旧通知0 at time 0, is expected at index 16, the last row.
        synchronized (server.state) {
            State.Member ming = server.member("13800000001");
            for (int i = 0; i < 15; i++) {
                State.Message m = new State.Message();
                m.id = 900 + i;
                m.member_id = ming.id;
                m.type = 1;
                m.title = "旧通知" + i;
                m.content = "";
                m.time = 1000L * i;
                server.state.messages.add(m);
                // Marked read so these rows add nothing to the badge, which then comes only from
                // the preset unread messages.
                ming.read.add(m.id);
            }
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        assertEquals(View.VISIBLE, shown(mine, R.id.tv_message_prompt));
        click(mine.findViewById(R.id.ll_my_message));
        MyMessageActivity messages = next(main, MyMessageActivity.class);
        RecyclerView rv = messages.findViewById(R.id.recyclerView);
        assertEquals("收益到账提醒", text(row(rv, 0), R.id.tv_title));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.tv_message_prompt).getVisibility());
        // Each scroll to the end followed by idle() lets the next page load; two rounds are needed
        // before index 16 exists.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
        assertEquals("旧通知0", text(row(rv, 16), R.id.tv_title));

        // Back to the top so row 0 is laid out before it is clicked.
        rv.scrollToPosition(0);
        click(row(rv, 0));
        Intent detailIntent = started(messages, InformDetailActivity.class);
        InformDetailActivity detail = Robolectric.buildActivity(InformDetailActivity.class, detailIntent).setup().get();
        assertEquals("你分享的文章被好友阅读，收益已到账。", text(detail, R.id.tv_content));
        // Opening the detail marks the message read, so after back its row's prompt is invisible.
        back(messages, detailIntent, detail);
        assertEquals(View.INVISIBLE, row(rv, 0).findViewById(R.id.tv_message_prompt).getVisibility());

        ((TabLayout) messages.findViewById(R.id.tl_type)).getTabAt(1).select();
        assertEquals("提现规则调整通知", text(row(rv, 0), R.id.tv_title));
        assertEquals(2, rv.getAdapter().getItemCount());
        click(row(rv, 0));
        // Opening the other unread message leaves none unread, so the mine tab built earlier hides
        // its prompt.
        Robolectric.buildActivity(InformDetailActivity.class, started(messages, InformDetailActivity.class)).setup();
        idle();
        assertEquals(View.INVISIBLE, shown(mine, R.id.tv_message_prompt));
    }
}
