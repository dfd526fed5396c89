// Stands in for the app's backend: channels, articles, shares, uploads, banners and config texts.
package stubserver;

import java.util.*;
import stubserver.State.*;

import static stubserver.StubServer.*;

final class FeedApi {
    /** The first page of a channel; article_up_list pages on from here. */
    private static final int FIRST_PAGE = 15;

    static void register(StubServer srv) {
        State st = srv.state;
        srv.on("article/channel-list", PUBLIC, r ->
                m("list", st.channels.subList(0, Math.min(st.channels.size(), Math.max(1, r.i("per_page", 15))))));
        srv.on("article/article_down_list", PUBLIC, r -> {
            List<Object> top = new ArrayList<>(), hot = new ArrayList<>(), rest = new ArrayList<>();
            List<Article> feed = feed(st, r.i("channel_id", 1));
            for (Article a : feed.subList(0, Math.min(FIRST_PAGE, feed.size()))) {
                (a.is_top == 1 ? top : a.is_hot == 1 ? hot : rest).add(article(st, a));
            }
            return m("page", 1, "topList", top, "hotList", hot, "list", rest);
        });
        srv.on("article/article_up_list", PUBLIC, r ->
                m("page", Math.max(1, r.i("page", 1)), "list", articles(st, r.page(feed(st, r.i("channel_id", 1))))));
        srv.on("article/article-ranking-list", PUBLIC, r -> {
            int type = r.i("type", 1);
            List<Article> list = new ArrayList<>(st.articles);
            list.sort(Comparator.comparingLong((Article a) -> type == 3 ? State.cents(a.price) : type == 2 ? a.total_times : a.share_total).reversed());
            return m("page", Math.max(1, r.i("page", 1)), "list", articles(st, r.page(list)));
        });
        srv.on("article/article-search", PUBLIC, r -> {
            String kw = r.s("keyword").toLowerCase();
            if (kw.isEmpty()) throw fail("请输入搜索内容");
            List<Article> hits = State.where(feed(st, 1), a -> a.title.toLowerCase().contains(kw));
            return m("page", Math.max(1, r.i("page", 1)), "list", articles(st, r.page(hits)));
        });
        srv.on("article/article-share", MEMBER, r -> {
            Article a = find(st, r.i("articleId", 0));
            Share sh = new Share();
            sh.id = st.nextId();
            sh.member_id = r.me.id;
            sh.article_id = a.id;
            sh.time = System.currentTimeMillis();
            st.shares.add(sh);
            a.share_total++;
            return m("title", a.title, "share_description", "我在日日转看到一篇好文章，分享给你：" + a.title,
                    "shareUrl", jumpUrl(st, a.id) + "&share_member=" + r.me.id, "path", picture(st, a));
        });
        srv.on("bus/share-link-list", MEMBER, r -> {
            int type = r.i("type", 3);
            List<Share> mine = State.newest(st.shares, sh -> sh.member_id == r.me.id
                    && (type == 1 ? State.daysAgo(sh.time) == 0 : type != 2 || State.daysAgo(sh.time) > 0));
            List<Object> list = new ArrayList<>();
            for (Share sh : r.page(mine)) {
                Article a = find(st, sh.article_id);
                list.add(m("articleId", a.id, "title", a.title, "createdAt", State.time(sh.time),
                        "amount", State.yuan(State.sum(st.incomes, in -> in.share_id == sh.id)),
                        "path", picture(st, a), "articleJumpPath", jumpUrl(st, a.id)));
            }
            return m("list", list);
        });
        srv.on("bus/share-link-details", MEMBER, r -> {
            Article a = find(st, r.i("article_id", 0));
            List<Share> mine = State.where(st.shares, sh -> sh.member_id == r.me.id && sh.article_id == a.id);
            if (mine.isEmpty()) throw fail("没有这篇文章的分享记录");
            List<Income> reads = State.newest(st.incomes, in -> mine.stream().anyMatch(sh -> sh.id == in.share_id));
            List<Object> list = new ArrayList<>();
            for (Income in : r.page(reads)) list.add(m("trans_time", State.time(in.time), "amount", in.amount));
            return m("article_id", a.id, "title", a.title, "created_at", State.time(mine.get(0).time),
                    "amount", State.yuan(State.sum(reads, in -> true)), "path", picture(st, a),
                    "articleJumpPath", jumpUrl(st, a.id), "list", list);
        });
        srv.on("article/upload-article", MEMBER, r -> {
            String url = r.s("url");
            if (!url.matches("https?://\\S+")) throw fail("请输入正确的文章链接");
            if (st.uploads.stream().anyMatch(u -> u.member_id == r.me.id && u.url.equals(url))) throw fail("这篇文章已经上传过了");
            Upload u = new Upload();
            u.id = st.nextId();
            u.member_id = r.me.id;
            u.url = url;
            u.time = System.currentTimeMillis();
            st.uploads.add(u);
            return null;
        });
        srv.on("member/my-upload-article", MEMBER, r -> {
            List<Object> list = new ArrayList<>();
            for (Upload u : r.page(State.newest(st.uploads, u -> u.member_id == r.me.id))) {
                u.seen = true;
                String name = u.status == 1 ? "已通过" : u.status == 2 ? "未通过：" + u.reason : "审核中";
                list.add(m("id", u.id, "title", u.title.isEmpty() ? u.url : u.title, "url", u.url,
                        "createdAt", State.time(u.time), "status", u.status, "statusName", name));
            }
            return m("list", list);
        });
        srv.on("bus/banner-list", PUBLIC, r ->
                m("list", State.where(st.banners, b -> b.type == r.i("type", 1) && b.position == r.i("position", 1))));
        srv.on("conf/customer-service-tips", PUBLIC, r -> m("customerServiceTips", conf(st, "customerServiceTips")));
        srv.on("conf/get-earning-skill", PUBLIC, r -> m("earning_skill", conf(st, "earning_skill")));
        srv.on("conf/zfb-notice", PUBLIC, r -> m("notice", conf(st, "zfb_notice")));
        srv.on("conf/get-invite-image", PUBLIC, r -> m("list", st.config.get("invite_images")));
        srv.on("popup/home-window", PUBLIC, r -> m("home_state", st.config.get("home_state").getAsInt(),
                "home_picture_url", conf(st, "home_picture_url"), "home_url", conf(st, "home_url")));
        srv.on("feedback", PUBLIC, r -> m("feedback", conf(st, "feedback")));
        srv.on("bus/third-application", PUBLIC, r -> m("appId", conf(st, "wx_app_id"), "circle", st.config.get("third_apps")));
        srv.on("member/invitation-member", MEMBER, r -> {
            String url = st.base + "h5/invite?code=" + r.me.inviteCode;
            return m("title", conf(st, "invite_title"), "describe", conf(st, "invite_describe"),
                    "share_img", conf(st, "invite_share_img"), "url", url,
                    "inviteContentLink", conf(st, "invite_describe") + " 邀请码：" + r.me.inviteCode + " " + url);
        });
        srv.on("member/my-face-to-face-invitation", MEMBER, r -> m("jumpPath", conf(st, "face_to_face") + "?code=" + r.me.inviteCode));
    }

    static String conf(State st, String key) {
        return st.config.get(key).getAsString();
    }

    /** The articles of a channel (1 = all), top ones first, then hot ones, then the newest. */
    static List<Article> feed(State st, int channel) {
        List<Article> list = State.where(st.articles, a -> channel == 1 || a.channel_id == channel);
        list.sort(Comparator.comparingInt((Article a) -> -a.is_top).thenComparingInt(a -> -a.is_hot)
                .thenComparing(Comparator.comparingLong((Article a) -> a.time).reversed()));
        return list;
    }

    static Article find(State st, int id) {
        for (Article a : st.articles) if (a.id == id) return a;
        throw fail("文章不存在或已下架");
    }

    static String jumpUrl(State st, int id) {
        return st.base + "h5/article?article_id=" + id;
    }

    static List<String> images(State st, Article a) {
        List<String> img = new ArrayList<>();
        for (int k = 1; k <= (a.show_img_num == 3 ? 3 : Math.min(1, a.show_img_num)); k++) {
            img.add(st.base + "img/article_" + a.id + "_" + k + ".png");
        }
        return img;
    }

    static String picture(State st, Article a) {
        List<String> img = images(st, a);
        return img.isEmpty() ? st.base + "img/logo.png" : img.get(0);
    }

    static List<Object> articles(State st, List<Article> list) {
        List<Object> out = new ArrayList<>();
        for (Article a : list) out.add(article(st, a));
        return out;
    }

    static Object article(State st, Article a) {
        return m("id", a.id, "title", a.title, "price", a.price, "show_img_num", a.show_img_num,
                "is_hot", a.is_hot, "is_top", a.is_top, "is_high_prices", a.is_high_prices,
                "tags", a.tagsName, "tagsName", a.tagsName, "share_total", String.valueOf(a.share_total),
                "total_times", String.valueOf(a.total_times), "video_url", "", "release_time", State.time(a.time),
                "jumpUrl", jumpUrl(st, a.id), "img", images(st, a));
    }
}
