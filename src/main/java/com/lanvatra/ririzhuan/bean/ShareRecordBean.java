/*
 * Page wrapper of shared-article rows: an int article id plus title, creation time, amount and
 * image path strings.
 */
package com.lanvatra.ririzhuan.bean;

import java.util.List;

/**
 * One page of shared articles; path is the article image.
 */
public class ShareRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * articleId is camel case here, while ShareRecordIncomeBean names its article id
         * article_id.
         */
        private int articleId;
        private String title;
        private String createdAt;
        private String amount;
        private String path;

        public int getArticleId() {
            return articleId;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getAmount() {
            return amount;
        }

        public String getPath() {
            return path;
        }
    }
}
