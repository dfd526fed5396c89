package com.lanvatra.ririzhuan.bean;

/**
 * Address of the feedback page.
 */
public class MineFeedbackBean {
    private String feedback;

    public String getFeedback() {
        return feedback;
    }
}
