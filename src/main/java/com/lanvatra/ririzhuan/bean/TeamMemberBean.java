/*
 * One page of friends, plus first, second and overall friend counts and today's total. Its rows
 * implement MultiItemEntity, so a multi-type list adapter picks each row's layout from itemType.
 * Only itemType, the image address and the copied summary counts have setters, so those are the
 * fields a caller can fill to build tips, summary or placeholder rows, while friend fields are
 * read-only.
 */
package com.lanvatra.ririzhuan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of friends with the friend counts.
 */
public class TeamMemberBean {
    /**
     * The friend counts are ints and read 0 when absent, but todayTotal is a string.
     */
    private int firstFriendTotal;
    private int secondFriendTotal;
    private int friendTotal;
    private String todayTotal;
    private List<ListBean> list;

    public int getFirstFriendTotal() {
        return firstFriendTotal;
    }

    public int getSecondFriendTotal() {
        return secondFriendTotal;
    }

    public int getFriendTotal() {
        return friendTotal;
    }

    public String getTodayTotal() {
        return todayTotal;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A row of the team list. itemType: 0 tips image, 1 friends summary, 2 friend (the default,
     * so rows read from the server are friends), 3 empty placeholder.
     */
    public static class ListBean implements MultiItemEntity {
        /**
         * Initialised to 2, so rows that never get setItemType count as friend rows; any other
         * type must be set explicitly.
         */
        private int itemType = 2;
        private String member_id;
        private String trans_level;
        private String show_name;
        private String head_img_url;
        private String created_at;
        private String amount;
        private String makeMoneyImageUrl;
        /**
         * These copies of the page counts let a single row carry the summary; they stay 0 or null
         * until their setters run.
         */
        private int firstFriendTotal;
        private int secondFriendTotal;
        private int friendTotal;
        private String todayTotal;

        /**
         * Required by MultiItemEntity; the adapter calls it to choose the row layout.
         */
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getTrans_level() {
            return trans_level;
        }

        public String getShow_name() {
            return show_name;
        }

        public String getHead_img_url() {
            return head_img_url;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getAmount() {
            return amount;
        }

        public String getMakeMoneyImageUrl() {
            return makeMoneyImageUrl;
        }

        public void setMakeMoneyImageUrl(String makeMoneyImageUrl) {
            this.makeMoneyImageUrl = makeMoneyImageUrl;
        }

        public int getFirstFriendTotal() {
            return firstFriendTotal;
        }

        public void setFirstFriendTotal(int firstFriendTotal) {
            this.firstFriendTotal = firstFriendTotal;
        }

        public int getSecondFriendTotal() {
            return secondFriendTotal;
        }

        public void setSecondFriendTotal(int secondFriendTotal) {
            this.secondFriendTotal = secondFriendTotal;
        }

        public int getFriendTotal() {
            return friendTotal;
        }

        public void setFriendTotal(int friendTotal) {
            this.friendTotal = friendTotal;
        }

        public String getTodayTotal() {
            return todayTotal;
        }

        public void setTodayTotal(String todayTotal) {
            this.todayTotal = todayTotal;
        }
    }
}
