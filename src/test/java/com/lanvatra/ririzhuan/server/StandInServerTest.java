/*
 * Checks the server's paging, filtering and money rules by calling the app's own presenters with
 * their real models. A Calls proxy stands in for each screen's view and records every view method
 * that is called. Each presenter is first attached to a model and a proxy view. A request is then
 * made, and take returns the arguments of the view method that answered, or fails if that method
 * was never called. The ranking test also lays out the ranking screen's list to read its first
 * rows. The withdrawal and reward tests compare server.balance before and after each request.
 */
package com.lanvatra.ririzhuan.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.ServerTestBase;
import com.lanvatra.ririzhuan.bean.HomePageListBean.ListBean;
import com.lanvatra.ririzhuan.bean.WithdrawalRecordBean;
import com.lanvatra.ririzhuan.ui.homepage.HomePageContract;
import com.lanvatra.ririzhuan.ui.homepage.HomePageModel;
import com.lanvatra.ririzhuan.ui.homepage.HomePagePresenter;
import com.lanvatra.ririzhuan.ui.taskcenter.TaskCenterContract;
import com.lanvatra.ririzhuan.ui.taskcenter.TaskCenterModel;
import com.lanvatra.ririzhuan.ui.taskcenter.TaskCenterPresenter;
import com.lanvatra.ririzhuan.ui.top.TopActivity;
import com.lanvatra.ririzhuan.ui.toppage.TopPageContract;
import com.lanvatra.ririzhuan.ui.toppage.TopPageModel;
import com.lanvatra.ririzhuan.ui.toppage.TopPagePresenter;
import com.lanvatra.ririzhuan.ui.withdraw.WithdrawContract;
import com.lanvatra.ririzhuan.ui.withdraw.WithdrawModel;
import com.lanvatra.ririzhuan.ui.withdraw.WithdrawPresenter;
import com.lanvatra.ririzhuan.ui.withdrawcenter.WithdrawCenterContract;
import com.lanvatra.ririzhuan.ui.withdrawcenter.WithdrawCenterModel;
import com.lanvatra.ririzhuan.ui.withdrawcenter.WithdrawCenterPresenter;
import com.lanvatra.ririzhuan.ui.withdrawcenter.WithdrawRecordContract;
import com.lanvatra.ririzhuan.ui.withdrawcenter.WithdrawRecordModel;
import com.lanvatra.ririzhuan.ui.withdrawcenter.WithdrawRecordPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import stubserver.State;

/** The stand-in server's rules, reached through the app's own presenters, models and Retrofit. */
public class StandInServerTest extends ServerTestBase {

    /**
     * Casts one argument of a recorded view call to the row list. The list's position depends on
     * the method: onGetLoadMoreList puts the page at index 1 and its rows at index 2.
     */
    @SuppressWarnings("unchecked")
    private static List<ListBean> rows(Object[] call, int index) {
        return (List<ListBean>) call[index];
    }

    /**
     * A TreeSet drops duplicate ids and ignores order. So 10 distinct ids from two pages of 5
     * shows the pages do not overlap, and whole sets can be compared directly.
     */
    private static Set<Integer> ids(List<ListBean> rows) {
        Set<Integer> ids = new TreeSet<>();
        for (ListBean row : rows) ids.add(row.getId());
        return ids;
    }

    @Test
    public void feedAndRankingPageAndFilterAsRequested() {
        // The ranking screen: its first tab ranks by shares, badges on the first three rows only
        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        idle();
        Fragment first = top.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rv = first.getView().findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand at 1080 by 8000 pixels so that the first four
        // rows get view holders. Without a layout, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        String[] titles = {"今日要闻：城市地铁新线路正式开通运营", "小微企业贷款新政出台，利率再降", "理财入门：三个习惯让你的存款稳步增长", "全国多地启动老旧小区改造计划"};
        for (int i = 0; i < titles.length; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], text(row, R.id.tv_home_page_title));
            // Rows 0 to 2 show the rank badge and row 3 hides it.
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, row.findViewById(R.id.iv_top_page_flag).getVisibility());
        }

        // Ranking by reads, paged: page 2 goes on where page 1 stopped
        Calls calls = new Calls();
        TopPagePresenter ranking = new TopPagePresenter();
        ranking.attach(new TopPageModel(), calls.view(TopPageContract.IView.class));
        List<ListBean> byReads = new ArrayList<>();
        for (int page = 1; page <= 2; page++) {
            // Fetches two pages of five rows each. The loop below checks that total_times never
            // rises from one row to the next, including across the page boundary.
            ranking.getList(2, page, 5);
            byReads.addAll(rows(calls.take("onGetList"), 1));
        }
        assertEquals(10, ids(byReads).size());
        for (int i = 1; i < byReads.size(); i++) {
            assertTrue(Integer.parseInt(byReads.get(i - 1).getTotal_times()) >= Integer.parseInt(byReads.get(i).getTotal_times()));
        }
        // Kind 3 with a page size of 1 returns a single row priced at 1.00.
        ranking.getList(3, 1, 1);
        assertEquals("1.00", rows(calls.take("onGetList"), 1).get(0).getPrice());

        // The home feed: channel 1 holds everything (top, then hot rows first), 15 a page; others filter
        HomePagePresenter feed = new HomePagePresenter();
        feed.attach(new HomePageModel(), calls.view(HomePageContract.IView.class));
        // Channel 1's first page holds 15 rows: a top row first, then hot rows.
        feed.getRefreshList(1);
        List<ListBean> all = rows(calls.take("onGetRefreshList"), 1);
        assertEquals(15, all.size());
        assertEquals(Arrays.asList(1, 0, 0), Arrays.asList(all.get(0).getIs_top(), all.get(1).getIs_top(), all.get(2).getIs_top()));
        assertEquals(Arrays.asList(1, 1), Arrays.asList(all.get(1).getIs_hot(), all.get(2).getIs_hot()));
        // Page 2 is reported with the page number as the second argument. Together with page 1, it
        // must hold exactly the ids of every article in the server state.
        feed.getLoadMoreList(1, 2, 15);
        Object[] more = calls.take("onGetLoadMoreList");
        assertEquals(2, more[1]);
        all.addAll(rows(more, 2));
        Set<Integer> expected = new TreeSet<>(), health = new TreeSet<>();
        // The article list is read while holding server.state's monitor, as the other tests here
        // do whenever they touch that state.
        synchronized (server.state) {
            for (State.Article a : server.state.articles) {
                expected.add(a.id);
                if (a.channel_id == 3) health.add(a.id);
            }
        }
        assertEquals(expected, ids(all));
        // Channel 3 returns only the articles whose channel_id is 3, and all of them fit on the
        // first page because page 2 comes back empty.
        feed.getRefreshList(3);
        assertEquals(health, ids(rows(calls.take("onGetRefreshList"), 1)));
        feed.getLoadMoreList(3, 2, 15);
        assertTrue(rows(calls.take("onGetLoadMoreList"), 2).isEmpty());
    }

    @Test
    public void withdrawalTakesBothFieldFormsAgainstTheBalance() {
        loginAs("13800000001"); // WeChat bound, no Alipay, balance 18.15
        Calls calls = new Calls();
        WithdrawCenterPresenter center = new WithdrawCenterPresenter();
        center.attach(new WithdrawCenterModel(), calls.view(WithdrawCenterContract.IView.class));
        WithdrawPresenter withdraw = new WithdrawPresenter();
        withdraw.attach(new WithdrawModel(), calls.view(WithdrawContract.IView.class));

        center.requestWithdrawal(2, "1"); // price_id 2 (5 yuan) + type "1" (WeChat)
        assertEquals(true, calls.take("getWithdrawal")[0]);
        // Worked out: 18.15 - 5.00 - 0.50 = 12.65.
        withdraw.withdraw("0.50", 1); // amount + type 1
        assertEquals(true, calls.take("onWithdraw")[0]);
        assertEquals("12.65", server.balance("13800000001"));

        // An amount above the balance fails with 余额不足, which reaches the view and is also shown as
        // a toast. An Alipay request fails because no Alipay account is bound. Neither failure
        // changes the balance.
        withdraw.withdraw("99", 1);
        assertEquals(Arrays.asList(false, "余额不足"), Arrays.asList(calls.take("onWithdraw")));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        center.requestWithdrawal(1, "2");
        assertEquals(Arrays.asList(false, "请先绑定支付宝"), Arrays.asList(calls.take("getWithdrawal")));
        assertEquals("12.65", server.balance("13800000001"));

        // The records, filtered by state: in progress (the two new ones, newest first), paid, failed
        WithdrawRecordPresenter records = new WithdrawRecordPresenter();
        records.attach(new WithdrawRecordModel(), calls.view(WithdrawRecordContract.IView.class));
        List<String> amounts = new ArrayList<>();
        // Filters 101, 102 and 103 are queried in turn. Each amount is prefixed with its filter,
        // so one list shows both which filter returned it and the order.
        for (int filter : new int[]{101, 102, 103}) {
            records.requestWithdrawalRecord(filter, 1, 15);
            @SuppressWarnings("unchecked")
            List<WithdrawalRecordBean.ListBean> list = (List<WithdrawalRecordBean.ListBean>) calls.take("getwithdrawalRecord")[1];
            for (WithdrawalRecordBean.ListBean w : list) amounts.add(filter + ":" + w.getAmount());
        }
        assertEquals(Arrays.asList("101:0.50", "101:5.00", "102:10.00", "103:5.00"), amounts);
    }

    @Test
    public void rewardIsPaidOnceAndOnlyForADoneTask() {
        loginAs("13800000004"); // has a master, so the invite-code task (activity 1) is done
        String before = server.balance("13800000004");
        Calls calls = new Calls();
        TaskCenterPresenter tasks = new TaskCenterPresenter();
        tasks.attach(new TaskCenterModel(), calls.view(TaskCenterContract.IView.class));

        // The first claim for activity 1 succeeds. The same claim again is refused with the
        // already-claimed message.
        tasks.requestJackerooReward("1");
        assertEquals(true, calls.take("getJackerooReward")[0]);
        tasks.requestJackerooReward("1");
        assertEquals(Arrays.asList(false, "奖励已经领取过了"), Arrays.asList(calls.take("getJackerooReward")));
        tasks.requestJackerooReward("2"); // no WeChat account filled in
        assertEquals(Arrays.asList(false, "任务还没有完成"), Arrays.asList(calls.take("getJackerooReward")));
        // Compared in cents, the balance rose by exactly 100 (1.00), so only the first claim paid.
        assertEquals(State.cents(before) + 100, State.cents(server.balance("13800000004")));
    }
}
