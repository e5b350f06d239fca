package com.rallaria.smahmod;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import v2.e_2;

/**
 * Shows a full-screen ad when an activity of the app comes to the front, then loads the next one.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public g3.a_2 appOpenAd;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public final void loadAd() {
        g3.a_2.b(application, application.getString(R.string.admob_app_open), new e_2(new e_2.a_2()),
                new g3.b_2() {
                    @Override
                    public final void i(Object obj) {
                        appOpenAd = (g3.a_2) obj;
                    }

                    @Override
                    public final void g(v2.i_2 loadError) {
                        appOpenAd = null;
                    }
                });
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (appOpenAd != null) {
            appOpenAd.e(activity);
            appOpenAd = null;
            loadAd();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
