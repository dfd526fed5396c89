package com.lanvatra.ririzhuan.net;

/**
 * The envelope of every answer: {"code": int, "message": String, "data": T}. Code 200 means
 * success, 401 means not logged in, any other code is a refusal whose message is for the user.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
