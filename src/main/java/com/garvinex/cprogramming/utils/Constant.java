package com.garvinex.cprogramming.utils;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The ad calls that the screens share: a banner put into a given layout, and one interstitial
 * that is loaded ahead and shown when it is ready.
 */
public class Constant {

    private static InterstitialAd mInterstitialAd;

    public static void CommonAdmobBannerAds(Context context, RelativeLayout adContainer) {
        AdView adView = new AdView(context);
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void LoadInterAds(Context context) {
        mInterstitialAd = new InterstitialAd(context.getApplicationContext());
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial only when it has loaded, then loads the next one, since each is
     * shown once.
     */
    public static void ShowInterAds(Context context) {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            LoadInterAds(context);
        }
    }
}
