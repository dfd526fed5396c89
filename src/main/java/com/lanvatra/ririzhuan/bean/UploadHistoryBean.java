/*
 * Page wrapper of upload rows with id, title, URL, creation time, an int status and its statusName
 * text.
 */
package com.lanvatra.ririzhuan.bean;

import java.util.List;

/**
 * One page of the user's uploaded articles.
 */
public class UploadHistoryBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String title;
        private String url;
        private String createdAt;
        /**
         * status is the numeric state and statusName its readable label; both arrive together, and
         * nothing here keeps them in step.
         */
        private int status;
        private String statusName;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }
    }
}
