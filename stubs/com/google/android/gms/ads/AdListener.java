package com.google.android.gms.ads;

// Stand-in for Mobile Ads' AdListener: no ad service here, so InterstitialAd never calls it.
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
