package com.lanvatra.ririzhuan.bean;

import java.util.List;

/**
 * Marquee lines about recent withdrawals.
 */
public class PurseMarqueeBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
