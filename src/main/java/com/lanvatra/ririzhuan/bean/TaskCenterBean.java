/*
 * Two-level task data: a list of groups, each with a code string and its activitys list, where
 * every activity holds an id, codes, texts, a reward amount and a done flag.
 */
package com.lanvatra.ririzhuan.bean;

import java.util.List;

public class TaskCenterBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A group of tasks; code names the group.
     */
    public static class ListBean {
        private String code;
        /**
         * activitys may be null for a group, so iterating it needs a null check.
         */
        private List<ActivitysBean> activitys;

        public String getCode() {
            return code;
        }

        public List<ActivitysBean> getActivitys() {
            return activitys;
        }

        public static class ActivitysBean {
            private int id;
            private String activity_code;
            private String activity_name;
            private String description;
            /**
             * The reward amount is text, while done is an int that is 0 when the field is absent.
             */
            private String amount;
            private int done;

            public int getId() {
                return id;
            }

            public String getActivity_code() {
                return activity_code;
            }

            public String getActivity_name() {
                return activity_name;
            }

            public String getDescription() {
                return description;
            }

            public String getAmount() {
                return amount;
            }

            public int getDone() {
                return done;
            }
        }
    }
}
