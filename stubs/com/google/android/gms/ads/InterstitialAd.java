/*
 * Stand-in for the Google Mobile Ads SDK's interstitial, which no registry here serves. It reaches
 * no network: an ad counts as loaded once loadAd is called, and show() logs that it was shown and
 * needs a new load.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("InterstitialAd", "interstitial shown");
        loaded = false;
    }
}
