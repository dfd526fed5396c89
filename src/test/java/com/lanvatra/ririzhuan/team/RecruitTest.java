/*
 * Puts a recruit banner at the head of the stub server's banner list and opens it from the member
 * tab. It checks that the web page loads the banner URL with the logged-in member's token
 * appended, then follows the action bar's right button to a rule page.
 */
package com.lanvatra.ririzhuan.team;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.ui.commonweb.CommonWebActivity;
import com.lanvatra.ririzhuan.ui.main.MainActivity;
import com.lanvatra.ririzhuan.ui.teammember.TeamMemberFragment;
import com.lanvatra.ririzhuan.util.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.State;

/** Job 5: the recruit activity, from a team banner, and its rule page. */
public class RecruitTest extends TeamTestBase {

    @Test
    public void recruitActivityOpensWithTheMembersTokenAndShowsItsRules() {
        synchronized (server.state) {
            State.Banner recruit = new State.Banner();
            recruit.type = 1;
            recruit.position = 2;
            recruit.action_code = 1001;
            recruit.name = "收徒活动";
            recruit.url = server.state.base + "h5/recruit";
            recruit.path = server.state.base + "img/banner_recruit.png";
            // Inserted at index 0, ahead of the banners already in the list.
            server.state.banners.add(0, recruit);
        }
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_team_member).performClick();
        idle();
        tapBanner(tab(main, TeamMemberFragment.class));

        CommonWebActivity recruit = next(main, CommonWebActivity.class);
        String url = shadowOf((WebView) recruit.findViewById(R.id.webView)).getLastLoadedUrl();
        // 11 is the length of "?authToken=", so token is everything after that query key.
        String token = url.substring(url.indexOf("?authToken=") + 11);
        assertEquals(server.state.base + "h5/recruit?authToken=" + LoginUtils.getToken(), url);
        // The server's token map resolves that token to the id of the member logged in above, so
        // the page received that member's live session token.
        assertEquals(server.member("13800000001").id, (int) server.state.tokens.get(token));
        assertEquals("收徒活动", text(recruit, R.id.tv_action_bar_title));

        recruit.findViewById(R.id.tv_action_bar_right).performClick();
        CommonWebActivity rules = next(recruit, CommonWebActivity.class);
        assertEquals(recruit.getString(R.string.title_recruit_activity_rule), text(rules, R.id.tv_action_bar_title));
        // For the rule page, the test checks only that some URL was loaded, not which one.
        assertNotNull(shadowOf((WebView) rules.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
