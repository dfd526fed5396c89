/*
 * Agency totals: contribution total, today's new and active member counts and the overall member
 * count, all strings that need parsing for arithmetic.
 */
package com.lanvatra.ririzhuan.bean;

public class TeamAgencyStatisticsBean {
    private String contributeTotal;
    private String todayMemberTotal;
    private String todayActiveMemberTotal;
    private String memberTotal;

    public String getContributeTotal() {
        return contributeTotal;
    }

    public String getTodayMemberTotal() {
        return todayMemberTotal;
    }

    public String getTodayActiveMemberTotal() {
        return todayActiveMemberTotal;
    }

    public String getMemberTotal() {
        return memberTotal;
    }
}
