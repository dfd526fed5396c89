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
    }

    @Test
    public void accountDetailsTabsLoadTheirPages() {
        State.Member hong = server.member("13800000002");
        synchronized (server.state) {
            for (int i = 1; i <= 20; i++) {
                State.Income in = new State.Income();
                in.id = 9000 + i;
                in.member_id = hong.id;
                in.type = 103;
                in.amount = "0.01";
                in.title = "签到奖励" + i;
                in.time = System.currentTimeMillis() - (40 * 1440 + i) * 60_000L;
                server.state.incomes.add(in);
            }
        }
        loginAs("13800000002");
        AccountDetailActivity a = Robolectric.buildActivity(AccountDetailActivity.class).setup().get();
        idle();
        String[] tabs = pages(a, R.id.rv_content_message);
        assertEquals(4, tabs.length);
        assertTrue(tabs[0], tabs[0].contains("医生提醒：秋冬季节这样喝水更健康|") && tabs[0].contains("0.80|"));
        assertTrue(tabs[1], tabs[1].contains("李四|ID:10004|"));
        assertTrue(tabs[2], tabs[2].startsWith("新人红包|"));
        assertTrue(tabs[3], tabs[3].contains("新人红包|"));
        // The other-income tab holds 21 rows: the second page comes when the list is scrolled down
        TabLayout tl = a.findViewById(R.id.tl_type);
        tl.getTabAt(2).select();
        idle();
        RecyclerView rv = a.getSupportFragmentManager().getFragments().get(2).requireView().findViewById(R.id.rv_content_message);
        assertEquals(15, rv.getAdapter().getItemCount() - 1);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
        // and shows its last row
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
    }

    private static int shares(int articleId) {
        synchronized (server.state) {
            return (int) server.state.shares.stream().filter(sh -> sh.article_id == articleId).count();
        }
    }
}
