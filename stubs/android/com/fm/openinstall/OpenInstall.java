// Stand-in for the OpenInstall SDK (not served): only the members this app calls.
package com.fm.openinstall;

import android.content.Intent;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

/**
 * The attribution service is not reachable here: an install answers with installData (empty, no
 * inviter, unless a host sets the parameters of the link it stands for), and reports go nowhere.
 */
public final class OpenInstall {
    /** The install's parameters as the service would hand them over, e.g. {"vcode":"MING01"}. */
    public static String installData = "";

    private OpenInstall() {
    }

    /** Calls the adapter at once with the install's parameters. */
    public static void getInstall(AppInstallAdapter adapter) {
        adapter.onInstall(new AppData(installData));
    }

    /** Calls the adapter (with empty parameters) when the intent was opened from a link. */
    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        if (intent != null && intent.getData() != null) {
            adapter.onWakeUp(new AppData(""));
        }
    }

    /** Reports a new registration to the service; there is none to report to. */
    public static void reportRegister() {
    }
}
