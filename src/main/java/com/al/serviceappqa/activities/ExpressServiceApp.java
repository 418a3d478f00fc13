/*
 * Application object that wires process-wide setup: AppInitializer runs in attachBaseContext,
 * before onCreate, and onCreate then installs a default uncaught-exception handler and registers a
 * receiver for connectivity-change broadcasts. initServices, when called, initializes and then
 * starts the shared AppServices instance.
 */
package com.al.serviceappqa.activities;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import app.common.ConnectivityReceiver;
import app.common.DefaultExceptionHandler;
import startup.AppInitializer;
import services.AppServices;

public class ExpressServiceApp extends Application {

    public static boolean isOnline = false;
    public static boolean isBackgrounded = false;
    private static final BroadcastReceiver connectivityReceiver = new ConnectivityReceiver();


    public void initServices() {
        AppServices.getInstance().init(this);
        // start follows init so the services are set up with this application context first.
        AppServices.getInstance().start();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppInitializer.attach(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler());
        IntentFilter intentFilter = new IntentFilter(
                "android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, intentFilter);
    }
}
