/*
 * Read-only profile for one apprentice: id, name, avatar, join time and contribution total, all
 * strings with getters only.
 */
package com.lanvatra.ririzhuan.bean;

/**
 * An apprentice as the agency sees it (proxy/disciple-details).
 */
public class MemberInfoBean {
    private String memberId;
    private String showName;
    private String headImgUrl;
    private String createdAt;
    /**
     * Unlike MemberDetailBean this carries no memberTotal or efferUv, only the contribution total.
     */
    private String contributeTotal;

    public String getMemberId() {
        return memberId;
    }

    public String getShowName() {
        return showName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getContributeTotal() {
        return contributeTotal;
    }
}
