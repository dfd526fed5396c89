/*
 * Drives the withdraw center and the screens it opens under Robolectric, checking both what the
 * screens show and the member records on the server afterwards. Each test logs in as a seeded
 * member, builds the activity, and calls idle() after taps so requests and their screen updates
 * finish before any assertion. Robolectric only records the activities the app starts, so a test
 * reads the started intent from the shadow, builds that activity itself with start(), and hands
 * its result back to the center with receiveResult. WeChat's side of a binding is given with
 * weChatAnswers.
 */
package com.lanvatra.ririzhuan.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.ServerTestBase;
import com.lanvatra.ririzhuan.dialog.CommonDialogFragment;
import com.lanvatra.ririzhuan.ui.changewxbind.ChangeWxBindActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.BoundPhoneActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.BoundZfbActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.InputWxActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.WithdrawCenterActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.WithdrawRecordActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.WithdrawResultActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.schedulers.TestScheduler;

import stubserver.State;

/** The withdraw center: amounts, withdrawals, refusals, bindings, and changing the bound WeChat. */
public class WithdrawCenterTest extends ServerTestBase {

    /**
     * Builds and fully sets up a center, then idles so its first data request has been answered
     * and the balance, amounts and payout rows are filled before the caller reads them.
     */
    private static WithdrawCenterActivity center() {
        WithdrawCenterActivity a = Robolectric.buildActivity(WithdrawCenterActivity.class).setup().get();
        idle();
        return a;
    }

    /**
     * Runs the activity a recorded intent names, since Robolectric records started activities
     * without creating them; idles so that activity's first load completes too.
     */
    private static Activity start(Intent intent) {
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) classOf(intent), intent).setup().get();
        idle();
        return a;
    }

    /**
     * Resolves the intent's explicit component class by name; the intent must name a component,
     * and an unknown class fails the test as an AssertionError instead of a checked exception.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Picks an amount by its position among the radio group's children: with the amounts asserted
     * below, index 1 is 5元 and index 4 is 50元.
     */
    private static void check(WithdrawCenterActivity a, int amountIndex) {
        ((RadioButton) ((ViewGroup) a.findViewById(R.id.crg_dimension)).getChildAt(amountIndex)).performClick();
    }

    @Test
    public void withdrawalTakesTheAmountOffTheBalanceAndOpensTheResult() {
        loginAs("13800000001");
        WithdrawCenterActivity a = center();
        assertEquals("18.15", text(a, R.id.tv_balance));
        assertEquals("1元|5元|10元|30元|50元|", texts(a.findViewById(R.id.crg_dimension)));
        assertEquals("微信昵称：小明的微信", text(a, R.id.tv_describe));
        // The second amount is 5元, so after the withdrawal the balance is expected at 18.15 − 5 =
        // 13.15, both on the server and on screen.
        check(a, 1);
        a.findViewById(R.id.tv_withdraw).performClick();
        idle();
        assertEquals("13.15", server.balance("13800000001"));
        assertEquals("13.15", text(a, R.id.tv_balance));
        Activity result = next(a, WithdrawResultActivity.class);
        assertEquals("提现5元的申请已提交，请留意到账通知", text(result, R.id.tv_describe));
        result.findViewById(R.id.tv_to_detail).performClick();
        started(result, WithdrawRecordActivity.class);
    }

    @Test
    public void tooLargeAnAmountAndNoMethodAreRefused() {
        loginAs("13800000001");
        // Read before the attempt so the refused withdrawal can be shown to leave the server
        // balance as it was.
        String balance = server.balance("13800000001");
        WithdrawCenterActivity a = center();
        // The last amount, 50元, is above this member's balance, so the app answers with its
        // not-enough-balance toast.
        check(a, 4);
        a.findViewById(R.id.tv_withdraw).performClick();
        idle();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(balance, server.balance("13800000001"));
        // Nothing bound, so no method is chosen
        loginAs("13900000002");
        a = center();
        assertEquals("你尚未绑定支付宝/微信账号，绑定后方可提现；点击上面即可完成绑定", text(a, R.id.tv_describe));
        a.findViewById(R.id.tv_withdraw).performClick();
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindAlipayAndWeChatThroughWeChatsAnswer() {
        State.Member li = loginAsId(10004);
        // A tap on a payout row before the data has come does nothing
        TestScheduler data = holdRequests();
        // Built without idle() while requests are held, so the payout data has not arrived when
        // the two rows are tapped, and neither tap may start anything.
        WithdrawCenterActivity a = Robolectric.buildActivity(WithdrawCenterActivity.class).setup().get();
        a.findViewById(R.id.rl_zfb_type).performClick();
        a.findViewById(R.id.rl_wx_type).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        // Releases the held data: the scheduler's queued actions run, then idle() lets the screen
        // apply them, after which the Alipay row starts BoundZfbActivity for a result.
        answerRequests();
        data.triggerActions();
        idle();
        a.findViewById(R.id.rl_zfb_type).performClick();
        // The same intent is later passed to receiveResult, which Robolectric uses to find the
        // matching request and deliver onActivityResult to the center.
        Intent forResult = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity zfb = start(forResult);
        assertEquals(BoundZfbActivity.class, zfb.getClass());
        ((EditText) zfb.findViewById(R.id.et_zfb_name)).setText("李四");
        ((EditText) zfb.findViewById(R.id.et_zfb_account)).setText("lisi@example.com");
        zfb.findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals("绑定支付宝成功", ShadowToast.getTextOfLatestToast());
        assertEquals("lisi@example.com", li.aliAccount);
        // BoundZfbActivity sets RESULT_OK, but the two activities are not linked here, so the
        // center only learns of it through the receiveResult call that follows.
        assertEquals(Activity.RESULT_OK, shadowOf(zfb).getResultCode());
        shadowOf(a).receiveResult(forResult, Activity.RESULT_OK, null);
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.tv_zfb_unbound).getVisibility());
        assertEquals("支付宝账号：lisi@example.com", text(a, R.id.tv_describe));

        a.findViewById(R.id.rl_wx_type).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // An ERR_OK answer with "wx-lisi:1" completes the binding; the member's stored nickname
        // and the center's description then show the bound WeChat user.
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-lisi:1", null);
        assertEquals("微信用户lisi", li.wxNickname);
        assertEquals(View.GONE, a.findViewById(R.id.tv_wx_unbound).getVisibility());
        assertEquals("微信昵称：微信用户lisi", text(a, R.id.tv_describe));
    }

    @Test
    public void bindPhoneWithItsCodeAndTheWeChatAccount() {
        State.Member qiang = loginAsId(10003);
        // Recreated (turned) while it asks for the phone: the question closes
        ActivityController<WithdrawCenterActivity> turned = Robolectric.buildActivity(WithdrawCenterActivity.class).setup();
        idle();
        turned.get().findViewById(R.id.tv_withdraw).performClick();
        idle();
        turned.recreate();
        idle();
        assertNull(turned.get().getSupportFragmentManager().findFragmentByTag("mobile"));
        // A fresh center is used from here on, as the recreated one no longer holds the phone
        // question.
        WithdrawCenterActivity a = center();
        a.findViewById(R.id.tv_withdraw).performClick();
        idle();
        DialogFragment ask = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("mobile");
        // The dialog's positive button is what starts BoundPhoneActivity for a result.
        ask.requireDialog().findViewById(R.id.tv_common_dialog_positive).performClick();
        idle();
        Intent forResult = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity phone = start(forResult);
        assertEquals(BoundPhoneActivity.class, phone.getClass());
        ((EditText) phone.findViewById(R.id.et_zfb_phone)).setText("13800000003");
        phone.findViewById(R.id.tv_send_code).performClick();
        idle();
        ((EditText) phone.findViewById(R.id.et_zfb_code)).setText(server.lastCode("13800000003"));
        phone.findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals("13800000003", qiang.mobile);
        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
        shadowOf(a).receiveResult(forResult, Activity.RESULT_OK, null);
        idle();
        // The phone is known now: the withdrawal goes to the server
        a.findViewById(R.id.tv_withdraw).performClick();
        idle();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        // Built directly rather than through the center; confirming stores the typed WeChat ID on
        // the member and sets RESULT_OK.
        Activity wx = Robolectric.buildActivity(InputWxActivity.class).setup().get();
        ((EditText) wx.findViewById(R.id.edt_input)).setText("aqiang_88");
        wx.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("aqiang_88", qiang.wxAccount);
        assertEquals("微信号绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(wx).getResultCode());
    }

    @Test
    public void changeTheBoundWeChatAfterThePhoneCheck() {
        State.Member ming = loginAsId(10001);
        // The controller is kept so the center can be paused, stopped and later restarted around
        // the phone check.
        ActivityController<WithdrawCenterActivity> controller = Robolectric.buildActivity(WithdrawCenterActivity.class).setup();
        WithdrawCenterActivity a = controller.get();
        idle();
        a.findViewById(R.id.tv_withdraw_change_wx_bind).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The center goes behind the phone check
        controller.pause().stop();
        Activity check = start(next);
        assertEquals(ChangeWxBindActivity.class, check.getClass());
        // The prompt masks the middle four digits of the bound phone: 13800000001 shows as
        // 138****0001.
        assertTrue(text(check, R.id.tv_change_wx_bind_prompt).contains("138****0001"));
        check.findViewById(R.id.tv_change_wx_bind_send).performClick();
        idle();
        ((EditText) check.findViewById(R.id.et_change_wx_bind_vcode)).setText(server.lastCode("13800000001"));
        check.findViewById(R.id.tv_change_wx_bind_confirm).performClick();
        idle();
        assertTrue(check.isFinishing());
        // Restarting and resuming the center after the check finished is what brings up the dialog
        // asking to replace the currently bound WeChat.
        controller.restart().resume();
        idle();
        CommonDialogFragment dialog = fragment(a, CommonDialogFragment.class);
        assertTrue(texts(dialog.requireDialog().getWindow().getDecorView()).contains("你确认更新当前绑定的微信“小明的微信”？"));
        dialog.requireDialog().findViewById(R.id.tv_common_dialog_positive).performClick();
        // The answer "wx-newming:1" leaves the member's openid as the text before the colon,
        // "wx-newming".
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-newming:1", null);
        assertEquals("wx-newming", ming.wxOpenid);
        assertEquals("微信昵称：微信用户ming", text(a, R.id.tv_describe));
    }
}
