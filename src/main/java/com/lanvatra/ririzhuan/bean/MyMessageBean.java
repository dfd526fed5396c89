/*
 * Page wrapper of message rows; each row carries an int id, title, content, creation time and an
 * int read flag.
 */
package com.lanvatra.ririzhuan.bean;

import java.util.List;

/**
 * One page of messages; isRead 1 = read.
 */
public class MyMessageBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String title;
        private String content;
        private String createdAt;
        /**
         * The read flag defaults to 0 when absent, so such a row counts as not read.
         */
        private int isRead;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getIsRead() {
            return isRead;
        }
    }
}
