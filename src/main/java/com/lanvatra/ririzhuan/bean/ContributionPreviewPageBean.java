/*
 * Holds a list of per-day rows, each keeping its date and three counts as strings, so callers must
 * parse the counts before any arithmetic.
 */
package com.lanvatra.ririzhuan.bean;

import java.util.List;

/**
 * Agency figures per day (bus/agency-contribution-statistics).
 */
public class ContributionPreviewPageBean {
    /**
     * No list is preset, so this may be null; getList hands back this same list object, so changes
     * made through it show here too.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String date;
        private String memberTotal;
        private String efferUv;
        private String contributeTotal;

        public String getDate() {
            return date;
        }

        public String getMemberTotal() {
            return memberTotal;
        }

        public String getEfferUv() {
            return efferUv;
        }

        public String getContributeTotal() {
            return contributeTotal;
        }
    }
}
