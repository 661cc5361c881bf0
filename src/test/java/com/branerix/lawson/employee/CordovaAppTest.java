/*
 * Launches CordovaApp under Robolectric and checks its launcher entry, loaded page, deep-link log,
 * JavaScript bridge and authenticator call order, driving it through start and reading results
 * from log lines gathered by messages and from the web view's shadow.
 */
package com.branerix.lawson.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.branerix.secconnect.LsconnectTaskHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CordovaAppTest {

    /**
     * Data may be null, which gives a VIEW intent with no URI; setup runs create through resume,
     * so anything logged in those steps is there when this returns.
     */
    private static ActivityController<CordovaApp> start(Uri data) {
        Intent intent = new Intent(Intent.ACTION_VIEW, data);
        return Robolectric.buildActivity(CordovaApp.class, intent).setup();
    }

    /**
     * Keeps log order, because the tests compare whole lists.
     */
    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void launcherIntentStartsCordovaAppOnItsIndexPage() {
        Context context = RuntimeEnvironment.getApplication();
        // This intent is resolved from the manifest's launcher entry, so the assertion checks that
        // CordovaApp is the app's start activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(CordovaApp.class.getName(), launch.getComponent().getClassName());

        CordovaApp activity = Robolectric.buildActivity(CordovaApp.class, launch).setup().get();
        assertTrue(activity.getApplication() instanceof EmployeeApplication);
        // The tests expect the web view to have view id 100.
        WebView webView = activity.findViewById(100);
        assertEquals(CordovaApp.INDEX_FILE_PATH, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void deepLinkLogsItsDocOrThatItHasNoData() {
        start(Uri.parse("employee://open?doc=42"));
        start(null);
        // Both launches log under one tag in launch order: first the doc query of the first URI,
        // then the no-data message for the null launch.
        assertEquals(List.of("doc=42", "uri data is empty"), messages("DEEPLINKTEST"));
    }

    @Test
    public void webViewBindsTheHelperAsLsconnectInternal() {
        WebView webView = start(null).get().findViewById(100);
        assertTrue(shadowOf(webView).getJavascriptInterface("lsconnect_internal") instanceof LsconnectTaskHelper);
    }

    @Test
    public void lifecycleReachesTheAuthenticatorInOrder() {
        start(null).destroy();
        // Setup yields init and then resume; destroy must add exactly one stop, with no second
        // init or resume.
        assertEquals(List.of("initAssertForAuth appView", "resume", "stop"), messages("ClientAuthenticator"));
    }
}
