/*
 * Models one feed page: a page number and three article lists, where pinned and hot rows subclass
 * the normal row and so share every field and accessor. Every row field has a setter except
 * total_times, so a caller can change a row after reading it. Flags are ints, while prices and
 * counts are strings that need parsing before arithmetic.
 */
package com.lanvatra.ririzhuan.bean;

import java.util.List;

/**
 * Articles of a feed page: the refresh answer also carries pinned and hot ones.
 */
public class HomePageListBean {
    /**
     * Int page number; 0 when the answer did not carry one.
     */
    private int page;
    /**
     * Pinned and hot lists hold subclass instances, so each element also works wherever a plain
     * ListBean is expected; no list is preset, so any of the three may be null.
     */
    private List<TopListBean> topList;
    private List<HotListBean> hotList;
    private List<ListBean> list;

    public int getPage() {
        return page;
    }

    public List<TopListBean> getTopList() {
        return topList;
    }

    public List<HotListBean> getHotList() {
        return hotList;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One article row; show_img_num (0 to 4) picks the row layout.
     */
    public static class ListBean {
        private int id;
        private String title;
        private String price;
        /**
         * setShow_img_num stores any int as given, so a value outside 0 to 4 reaches the layout
         * choice unchanged.
         */
        private int show_img_num;
        /**
         * is_hot, is_top and is_high_prices are int flags rather than booleans, each 0 by default.
         */
        private int is_hot;
        private int is_top;
        private int is_high_prices;
        /**
         * tags and tagsName have their own setters, so updating one leaves the other as it was.
         */
        private String tags;
        private String tagsName;
        /**
         * share_total and total_times are counts kept as strings; total_times has no setter,
         * unlike the other row fields.
         */
        private String share_total;
        private String total_times;
        private String video_url;
        private String release_time;
        private String jumpUrl;
        /**
         * setImg keeps the list reference it is given, so later changes to that list show through
         * getImg; the number of entries is independent of show_img_num.
         */
        private List<String> img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getShow_img_num() {
            return show_img_num;
        }

        public void setShow_img_num(int show_img_num) {
            this.show_img_num = show_img_num;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public int getIs_high_prices() {
            return is_high_prices;
        }

        public void setIs_high_prices(int is_high_prices) {
            this.is_high_prices = is_high_prices;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getTagsName() {
            return tagsName;
        }

        public void setTagsName(String tagsName) {
            this.tagsName = tagsName;
        }

        public String getShare_total() {
            return share_total;
        }

        public void setShare_total(String share_total) {
            this.share_total = share_total;
        }

        public String getTotal_times() {
            return total_times;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getRelease_time() {
            return release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }
    }

    /**
     * Pinned articles, same fields as a row.
     */
    public static class TopListBean extends ListBean {
    }

    /**
     * Hot articles, same fields as a row.
     */
    public static class HotListBean extends ListBean {
    }
}
