/*
 * Read-only withdraw data: balance and matter text, the aliAccount, a nickname, two forms of the
 * mobile number and a list of withdraw options.
 */
package com.lanvatra.ririzhuan.bean;

import java.util.List;

/**
 * Withdraw center: balance, bound accounts and the amounts one can take out.
 */
public class MyWithdrawalDimensionBean {
    private String balance;
    private String matter;
    private String aliAccount;
    private String nickname;
    private String mobile;
    /**
     * mobile and mobile_hide are separate strings; nothing here derives one from the other.
     */
    private String mobile_hide;
    private List<ListBean> list;

    public String getBalance() {
        return balance;
    }

    public String getMatter() {
        return matter;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile_hide() {
        return mobile_hide;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Each withdraw option pairs an int id with its price text; the price needs parsing before it
     * can be compared with the balance string.
     */
    public static class ListBean {
        private int id;
        private String price;

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }
    }
}
