/*
 * Holds a list of channels, each an int id paired with its channel name; the list stays null when
 * never assigned.
 */
package com.lanvatra.ririzhuan.bean;

import java.util.List;

public class HomeChannelBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String channel_name;

        public int getId() {
            return id;
        }

        public String getChannel_name() {
            return channel_name;
        }
    }
}
