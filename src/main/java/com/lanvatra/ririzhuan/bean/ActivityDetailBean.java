package com.lanvatra.ririzhuan.bean;

/**
 * An activity found by its code (activity/get-activity-bycode).
 */
public class ActivityDetailBean {
    private String amount;

    public String getAmount() {
        return amount;
    }
}
