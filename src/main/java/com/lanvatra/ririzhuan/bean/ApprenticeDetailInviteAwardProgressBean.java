package com.lanvatra.ririzhuan.bean;

import java.util.List;

/**
 * Steps of the invite reward for one apprentice; done is 1 once reached.
 */
public class ApprenticeDetailInviteAwardProgressBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String activity_name;
        private String amount;
        private int done;

        public String getActivity_name() {
            return activity_name;
        }

        public String getAmount() {
            return amount;
        }

        public int getDone() {
            return done;
        }
    }
}
