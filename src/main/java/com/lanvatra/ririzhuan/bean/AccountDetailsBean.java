/*
 * Holds one response page as a list of ListBean rows, each with a title, amount and transTime,
 * plus three member fields: memberId, showName and headImgUrl.
 */
package com.lanvatra.ririzhuan.bean;

import java.util.List;

/**
 * One page of purse entries (bus/trans-water-list); contribution rows also name the member.
 */
public class AccountDetailsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String amount;
        private String transTime;
        /**
         * memberId is a String here, while share income rows keep their article id as an int.
         */
        private String memberId;
        private String showName;
        private String headImgUrl;

        public String getTitle() {
            return title;
        }

        /**
         * The amount is a String, so any formatting is left to whoever displays it.
         */
        public String getAmount() {
            return amount;
        }

        public String getTransTime() {
            return transTime;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getShowName() {
            return showName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }
    }
}
