package com.lanvatra.ririzhuan.bean;

/**
 * Address of the make-money tips image.
 */
public class TeamMemberMakeMoneySkillBean {
    private String earning_skill;

    public String getEarning_skill() {
        return earning_skill;
    }
}
