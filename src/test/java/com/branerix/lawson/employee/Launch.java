/*
 * Prints the application class, loaded URL and bridge object to standard output and asserts
 * nothing, so the run fails only if a step throws.
 */
package com.branerix.lawson.employee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: {@code mvn test -Dtest=Launch [-Dlink=URI]} starts the app in Robolectric as
 * Android's launcher does, with the link as the intent's data. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // Also sends the app's log calls to the console, so output from the activity and the
        // authenticator shows during the run.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String link = System.getProperty("link");
        // Without the property the launcher intent keeps no data, the same case as the null-data
        // launches in CordovaAppTest.
        if (link != null) {
            intent.setData(Uri.parse(link));
        }
        // Taken from the intent rather than named, so whichever activity the manifest declares as
        // launcher is the one that runs; a class that is not an Activity throws here.
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent).setup();
        Activity activity = controller.get();
        WebView webView = activity.findViewById(100);
        System.out.println("application: " + activity.getApplication().getClass().getName());
        System.out.println("loaded: " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("lsconnect_internal: " + shadowOf(webView).getJavascriptInterface("lsconnect_internal"));
        // Walks the remaining states one by one so that the pause and stop hooks run before
        // destroy.
        controller.pause().stop().destroy();
    }
}
