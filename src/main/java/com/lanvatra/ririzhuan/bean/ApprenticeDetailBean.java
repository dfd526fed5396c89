/*
 * Holds one apprentice's details: id, display name, avatar URL, join time and contribution total,
 * all strings with getters only.
 */
package com.lanvatra.ririzhuan.bean;

/**
 * An apprentice as the master sees it (member/disciple-details).
 */
public class ApprenticeDetailBean {
    private String memberId;
    private String showName;
    private String headImgUrl;
    private String createdAt;
    /**
     * The total is text, so no sums are computed from it here.
     */
    private String contributionTotal;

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

    public String getContributionTotal() {
        return contributionTotal;
    }
}
