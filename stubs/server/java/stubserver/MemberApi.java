// Stands in for the app's backend: profile, earnings, withdrawals, messages and reward tasks.
package stubserver;

import java.util.*;
import stubserver.State.*;

import static stubserver.StubServer.*;

final class MemberApi {
    private static final String[] STATUS = {"", "审核中", "提现失败", "打款中", "提现失败", "已到账"};

    static void register(StubServer srv) {
        State st = srv.state;
        srv.on("member/my-profile", MEMBER, r -> {
            Member p = st.byId(r.me.parentId);
            return m("memberId", "" + r.me.id, "nickname", r.me.showName(), "headImgUrl", r.me.headImgUrl,
                    "parentName", p == null ? "" : p.showName(), "mobile", r.me.mobile, "account", r.me.wxAccount);
        });
        srv.on("member/my-member-info", MEMBER, r -> m("memberId", "" + r.me.id, "showName", r.me.showName(),
                "headImgUrl", r.me.headImgUrl, "inviteCode", r.me.inviteCode, "parentId", r.me.parentId));
        srv.on("member/my-member-earnings", MEMBER, r -> earnings(st, r.me));
        srv.on("member/my-accumulated-earnings", MEMBER, r -> earnings(st, r.me));
        srv.on("member/is-read", MEMBER, r -> {
            boolean unread = messages(st, r.me, 0).stream().anyMatch(msg -> !r.me.read.contains(msg.id));
            boolean upload = st.uploads.stream().anyMatch(u -> u.member_id == r.me.id && !u.seen);
            boolean task = !r.me.isAgency() && st.activities.stream().anyMatch(a -> "1001".equals(a.group) && st.done(r.me, a) != 2);
            return m("isRead", unread ? 1 : 2, "isReadMyArticleUpload", upload ? 1 : 2, "task", task ? 1 : 2);
        });
        srv.on("member/my-superior-info", MEMBER, r -> {
            Member p = st.byId(r.me.parentId);
            int showType = r.me.isAgency() ? 3 : p == null ? 1 : 2;
            return p == null ? m("showType", showType) : m("showType", showType, "memberId", "" + p.id,
                    "showName", p.showName(), "headImgUrl", p.headImgUrl, "inviteCode", p.inviteCode);
        });
        srv.on("member/my-tx-horse-race-lamp", MEMBER, r -> {
            List<Withdrawal> all = State.newest(st.withdrawals, w -> !State.failed(w));
            List<String> list = new ArrayList<>();
            for (Withdrawal w : all.subList(0, Math.min(10, all.size()))) {
                list.add("用户" + mask(st.byId(w.member_id)) + "成功提现" + w.amount + "元");
            }
            return m("list", list);
        });
        srv.on("activity/invitation-to-run-horse-lamp-list", PUBLIC, r -> {
            List<String> list = new ArrayList<>();
            for (Income in : r.page(State.newest(st.incomes, in -> in.type != 101))) {
                list.add("用户" + mask(st.byId(in.member_id)) + "获得" + in.title + in.amount + "元");
            }
            return m("list", list);
        });
        srv.on("member/my-withdrawal-dimension", MEMBER, r -> m("balance", State.yuan(r.me.balance),
                "matter", FeedApi.conf(st, "withdraw_matter"), "aliAccount", r.me.aliAccount, "nickname", r.me.wxNickname,
                "mobile", r.me.mobile, "mobile_hide", State.hideMobile(r.me.mobile), "list", st.withdraw_prices));
        srv.on("member/my-withdrawal", MEMBER, r -> {
            // Two field forms share this path: price_id + type, or amount + type.
            String amount = r.s("amount");
            if (r.f.containsKey("price_id")) {
                amount = null;
                for (Price p : st.withdraw_prices) if (p.id == r.i("price_id", -1)) amount = p.price;
            }
            long cents;
            try {
                cents = State.cents(amount);
            } catch (RuntimeException e) {
                throw fail("请选择提现金额");
            }
            int type = r.i("type", 0);
            if (type != 1 && type != 2) throw fail("请选择提现方式");
            String account = type == 1 ? r.me.wxNickname : r.me.aliAccount;
            if (account.isEmpty()) throw fail(type == 1 ? "请先绑定微信" : "请先绑定支付宝");
            if (cents <= 0) throw fail("请选择提现金额");
            if (cents > r.me.balance) throw fail("余额不足");
            Withdrawal w = new Withdrawal();
            w.id = st.nextId();
            w.member_id = r.me.id;
            w.type = type;
            w.status = 1;
            w.amount = State.yuan(cents);
            w.account = account;
            w.time = w.updated = System.currentTimeMillis();
            st.withdrawals.add(w);
            r.me.balance -= cents;
            return null;
        });
        srv.on("member/my-withdrawal-record", MEMBER, r -> {
            int filter = r.i("type", 100);
            List<Withdrawal> mine = State.newest(st.withdrawals, w -> w.member_id == r.me.id && (filter == 101 ? w.status == 1 || w.status == 3
                    : filter == 102 ? w.status == 5 : filter != 103 || State.failed(w)));
            List<Object> list = new ArrayList<>();
            for (Withdrawal w : r.page(mine)) {
                list.add(m("id", w.id, "type", w.type, "status", w.status, "amount", w.amount,
                        "created_at", State.time(w.time), "jumpPath", st.base + "h5/withdraw-detail?id=" + w.id));
            }
            return m("list", list);
        });
        srv.on("member/my-withdrawal-details", MEMBER, r -> {
            for (Withdrawal w : st.withdrawals) {
                if (w.id != r.i("id", 0) || w.member_id != r.me.id) continue;
                return m("type", w.type, "typeName", w.type == 1 ? "微信" : "支付宝", "amount", w.amount,
                        "status", w.status, "statusName", STATUS[w.status], "account", w.account,
                        "localTradeNo", "TX" + State.time(w.time).replaceAll("\\D", "") + w.id, "reason", w.reason,
                        "createdAt", State.time(w.time), "updatedAt", State.time(w.updated));
            }
            throw fail("提现记录不存在");
        });
        srv.on("bus/trans-water-list", MEMBER, r -> {
            int type = r.i("type", 0);
            List<Object> list = new ArrayList<>();
            for (Income in : r.page(State.newest(st.incomes, in -> in.member_id == r.me.id
                    && (type == 104 ? State.daysAgo(in.time) > 0 : type < 101 || type > 103 || in.type == type)))) {
                Member from = st.byId(in.from);
                list.add(m("title", in.title, "amount", in.amount, "transTime", State.time(in.time),
                        "memberId", from == null ? "" : "" + from.id, "showName", from == null ? "" : from.showName(),
                        "headImgUrl", from == null ? "" : from.headImgUrl));
            }
            return m("list", list);
        });
        srv.on("bus/message-log-list", MEMBER, r -> {
            List<Object> list = new ArrayList<>();
            for (Message msg : r.page(messages(st, r.me, r.i("type", 0)))) {
                list.add(m("id", msg.id, "title", msg.title, "content", msg.content, "createdAt", State.time(msg.time),
                        "isRead", r.me.read.contains(msg.id) ? 2 : 1));
            }
            return m("list", list);
        });
        srv.on("bus/message-log-details", MEMBER, r -> {
            for (Message msg : messages(st, r.me, 0)) {
                if (msg.id != r.i("id", 0)) continue;
                r.me.read.add(msg.id);
                return m("id", msg.id, "title", msg.title, "content", msg.content, "createdAt", State.time(msg.time));
            }
            throw fail("消息不存在");
        });
        srv.on("activity/center", MEMBER, r -> {
            List<Object> groups = new ArrayList<>();
            for (String code : new String[]{"1001", "1002"}) {
                List<Object> list = new ArrayList<>();
                for (Activity a : st.activities) {
                    if (!a.group.equals(code)) continue;
                    list.add(m("id", a.id, "activity_code", a.activity_code, "activity_name", a.activity_name,
                            "description", a.description, "amount", a.amount, "done", st.done(r.me, a)));
                }
                groups.add(m("code", code, "activitys", list));
            }
            return m("list", groups);
        });
        srv.on("activity/get-activity-bycode", PUBLIC, r -> {
            Activity a = st.activity(r.s("activityCode"));
            if (a == null) throw fail("活动不存在");
            return m("amount", a.amount);
        });
        srv.on("activity/first-invite-status", MEMBER, r -> {
            Activity a = st.activity("1004");
            int done = st.done(r.me, a);
            return m("activity_id", a.id, "amount", a.amount, "status", done == 1 ? 1 : done == 2 ? 2 : 0);
        });
        srv.on("activity/get-activity-reward", MEMBER, r -> {
            Activity a = null;
            for (Activity x : st.activities) if (String.valueOf(x.id).equals(r.s("activityId"))) a = x;
            if (a == null) throw fail("活动不存在");
            if (!"1001".equals(a.group)) throw fail("该任务的奖励会自动发放");
            int done = st.done(r.me, a);
            if (done == 2) throw fail("奖励已经领取过了");
            if (done == 0) throw fail("任务还没有完成");
            r.me.claimed.add(a.id);
            st.income(r.me.id, 103, a.amount, a.activity_name + "奖励", 0);
            return null;
        });
    }

    /** Total, today's, yesterday's and shared-article earnings and the balance. */
    private static Object earnings(State st, Member me) {
        List<Income> mine = State.where(st.incomes, in -> in.member_id == me.id);
        return m("totalEarnings", State.yuan(State.sum(mine, in -> true)),
                "todayEarnings", State.yuan(State.sum(mine, in -> State.daysAgo(in.time) == 0)),
                "yesterdayEarnings", State.yuan(State.sum(mine, in -> State.daysAgo(in.time) == 1)),
                "transPondEarnings", State.yuan(State.sum(mine, in -> in.type == 101)),
                "balance", State.yuan(me.balance));
    }

    /** Messages sent to me or to everyone, newest first, of one type (0 = all types). */
    private static List<Message> messages(State st, Member me, int type) {
        return State.newest(st.messages, msg -> (msg.member_id == 0 || msg.member_id == me.id) && (type == 0 || msg.type == type));
    }

    static String mask(Member m) {
        return m == null ? "***" : m.showName().substring(0, 1) + "**";
    }
}
