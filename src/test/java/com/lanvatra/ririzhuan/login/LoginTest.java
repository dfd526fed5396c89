/*
 * Robolectric tests of the login screens: phone login with a code issued by the stub server,
 * WeChat login answered through the WeChat SDK's request and response objects, agency password
 * login, and the login screen's customer service tip and agreement links. ScreenTestBase supplies
 * helpers that click, type, read text and follow started activities. Each login test keeps a
 * MainActivity alive to check that its tabs update once the login screens finish. The @After hook
 * resets the static OpenInstall.installData, which the WeChat test sets, so its value cannot carry
 * into later tests.
 */
package com.lanvatra.ririzhuan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fm.openinstall.OpenInstall;
import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.mine.ScreenTestBase;
import com.lanvatra.ririzhuan.ui.agencylogin.AgencyLoginActivity;
import com.lanvatra.ririzhuan.ui.commonweb.CommonWebActivity;
import com.lanvatra.ririzhuan.ui.login.LoginActivity;
import com.lanvatra.ririzhuan.ui.main.MainActivity;
import com.lanvatra.ririzhuan.ui.mine.MineFragment;
import com.lanvatra.ririzhuan.ui.phonelogin.PhoneLoginActivity;
import com.lanvatra.ririzhuan.ui.verificationcode.VerificationCodeActivity;
import com.lanvatra.ririzhuan.util.LoginUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

public class LoginTest extends ScreenTestBase {
    @After
    public void noInstallData() {
        OpenInstall.installData = "";
    }

    /**
     * Types one character into each of the four code boxes, or clears all four when the code is
     * empty; a non-empty code shorter than four characters makes substring throw. For "1234", box
     * 1 gets "1" and box 4 gets "4".
     */
    private static void typeCode(Activity a, String code) {
        int[] boxes = {R.id.et_verification_code_1, R.id.et_verification_code_2, R.id.et_verification_code_3, R.id.et_verification_code_4};
        for (int i = 0; i < boxes.length; i++) {
            type(a, boxes[i], code.isEmpty() ? "" : code.substring(i, i + 1));
        }
    }

    @Test
    public void phoneLoginWithTheServersCodeRefreshesTheTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("未登录", text(main, R.id.rb_main_mine));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_login_phone_login));
        PhoneLoginActivity phone = next(login, PhoneLoginActivity.class);

        // With no number typed, asking for a code shows a toast and starts no activity.
        click(phone.findViewById(R.id.tv_phone_login_get_code));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(phone).getNextStartedActivity());

        type(phone, R.id.et_phone_login_phone_number, "13800000001");
        click(phone.findViewById(R.id.tv_phone_login_get_code));
        VerificationCodeActivity code = next(phone, VerificationCodeActivity.class);
        String sent = server.lastCode("13800000001");
        // Builds a wrong code by keeping the first three digits and swapping the last between 0
        // and 1, so a sent 4820 becomes 4821; no confirm is clicked, as filling the boxes is
        // expected to submit it.
        typeCode(code, sent.substring(0, 3) + (sent.charAt(3) == '0' ? '1' : '0'));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtils.isLogin() || code.isFinishing());

        // The boxes are cleared before the right code is typed, so each box gets fresh text.
        typeCode(code, "");
        typeCode(code, sent);
        assertTrue(LoginUtils.isLogin());
        // A successful login finishes the whole chain of three login screens.
        assertTrue(code.isFinishing() && phone.isFinishing() && login.isFinishing());
        assertEquals("我的", text(main, R.id.rb_main_mine));
        // findFragment reaches the mine tab's fragment on the kept main activity, whose nickname
        // now comes from the server.
        assertEquals("小明", text(main.findFragment(MineFragment.class).getView(), R.id.tv_nickname));
    }

    @Test
    public void weChatLoginThroughWeChatsAnswerWithTheInstallsInviteCode() throws Exception {
        installWeChat();
        // The install data carries an invite code under vcode; the member checks below expect the
        // new member's parent to be the owner of that code.
        OpenInstall.installData = "{\"vcode\":\"HONG02\"}";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        click(login.findViewById(R.id.tv_login_wx_login));
        // The WeChat request leaves as an activity start from the application, aimed at the WeChat
        // package; its extras are read back into a SendAuth.Req to get the scope and state.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        SendAuth.Req req = new SendAuth.Req();
        req.fromBundle(request.getExtras());
        assertEquals("snsapi_userinfo", req.scope);

        // req.state is echoed back in each answer; a denied answer finishes only the answer screen
        // and leaves the user logged out with the login screen open.
        assertTrue(weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null, req.state).isFinishing());
        assertFalse(LoginUtils.isLogin() || login.isFinishing());
        // The assertions below expect the stub server to create a member whose openid is the part
        // of this code before the colon.
        assertTrue(weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-newcomer:1", req.state).isFinishing());
        assertTrue(LoginUtils.isLogin() && login.isFinishing());
        assertEquals("我的", text(main, R.id.rb_main_mine));
        synchronized (server.state) {
            // The newest member is last in the list; 10002 is the member whose invite code is
            // HONG02, as MineTabTest shows.
            State.Member m = server.state.members.get(server.state.members.size() - 1);
            assertEquals("wx-newcomer", m.wxOpenid);
            assertEquals(10002, m.parentId);
        }
    }

    @Test
    public void agencyLoginShowsTheAgencyTeamTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_login_password_login));
        AgencyLoginActivity agency = next(login, AgencyLoginActivity.class);
        // Only ten digits, so the number is refused locally with the string-resource toast.
        type(agency, R.id.et_login_phone_number, "1390000000");
        click(agency.findViewById(R.id.tv_login_confirm));
        assertEquals(agency.getString(R.string.agency_login_toast_error_phone_number), ShadowToast.getTextOfLatestToast());
        type(agency, R.id.et_login_phone_number, "13900000000");
        // A valid number with the wrong password gets the server's error toast and no login.
        type(agency, R.id.et_login_password, "654321");
        click(agency.findViewById(R.id.tv_login_confirm));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtils.isLogin() || agency.isFinishing());

        type(agency, R.id.et_login_password, "123456");
        click(agency.findViewById(R.id.tv_login_confirm));
        // With the right password the login is an agency one and both login screens finish.
        assertTrue(LoginUtils.isAgency() && agency.isFinishing() && login.isFinishing());
        assertEquals(View.VISIBLE, shown(main, R.id.rb_main_team_agency));
        assertEquals(View.GONE, shown(main, R.id.rb_main_team_member));
    }

    @Test
    public void loginScreenTipCopiesTheWeChatIdAndAgreementsOpen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The label shows the WeChat id with a prefix; copying puts only the id on the clipboard.
        assertEquals("客服微信：rrz-kefu", text(login, R.id.tv_login_customer_service));
        click(login.findViewById(R.id.tv_login_customer_service_copy));
        assertEquals("rrz-kefu", clipboard());

        click(login.findViewById(R.id.tv_user_agreement));
        CommonWebActivity web = next(login, CommonWebActivity.class);
        assertEquals("用户协议", text(web, R.id.tv_action_bar_title));
        // The agreement address is passed to the web screen in the "url" extra.
        assertEquals("http://api.app.example/user-agreement", web.getIntent().getStringExtra("url"));
        click(login.findViewById(R.id.tv_privacy_policy));
        // The privacy link also opens CommonWebActivity, checked here by its title only.
        assertEquals("隐私政策", text(next(login, CommonWebActivity.class), R.id.tv_action_bar_title));
    }
}
