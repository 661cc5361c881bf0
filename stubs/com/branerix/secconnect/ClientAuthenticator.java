/*
 * Stand-in for ClientAuthenticator of the maker's sign-in library (com.branerix.secconnect),
 * which no registry serves. It signs no one in: it keeps the activity it is tied to and
 * logs each lifecycle call under the tag ClientAuthenticator.
 */
package com.branerix.secconnect;

import android.app.Activity;
import android.util.Log;

public class ClientAuthenticator {

    private static final String TAG = "ClientAuthenticator";
    private static final ClientAuthenticator INSTANCE = new ClientAuthenticator();

    private Activity activity;

    public static ClientAuthenticator getInstance() {
        return INSTANCE;
    }

    public void initAssertForAuth(Activity activity, String viewName) {
        this.activity = activity;
        Log.i(TAG, "initAssertForAuth " + viewName);
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void stop() {
        activity = null;
        Log.i(TAG, "stop");
    }
}
