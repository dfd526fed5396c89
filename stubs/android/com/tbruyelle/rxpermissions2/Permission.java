// Stand-in for RxPermissions 2 (not served): only the members this app calls.
package com.tbruyelle.rxpermissions2;

/**
 * The answer for one or more permissions.
 */
public class Permission {
    /** Every permission asked for is granted. */
    public final boolean granted;
    /** At least one denied permission may still be asked for again (not "never ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
