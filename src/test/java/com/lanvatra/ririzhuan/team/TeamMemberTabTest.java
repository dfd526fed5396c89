/*
 * Covers the team member tab logged out and logged in. Logged out, a new-user dialog appears once
 * per activity and leads to login, and the friends tab asks for a login. Logged in, the tab shows
 * contribution totals, a banner, a skill row and a paged friend list whose rows open a friend's
 * detail. The last test removes the session token on the server between pages to check that the
 * failed second page is asked for again from the list footer, without duplicating rows.
 */
package com.lanvatra.ririzhuan.team;

import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.dialog.TeamNewUserDialogFragment;
import com.lanvatra.ririzhuan.ui.apprenticedetail.ApprenticeDeatilActivity;
import com.lanvatra.ririzhuan.ui.login.LoginActivity;
import com.lanvatra.ririzhuan.ui.main.MainActivity;
import com.lanvatra.ririzhuan.ui.teammember.TeamMemberFragment;
import com.lanvatra.ririzhuan.util.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 1: the team member tab. */
public class TeamMemberTabTest extends TeamTestBase {

    @Test
    public void loggedOutGetsTheNewUserDialogOnceAndTheLoginPrompt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_team_member).performClick();
        idle();
        // The new-user dialog's login button starts LoginActivity.
        fragment(main, TeamNewUserDialogFragment.class).getDialog().findViewById(R.id.tv_team_new_user_login).performClick();
        started(main, LoginActivity.class);
        idle();
        // No fragment tagged "MainActivity" remains once that button has been tapped.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("MainActivity"));

        // Back on the tab later: no dialog again; the friends tab asks for a login
        main.findViewById(R.id.rb_main_home).performClick();
        main.findViewById(R.id.rb_main_team_member).performClick();
        idle();
        // Leaving for home and coming back within the same activity does not show the dialog
        // again.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("MainActivity"));
        tab(main, TeamMemberFragment.class).findViewById(R.id.tv_team_member_tab_friends).performClick();
        started(main, LoginActivity.class);
    }

    @Test
    public void loggedInShowsTotalsBannerSkillAndFriendsPagedLeadingToTheirDetail() {
        addMembers(10001, 20);
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_team_member).performClick();
        idle();
        // Logged in, no new-user dialog appears at all.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("MainActivity"));
        View tab = tab(main, TeamMemberFragment.class);
        assertEquals("1.15", text(tab, R.id.tv_team_member_contribution_total_amount));
        assertEquals("0.55", text(tab, R.id.tv_team_member_contribution_today_amount));
        assertEquals("0.45", text(tab, R.id.tv_team_member_contribution_yestertoday_amount));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.banner).getVisibility());
        RecyclerView rv = list(tab);
        // Before the friends tab is chosen, row 1 holds the skill image.
        assertNotNull(row(rv, 1).findViewById(R.id.iv_team_member_skill));

        tab.findViewById(R.id.tv_team_member_tab_friends).performClick();
        // Once the friends tab is chosen, row 1 is the summary: 23 friends in all, 22 of them
        // first-level.
        assertEquals("我的好友 23 人", text(row(rv, 1), R.id.tv_team_member_friend_total));
        assertEquals("一级好友 22 人", text(row(rv, 1), R.id.tv_team_member_first_friend));
        // header + summary + 15 friends + footer, then the 8 others of page 2
        assertEquals(18, count(rv));
        assertEquals("17+8", scrollToEnd(rv));
        assertEquals(26, count(rv));
        // A refresh that fails keeps both pages: the next one asked for is the third, not the second
        loginRefused(() -> refresh(rv));
        assertEquals("", scrollToEnd(rv));
        // The failed refresh left the list unchanged at 26 rows.
        assertEquals(26, count(rv));

        // Row 2 is the first friend, after the header and the summary.
        View friend = row(rv, 2);
        assertEquals("阿强", text(friend, R.id.tv_team_member_friend_name));
        assertEquals("0.35元", text(friend, R.id.tv_team_member_friend_amount));
        friend.performClick();
        ApprenticeDeatilActivity detail = next(main, ApprenticeDeatilActivity.class);
        assertEquals("阿强", text(detail, R.id.tv_apprentice_detail_name));
        assertEquals("累计贡献：0.35元", text(detail, R.id.tv_apprentice_detail_contribution));
        // The invite award text shows the registration reward as completed for this friend.
        assertTrue(text(detail, R.id.tv_apprentice_detail_invite_award).contains("好友注册成功（1.00元）已完成"));
        View record = row(list(detail), 0);
        assertEquals("好友贡献（阿强）", text(record, R.id.tv_title));
        assertEquals("0.20", text(record, R.id.tv_income));
    }

    @Test
    public void aFailedPageOfFriendsIsAskedForAgain() {
        addMembers(10001, 20);
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_team_member).performClick();
        idle();
        View tab = tab(main, TeamMemberFragment.class);
        tab.findViewById(R.id.tv_team_member_tab_friends).performClick();
        RecyclerView rv = list(tab);
        assertEquals(18, count(rv));

        // The login runs out before page 2: it fails and the login screen opens
        String token = LoginUtils.getToken();
        synchronized (server.state) {
            // Removing the token from the server's map makes the next request fail as an expired
            // login, while the client still holds the same token.
            server.state.tokens.remove(token);
        }
        scrollToEnd(rv);
        // The failed page adds nothing, so the count stays at 18.
        assertEquals(18, count(rv));
        started(main, LoginActivity.class);

        // Logged in again, a tap on the footer asks for page 2 again: all 23 friends, none twice
        synchronized (server.state) {
            // The same token is mapped back to 10001, the id passed to addMembers above.
            server.state.tokens.put(token, 10001);
        }
        // Row 17 is the last of the 18 rows, the footer; tapping it asks for page 2 again.
        row(rv, 17).performClick();
        assertEquals(26, count(rv));
        // Row 24 is the last friend, just above the footer at row 25.
        assertEquals("李四", text(row(rv, 24), R.id.tv_team_member_friend_name));
    }
}
