/*
 * Page wrapper holding a list of contribution rows; each row gives a display name, avatar address,
 * amount and transaction time, all as strings.
 */
package com.lanvatra.ririzhuan.bean;

import java.util.List;

/**
 * One page of contributions from friends (bus/contribution-record-v2).
 */
public class IncomeRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String showName;
        private String headImgUrl;
        /**
         * Amount stays a string, so sums or comparisons need parsing first.
         */
        private String amount;
        private String transTime;

        public String getShowName() {
            return showName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getAmount() {
            return amount;
        }

        public String getTransTime() {
            return transTime;
        }
    }
}
