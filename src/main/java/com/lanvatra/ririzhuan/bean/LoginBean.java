/*
 * Login result: a token string, a level code, and isNewMember as an int flag rather than a
 * boolean.
 */
package com.lanvatra.ririzhuan.bean;

public class LoginBean {
    private String token;
    private String levelCode;
    private int isNewMember;

    public String getToken() {
        return token;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public int getIsNewMember() {
        return isNewMember;
    }
}
