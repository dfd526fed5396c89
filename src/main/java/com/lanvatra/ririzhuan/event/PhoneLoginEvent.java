package com.lanvatra.ririzhuan.event;

/**
 * 手机号登录事件
 */
public class PhoneLoginEvent {
}
