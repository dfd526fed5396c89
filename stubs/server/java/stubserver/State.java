// Stands in for the app's backend: the in-memory state of stubserver.StubServer, seeded from data.json.
package stubserver;

import com.google.gson.*;
import java.io.*;
import java.math.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.text.*;
import java.time.*;
import java.time.temporal.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

/**
 * Everything the stand-in knows. Seed records carry "days" (days before today); their times are
 * fixed at load. Money is kept in fen (1/100 yuan). Access it under synchronized (state).
 */
public class State {
    /** Level codes handed out at login (LoginBean.levelCode). */
    public static final String MEMBER = "member", AGENCY = "agency";

    public static class Member {
        public int id, parentId, days;
        public String mobile = "", password, level_code = MEMBER, nickname = "", headImgUrl, inviteCode = "";
        public String wxOpenid = "", wxNickname = "", wxAccount = "", aliAccount = "", realName = "";
        /** Ids of the activities whose reward was paid, and of the messages read. */
        public Set<Integer> claimed = new HashSet<>(), read = new HashSet<>();
        public long created, balance;

        public boolean isAgency() {
            return AGENCY.equals(level_code);
        }

        public String showName() {
            return nickname.isEmpty() ? "用户" + id : nickname;
        }
    }

    public static class Channel {
        public int id;
        public String channel_name;
    }

    public static class Article {
        public int id, channel_id, show_img_num, is_top, is_hot, is_high_prices, share_total, total_times, days;
        public String title, price, tagsName = "";
        public long time;
    }

    public static class Banner {
        public int type, position, action_code;
        public String name, url, path;
    }

    public static class Activity {
        public int id;
        public String group, activity_code, activity_name, description, amount;
    }

    /** A withdrawal amount on offer, and a step of the invite reward ("check" names its condition). */
    public static class Price {
        public int id;
        public String price, activity_name, amount, check;
    }

    /** A record of one member. */
    public static class Rec {
        public int id, member_id, days;
        public long time;
    }

    /** A wallet entry: type 101 share reading, 102 contribution of member "from", 103 other. */
    public static class Income extends Rec {
        public int type, from, share_id;
        public String amount, title;
    }

    public static class Share extends Rec {
        public int article_id;
        public List<String> reads = new ArrayList<>();
    }

    /** type 1 WeChat, 2 Alipay; status 1/3 in progress, 2/4 failed (refunded), 5 paid. */
    public static class Withdrawal extends Rec {
        public int type, status;
        public String amount, reason = "", account = "";
        public long updated;
    }

    /** member_id 0 = sent to everyone; type 1 notice, 2 announcement. */
    public static class Message extends Rec {
        public int type;
        public String title, content;
    }

    /** status 0 in review, 1 accepted, 2 refused; seen = the member has looked since it changed. */
    public static class Upload extends Rec {
        public int status;
        public String url, title = "", reason = "";
        public boolean seen = true;
    }

    public static class Code {
        public String code;
        public int type;
        public boolean used;
    }

    public List<Channel> channels = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Activity> activities = new ArrayList<>();
    public List<Price> withdraw_prices = new ArrayList<>(), invite_stages = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    public List<Income> incomes = new ArrayList<>();
    public List<Share> shares = new ArrayList<>();
    public List<Withdrawal> withdrawals = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Upload> uploads = new ArrayList<>();
    public JsonObject config = new JsonObject();

    /** token -> member id; mobile -> last code sent; WeChat codes already used. */
    public transient Map<String, Integer> tokens = new HashMap<>();
    public transient Map<String, Code> codes = new HashMap<>();
    public transient Set<String> usedWxCodes = new HashSet<>();
    public transient String base;
    private transient int lastId = 1000;
    private transient final Random random = new Random();

    static State load(Path file, String base) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{base}", base);
        State s = new Gson().fromJson(text, State.class);
        s.base = base;
        s.seed();
        return s;
    }

    private void seed() {
        for (int i = 0; i < articles.size(); i++) articles.get(i).time = at(articles.get(i).days, i);
        for (int i = 0; i < members.size(); i++) {
            Member m = members.get(i);
            m.created = at(m.days, i);
            if (m.headImgUrl == null) m.headImgUrl = base + "img/head_" + m.id + ".png";
        }
        int i = 0;
        for (List<? extends Rec> list : Arrays.asList(incomes, shares, withdrawals, messages, uploads)) {
            for (Rec x : list) {
                if (x.id == 0) x.id = ++lastId;
                x.time = at(x.days, i++);
            }
        }
        for (Share sh : shares) {
            for (int k = 0; k < sh.reads.size(); k++) {
                Income in = income(sh.member_id, 101, sh.reads.get(k), "分享文章阅读收益", 0);
                in.share_id = sh.id;
                in.time = Math.min(System.currentTimeMillis(), sh.time + (k + 1) * 600_000L);
            }
        }
        for (Withdrawal w : withdrawals) {
            w.updated = w.time + 3_600_000L;
            w.account = w.type == 1 ? byId(w.member_id).wxNickname : byId(w.member_id).aliAccount;
            if (!failed(w)) byId(w.member_id).balance -= cents(w.amount);
        }
        for (Income in : incomes) if (in.share_id == 0) byId(in.member_id).balance += cents(in.amount);
    }

    // ---- look-ups ----

    public Member byId(int id) {
        for (Member m : members) if (m.id == id) return m;
        return null;
    }

    public Member byMobile(String mobile) {
        for (Member m : members) if (!m.mobile.isEmpty() && m.mobile.equals(mobile)) return m;
        return null;
    }

    Member byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : byId(id);
    }

    Member byOpenid(String openid) {
        for (Member m : members) if (m.wxOpenid.equals(openid)) return m;
        return null;
    }

    Member byInviteCode(String code) {
        for (Member m : members) if (m.inviteCode.equalsIgnoreCase(code)) return m;
        return null;
    }

    Activity activity(String code) {
        for (Activity a : activities) if (a.activity_code.equals(code)) return a;
        return null;
    }

    List<Member> children(int id) {
        return members.stream().filter(m -> m.parentId == id).sorted(Comparator.comparingLong((Member m) -> -m.created)).collect(Collectors.toList());
    }

    /** All members below id: children, their children, and so on, newest first. */
    List<Member> team(int id) {
        List<Member> all = new ArrayList<>();
        for (Member c : children(id)) {
            all.add(c);
            all.addAll(team(c.id));
        }
        all.sort(Comparator.comparingLong((Member m) -> -m.created));
        return all;
    }

    static <T> List<T> where(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    /** The records matching p, newest first. */
    static <T extends Rec> List<T> newest(List<T> list, Predicate<T> p) {
        List<T> l = where(list, p);
        l.sort(Comparator.comparingLong(x -> -x.time));
        return l;
    }

    static long sum(List<Income> list, Predicate<Income> p) {
        long s = 0;
        for (Income in : list) if (p.test(in)) s += cents(in.amount);
        return s;
    }

    static boolean failed(Withdrawal w) {
        return w.status == 2 || w.status == 4;
    }

    /** Where a reward task stands for m: 0 to do, 1 reward ready, 2 reward paid. */
    int done(Member m, Activity a) {
        boolean met;
        switch (a.activity_code) {
            case "1001": met = m.parentId > 0; break;
            case "1002": met = !m.wxAccount.isEmpty(); break;
            case "1003": met = !m.mobile.isEmpty(); break;
            case "1004": met = !children(m.id).isEmpty(); break;
            default: return 0;
        }
        return m.claimed.contains(a.id) ? 2 : met ? 1 : 0;
    }

    // ---- changes ----

    int nextId() {
        return ++lastId;
    }

    String newToken(Member m) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, m.id);
        return t;
    }

    Member newMember(String mobile, String nickname) {
        Member m = new Member();
        for (Member o : members) m.id = Math.max(m.id, o.id + 1);
        m.mobile = mobile;
        m.nickname = nickname;
        m.headImgUrl = base + "img/head_new.png";
        do {
            m.inviteCode = Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase();
        } while (byInviteCode(m.inviteCode) != null);
        m.created = System.currentTimeMillis();
        members.add(m);
        return m;
    }

    /** Books an income for member id and adds it to the balance. */
    Income income(int memberId, int type, String amount, String title, int from) {
        Income in = new Income();
        in.id = nextId();
        in.member_id = memberId;
        in.type = type;
        in.amount = amount;
        in.title = title;
        in.from = from;
        in.time = System.currentTimeMillis();
        incomes.add(in);
        byId(memberId).balance += cents(amount);
        return in;
    }

    // ---- money and time ----

    public static long cents(String yuan) {
        return new BigDecimal(yuan.trim()).setScale(2, RoundingMode.DOWN).unscaledValue().longValue();
    }

    public static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    /**
     * days before today at 09:00 plus a few minutes per index, never in the future: early in the
     * day, today's times are moved to the last minute before now, in the same order.
     */
    static long at(int days, int index) {
        long minutes = index * 17L % 600;
        long t = LocalDate.now().minusDays(days).atTime(9, 0).plusMinutes(minutes)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return Math.min(t, System.currentTimeMillis() - (600 - minutes) * 100L);
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static long daysAgo(long t) {
        return ChronoUnit.DAYS.between(Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now());
    }

    /** Contribution periods: 101 today, 102 yesterday, 103 last 7 days, anything else all. */
    static boolean inPeriod(long t, int period) {
        long d = daysAgo(t);
        return period == 101 ? d == 0 : period == 102 ? d == 1 : period != 103 || d < 7;
    }

    static String hideMobile(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }
}
