/*
 * Holds a list of withdrawal records, each with its type and status codes, its amount as text, its
 * creation time and a jumpPath. The field created_at keeps the answer's snake_case key as its
 * name, and having only getters, every field is filled by reflection when the answer is parsed.
 */
package com.lanvatra.ririzhuan.bean;

import java.util.List;

public class WithdrawalRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int type;
        private int status;
        private String amount;
        private String created_at;
        private String jumpPath;

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getJumpPath() {
            return jumpPath;
        }
    }
}
