package com.lanvatra.ririzhuan.bean;

/**
 * Answer to binding an invite code: the activity whose reward can be claimed.
 */
public class BindInviteCodeBean {
    private int activity_id;

    public int getActivity_id() {
        return activity_id;
    }
}
