/*
 * Seeds the stub server with twenty old contributions for member id 10001, logs in, and opens the
 * income record screen from the member tab's "today" contribution. It then walks the period tabs,
 * checking row counts, newest-first ordering and paging.
 */
package com.lanvatra.ririzhuan.team;

import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.ui.incomerecord.IncomeRecordActivity;
import com.lanvatra.ririzhuan.ui.main.MainActivity;
import com.lanvatra.ririzhuan.ui.teammember.TeamMemberFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.State;

/** Job 2: the friends' contributions by period, paged. */
public class IncomeRecordTest extends TeamTestBase {

    @Test
    public void recordsByTypeWithMorePages() {
        // Changes to server.state are made while holding its monitor, as in the other tests in
        // this package.
        synchronized (server.state) {
            for (int i = 0; i < 20; i++) {
                State.Income in = new State.Income();
                in.id = 90000 + i;
                in.member_id = 10001;
                in.type = 102;
                in.from = 10002;
                in.amount = "0.01";
                in.title = "好友贡献";
                // Set twenty days back (86400000 ms per day) and i milliseconds older each, so the
                // rows are distinct and fall outside today and yesterday; the counts of 2 on those
                // tabs do not include them.
                in.time = System.currentTimeMillis() - 20 * 86400000L - i;
                server.state.incomes.add(in);
            }
        }
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_team_member).performClick();
        idle();
        tab(main, TeamMemberFragment.class).findViewById(R.id.tv_team_member_contribution_today).performClick();
        IncomeRecordActivity records = next(main, IncomeRecordActivity.class);

        // Today: the two contributions of today, newest first
        RecyclerView rv = list(records);
        assertEquals(2, count(rv));
        View first = row(rv, 0);
        assertEquals("阿强", text(first, R.id.tv_title));
        assertEquals("0.20", text(first, R.id.tv_income));

        // Yesterday's two, then all 25 in two pages
        ((TabLayout) records.findViewById(R.id.tl_period)).getTabAt(1).select();
        assertEquals(2, count(rv));
        assertEquals("0.40", text(row(rv, 0), R.id.tv_income));
        ((TabLayout) records.findViewById(R.id.tl_period)).getTabAt(3).select();
        // 16 rows are a first page of 15 records plus one more row. After the second page, the 26
        // rows are the 25 records plus that row.
        assertEquals(16, count(rv));
        scrollToEnd(rv);
        assertEquals(26, count(rv));
        // A second scroll finds no further page, so the count stays at 26.
        scrollToEnd(rv);
        assertEquals(26, count(rv));
    }
}
