/*
 * Contribution totals of a team member: total, today and yesterday money, each kept as a string.
 */
package com.lanvatra.ririzhuan.bean;

public class TeamMemberContributionBean {
    private String totalMoney;
    private String todayMoney;
    private String yesterdayMoney;

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getTodayMoney() {
        return todayMoney;
    }

    public String getYesterdayMoney() {
        return yesterdayMoney;
    }
}
