/*
 * Initialises the mobile ads SDK when the process starts and hands the application to a new
 * AppOpenManager.
 */
package com.rallaria.smahmod;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

public class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new NoOpInitListener());
        new AppOpenManager(this);
    }
}
