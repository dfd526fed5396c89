package com.lanvatra.ririzhuan.bean;

/**
 * Install parameters handed over by OpenInstall: vcode is the inviter's code.
 */
public class OpenInstallInstallDataBean {
    private String vcode;

    public String getVcode() {
        return vcode;
    }
}
