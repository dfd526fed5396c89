/*
 * Drives the task center as a logged-in user would, starting from the mine tab of the main screen,
 * and checks each step against the server's stored balance and the text on the screens. Each step
 * taps a view, lets the main thread run, and then reads a list row, a toast, the intent that was
 * started or the clipboard. The first test follows one user through claiming the bound-phone
 * reward twice, copying the invite link, opening the rule and detail pages, and filling in an
 * invite code. The second test checks that claiming the first-invite award in the task center
 * hides the red-packet icon on the home tab.
 */
package com.lanvatra.ririzhuan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.dialog.CommonCenterDialogFrag;
import com.lanvatra.ririzhuan.dialog.InviteDialogFragment;
import com.lanvatra.ririzhuan.ui.accountdetail.AccountDetailActivity;
import com.lanvatra.ririzhuan.ui.commonweb.CommonWebSelfTitleActivity;
import com.lanvatra.ririzhuan.ui.home.HomeFragment;
import com.lanvatra.ririzhuan.ui.interjsweb.InterJsWebActivity;
import com.lanvatra.ririzhuan.ui.main.MainActivity;
import com.lanvatra.ririzhuan.ui.mine.MineFragment;
import com.lanvatra.ririzhuan.ui.taskcenter.InputInviteCodeActivity;
import com.lanvatra.ririzhuan.ui.taskcenter.TaskCenterActivity;
import com.lanvatra.ririzhuan.util.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TaskCenterTest extends ScreenTestBase {

    @Test
    public void taskCenterClaimsOnceSharesFillsAnInviteCodeAndOpensItsRules() {
        // This user's invite code is MING01, as the copied link and the refused own code below
        // show.
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_main_mine));
        View mine = main.findFragment(MineFragment.class).getView();
        click(mine.findViewById(R.id.cl_task_center));
        // Every later row check and click acts on the task-center screen that this tap opened.
        TaskCenterActivity center = next(main, TaskCenterActivity.class);
        RecyclerView jackeroo = center.findViewById(R.id.rv_jackeroo_task);
        RecyclerView daily = center.findViewById(R.id.rv_daily_task);
        // Four newcomer tasks and two daily tasks. The row indexes used below depend on this
        // order: newcomer row 0 is the invite code, row 2 the bound phone and row 3 the first
        // invite.
        assertEquals(4, jackeroo.getAdapter().getItemCount());
        assertEquals(2, daily.getAdapter().getItemCount());
        assertEquals("填写邀请码", text(row(jackeroo, 0), R.id.tv_title));
        assertEquals("去完成", text(row(jackeroo, 0), R.id.tv_to_finish));

        // The phone is bound: its reward is paid once.
        assertEquals("领取", text(row(jackeroo, 2), R.id.tv_to_finish));
        // The balance starts at 18.15, so a 0.50 reward gives 18.65. The mine tab, a different
        // fragment inside main, shows the same figure without being reopened.
        click(row(jackeroo, 2).findViewById(R.id.tv_to_finish));
        assertEquals("奖励领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("18.65", server.balance("13800000001"));
        assertEquals("18.65", text(mine, R.id.tv_current_income));
        assertEquals("已完成", text(row(jackeroo, 2), R.id.tv_to_finish));
        // A second tap on the row, now marked done, must not pay again, so the balance stays at
        // 18.65.
        click(row(jackeroo, 2).findViewById(R.id.tv_to_finish));
        assertEquals("18.65", server.balance("13800000001"));

        // Inviting from the daily list copies the invite link.
        click(row(daily, 1).findViewById(R.id.tv_to_finish));
        // The invite dialog is looked up through the task center's own fragment manager. Its link
        // ends with the server base followed by this user's code.
        click(dialog(center.getSupportFragmentManager(), InviteDialogFragment.class).findViewById(R.id.tv_invite_link));
        assertTrue(clipboard().endsWith(server.state.base + "h5/invite?code=MING01"));

        // The rule link and the look-up buttons of the two daily rows each open a different
        // screen. Daily row 1 opens a JS-bridge page whose url ends with the login token.
        click(center.findViewById(R.id.tv_to_task_detail));
        started(center, CommonWebSelfTitleActivity.class);
        click(row(daily, 0).findViewById(R.id.tv_to_look_up));
        started(center, AccountDetailActivity.class);
        click(row(daily, 1).findViewById(R.id.tv_to_look_up));
        assertTrue(started(center, InterJsWebActivity.class).getStringExtra("url").endsWith("token=" + LoginUtils.getToken()));

        click(row(jackeroo, 0).findViewById(R.id.tv_to_finish));
        // The started intent is only checked here. The input screen is then built from that same
        // intent, so its result can later be handed back to the task center as a real result.
        Intent intent = started(center, InputInviteCodeActivity.class);
        InputInviteCodeActivity code = Robolectric.buildActivity(InputInviteCodeActivity.class, intent).setup().get();
        assertEquals("填写邀请码，领取1.00元红包", text(code, R.id.tv_describe));
        type(code, R.id.et_input_code, "MING01");
        click(code.findViewById(R.id.tv_get_red_envelopes));
        // Entering the user's own code is refused with a toast. Another user's code, ZHAO02, then
        // succeeds.
        assertEquals("不能填写自己的邀请码", ShadowToast.getTextOfLatestToast());
        type(code, R.id.et_input_code, "ZHAO02");
        click(code.findViewById(R.id.tv_get_red_envelopes));
        View success = dialog(code.getSupportFragmentManager(), CommonCenterDialogFrag.class);
        assertEquals("恭喜获得1.00元红包", text(success, R.id.tv_dialog_title));
        // The success dialog is closed before the result is handed back, as a user would do.
        click(success.findViewById(R.id.ll_close));
        // After the result returns, newcomer row 0 reads done and the mine tab shows the master
        // entry. The balance is 18.65 + 1.00 = 19.65.
        back(center, intent, code);
        assertEquals("已完成", text(row(jackeroo, 0), R.id.tv_to_finish));
        assertEquals("我的师父", text(mine, R.id.tv_input_invite_code_or_my_master));
        assertEquals("19.65", server.balance("13800000001"));
    }

    @Test
    public void firstInviteAwardClaimedInTheTaskCenterLeavesTheHomeTab() {
        loginAs("13800000002"); // 小红 has invited 李四
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the home tab finish loading before its red-packet icon is read.
        idle();
        View home = main.findFragment(HomeFragment.class).getView();
        assertEquals(View.VISIBLE, shown(home, R.id.iv_home_get_red_packet));
        // The task center is built on its own rather than opened from main, yet main's home tab
        // still hides its icon afterwards.
        TaskCenterActivity center = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        RecyclerView jackeroo = center.findViewById(R.id.rv_jackeroo_task);
        assertEquals("第一次邀请好友", text(row(jackeroo, 3), R.id.tv_title));
        click(row(jackeroo, 3).findViewById(R.id.tv_to_finish));
        assertEquals("奖励领取成功", ShadowToast.getTextOfLatestToast());
        // The claim leaves this user with a balance of 4.05.
        assertEquals("4.05", server.balance("13800000002"));
        assertEquals(View.GONE, shown(home, R.id.iv_home_get_red_packet));
    }
}
