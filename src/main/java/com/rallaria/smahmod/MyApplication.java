package com.rallaria.smahmod;

import android.app.Application;

import e3.c_2;

/**
 * onCreate runs once per process, before any activity is created.
 */
public class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        c_2.a(this, new NoOpInitListener());
        new AppOpenManager(this);
    }
}
