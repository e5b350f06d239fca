/*
 * Keeps at most one preloaded full-screen ad in appOpenAd and shows it whenever any activity
 * starts. The constructor registers this object for the Application's activity lifecycle callbacks
 * and then requests the first ad. The load callback stores the ad on success and clears the field
 * on failure. onActivityStarted shows a stored ad, drops it and requests the next one.
 */
package com.rallaria.smahmod;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Shows a full-screen ad when an activity of the app comes to the front, then loads the next one.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public InterstitialAd appOpenAd;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public final void loadAd() {
        InterstitialAd.load(application, application.getString(R.string.admob_app_open), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(InterstitialAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadError) {
                        appOpenAd = null;
                    }
                });
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // With no ad loaded yet, or after a failed load, the activity starts without an ad and no
        // new load is requested here.
        if (appOpenAd != null) {
            appOpenAd.show(activity);
            // The field is cleared before loadAd, so a load that answers at once, as the stub's
            // does, stores the new ad instead of having it wiped.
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
