/*
 * Read-only member details: identity, avatar and join time plus three totals, every field a string
 * including memberId, so numeric use needs parsing.
 */
package com.lanvatra.ririzhuan.bean;

/**
 * A member as the agency sees it (proxy/member-info).
 */
public class MemberDetailBean {
    private String memberId;
    private String showName;
    private String headImgUrl;
    private String createdAt;
    /**
     * memberTotal, efferUv and contributeTotal carry the same names as the per-day fields of
     * ContributionPreviewPageBean rows, here for a single member.
     */
    private String memberTotal;
    private String efferUv;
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

    public String getMemberTotal() {
        return memberTotal;
    }

    public String getEfferUv() {
        return efferUv;
    }

    public String getContributeTotal() {
        return contributeTotal;
    }
}
