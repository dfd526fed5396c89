/*
 * Profile holder with getters only: avatar, nickname, parent name, member id, mobile and account
 * strings.
 */
package com.lanvatra.ririzhuan.bean;

/**
 * Profile: mobile and account (WeChat number) are empty when not bound.
 */
public class MyInfoBean {
    private String headImgUrl;
    private String nickname;
    private String parentName;
    private String memberId;
    /**
     * mobile and account may also be null, so an emptiness check should cover both null and empty
     * text.
     */
    private String mobile;
    private String account;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getParentName() {
        return parentName;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccount() {
        return account;
    }
}
