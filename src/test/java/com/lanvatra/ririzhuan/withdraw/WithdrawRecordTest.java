/*
 * Checks the withdrawal record list, its status filter and paging, the web and native detail
 * screens a record opens, and the WithdrawActivity and WithdrawVerifyCodeActivity screens. The
 * first test seeds extra withdrawals into the server state under its lock, so one member has more
 * records than one page holds. Paging is read through the adapter's item count, which counts the
 * load-more footer as one extra row while the list is not empty.
 */
package com.lanvatra.ririzhuan.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.ririzhuan.R;
import com.lanvatra.ririzhuan.ServerTestBase;
import com.lanvatra.ririzhuan.ui.interjsweb.InterJsWebActivity;
import com.lanvatra.ririzhuan.ui.withdraw.WithdrawActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.WithdrawRecordActivity;
import com.lanvatra.ririzhuan.ui.withdrawcenter.WithdrawVerifyCodeActivity;
import com.lanvatra.ririzhuan.ui.withdrawdetail.WithdrawDetailActivity;
import com.lanvatra.ririzhuan.util.ActivityManagers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.State;

/** Withdrawal records and a record's detail; the unwired WithdrawActivity and WithdrawVerifyCodeActivity. */
public class WithdrawRecordTest extends ServerTestBase {

    @Test
    public void recordsFilterByStatusAndPageAndOpenTheirDetail() {
        State.Member ming = server.member("13800000001");
        // Adds 18 withdrawals of 0.10 with ids 8001 to 8018, one per day from 21 to 38 days ago;
        // the lock guards the shared server state.
        synchronized (server.state) {
            for (int i = 1; i <= 18; i++) {
                State.Withdrawal w = new State.Withdrawal();
                w.id = 8000 + i;
                w.member_id = ming.id;
                w.type = 1;
                w.status = 5;
                w.amount = "0.10";
                w.account = ming.wxNickname;
                w.time = w.updated = System.currentTimeMillis() - (20 + i) * 86_400_000L;
                server.state.withdrawals.add(w);
            }
        }
        loginAs("13800000001");
        WithdrawRecordActivity a = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        idle();
        RecyclerView rv = a.findViewById(R.id.rv_withdraw_record);
        assertTrue(texts(rv), texts(rv).startsWith("微信提现|") && texts(rv).contains("|已到账|"));
        // 15 rows and the load-more footer, the rest inserted after them when scrolled down
        int all = withdrawals(ming);
        assertEquals(15 + 1, rv.getAdapter().getItemCount());
        assertEquals("15+" + (all - 15), scrollToEnd(rv));
        assertEquals(all + 1, rv.getAdapter().getItemCount());
        // A refresh that fails keeps both pages: the next one asked for is the third, not the second
        loginRefused(() -> refresh(rv));
        // The empty result means the scroll added no rows.
        assertEquals("", scrollToEnd(rv));

        // Filter: failed ones only
        a.findViewById(R.id.tv_action_bar_right).performClick();
        // The filter is shown in a PopupWindow, so it is found as the application's latest popup;
        // idle() then lets its list lay out before its rows are read.
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView filters = pw.getContentView().findViewById(R.id.rv_common_filter);
        idle();
        assertEquals("全部|进行中|已到账|提现失败|", texts(filters));
        // The fourth option is the failed filter; only the seeded failed record of 5.00 remains.
        filters.getChildAt(3).performClick();
        idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(texts(rv), texts(rv).endsWith("|5.00|提现失败|"));

        rv.getChildAt(0).performClick();
        Intent next = started(a, InterJsWebActivity.class);
        // The web detail is opened with the record id as the url's query, so the id is recovered
        // by cutting everything up to "withdraw-detail?id=".
        int id = Integer.parseInt(next.getStringExtra("url").replaceAll(".*withdraw-detail\\?id=", ""));
        Activity web = Robolectric.buildActivity(InterJsWebActivity.class, next).setup().get();
        assertEquals("提现详情", text(web, R.id.tv_action_bar_title));

        // The native detail screen is opened for the same record id, and its fields must match the
        // failed record.
        ActivityManagers.startWithdrawDetail(a, id);
        next = shadowOf(a).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(WithdrawDetailActivity.class, next).setup().get();
        idle();
        assertEquals("微信|5.00元|提现失败|", texts(detail.findViewById(R.id.tv_withdraw_detail_method)) + texts(detail.findViewById(R.id.tv_withdraw_detail_amount)) + texts(detail.findViewById(R.id.tv_withdraw_detail_state)));
        assertEquals("小明的微信", text(detail, R.id.tv_withdraw_detail_account));
        assertEquals("微信账号未实名，已退回余额", text(detail, R.id.tv_withdraw_detail_reason));

        // The failed ones chosen while the second page is on its way: those only, and they refresh
        WithdrawRecordActivity again = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        idle();
        RecyclerView list = again.findViewById(R.id.rv_withdraw_record);
        chooseWhileNextPageComes(list, () -> {
            again.findViewById(R.id.tv_action_bar_right).performClick();
            RecyclerView failedOnes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_common_filter);
            idle();
            failedOnes.getChildAt(3).performClick();
        });
        assertEquals(1, list.getAdapter().getItemCount());
        synchronized (server.state) {
            // Switching record 8001 to status 2 puts it under the failed filter as well, so the
            // refresh that follows must show two rows.
            server.state.withdrawals.stream().filter(w -> w.id == 8001).findFirst().get().status = 2;
        }
        refresh(list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The paid ones, which fail: the failed ones are not shown under them
        again.findViewById(R.id.tv_action_bar_right).performClick();
        RecyclerView paid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_common_filter);
        idle();
        // The paid filter's request is refused; the list must not go on showing the failed rows
        // from the previous filter.
        loginRefused(() -> paid.getChildAt(2).performClick());
        assertTrue(texts(list), !texts(list).contains("提现失败"));
    }

    /**
     * Counts under the same lock that guards the seeding above.
     */
    private static int withdrawals(State.Member m) {
        synchronized (server.state) {
            return (int) server.state.withdrawals.stream().filter(w -> w.member_id == m.id).count();
        }
    }

    @Test
    public void withdrawActivitySendsTheMethodShownAndOpensTheRecords() {
        loginAs("13800000001");
        String balance = server.balance("13800000001");
        WithdrawActivity a = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        idle();
        // The balance is shown with a 元 suffix appended to the server's figure.
        assertEquals(balance + "元", text(a, R.id.tv_withdraw_balance));
        a.findViewById(R.id.tv_withdraw_record).performClick();
        started(a, WithdrawRecordActivity.class);
        // Alipay is shown as chosen, and it is not bound
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_withdraw_method_alipay_bind_info).getVisibility());
        a.findViewById(R.id.tv_withdraw_withdraw).performClick();
        idle();
        assertEquals("请先绑定支付宝", ShadowToast.getTextOfLatestToast());
        // WeChat chosen, then a refresh shows Alipay chosen again
        a.findViewById(R.id.cl_withdraw_method_wechat).performClick();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.srl_withdraw)).autoRefresh();
        // The refresh sets the chosen method back to the unbound Alipay, so the next withdrawal is
        // refused and the server balance is unchanged.
        idle();
        a.findViewById(R.id.tv_withdraw_withdraw).performClick();
        idle();
        assertEquals("请先绑定支付宝", ShadowToast.getTextOfLatestToast());
        assertEquals(balance, server.balance("13800000001"));
        a.findViewById(R.id.cl_withdraw_method_wechat).performClick();
        a.findViewById(R.id.tv_withdraw_withdraw).performClick();
        idle();
        // Choosing WeChat again lets the withdrawal through; it takes 100 cents off, so a balance
        // of 18.15 would become 17.15, and the screen closes.
        assertEquals(State.yuan(State.cents(balance) - 100), server.balance("13800000001"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void withdrawVerifyCodeCountsDownAfterSending() {
        Activity a = Robolectric.buildActivity(WithdrawVerifyCodeActivity.class).setup().get();
        View send = a.findViewById(R.id.ll_send_code);
        send.performClick();
        // One second after sending, the sixty-second countdown shows 59 and the send row cannot be
        // tapped; after sixty more seconds the resend text returns and the row is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重新发送", text(a, R.id.tv_send_code));
        assertTrue(!send.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", text(a, R.id.tv_send_code));
        assertTrue(send.isClickable());
    }
}
