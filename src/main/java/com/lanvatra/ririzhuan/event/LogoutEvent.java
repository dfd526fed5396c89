package com.lanvatra.ririzhuan.event;

/**
 * 登出事件
 */
public class LogoutEvent {
}
