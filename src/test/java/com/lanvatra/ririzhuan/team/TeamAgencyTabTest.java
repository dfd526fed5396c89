/*
 * Exercises the team agency tab for the agency account, seeded with 20 extra members through
 * addMembers. It covers the tab's statistics, its paged member list and how a failed refresh or
 * period switch leaves that list, and the member detail, preview and apprentice screens it leads
 * to. A final test checks that logging in as an agency in a separate activity switches the
 * still-running main screen to the agency tab, and that logging out switches it back.
 */
package com.lanvatra.ririzhuan.team;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.dialog.CommonDialogFragment;
import com.lanvatra.ririzhuan.ui.agencyapprenticedetail.AgencyApprenticeActivity;
import com.lanvatra.ririzhuan.ui.agencylogin.AgencyLoginActivity;
import com.lanvatra.ririzhuan.ui.contributionpreview.ContributionPreviewActivity;
import com.lanvatra.ririzhuan.ui.main.MainActivity;
import com.lanvatra.ririzhuan.ui.memberdetail.MemberDetailActivity;
import com.lanvatra.ririzhuan.ui.memberinfo.MemberInfoActivity;
import com.lanvatra.ririzhuan.ui.memberlist.MemberListActivity;
import com.lanvatra.ririzhuan.ui.mymemberdetail.MyMemberDetailActivity;
import com.lanvatra.ririzhuan.ui.settings.SettingsActivity;
import com.lanvatra.ririzhuan.ui.teamagency.TeamAgencyFragment;
import com.lanvatra.ririzhuan.ui.teammember.TeamMemberFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 4: the team agency tab and the member screens it leads to. */
public class TeamAgencyTabTest extends TeamTestBase {

    /**
     * Logs in with the agency account and opens its tab. For that account the member tab's button
     * is GONE, which is asserted before the click.
     */
    private MainActivity agencyTab() {
        loginAs("13900000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.rb_main_team_member).getVisibility());
        main.findViewById(R.id.rb_main_team_agency).performClick();
        idle();
        return main;
    }

    @Test
    public void statisticsListsPagedAndAMembersDetail() {
        addMembers(20001, 20);
        MainActivity main = agencyTab();
        View tab = tab(main, TeamAgencyFragment.class);
        assertEquals("6.60", text(tab, R.id.tv_team_agency_contribution_total_times));
        assertEquals("1", text(tab, R.id.tv_team_agency_today_new_member_number));
        assertEquals("3", text(tab, R.id.tv_team_agency_today_active_number));
        assertEquals("23", text(tab, R.id.tv_team_agency_my_member_number));
        // Today: 23 members, 3 contributions; rows of the 22 direct members, 15 a page
        assertEquals("共23位成员贡献", text(tab, R.id.tv_team_agency_tab_info_member_numbers));
        assertEquals("3次", text(tab, R.id.tv_team_agency_member_contribution_times));
        RecyclerView rv = list(tab);
        // 17 rows are the first 15 direct members plus two other rows. The second page brings the
        // total to 24, adding 7, the remaining 22 - 15 direct members.
        assertEquals(17, count(rv));
        assertEquals("16+7", scrollToEnd(rv));
        assertEquals(24, count(rv));
        // A refresh that fails keeps both pages: the next one asked for is the third, not the second
        loginRefused(() -> refresh(rv));
        // The empty result after the failed refresh means scrolling added no rows, because the
        // next page asked for is past the end.
        assertEquals("", scrollToEnd(rv));
        View row = row(rv, 2);
        assertEquals("赵六", text(row, R.id.tv_team_agency_item_nickname));
        assertEquals("2次", text(row, R.id.tv_team_agency_item_contribution_times));

        // Yesterday, which fails: today's members are not shown under it
        loginRefused(() -> row(rv, 0).findViewById(R.id.tv_team_agency_tab_contribution_yesterday).performClick());
        // With the yesterday request failing, only the two non-member rows remain, rather than
        // today's members.
        assertEquals(2, count(rv));
        // Row 0 holds the period switches. Choosing the total raises 赵六's count from 2 today to 4
        // overall.
        row(rv, 0).findViewById(R.id.tv_team_agency_tab_contribution_total).performClick();
        assertEquals("6次", text(row(rv, 0), R.id.tv_team_agency_member_contribution_times));
        row = row(rv, 2);
        assertEquals("4次", text(row, R.id.tv_team_agency_item_contribution_times));
        row.performClick();
        MemberDetailActivity detail = next(main, MemberDetailActivity.class);
        assertEquals("赵六", text(detail, R.id.tv_member_detail_name));
        assertEquals("团队1人　贡献4次　共5.10元", text(detail, R.id.tv_member_detail_summary));
        // Opened on the tab's period (all): the branch's four contributions
        assertEquals(3, ((TabLayout) detail.findViewById(R.id.tl_period)).getSelectedTabPosition());
        // Four contribution rows plus one extra row.
        assertEquals(4 + 1, count(list(detail)));
        assertEquals("团队贡献（周八）", text(row(list(detail), 0), R.id.tv_title));

        detail.findViewById(R.id.tv_member_detail_preview).performClick();
        ContributionPreviewActivity preview = next(detail, ContributionPreviewActivity.class);
        assertEquals("成员数据概览", text(preview, R.id.tv_action_bar_title));
        // Row 0 of the preview is today's figure for the member's branch.
        View today = row(list(preview), 0);
        assertEquals("共2人　贡献2次", text(today, R.id.tv_duration));
        assertEquals("1.50元", text(today, R.id.tv_income));
    }

    @Test
    public void myMembersLeadToFirstApprenticesTheirInfoAndContributionAndTheTeamPreview() {
        addMembers(20001, 20);
        MainActivity main = agencyTab();
        View tab = tab(main, TeamAgencyFragment.class);

        tab.findViewById(R.id.tv_team_agency_contribution_total).performClick();
        ContributionPreviewActivity preview = next(main, ContributionPreviewActivity.class);
        assertEquals("团队数据概览", text(preview, R.id.tv_action_bar_title));
        RecyclerView days = list(preview);
        assertEquals("共23人　贡献3次", text(row(days, 0), R.id.tv_duration));
        assertEquals("2.10元", text(row(days, 0), R.id.tv_income));
        // A first page of 15 days plus one row, then 31 after a second page of 15 more.
        assertEquals(16, count(days));
        scrollToEnd(days);
        assertEquals(31, count(days));

        tab.findViewById(R.id.tv_team_agency_my_member).performClick();
        MyMemberDetailActivity members = next(main, MyMemberDetailActivity.class);
        RecyclerView rv = list(members);
        assertEquals("共23人　贡献6次", text(members, R.id.tv_member_list_summary));
        // 16 rows are a first page of 15 plus one row. 23 after scrolling are the 22 direct
        // members plus that row.
        assertEquals(16, count(rv));
        scrollToEnd(rv);
        assertEquals(23, count(rv));
        ((TabLayout) members.findViewById(R.id.tl_my_member_detail)).getTabAt(1).select();
        assertEquals("周八", text(row(rv, 0), R.id.tv_team_agency_item_nickname));
        ((TabLayout) members.findViewById(R.id.tl_my_member_detail)).getTabAt(0).select();

        // That member has one apprentice, 周八, with 4 contributions, as the summary shows.
        row(rv, 1).performClick();
        MemberListActivity apprentices = next(members, MemberListActivity.class);
        assertEquals("共1人　贡献4次", text(apprentices, R.id.tv_member_list_summary));
        View first = row(list(apprentices), 0);
        assertEquals("周八", text(first, R.id.tv_team_agency_item_nickname));
        first.performClick();
        MemberInfoActivity info = next(apprentices, MemberInfoActivity.class);
        assertEquals("周八", text(info, R.id.tv_action_bar_title));
        assertEquals("累计贡献：0.30元", text(info, R.id.tv_member_info_contribution));
        info.findViewById(R.id.tv_member_info_contribution_detail).performClick();
        AgencyApprenticeActivity contribution = next(info, AgencyApprenticeActivity.class);
        View record = row(list(contribution), 0);
        assertEquals("团队贡献（周八）", text(record, R.id.tv_title));
        assertEquals("0.30", text(record, R.id.tv_income));
    }

    @Test
    public void agencyLoginOnTheMemberTabOpensTheAgencyTabAndLogoutTheMemberTab() {
        // There is no loginAs here: main starts logged out on the member tab, and the agency login
        // then happens in a separate activity that main reacts to.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_team_member).performClick();
        idle();
        AgencyLoginActivity login = Robolectric.buildActivity(AgencyLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone_number)).setText("13900000000");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.tv_login_confirm).performClick();
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_team_agency)).isChecked());
        assertFalse(fragment(main, TeamAgencyFragment.class).isHidden());
        assertTrue(fragment(main, TeamMemberFragment.class).isHidden());
        // The agency tab shows the same 6.60 total as when the agency account is logged in from
        // the start.
        assertEquals("6.60", text(tab(main, TeamAgencyFragment.class), R.id.tv_team_agency_contribution_total_times));

        // Logging out needs the confirm dialog's positive button; afterwards main returns to the
        // member tab.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_settings_logout).performClick();
        idle();
        fragment(settings, CommonDialogFragment.class).getDialog().findViewById(R.id.tv_common_dialog_positive).performClick();
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_team_member)).isChecked());
        assertFalse(fragment(main, TeamMemberFragment.class).isHidden());
        assertTrue(fragment(main, TeamAgencyFragment.class).isHidden());
    }
}
