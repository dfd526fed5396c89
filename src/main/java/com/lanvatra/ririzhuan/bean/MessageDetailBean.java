/*
 * One message in full: int id, title, content and creation time string, read-only through getters.
 */
package com.lanvatra.ririzhuan.bean;

public class MessageDetailBean {
    private int id;
    private String title;
    private String content;
    private String createdAt;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
