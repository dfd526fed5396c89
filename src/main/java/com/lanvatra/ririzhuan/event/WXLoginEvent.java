package com.lanvatra.ririzhuan.event;

/**
 * 微信登录事件
 */
public class WXLoginEvent {
}
