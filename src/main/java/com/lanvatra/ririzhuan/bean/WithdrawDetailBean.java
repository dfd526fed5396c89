/*
 * Holds one withdrawal as it arrives: type and status codes with their display names, the amount,
 * account, local trade number, reason and two timestamps, all as ints or strings. Its fields are
 * private and it has only getters, so they can be filled only by reflection, such as the Gson
 * converter set up in RetrofitManager.
 */
package com.lanvatra.ririzhuan.bean;

/**
 * One withdrawal; status 1 = submitted, 4 = failed, 5 = paid.
 */
public class WithdrawDetailBean {
    private int type;
    private String typeName;
    /**
     * Kept as text, so the amount is shown exactly as sent, with no rounding.
     */
    private String amount;
    private int status;
    private String statusName;
    private String account;
    private String localTradeNo;
    private String reason;
    private String createdAt;
    private String updatedAt;

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getAccount() {
        return account;
    }

    public String getLocalTradeNo() {
        return localTradeNo;
    }

    public String getReason() {
        return reason;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
