/*
 * Personal summary: memberId is a string while parentId is an int, so comparing the two needs a
 * conversion; parentId is 0 when unset.
 */
package com.lanvatra.ririzhuan.bean;

public class MyPersonalInformBean {
    private String memberId;
    private String showName;
    private String headImgUrl;
    private String inviteCode;
    private int parentId;

    public String getMemberId() {
        return memberId;
    }

    public String getShowName() {
        return showName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getParentId() {
        return parentId;
    }
}
