/*
 * Stand-in for LsconnectTaskHelper of the maker's sign-in library (com.branerix.secconnect),
 * which no registry serves. CordovaApp binds it to its web view as lsconnect_internal;
 * nothing in the project calls a JavaScript method on it, so it only keeps the activity.
 */
package com.branerix.secconnect;

import android.app.Activity;

public class LsconnectTaskHelper {

    private final Activity activity;

    public LsconnectTaskHelper(Activity activity) {
        this.activity = activity;
    }
}
