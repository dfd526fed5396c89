/*
 * Page wrapper listing contribution rows, each with a title, an amount string and a transaction
 * time string.
 */
package com.lanvatra.ririzhuan.bean;

import java.util.List;

/**
 * One page of a member's contributions (proxy/member-contribution-record-list).
 */
public class MemberDetailContributionBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        /**
         * Amount is kept as text, so it must be parsed before being added to other amounts.
         */
        private String amount;
        private String transTime;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getTransTime() {
            return transTime;
        }
    }
}
