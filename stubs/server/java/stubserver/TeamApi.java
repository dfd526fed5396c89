// Stands in for the app's backend: a member's friends and contributions, an agency's team.
package stubserver;

import java.time.*;
import java.util.*;
import java.util.function.*;
import stubserver.State.*;

import static stubserver.StubServer.*;

/**
 * A contribution is an income of type 102 booked to a master (or an agency) from a member of its
 * team. Periods ("type" of the contribution lists): 101 today, 102 yesterday, 103 last 7 days,
 * 104 (or anything else) all.
 */
final class TeamApi {

    static void register(StubServer srv) {
        State st = srv.state;
        // ---- a member's friends (apprentices) ----
        srv.on("member/member-mentor-list-v2", MEMBER, r -> {
            List<Member> first = st.children(r.me.id), second = new ArrayList<>();
            for (Member c : first) second.addAll(st.children(c.id));
            String level = r.s("level_code");
            List<Member> rows = new ArrayList<>();
            if (!level.equals("2")) rows.addAll(first);
            if (!level.equals("1")) rows.addAll(second);
            List<Object> list = new ArrayList<>();
            for (Member c : r.page(rows)) {
                list.add(m("member_id", "" + c.id, "trans_level", first.contains(c) ? "1" : "2", "show_name", c.showName(),
                        "head_img_url", c.headImgUrl, "created_at", State.time(c.created), "amount", total(st, from(r.me, scope(st, c, false), 104))));
            }
            return m("firstFriendTotal", first.size(), "secondFriendTotal", second.size(), "friendTotal", first.size() + second.size(),
                    "todayTotal", total(st, from(r.me, null, 101)), "list", list);
        });
        srv.on("bus/contribution-total", MEMBER, r -> m("totalMoney", total(st, from(r.me, null, 104)),
                "todayMoney", total(st, from(r.me, null, 101)), "yesterdayMoney", total(st, from(r.me, null, 102))));
        srv.on("bus/contribution-record-v2", MEMBER, r -> {
            List<Object> list = new ArrayList<>();
            for (Income in : r.page(State.newest(st.incomes, from(r.me, null, r.i("type", 104))))) {
                Member c = st.byId(in.from);
                list.add(m("showName", c.showName(), "headImgUrl", c.headImgUrl, "amount", in.amount, "transTime", State.time(in.time)));
            }
            return m("list", list);
        });
        srv.on("member/disciple-details", MEMBER, r -> {
            Member c = inTeam(st, r.me, r.s("member_id"));
            return person(c, "contributionTotal", total(st, from(r.me, scope(st, c, false), 104)));
        });
        srv.on("activity/invite-rewards", MEMBER, r -> {
            Member c = inTeam(st, r.me, r.s("apprenticeId"));
            List<Object> list = new ArrayList<>();
            for (Price s : st.invite_stages) {
                String check = s.check;
                boolean met = check.equals("register") || check.equals("mobile") && !c.mobile.isEmpty()
                        || check.equals("share") && st.shares.stream().anyMatch(sh -> sh.member_id == c.id)
                        || check.equals("withdraw") && st.withdrawals.stream().anyMatch(w -> w.member_id == c.id);
                list.add(m("activity_name", s.activity_name, "amount", s.amount, "done", met ? 1 : 0));
            }
            return m("list", list);
        });
        srv.on("bus/contribution-record-list", MEMBER, r -> records(st, r, false));

        // ---- an agency's team ----
        srv.on("bus/proxy-contribution-statistics", AGENCY, r -> {
            List<Member> team = st.team(r.me.id);
            Set<Integer> active = new HashSet<>();
            for (Income in : State.newest(st.incomes, from(r.me, null, 101))) active.add(in.from);
            return m("contributeTotal", total(st, from(r.me, null, 104)),
                    "todayMemberTotal", "" + team.stream().filter(c -> State.daysAgo(c.created) == 0).count(),
                    "todayActiveMemberTotal", "" + active.size(), "memberTotal", "" + team.size());
        });
        srv.on("proxy/proxy-contribution-list", AGENCY, r -> members(st, r, r.me, st.children(r.me.id), r.i("type", 104)));
        srv.on("member/proxy-member-list", AGENCY, r -> members(st, r, r.me, r.i("type", 1) == 1 ? st.children(r.me.id) : st.team(r.me.id), 104));
        srv.on("proxy/member-list", AGENCY, r -> members(st, r, r.me, r.s("type").equals("1") ? st.children(r.me.id) : st.team(r.me.id), 104));
        srv.on("proxy/member-first-prentice-list", AGENCY, r -> {
            Member c = inTeam(st, r.me, r.s("member_id"));
            return members(st, r, c, st.children(c.id), r.i("type", 104));
        });
        srv.on("bus/agency-contribution-statistics", AGENCY, r -> {
            // One row per day, today first, for the whole team or the branch of member_id.
            Set<Integer> scope = r.s("member_id").isEmpty() ? null : scope(st, inTeam(st, r.me, r.s("member_id")), true);
            List<Object> days = new ArrayList<>();
            for (int d = 0; d < 30; d++) {
                int day = d;
                Predicate<Income> p = from(r.me, scope, 104).and(in -> State.daysAgo(in.time) == day);
                long members = st.team(r.me.id).stream().filter(t -> (scope == null || scope.contains(t.id)) && State.daysAgo(t.created) >= day).count();
                days.add(m("date", LocalDate.now().minusDays(d).toString(), "memberTotal", "" + members,
                        "efferUv", count(st, p), "contributeTotal", total(st, p)));
            }
            return m("list", r.page(days));
        });
        srv.on("proxy/member-info", AGENCY, r -> {
            Member c = inTeam(st, r.me, r.s("member_id"));
            Predicate<Income> p = from(r.me, scope(st, c, true), 104);
            return person(c, "memberTotal", "" + st.team(c.id).size(), "efferUv", count(st, p), "contributeTotal", total(st, p));
        });
        srv.on("proxy/disciple-details", AGENCY, r -> {
            Member c = inTeam(st, r.me, r.s("member_id"));
            return person(c, "contributeTotal", total(st, from(r.me, scope(st, c, false), 104)));
        });
        srv.on("proxy/member-contribution-record-list", AGENCY, r -> records(st, r, true));
        srv.on("proxy/contribution-info", AGENCY, r -> records(st, r, false));
    }

    /** Contributions booked to me from members in scope (null = anyone) within a period. */
    private static Predicate<Income> from(Member me, Set<Integer> scope, int period) {
        return in -> in.member_id == me.id && in.type == 102 && (scope == null || scope.contains(in.from)) && State.inPeriod(in.time, period);
    }

    /** The member's own id, and with team also the ids of everyone below. */
    private static Set<Integer> scope(State st, Member m, boolean team) {
        Set<Integer> ids = new HashSet<>();
        ids.add(m.id);
        if (team) for (Member t : st.team(m.id)) ids.add(t.id);
        return ids;
    }

    private static String total(State st, Predicate<Income> p) {
        return State.yuan(State.sum(st.incomes, p));
    }

    private static String count(State st, Predicate<Income> p) {
        return "" + State.where(st.incomes, p).size();
    }

    private static Map<String, Object> person(Member c, Object... more) {
        Map<String, Object> map = m("memberId", "" + c.id, "showName", c.showName(), "headImgUrl", c.headImgUrl, "createdAt", State.time(c.created));
        map.putAll(m(more));
        return map;
    }

    private static Member inTeam(State st, Member me, String id) {
        for (Member t : st.team(me.id)) if (("" + t.id).equals(id)) return t;
        throw fail("该成员不在你的团队中");
    }

    /** The contributions to me from member_id (and with team, from its branch) in the period "type". */
    private static Object records(State st, Req r, boolean team) {
        List<Object> list = new ArrayList<>();
        for (Income in : r.page(State.newest(st.incomes, from(r.me, scope(st, inTeam(st, r.me, r.s("member_id")), team), r.i("type", 104))))) {
            list.add(m("title", in.title + "（" + st.byId(in.from).showName() + "）", "amount", in.amount, "transTime", State.time(in.time)));
        }
        return m("list", list);
    }

    /** Rows of members with their team size and how often their branch contributed to the agency in the period. */
    private static Object members(State st, Req r, Member owner, List<Member> rows, int period) {
        Member agency = r.me;
        List<Object> list = new ArrayList<>();
        for (Member c : r.page(rows)) {
            list.add(m("memberId", "" + c.id, "name", c.showName(), "headImgUrl", c.headImgUrl, "createdAt", State.time(c.created),
                    "memberTotal", "" + st.team(c.id).size(), "efferUv", count(st, from(agency, scope(st, c, true), period))));
        }
        boolean all = owner == agency;
        return m("memberTotal", "" + st.team(owner.id).size(), "efferUv", count(st, from(agency, all ? null : scope(st, owner, true), period)), "list", list);
    }
}
