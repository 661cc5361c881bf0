package com.branerix.lawson.employee;

import android.app.Application;
import android.content.Context;

/**
 * Application class of the employee app.
 */
public class EmployeeApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
