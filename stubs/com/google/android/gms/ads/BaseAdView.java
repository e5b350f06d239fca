// Stand-in for the ads SDK's banner view base: it keeps its size, unit id and the last request it was given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    public AdSize adSize;
    public String adUnitId;
    public AdRequest request;

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads a banner for the request; the stand-in only keeps it. */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
