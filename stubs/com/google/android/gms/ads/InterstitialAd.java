package com.google.android.gms.ads;

import android.content.Context;

// Stand-in for Mobile Ads' InterstitialAd: no ad service here, so no ad ever loads,
// isLoaded() stays false and show() does nothing.
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
