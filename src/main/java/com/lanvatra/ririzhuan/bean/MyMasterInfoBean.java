package com.lanvatra.ririzhuan.bean;

/**
 * The user's master: showType 1 = none yet (an invite code can be entered), 2 = has one.
 */
public class MyMasterInfoBean {
    private int showType;
    private String memberId;
    private String showName;
    private String headImgUrl;
    private String inviteCode;

    public int getShowType() {
        return showType;
    }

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
}
