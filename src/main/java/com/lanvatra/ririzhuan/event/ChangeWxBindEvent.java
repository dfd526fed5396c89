package com.lanvatra.ririzhuan.event;

//更改微信绑定事件
public class ChangeWxBindEvent {
}
