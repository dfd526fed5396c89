/*
 * Carries only a jump path string, read through its single getter.
 */
package com.lanvatra.ririzhuan.bean;

public class FaceToFaceInviteBean {
    private String jumpPath;

    public String getJumpPath() {
        return jumpPath;
    }
}
