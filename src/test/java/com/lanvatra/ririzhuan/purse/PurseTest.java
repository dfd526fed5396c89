package com.lanvatra.ririzhuan.purse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.ServerTestBase;
import com.lanvatra.ririzhuan.dialog.ThirdAppDialogFragment;
import com.lanvatra.ririzhuan.ui.accountdetail.AccountDetailActivity;
import com.lanvatra.ririzhuan.ui.myincome.MyPurseActivity;
import com.lanvatra.ririzhuan.ui.newsdetail.NewsDetailActivity;
import com.lanvatra.ririzhuan.ui.shareincomerecord.ShareIncomeRecordActivity;
import com.lanvatra.ririzhuan.ui.sharerecord.ShareRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import stubserver.State;

/** My purse, account details, share ranking and a share's income page. */
public class PurseTest extends ServerTestBase {

    /** The rows of each pager page, in page order. */
    private static String[] pages(FragmentActivity a, int rvId) {
        List<Fragment> fragments = a.getSupportFragmentManager().getFragments();
        String[] rows = new String[fragments.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = texts(fragments.get(i).requireView().findViewById(rvId));
        }
        return rows;
    }

    /** The list of page i, after it is selected. */
    private static RecyclerView page(FragmentActivity a, int tabLayoutId, int i) {
        ((TabLayout) a.findViewById(tabLayoutId)).getTabAt(i).select();
        idle();
        return a.getSupportFragmentManager().getFragments().get(i).requireView().findViewById(R.id.rv_content_message);
    }

    /** Gives m 20 more contributions (of member from), 20 other incomes and 20 shares, 40 days old. */
    private static void addRecords(State.Member m, int from) {
        synchronized (server.state) {
            for (int i = 1; i <= 20; i++) {
                long time = System.currentTimeMillis() - (40 * 1440 + i) * 60_000L;
                for (int type = 102; type <= 103; type++) {
                    State.Income in = new State.Income();
                    in.id = m.id * 100 + (type - 100) * 30 + i;
                    in.member_id = m.id;
                    in.type = type;
                    in.from = type == 102 ? from : 0;
                    in.amount = "0.01";
                    in.title = type == 102 ? "好友贡献" : "签到奖励" + i;
                    in.time = time;
                    server.state.incomes.add(in);
                }
                State.Share sh = new State.Share();
                sh.id = m.id * 100 + 90 + i;
                sh.member_id = m.id;
                sh.article_id = 101;
                sh.time = time;
                server.state.shares.add(sh);
            }
        }
    }

    @Test
    public void myPurseShowsIncomesAnnouncementsAndListsByTab() {
        loginAs("13800000001");
        MyPurseActivity a = Robolectric.buildActivity(MyPurseActivity.class).setup().get();
        idle();
        assertEquals("28.15", text(a, R.id.tv_my_purse_total));
        assertEquals("2.05", text(a, R.id.tv_my_purse_today));
        assertEquals("18.15", text(a, R.id.tv_my_purse_balance));
        assertTrue(text(a, R.id.tv_my_purse_announcement).contains("获得好友贡献0.35元"));
        String[] tabs = pages(a, R.id.rv_content_message);
        assertEquals(4, tabs.length);
        String today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
        assertTrue(tabs[0], tabs[0].contains("分享文章阅读收益|" + today) && !tabs[0].contains("好友贡献"));
        assertTrue(tabs[1], tabs[1].contains("小红|ID:10002|") && tabs[1].contains("阿强|ID:10003|"));
        assertTrue(tabs[2], tabs[2].contains("第一次邀请好友奖励|") && tabs[2].contains("新人红包|"));
        // Past income: up to yesterday, newest first
        assertTrue(tabs[3], tabs[3].contains(yesterday) && !tabs[3].contains(today));

        // Contributions, other incomes and past incomes: a second page's rows are inserted after the first
        addRecords(server.member("13800000001"), 10002);
        MyPurseActivity more = Robolectric.buildActivity(MyPurseActivity.class).setup().get();
        idle();
        assertEquals("15+10", scrollToEnd(page(more, R.id.tl_my_purse, 1)));
        assertEquals("15+7", scrollToEnd(page(more, R.id.tl_my_purse, 2)));
        assertEquals("15+15", scrollToEnd(page(more, R.id.tl_my_purse, 3)));
    }

    @Test
    public void accountDetailsTabsLoadTheirPages() {
        addRecords(server.member("13800000002"), 10004);
        loginAs("13800000002");
        AccountDetailActivity a = Robolectric.buildActivity(AccountDetailActivity.class).setup().get();
        idle();
        String[] tabs = pages(a, R.id.rv_content_message);
        assertEquals(4, tabs.length);
        assertTrue(tabs[0], tabs[0].contains("医生提醒：秋冬季节这样喝水更健康|") && tabs[0].contains("0.80|"));
        assertTrue(tabs[1], tabs[1].contains("李四|ID:10004|"));
        assertTrue(tabs[2], tabs[2].startsWith("新人红包|"));
        assertTrue(tabs[3], tabs[3].contains("新人红包|"));
        // The shares, contributions and other incomes hold 21 rows each: the second page comes when
        // the list is scrolled down, its rows inserted after the first 15. A refresh that fails
        // keeps both pages: the next one asked for is the third (empty), not the second again
        for (int tab = 0; tab <= 2; tab++) {
            RecyclerView rv = page(a, R.id.tl_type, tab);
            assertEquals(15, rv.getAdapter().getItemCount() - 1);
            assertEquals("15+6", scrollToEnd(rv));
            loginRefused(() -> refresh(rv));
            assertEquals("", scrollToEnd(rv));
        }
        assertEquals("15+15", scrollToEnd(page(a, R.id.tl_type, 3)));
        RecyclerView rv = page(a, R.id.tl_type, 2);
        // The other incomes show their last row
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
        assertTrue(texts(rv), texts(rv).contains("签到奖励20|"));
    }

    @Test
    public void shareRankingOpensARecordsIncomePageWithShareButtonsAndArticleLink() {
        loginAs("13800000001");
        ShareRecordActivity ranking = Robolectric.buildActivity(ShareRecordActivity.class).setup().get();
        idle();
        RecyclerView rv = ranking.findViewById(R.id.recyclerView);
        assertTrue(texts(rv), texts(rv).startsWith("今日要闻：城市地铁新线路正式开通运营|") && texts(rv).endsWith("|1.50|"));
        ranking.findViewById(R.id.ll_share_record_tab_past).performClick();
        idle();
        assertTrue(texts(rv), texts(rv).startsWith("小微企业贷款新政出台，利率再降|") && !texts(rv).contains("今日要闻"));
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(ranking).getNextStartedActivity();
        assertEquals("107", next.getStringExtra("article_id"));

        ShareIncomeRecordActivity income = Robolectric.buildActivity(ShareIncomeRecordActivity.class, next).setup().get();
        idle();
        String page = texts(income.findViewById(R.id.rv_share_income));
        assertTrue(page, page.startsWith("小微企业贷款新政出台，利率再降|") && page.contains("|2.00|") && page.endsWith("1.00|"));
        income.findViewById(R.id.ll_article).performClick();
        next = started(income, NewsDetailActivity.class);
        assertEquals(107, next.getIntExtra("article_id", 0));
        assertTrue(next.getStringExtra("url").contains("107"));
        // Sharing to a chat records the share, then asks WeChat (not installed here)
        int shares = shares(107);
        income.findViewById(R.id.tv_news_detail_share_friends).performClick();
        idle();
        assertEquals(shares + 1, shares(107));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // Moments go through a relay app; none installed, so its dialog offers one
        income.findViewById(R.id.tv_news_detail_share_moments).performClick();
        idle();
        assertTrue(income.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ThirdAppDialogFragment));

        // 李四 shared article 102 20 times today, read 20 times: second pages are inserted after the first
        State.Member li = loginAsId(10004);
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        synchronized (server.state) {
            for (int i = 1; i <= 20; i++) {
                State.Share sh = new State.Share();
                sh.id = 70000 + i;
                sh.member_id = li.id;
                sh.article_id = 102;
                sh.time = today + i;
                server.state.shares.add(sh);
                State.Income in = new State.Income();
                in.id = 70000 + i;
                in.member_id = li.id;
                in.type = 101;
                in.share_id = sh.id;
                in.amount = "0.01";
                in.title = "分享文章阅读收益";
                in.time = today + i;
                server.state.incomes.add(in);
            }
        }
        ShareRecordActivity mine = Robolectric.buildActivity(ShareRecordActivity.class).setup().get();
        idle();
        RecyclerView shared = mine.findViewById(R.id.recyclerView);
        assertEquals("15+5", scrollToEnd(shared));
        // A refresh that fails keeps both pages: the next one asked for is the third, not the second
        loginRefused(() -> refresh(shared));
        assertEquals("", scrollToEnd(shared));
        shared.getChildAt(0).performClick();
        income = Robolectric.buildActivity(ShareIncomeRecordActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView reads = income.findViewById(R.id.rv_share_income);
        assertEquals("16+5", scrollToEnd(reads));
        loginRefused(() -> refresh(reads));
        assertEquals("", scrollToEnd(reads));

        // The past tab chosen while today's second page is on its way shows past shares only, and refreshes
        ShareRecordActivity tabs = Robolectric.buildActivity(ShareRecordActivity.class).setup().get();
        idle();
        RecyclerView list = tabs.findViewById(R.id.recyclerView);
        chooseWhileNextPageComes(list, () -> tabs.findViewById(R.id.ll_share_record_tab_past).performClick());
        assertTrue(texts(list), !texts(list).contains("理财入门"));
        synchronized (server.state) {
            server.state.shares.stream().filter(sh -> sh.id == 70001).findFirst().get().time = today - 86_400_000L;
        }
        refresh(list);
        assertTrue(texts(list), texts(list).startsWith("理财入门"));
        // Today's tab, which fails: the past shares are not shown under it
        loginRefused(() -> tabs.findViewById(R.id.ll_share_record_tab_today).performClick());
        assertTrue(texts(list), !texts(list).contains("理财入门"));
    }

    private static int shares(int articleId) {
        synchronized (server.state) {
            return (int) server.state.shares.stream().filter(sh -> sh.article_id == articleId).count();
        }
    }
}
