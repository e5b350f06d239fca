// Stand-in for the ads SDK's full-screen ad load callback: onAdLoaded on success, onAdFailedToLoad on failure.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public interface InterstitialAdLoadCallback {
    void onAdLoaded(InterstitialAd ad);

    void onAdFailedToLoad(LoadAdError error);
}
