// Stand-in for the Facebook Audience Network SDK, which fails the JVM verifier here and is not
// rebuilt: only the members the app calls. A load fills at once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** An interstitial shows once; it must be loaded again after. */
    public void show() {
        // Never calls onInterstitialDismissed, which the real SDK calls when the user closes the
        // ad.
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
    }
}
