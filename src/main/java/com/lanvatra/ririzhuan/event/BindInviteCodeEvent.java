package com.lanvatra.ririzhuan.event;

//绑定邀请码事件
public class BindInviteCodeEvent {
}
