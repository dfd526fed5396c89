package com.lanvatra.ririzhuan.event;

/**
 * 显示更换微信绑定dialog事件
 */
public class ShowChangeWxBindDialogEvent {
}
