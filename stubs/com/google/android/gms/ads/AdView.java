/*
 * Stand-in for the Google Mobile Ads SDK's banner view, which no registry here serves. It reaches
 * no network: the banner is a plain labelled view, and loadAd only logs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        setText("Ad");
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("AdView", "banner loaded");
    }
}
