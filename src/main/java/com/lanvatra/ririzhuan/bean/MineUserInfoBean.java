/*
 * Read-only user summary with display name, avatar address and invite code, all strings.
 */
package com.lanvatra.ririzhuan.bean;

public class MineUserInfoBean {
    private String showName;
    private String headImgUrl;
    private String inviteCode;

    public String getShowName() {
        return showName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
