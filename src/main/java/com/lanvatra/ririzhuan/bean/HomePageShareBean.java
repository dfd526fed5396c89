package com.lanvatra.ririzhuan.bean;

/**
 * What sharing an article sends: path is the share image.
 */
public class HomePageShareBean {
    private String title;
    private String share_description;
    private String shareUrl;
    private String path;

    public String getTitle() {
        return title;
    }

    public String getShare_description() {
        return share_description;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getPath() {
        return path;
    }
}
