/*
 * Carries two string values that the constructor sets together and that getters and setters then
 * read or replace one at a time. Neither value is checked, so either may be null.
 */
package com.lanvatra.ririzhuan.event;

public class MyMemberDetailEvent {
    private String mymemberdetail_efferUvTotal;
    private String mymemberdetail_memberTotal;

    public String getMymemberdetail_efferUvTotal(){
        return mymemberdetail_efferUvTotal;
    }

    public void setMymemberdetail_efferUvTotal(String mymemberdetail_efferUvTotal){
        this.mymemberdetail_efferUvTotal=mymemberdetail_efferUvTotal;
    }

    public String getMymemberdetail_memberTotal(){
        return mymemberdetail_memberTotal;
    }

    public void setMymemberdetail_memberTotal(String mymemberdetail_memberTotal){
        this.mymemberdetail_memberTotal=mymemberdetail_memberTotal;
    }

    /**
     * Argument order matters here because both parameters are strings, and swapping them would
     * still compile.
     */
    public MyMemberDetailEvent(String mymemberdetail_efferUvTotal, String mymemberdetail_memberTotal){
        this.mymemberdetail_efferUvTotal=mymemberdetail_efferUvTotal;
        this.mymemberdetail_memberTotal=mymemberdetail_memberTotal;
    }
}
