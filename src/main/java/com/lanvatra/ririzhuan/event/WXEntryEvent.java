package com.lanvatra.ririzhuan.event;

/**
 * 微信授权回调事件: carries the code WeChat returned to WXEntryActivity.
 */
public class WXEntryEvent {
    private String code;

    public WXEntryEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
