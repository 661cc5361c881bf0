/*
 * Runs the employee app's Cordova web view. It logs any deep-link "doc" parameter, loads the start
 * page, exposes LsconnectTaskHelper to page scripts and starts the ClientAuthenticator singleton,
 * which each resume restarts and destroy stops.
 */
package com.branerix.lawson.employee;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.branerix.secconnect.ClientAuthenticator;
import com.branerix.secconnect.LsconnectTaskHelper;

import org.apache.cordova.CordovaActivity;

/**
 * Cordova activity that exposes the lsconnect JavaScript interface and
 * ties the client authenticator to the activity lifecycle.
 */
public class CordovaApp extends CordovaActivity {

    public static final String INDEX_FILE_PATH = "file:///android_asset/www/index.html";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init() must run before appView is read below.
        super.init();

        Intent intent = this.getIntent();
        Uri u = intent.getData();
        if (u != null) {
            // The URI may lack a doc parameter; the log then shows doc=null.
            String doc = u.getQueryParameter("doc");
            Log.v("DEEPLINKTEST", "doc=" + doc);
        }
        else {
            Log.v("DEEPLINKTEST", "uri data is empty");
        }
        
	// Set by <content src="index.html" /> in config.xml      
        loadUrl(launchUrl);
        
        WebView wv = (WebView) appView.getEngine().getView();  
        wv.getSettings().setJavaScriptEnabled(true);  
        // Page scripts reach the helper as window.lsconnect_internal, which needs JavaScript
        // enabled first.
        wv.addJavascriptInterface(new LsconnectTaskHelper(this),  
                "lsconnect_internal");                
                
        ClientAuthenticator.getInstance().initAssertForAuth(this, "appView");
    }

    @Override
    public void onResume(){
        super.onResume();
        ClientAuthenticator.getInstance().resume();
    }

    @Override
    public void onDestroy(){
        // Stopping before super.onDestroy shuts the authenticator down while the activity still
        // exists.
        ClientAuthenticator.getInstance().stop();
        super.onDestroy();
    }    
}
