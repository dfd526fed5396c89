/*
 * Read-only award record: an int activity id and an int status, with the amount kept as a string
 * rather than a number.
 */
package com.lanvatra.ririzhuan.bean;

public class FirstInviteAwardBean {
    private int activity_id;
    private String amount;
    private int status;

    public int getActivity_id() {
        return activity_id;
    }

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }
}
