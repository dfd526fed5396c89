package com.lanvatra.ririzhuan.bean;

import java.util.List;

/**
 * Marquee lines of the purse screen.
 */
public class AnnouncementBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
