// Stand-in for the OpenInstall SDK (not served): only the members this app calls.
package com.fm.openinstall.model;

/**
 * Install or wake-up parameters of an attribution link (JSON).
 */
public class AppData {
    private final String data;

    public AppData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
