/*
 * Holds one notice string, read through its only getter.
 */
package com.lanvatra.ririzhuan.bean;

public class BindZfbNoticeBean {
    private String notice;

    public String getNotice() {
        return notice;
    }
}
