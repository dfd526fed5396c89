/*
 * Robolectric tests that drive the ranking, search and article upload screens against the stub
 * server from ServerTestBase, reading results back from the views. Each test builds its activity
 * and calls idle() after each action so queued work settles before assertions. Every write to
 * server.state happens while holding its monitor. moreArticles seeds extra rows that the ranking
 * and search tests both rely on; its id check makes repeated calls on one server harmless, but a
 * newly started server needs it called again. The upload test registers a throwaway EventBus
 * subscriber to count the event the history screen posts as it closes.
 */
package com.lanvatra.ririzhuan.home;

import static com.lanvatra.ririzhuan.home.HomeFeedTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.ServerTestBase;
import com.lanvatra.ririzhuan.event.UploadHistoryBackEvent;
import com.lanvatra.ririzhuan.ui.search.SearchActivity;
import com.lanvatra.ririzhuan.ui.top.TopActivity;
import com.lanvatra.ririzhuan.ui.uploadarticle.UploadArticleActivity;
import com.lanvatra.ririzhuan.ui.uploadhistory.UploadHistoryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

public class HomeScreensTest extends ServerTestBase {

    /** Adds 20 articles nobody has shared or read yet, titled 老街旧事 (once per server). */
    private static void moreArticles() {
        // Locks server.state, as every other access in these tests does, so the check and the
        // twenty adds happen as one step.
        synchronized (server.state) {
            // Id 900 marks the batch as present, since the loop takes ids 900 to 919; a second
            // call returns at once instead of adding duplicates.
            if (server.state.articles.stream().anyMatch(a -> a.id == 900)) return;
            for (int i = 0; i < 20; i++) {
                State.Article a = new State.Article();
                a.id = 900 + i;
                a.channel_id = 5;
                a.title = "老街旧事" + i;
                a.price = "0.01";
                // Each article is backdated 30+i days (86_400_000 ms is one day): article 0 is 30
                // days old and article 19 is 49 days old.
                a.time = System.currentTimeMillis() - (30 + i) * 86_400_000L;
                server.state.articles.add(a);
            }
        }
    }

    /** Job 6: each ranking tab loads its own list. */
    @Test
    public void rankingTabsLoadTheirLists() throws Exception {
        moreArticles();
        // setup() takes the activity through create, start and resume; idle() then lets the first
        // list requests finish before the pager is read.
        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        idle();
        ViewPager pager = top.findViewById(R.id.vp_top);
        // Most shared, most read, best paid
        String[] first = {"今日要闻：城市地铁新线路正式开通运营", "今日要闻：城市地铁新线路正式开通运营", "小微企业贷款新政出台，利率再降"};
        // first and fourth hold the expected titles of rows 0 and 3 for tabs 0, 1 and 2, in that
        // order.
        String[] fourth = {"全国多地启动老旧小区改造计划", "医生提醒：秋冬季节这样喝水更健康", "今日要闻：城市地铁新线路正式开通运营"};
        for (int i = 0; i < 3; i++) {
            // Selecting the page before idling lets that tab's fragment build its view and load
            // its list.
            pager.setCurrentItem(i);
            idle();
            // The adapter is cast to FragmentPagerAdapter to reach the fragment of page i, and
            // through its view the page's RecyclerView.
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            RecyclerView list = page.findViewById(R.id.recyclerView);
            assertEquals(first[i], title(list, 0));
            assertEquals(fourth[i], title(list, 3));
        }
        // Most shared: 44 articles, 15 a page, each page's rows inserted after the last
        pager.setCurrentItem(0);
        idle();
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        // The expected string reads as rows present plus rows inserted: 15 from the first page,
        // then 15 more from the second.
        assertEquals("15+15", scrollToEnd(list));
        // A refresh that fails (no server) keeps the two pages: the next page is the third
        server.stop();
        refresh(list);
        // The new server listens on the port of the app's base_url so the app reaches it again;
        // moreArticles runs again because its check looks only at this server's state.
        server = StubServer.start(Uri.parse(top.getString(R.string.base_url)).getPort());
        moreArticles();
        // The 30 rows survive the failed refresh and the third page adds the last 14, for 44 in
        // all, so index 43 is the last row.
        assertEquals("30+14", scrollToEnd(list));
        assertEquals("老街旧事19", title(list, 43));
    }

    /** Job 7 (SEAMS A1): a Chinese keyword finds its articles; the history keeps it until cleared. */
    @Test
    public void searchChineseKeywordKeepsAndClearsHistory() {
        // No idle() here: the history panel is read straight after setup.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View history = search.findViewById(R.id.ll_search_history);
        assertEquals(View.GONE, history.getVisibility());
        search.<EditText>findViewById(R.id.et_search_keyword).setText("健康");
        search.findViewById(R.id.tv_search).performClick();
        idle();
        RecyclerView results = search.findViewById(R.id.fl_search_result).findViewById(R.id.recyclerView);
        assertEquals("医生提醒：秋冬季节这样喝水更健康", title(results, 0));
        // 20 hits: the 5 of the second page are inserted after the first 15
        moreArticles();
        // The test expects exactly the 20 seeded titles to match this keyword, giving a page of 15
        // and a second page of 5.
        search.<EditText>findViewById(R.id.et_search_keyword).setText("老街");
        search.findViewById(R.id.tv_search).performClick();
        idle();
        assertEquals("15+5", scrollToEnd(results));
        // Index 19 is the last of the 20 results.
        assertEquals("老街旧事19", title(results, 19));
        // A search made while the second page is on its way shows its own results only
        search.findViewById(R.id.tv_search).performClick();
        idle();
        // The lambda runs a new search for a different keyword while the next page of the old one
        // is pending; the checks below expect none of that late page's rows in the list.
        chooseWhileNextPageComes(results, () -> {
            search.<EditText>findViewById(R.id.et_search_keyword).setText("健康");
            search.findViewById(R.id.tv_search).performClick();
        });
        assertEquals("医生提醒：秋冬季节这样喝水更健康", title(results, 0));
        // texts(results) is also the failure message, so a failing run shows the text of every
        // row.
        assertTrue(texts(results), !texts(results).contains("老街"));

        // Kept across starts, and searched again from the list
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView keywords = again.findViewById(R.id.lv_search_history);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_search_history).getVisibility());
        // The last keyword searched was 健康, and it is expected at position 0.
        assertEquals("健康", keywords.getAdapter().getItem(0));
        // performItemClick with the first child view and position 0 stands for tapping the first
        // history entry; idle() lets its search finish.
        keywords.performItemClick(keywords.getChildAt(0), 0, 0);
        idle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.fl_search_result).getVisibility());
        again.onBackPressed();
        again.findViewById(R.id.tv_search_history_clear).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.ll_search_history).getVisibility());
        // A third activity shows the clearing was stored, not just that the panel was hidden.
        SearchActivity cleared = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(0, cleared.<ListView>findViewById(R.id.lv_search_history).getAdapter().getCount());
    }

    public static class BackWatcher {
        /**
         * Counts every event since registration; the test expects exactly one by the end of the
         * history screen's teardown.
         */
        int count;

        @Subscribe
        public void onBack(UploadHistoryBackEvent event) {
            count++;
        }
    }

    /** Job 8: a link is uploaded and listed in the history; an empty one gets the server's refusal. */
    @Test
    public void uploadLinkShowsInHistory() {
        // Logs in first so the upload is made as this member.
        loginAs("13800000001");
        UploadArticleActivity upload = Robolectric.buildActivity(UploadArticleActivity.class).setup().get();
        // Confirming with the field still empty exercises the refusal path before a real upload.
        upload.findViewById(R.id.tv_upload_article_confirm).performClick();
        idle();
        assertEquals("请输入正确的文章链接", ShadowToast.getTextOfLatestToast());

        String link = "https://news.example.com/a/20231101.html";
        EditText url = upload.findViewById(R.id.et_upload_article_url);
        url.setText(link);
        upload.findViewById(R.id.tv_upload_article_confirm).performClick();
        idle();
        // A successful upload empties the field; the stub server's uploads list is then checked
        // directly for the link.
        assertEquals("", url.getText().toString());
        synchronized (server.state) {
            assertTrue(server.state.uploads.stream().anyMatch(u -> u.url.equals(link)));
        }

        // The right action-bar button starts the history screen; started returns that intent so
        // the history activity can be built with the same extras.
        upload.findViewById(R.id.tv_action_bar_right).performClick();
        Intent next = started(upload, UploadHistoryActivity.class);
        BackWatcher watcher = new BackWatcher();
        EventBus.getDefault().register(watcher);
        try {
            // Built from the captured intent so any extras the upload screen set reach the history
            // screen.
            ActivityController<UploadHistoryActivity> history = Robolectric.buildActivity(UploadHistoryActivity.class, next).setup();
            idle();
            // Opened from the upload screen: no link back to it
            assertEquals(View.INVISIBLE, history.get().findViewById(R.id.tv_action_bar_right).getVisibility());
            RecyclerView list = history.get().findViewById(R.id.recyclerView);
            View row = row(list, 0);
            assertEquals(link, text(row, R.id.tv_title));
            // The new upload is row 0 with the pending status, while row 2 is an upload already
            // held in the stub server's state.
            assertEquals("审核中", text(row, R.id.tv_upload_history_status));
            assertEquals("社区义诊活动温暖人心", text(row(list, 2), R.id.tv_title));
            // finish() and then pause, stop and destroy walk the screen through its close; the
            // event is expected exactly once along that path.
            history.get().finish();
            history.pause().stop().destroy();
            assertEquals(1, watcher.count);
        } finally {
            // Unregistering in finally keeps the default EventBus from holding the watcher into
            // later tests, even if an assertion fails.
            EventBus.getDefault().unregister(watcher);
        }
    }
}
