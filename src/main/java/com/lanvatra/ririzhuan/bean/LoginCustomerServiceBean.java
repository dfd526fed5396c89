/*
 * Wraps a single customer service tips string behind a read-only getter.
 */
package com.lanvatra.ririzhuan.bean;

public class LoginCustomerServiceBean {
    private String customerServiceTips;

    public String getCustomerServiceTips() {
        return customerServiceTips;
    }
}
