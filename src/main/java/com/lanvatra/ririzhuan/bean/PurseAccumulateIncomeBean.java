/*
 * Accumulated income figures: total, today, yesterday and balance strings, with the same field
 * names as MineIncomeBean.
 */
package com.lanvatra.ririzhuan.bean;

public class PurseAccumulateIncomeBean {
    private String totalEarnings;
    private String todayEarnings;
    private String yesterdayEarnings;
    private String balance;

    public String getTotalEarnings() {
        return totalEarnings;
    }

    public String getTodayEarnings() {
        return todayEarnings;
    }

    public String getYesterdayEarnings() {
        return yesterdayEarnings;
    }

    public String getBalance() {
        return balance;
    }
}
