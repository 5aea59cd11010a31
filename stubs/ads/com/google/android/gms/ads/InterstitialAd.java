// Stand-in for the Google Mobile Ads SDK, which is not served and is not rebuilt here: only the
// members the app calls. A load fills at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** An interstitial shows once; it must be loaded again after. */
    public void show() {
        // Calls no onAdClosed, whereas the real one calls it once the user closes the ad.
        loaded = false;
    }
}
