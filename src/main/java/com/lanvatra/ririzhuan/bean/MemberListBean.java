/*
 * One page of members: memberTotal and efferUv sum up the whole set while list holds the rows, and
 * each row repeats those two counts for a single member.
 */
package com.lanvatra.ririzhuan.bean;

import java.util.List;

/**
 * One page of an agency's members, with the totals.
 */
public class MemberListBean {
    /**
     * Page totals are strings, not ints, so they need parsing before being compared or added.
     */
    private String memberTotal;
    private String efferUv;
    private List<ListBean> list;

    public String getMemberTotal() {
        return memberTotal;
    }

    public String getEfferUv() {
        return efferUv;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String memberId;
        /**
         * Rows name the member through name, whereas MemberDetailBean uses showName.
         */
        private String name;
        private String headImgUrl;
        private String createdAt;
        private String memberTotal;
        private String efferUv;

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getMemberTotal() {
            return memberTotal;
        }

        public String getEfferUv() {
            return efferUv;
        }
    }
}
