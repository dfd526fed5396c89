/*
 * Robolectric tests of the main activity's bottom tabs: which fragment shows, which team tab each
 * login level gets, the badge on the mine tab, tab changes and reloads driven by EventBus events,
 * the two-press exit, refreshing by tapping Home again, and the OpenInstall wake-up field set from
 * launch intents. shown finds the visible fragment and mineBadge reads the mine tab's top
 * drawable. HomeFeedTest's feed and title helpers are reused to read the home list. Server state
 * is changed under its lock, then an event or a tap makes the activity reload it.
 */
package com.lanvatra.ririzhuan.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.ServerTestBase;
import com.lanvatra.ririzhuan.event.MainShowFragmentEvent;
import com.lanvatra.ririzhuan.event.MessagePromptEvent;
import com.lanvatra.ririzhuan.event.PhoneLoginEvent;
import com.lanvatra.ririzhuan.ui.home.HomeFragment;
import com.lanvatra.ririzhuan.ui.main.MainActivity;
import com.lanvatra.ririzhuan.ui.mine.MineFragment;
import com.lanvatra.ririzhuan.ui.teamagency.TeamAgencyFragment;

import io.reactivex.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import stubserver.State;

public class MainTest extends ServerTestBase {

    /**
     * Returns the first fragment in the manager's list that is not hidden, or null when every
     * fragment is hidden or none exist; the answer is only meaningful while at most one is
     * unhidden.
     */
    static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) return f;
        }
        return null;
    }

    static boolean mineBadge(MainActivity main) {
        // getCompoundDrawables returns left, top, right and bottom, so index 1 is the top icon; a
        // LayerDrawable there is taken to mean the badge is drawn over the icon.
        return main.<RadioButton>findViewById(R.id.rb_main_mine).getCompoundDrawables()[1] instanceof LayerDrawable;
    }

    /** Job 3: tabs, the team tab by login level, the mine badge, the tab event, back twice. */
    @Test
    public void tabsFollowLoginBadgeEventsAndBackTwiceLeaves() {
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(shown(main) instanceof HomeFragment);
        // A member login shows the member team tab and hides the agency one; the agency login
        // below reverses both.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_main_team_member).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rb_main_team_agency).getVisibility());
        // Two messages are unread on the server
        assertTrue(mineBadge(main));
        assertEquals("我的", text(main, R.id.rb_main_mine));

        main.findViewById(R.id.rb_main_mine).performClick();
        idle();
        assertTrue(shown(main) instanceof MineFragment);

        // All read on the server: the prompt event clears the badge
        synchronized (server.state) {
            // Marks every message read for this member on the server, so the next unread check
            // finds none.
            State.Member me = server.member("13800000001");
            for (State.Message m : server.state.messages) me.read.add(m.id);
        }
        // The badge is checked without idle(), so its update must be done by the time post
        // returns.
        EventBus.getDefault().post(new MessagePromptEvent());
        assertFalse(mineBadge(main));

        // An agency login shows the agency team tab only, and the tab event selects it
        loginAs("13900000000");
        // loginAs has switched to an agency account; the event makes the activity read the login
        // again.
        EventBus.getDefault().post(new PhoneLoginEvent());
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.rb_main_team_member).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_main_team_agency).getVisibility());
        MainShowFragmentEvent event = new MainShowFragmentEvent();
        // The same event object is reused: index 1 selects the team tab, here the agency one, and
        // index 0 goes back to Home.
        event.setIndex(1);
        EventBus.getDefault().post(event);
        idle();
        assertTrue(main.<RadioButton>findViewById(R.id.rb_main_team_agency).isChecked());
        assertTrue(shown(main) instanceof TeamAgencyFragment);
        event.setIndex(0);
        EventBus.getDefault().post(event);
        idle();
        assertTrue(shown(main) instanceof HomeFragment);

        // The two presses come back to back with no clock advance, so the second falls within any
        // exit window the activity uses; the first only shows the toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** Job 3 (SEAMS B2): tapping Home while on Home refreshes the feed, the icon turning meanwhile. */
    @Test
    public void tapOnHomeWhileOnHomeRefreshesFeedWithTurningIcon() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RadioButton home = main.findViewById(R.id.rb_main_home);
        // The feed is fetched once and read again after the refresh, so the same list view must be
        // reused.
        RecyclerView feed = HomeFeedTest.feed(main, 0);
        synchronized (server.state) {
            // Renames the first article on the server: the old title afterwards means no reload,
            // the new one means a reload happened.
            server.state.articles.get(0).title = "地铁新线路开通首日客流破十万";
        }
        // From another tab, Home only switches back
        main.findViewById(R.id.rb_main_mine).performClick();
        home.performClick();
        idle();
        // Still the old title, so switching back from another tab made no new request.
        assertEquals("今日要闻：城市地铁新线路正式开通运营", HomeFeedTest.title(feed, 0));

        // The request stays on its way until the scheduler runs it
        TestScheduler network = holdRequests();
        home.performClick();
        // While the request is held, the Home label is expected to show the refresh label.
        assertEquals("刷新", home.getText().toString());
        // Advancing the main looper a second lets the icon animation run; a level above 0 shows
        // the top drawable has started turning.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(home.getCompoundDrawables()[1].getLevel() > 0);
        // Releasing the held request lets the refresh finish: the label returns to the Home label
        // and row 0 shows the new title.
        network.triggerActions();
        idle();
        assertEquals("首页", home.getText().toString());
        assertEquals("地铁新线路开通首日客流破十万", HomeFeedTest.title(feed, 0));
    }

    /** Job 9 (SEAMS B3): the OpenInstall wake-up gets the launch intent, first and later ones. */
    @Test
    public void linkLaunchRegistersOpenInstallWakeUp() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/open?code=MING01"));
        MainActivity fromLink = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // mWakeUpAdapter is private, so ReflectionHelpers reads it; non-null means the launch
        // intent led to the wake-up handler being set up.
        assertNotNull(ReflectionHelpers.getField(fromLink, "mWakeUpAdapter"));

        ActivityController<MainActivity> plain = Robolectric.buildActivity(MainActivity.class).setup();
        // Clearing the field on an activity started without a link makes the later check show that
        // newIntent itself sets it again.
        ReflectionHelpers.setField(plain.get(), "mWakeUpAdapter", null);
        plain.newIntent(link);
        assertNotNull(ReflectionHelpers.getField(plain.get(), "mWakeUpAdapter"));
    }
}
