/*
 * Earnings summary: total, today, balance and transPondEarnings, each a string; unlike
 * MineIncomeBean it has no yesterday figure.
 */
package com.lanvatra.ririzhuan.bean;

public class MyMemberIncomeBean {
    private String totalEarnings;
    private String todayEarnings;
    private String balance;
    private String transPondEarnings;

    public String getTotalEarnings() {
        return totalEarnings;
    }

    public String getTodayEarnings() {
        return todayEarnings;
    }

    public String getBalance() {
        return balance;
    }

    public String getTransPondEarnings() {
        return transPondEarnings;
    }
}
