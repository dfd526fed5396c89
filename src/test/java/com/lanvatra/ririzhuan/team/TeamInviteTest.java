package com.lanvatra.ririzhuan.team;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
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
    /** The signing certificate the WeChat SDK accepts for the WeChat app. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    private static void install(String packageName, String cert) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        if (cert != null) info.signatures = new Signature[]{new Signature(cert)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The next intent that left the app, waiting for the share picture to be fetched first. */
    private static Intent nextLeaving() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100; i++) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(50);
            settle();
        }
        throw new AssertionError("nothing left the app");
    }

    @Test
    public void memberTabSharesToQQAndOpensTheInvitePictures() {
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_team_member).performClick();
        settle();
        View tab = tab(main, TeamMemberFragment.class);

        // No QQ app here: the share goes to the system chooser, with the member's invite link
        tab.findViewById(R.id.tv_invite_qq_friends).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("好友邀你一起看新闻赚零花钱\n" + server.state.base + "h5/invite?code=MING01", share.getStringExtra(Intent.EXTRA_TEXT));

        tab.findViewById(R.id.tv_invite_show_image).performClick();
        InviteActivity pictures = next(main, InviteActivity.class);
        assertEquals(3, count(list(pictures)));
    }

    @Test
    public void agencyBannerInviteSharesToWeChatMomentsThroughAListedApp() throws Exception {
        install("com.tencent.mm", WECHAT_CERT);
        loginAs("13900000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_team_agency).performClick();
        settle();
        TeamAgencyFragment agencyTab = fragment(main, TeamAgencyFragment.class);

        // None of the apps the server lists for moments is here: a dialog offers them instead
        tapBanner(agencyTab.getView());
        fragment(agencyTab.getChildFragmentManager(), InviteDialogFragment.class).getDialog().findViewById(R.id.tv_invite_wx_moments).performClick();
        settle();
        ThirdAppDialogFragment apps = fragment(agencyTab.getChildFragmentManager(), ThirdAppDialogFragment.class);
        assertEquals("com.example.sharerelay", ((WXAppIdBean.CircleBean) apps.getArguments().getParcelableArrayList("third_app").get(0)).getPackageName());
        assertNull(shadowOf(main).getNextStartedActivity());
        apps.dismiss();

        install("com.example.sharerelay", null);
        tapBanner(agencyTab.getView());
        fragment(agencyTab.getChildFragmentManager(), InviteDialogFragment.class).getDialog().findViewById(R.id.tv_invite_wx_moments).performClick();
        Intent wx = nextLeaving();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        assertEquals("weixin://sendreq?appid=wx0000000000000000", wx.getStringExtra("_mmessage_content"));
        assertEquals(server.state.base + "h5/invite?code=" + server.member("13900000000").inviteCode, wx.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("好友邀你一起看新闻赚零花钱", wx.getStringExtra("_wxobject_title"));
        assertEquals(1, wx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }
}
