/*
 * Read-only invite data: title, description, share image, a URL and a separate content link, all
 * strings with no setters or constructor.
 */
package com.lanvatra.ririzhuan.bean;

public class InviteBean {
    private String title;
    private String describe;
    private String share_img;
    private String url;
    private String inviteContentLink;

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getUrl() {
        return url;
    }

    public String getInviteContentLink() {
        return inviteContentLink;
    }
}
