package com.lanvatra.ririzhuan.event;

/**
 * 获得首次邀请奖励事件
 */
public class GetFirstInviteRewardEvent {
}
