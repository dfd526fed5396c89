/*
 * Checks the invite flows reached from both team tabs. From the member tab, a QQ share falls back
 * to the system chooser, and the picture button opens the invite pictures. From the agency tab's
 * banner, a moments share first offers the apps the server lists, because none is installed. Once
 * one is installed, the same share sends an intent to WeChat, which nextLeaving polls for.
 */
package com.lanvatra.ririzhuan.team;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.dialog.InviteDialogFragment;
import com.lanvatra.ririzhuan.dialog.ThirdAppDialogFragment;
import com.lanvatra.ririzhuan.ui.invite.InviteActivity;
import com.lanvatra.ririzhuan.ui.main.MainActivity;
import com.lanvatra.ririzhuan.ui.teamagency.TeamAgencyFragment;
import com.lanvatra.ririzhuan.ui.teammember.TeamMemberFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 3: inviting friends from the team tabs. */
public class TeamInviteTest extends TeamTestBase {
    /** The next intent that left the app, waiting for the share picture to be fetched first. */
    private static Intent nextLeaving() throws InterruptedException {
        // Polls up to 100 times, sleeping 50 ms and calling idle() between tries, so it waits
        // about five seconds before failing.
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100; i++) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            // An intent already queued is returned at once, without sleeping.
            if (intent != null) return intent;
            Thread.sleep(50);
            idle();
        }
        throw new AssertionError("nothing left the app");
    }

    @Test
    public void memberTabSharesToQQAndOpensTheInvitePictures() {
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_team_member).performClick();
        idle();
        View tab = tab(main, TeamMemberFragment.class);

        // No QQ app here: the share goes to the system chooser, with the member's invite link
        tab.findViewById(R.id.tv_invite_qq_friends).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the fixed invite line followed by the invite link with this member's
        // code, MING01.
        assertEquals("好友邀你一起看新闻赚零花钱\n" + server.state.base + "h5/invite?code=MING01", share.getStringExtra(Intent.EXTRA_TEXT));

        tab.findViewById(R.id.tv_invite_show_image).performClick();
        InviteActivity pictures = next(main, InviteActivity.class);
        // The invite picture list shows three rows.
        assertEquals(3, count(list(pictures)));
    }

    @Test
    public void agencyBannerInviteSharesToWeChatMomentsThroughAListedApp() throws Exception {
        installWeChat();
        loginAs("13900000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_team_agency).performClick();
        idle();
        TeamAgencyFragment agencyTab = fragment(main, TeamAgencyFragment.class);

        // None of the apps the server lists for moments is here: a dialog offers them instead
        tapBanner(agencyTab.getView());
        // The invite dialog lives in the agency tab's child fragment manager, not in the
        // activity's.
        fragment(agencyTab.getChildFragmentManager(), InviteDialogFragment.class).getDialog().findViewById(R.id.tv_invite_wx_moments).performClick();
        idle();
        ThirdAppDialogFragment apps = fragment(agencyTab.getChildFragmentManager(), ThirdAppDialogFragment.class);
        // The offered apps arrive in the dialog's arguments under "third_app". The first one is
        // the relay package, which is not installed at this point.
        assertEquals("com.example.sharerelay", ((WXAppIdBean.CircleBean) apps.getArguments().getParcelableArrayList("third_app").get(0)).getPackageName());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Dismissed so the second banner tap starts without this dialog still open.
        apps.dismiss();

        // After the listed relay app is installed, the same taps send the share instead of
        // offering apps.
        install("com.example.sharerelay", null);
        tapBanner(agencyTab.getView());
        fragment(agencyTab.getChildFragmentManager(), InviteDialogFragment.class).getDialog().findViewById(R.id.tv_invite_wx_moments).performClick();
        Intent wx = nextLeaving();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        assertEquals("weixin://sendreq?appid=wx0000000000000000", wx.getStringExtra("_mmessage_content"));
        assertEquals(server.state.base + "h5/invite?code=" + server.member("13900000000").inviteCode, wx.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("好友邀你一起看新闻赚零花钱", wx.getStringExtra("_wxobject_title"));
        // The scene extra is checked as 1 for the moments share; the webpage URL carries the
        // agency member's own invite code.
        assertEquals(1, wx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }
}
