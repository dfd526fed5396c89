/*
 * Drives the home tab of MainActivity against the seeded server: the channel tabs and their paged
 * feeds, refresh and load-more, opening an article, the home pop-ups, and sharing from a feed row
 * and from the detail page. The helpers chain: home finds HomeFragment by its class-name tag, page
 * selects a pager index and returns that page's fragment, feed takes the page's list, and title
 * scrolls a row into view and reads it. Server state changed by one test, such as the removed
 * article, carries into later tests of the class, because the server is only started afresh per
 * class or after being set to null.
 */
package com.lanvatra.ririzhuan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.ServerTestBase;
import com.lanvatra.ririzhuan.dialog.ActiveDialogFragment;
import com.lanvatra.ririzhuan.dialog.HomeRedPacketDialogFragment;
import com.lanvatra.ririzhuan.dialog.ShareNewsDialogFragment;
import com.lanvatra.ririzhuan.dialog.ThirdAppDialogFragment;
import com.lanvatra.ririzhuan.ui.commonweb.CommonWebActivity;
import com.lanvatra.ririzhuan.ui.home.HomeFragment;
import com.lanvatra.ririzhuan.ui.login.LoginActivity;
import com.lanvatra.ririzhuan.ui.main.MainActivity;
import com.lanvatra.ririzhuan.ui.newsdetail.NewsDetailActivity;
import com.lanvatra.ririzhuan.util.ActivityManagers;
import com.lanvatra.ririzhuan.util.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.State;
import stubserver.StubServer;

public class HomeFeedTest extends ServerTestBase {

    static HomeFragment home(MainActivity main) {
        // This relies on MainActivity adding HomeFragment under its class name as tag.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
    }

    /** The channel page shown at index page, after it is selected. */
    static Fragment page(MainActivity main, int page) {
        ViewPager pager = home(main).getView().findViewById(R.id.vp_home);
        pager.setCurrentItem(page);
        idle();
        // Selecting the page and idling lets it attach so that it has a view. The app's adapter
        // must hand back from getItem the fragment it holds, not a new one, or getView would be
        // null.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
    }

    static RecyclerView feed(MainActivity main, int page) {
        return page(main, page).getView().findViewById(R.id.rv_home_page);
    }

    static String title(RecyclerView rv, int position) {
        return text(row(rv, position), R.id.tv_home_page_title);
    }

    /** Job 4: channels from the server, a channel's pages, a row opens the article. */
    @Test
    public void channelsListsPagesAndArticle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        TabLayout tabs = home(main).getView().findViewById(R.id.tl_home);
        // The channel list comes from the server. Index 2 is the health channel that feed(main, 2)
        // uses below.
        assertEquals(5, tabs.getTabCount());
        assertEquals("健康", text(tabs.getTabAt(2).getCustomView(), R.id.tv_tab_title));

        // 推荐 (all 24 articles): the top one first, 15 on the first page, then the rest
        RecyclerView all = feed(main, 0);
        assertEquals("今日要闻：城市地铁新线路正式开通运营", title(all, 0));
        // 15 article rows plus one footer row.
        assertEquals(15 + 1, all.getAdapter().getItemCount());
        // The footer asks for the next page, whose rows are inserted after the first 15
        assertEquals("15+9", scrollToEnd(all));
        assertEquals(24 + 1, all.getAdapter().getItemCount());
        // A refresh that fails (no server) keeps the two pages: the next one asked for is the third
        server.stop();
        // This refresh fails because the server is down, and the two loaded pages stay. The
        // restarted server is seeded again on the same port.
        refresh(all);
        server = StubServer.start(Uri.parse(main.getString(R.string.base_url)).getPort());
        // The next page asked for is the third, which is empty for 24 articles at 15 per page, so
        // nothing is inserted.
        assertEquals("", scrollToEnd(all));
        assertEquals("图解本月经济数据：消费持续回暖", title(all, 23));
        // Scrolling to the footer once more appends nothing, and the count stays 25.
        row(all, 24);
        idle();
        assertEquals(24 + 1, all.getAdapter().getItemCount());

        // Row 1 of the all-articles feed is article 103. Its id and its h5 article URL travel in
        // the intent extras.
        row(all, 1).performClick();
        Intent detail = started(main, NewsDetailActivity.class);
        assertEquals(103, detail.getIntExtra("article_id", 0));
        assertTrue(detail.getStringExtra("url").endsWith("h5/article?article_id=103"));

        // 健康 (channel 3) lists its own articles, and refreshes from the server
        RecyclerView health = feed(main, 2);
        assertEquals("医生提醒：秋冬季节这样喝水更健康", title(health, 0));
        assertEquals("颈椎不舒服？办公室里也能做的拉伸操", title(health, 5));
        synchronized (server.state) {
            // Article 103 was the health list's first row. Once it is removed on the server, a
            // refresh must show the next one at position 0, which proves the list re-reads the
            // server. The helper refresh is not used here because the list's direct parent is the
            // SmartRefreshLayout.
            server.state.articles.removeIf(a -> a.id == 103);
        }
        ((SmartRefreshLayout) health.getParent()).autoRefresh();
        idle();
        assertEquals("睡前做这几件事，睡眠质量明显提升", title(health, 0));
    }

    /** Job 4: the daily activity pop-up and the first-invite red packet. */
    @Test
    public void homePopUps() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The pop-up sits in HomeFragment's child fragment manager, not in the activity's.
        ActiveDialogFragment active = fragment(home(main).getChildFragmentManager(), ActiveDialogFragment.class);
        active.getDialog().findViewById(R.id.iv_dialog_active).performClick();
        Intent web = started(main, CommonWebActivity.class);
        assertTrue(web.getStringExtra("url").contains("h5/recruit-rank"));
        // Once a day
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // A second screen on the same day finds the "home_active" record written by the first
        // showing, and shows no pop-up.
        assertNull(fragment(home(later).getChildFragmentManager(), ActiveDialogFragment.class));
        // Shown again (another day), it stays when the screen is recreated, and closes
        SpUtils.saveLong(main, "home_active", -1L);
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // recreate destroys and rebuilds the activity. The restored dialog must still be showing
        // afterwards.
        shown.recreate();
        idle();
        Dialog kept = fragment(home(shown.get()).getChildFragmentManager(), ActiveDialogFragment.class).getDialog();
        assertTrue(kept.isShowing());
        kept.findViewById(R.id.iv_dialog_active_close).performClick();
        assertFalse(kept.isShowing());

        // 小红's friend has joined: the red packet is there to open
        loginAs("13800000002");
        // The balance is read before opening, so that the +300 cents comparison holds whatever the
        // seeded amount is.
        String before = server.balance("13800000002");
        MainActivity member = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View redPacket = home(member).getView().findViewById(R.id.iv_home_get_red_packet);
        assertEquals(View.VISIBLE, redPacket.getVisibility());
        redPacket.performClick();
        idle();
        Dialog packet = fragment(home(member).getChildFragmentManager(), HomeRedPacketDialogFragment.class).getDialog();
        packet.findViewById(R.id.iv_red_packet_before_open_coin).performClick();
        idle();
        assertEquals(State.cents(before) + 300, State.cents(server.balance("13800000002")));
        // Once the packet is opened, the icon is hidden on the same screen without a reload.
        assertEquals(View.GONE, redPacket.getVisibility());
    }

    /** Job 5 (SEAMS B1): share a feed row's article, and the article on its detail page. */
    @Test
    public void shareFromFeedAndFromDetail() {
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        row(feed(guest, 0), 2).findViewById(R.id.tv_home_page_share).performClick();
        // Without a token, sharing opens the login screen instead of the share sheet.
        started(guest, LoginActivity.class);

        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView all = feed(main, 0);
        String title = title(all, 2);
        row(all, 2).findViewById(R.id.tv_home_page_share).performClick();
        idle();
        // The share sheet lives in the page fragment's child manager.
        DialogFragment sheet = fragment(page(main, 0).getChildFragmentManager(), ShareNewsDialogFragment.class);
        sheet.getDialog().findViewById(R.id.tv_share_wx_friends).performClick();
        idle();
        // The share is recorded on the server before the app finds that WeChat is not installed.
        assertEquals(title, lastSharedTitle());
        // There is no WeChat app here to take the card
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        ActivityManagers.startNewsDetail(main, 105, "http://127.0.0.1/h5/article?article_id=105");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.tv_news_detail_share_friends).performClick();
        idle();
        assertEquals("气象台发布降温预报，下周气温明显回落", lastSharedTitle());
        // A link in the page opens another article: that one is shared
        WebView web = detail.findViewById(R.id.wv_news_detail);
        // A link click is simulated through the WebViewClient, and then progress 100 marks the
        // page as loaded. After that, the share uses article 101, not the 105 the screen opened
        // with.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/h5/article?article_id=101&from=link");
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        detail.findViewById(R.id.tv_news_detail_share_friends).performClick();
        idle();
        assertEquals("今日要闻：城市地铁新线路正式开通运营", lastSharedTitle());
        // Moments go through a relay app; none is installed, so the app offers it
        detail.findViewById(R.id.tv_news_detail_share_moments).performClick();
        idle();
        List<Fragment> shown = detail.getSupportFragmentManager().getFragments();
        // The relay-app offer is the newest fragment on the detail screen.
        assertTrue(shown.get(shown.size() - 1) instanceof ThirdAppDialogFragment);
    }

    /**
     * Under the state lock, this takes the newest share, requires it to come from member
     * 13800000001, and maps its article_id to a title. It returns null when that article is no
     * longer in state, such as after article 103 has been removed.
     */
    private static String lastSharedTitle() {
        synchronized (server.state) {
            List<State.Share> shares = server.state.shares;
            State.Share last = shares.get(shares.size() - 1);
            assertEquals(server.member("13800000001").id, last.member_id);
            for (State.Article a : server.state.articles) if (a.id == last.article_id) return a.title;
            return null;
        }
    }
}
