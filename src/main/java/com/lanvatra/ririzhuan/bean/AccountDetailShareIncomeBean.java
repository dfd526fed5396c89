/*
 * Holds one response page as a list of rows, each giving a shared article's title, amount and
 * creation time, plus that article's id and jump path.
 */
package com.lanvatra.ririzhuan.bean;

import java.util.List;

/**
 * One page of share income (bus/share-link-list).
 */
public class AccountDetailShareIncomeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String amount;
        private String createdAt;
        /**
         * articleId is a plain int, while the other row fields are kept as strings.
         */
        private int articleId;
        private String articleJumpPath;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getArticleId() {
            return articleId;
        }

        public String getArticleJumpPath() {
            return articleJumpPath;
        }
    }
}
