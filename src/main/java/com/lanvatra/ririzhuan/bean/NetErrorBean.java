package com.lanvatra.ririzhuan.bean;

/**
 * A failed request: the server's code and message, or code -1 when no answer came.
 */
public class NetErrorBean {
    private int code;
    private String message;

    public NetErrorBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
