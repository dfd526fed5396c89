/*
 * Home dialog data: an int home_state alongside a picture address and a target URL, all readable
 * only through getters.
 */
package com.lanvatra.ririzhuan.bean;

public class MainDialogBean {
    private int home_state;
    private String home_picture_url;
    private String home_url;

    public int getHome_state() {
        return home_state;
    }

    public String getHome_picture_url() {
        return home_picture_url;
    }

    public String getHome_url() {
        return home_url;
    }
}
