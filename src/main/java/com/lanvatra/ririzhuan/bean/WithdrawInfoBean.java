/*
 * Carries a balance, a matter text, an aliAccount with a nickname, and a list of price entries,
 * all read from the answer. Each entry's selected flag is the only value with a setter, so a
 * screen can mark the chosen price while the prices themselves stay read-only.
 */
package com.lanvatra.ririzhuan.bean;

import java.util.List;

/**
 * Read from the same answer as MyWithdrawalDimensionBean.
 */
public class WithdrawInfoBean {
    private String balance;
    private String matter;
    private String aliAccount;
    private String nickname;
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

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String price;
        private boolean selected;

        public String getPrice() {
            return price;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
