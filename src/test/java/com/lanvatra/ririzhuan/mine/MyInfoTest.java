/*
 * Robolectric test of the profile screen's bindings for a WeChat account, an invite code and a
 * phone. Each binding runs in a child activity built from the intent the profile screen started;
 * back then returns to the same profile instance, which must show the new value. Member
 * 13800000001 already has a phone, so its row shows the number, hides the arrow and starts
 * nothing. Member 10003, logged in by id, has no phone, and binding one uses the code the stub
 * server sent, then is checked both on screen and in server.state.
 */
package com.lanvatra.ririzhuan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.dialog.CommonCenterDialogFrag;
import com.lanvatra.ririzhuan.ui.myinfo.MyInfoActivity;
import com.lanvatra.ririzhuan.ui.taskcenter.InputInviteCodeActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.BoundPhoneActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.InputWxActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyInfoTest extends ScreenTestBase {
    @Test
    public void myInfoBindsWeChatAccountInviteCodeAndPhone() {
        loginAs("13800000001");
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        assertEquals("小明", text(info, R.id.tv_nickname));
        assertEquals("10001", text(info, R.id.tv_id));
        assertEquals("13800000001", text(info, R.id.tv_bound_phone));
        assertEquals(View.GONE, shown(info, R.id.iv_bound_phone));
        click(info.findViewById(R.id.ll_bound_phone));
        assertNull(shadowOf(info).getNextStartedActivity());

        click(info.findViewById(R.id.ll_input_wx));
        Intent intent = started(info, InputWxActivity.class);
        InputWxActivity wx = Robolectric.buildActivity(InputWxActivity.class, intent).setup().get();
        type(wx, R.id.edt_input, "ming_wx");
        click(wx.findViewById(R.id.tv_confirm));
        // The same info instance is read after back, so the update has to reach the open screen.
        back(info, intent, wx);
        assertEquals("ming_wx", text(info, R.id.tv_input_wx));
        assertEquals(View.GONE, shown(info, R.id.iv_input_wx));

        click(info.findViewById(R.id.ll_bind_invite_code));
        intent = started(info, InputInviteCodeActivity.class);
        InputInviteCodeActivity code = Robolectric.buildActivity(InputInviteCodeActivity.class, intent).setup().get();
        type(code, R.id.et_input_code, "ZHAO02");
        click(code.findViewById(R.id.tv_get_red_envelopes));
        // The reward dialog is closed before going back.
        click(dialog(code.getSupportFragmentManager(), CommonCenterDialogFrag.class).findViewById(R.id.ll_close));
        back(info, intent, code);
        // After binding code ZHAO02, the profile shows the name of that code's owner as the
        // inviter.
        assertEquals("赵六", text(info, R.id.tv_invited_person));

        loginAsId(10003); // 阿强 has no phone yet
        info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        click(info.findViewById(R.id.ll_bound_phone));
        intent = started(info, BoundPhoneActivity.class);
        BoundPhoneActivity phone = Robolectric.buildActivity(BoundPhoneActivity.class, intent).setup().get();
        type(phone, R.id.et_zfb_phone, "13800000003");
        click(phone.findViewById(R.id.tv_send_code));
        // lastCode reads the code the stub server sent to this number, so the right code is typed.
        type(phone, R.id.et_zfb_code, server.lastCode("13800000003"));
        click(phone.findViewById(R.id.tv_save));
        back(info, intent, phone);
        assertEquals("13800000003", text(info, R.id.tv_bound_phone));
        synchronized (server.state) {
            assertEquals("13800000003", server.state.byId(10003).mobile);
        }
    }
}
