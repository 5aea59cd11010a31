/*
 * Creates, preloads and shows FB and AdMob full-screen ads, plus FB native ads, gated by the
 * static switches and unit IDs held in CstaticData. Each initialize method returns null when its
 * switch is off. Each show method re-checks the switch, null and the SDK's loaded state, so a
 * caller can pass in whatever the initializer returned. initializeBothFullAd picks one network by
 * FULL_AD_PRIORITY and falls back to the other when the first is switched off; it returns the ad
 * as an Object, and showAnyFullAd dispatches on its runtime type. CstaticData must be filled, for
 * example by CloudConfig.loadStaticData, before these run; otherwise the switches read false and
 * the IDs null.
 */
package com.Message.saver.extcon;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class AdManager {


    /**
     * Builds a native ad for FB_NATIVE_ID but does not call loadAd, so the caller must attach a
     * listener and start loading itself. Returns null when SHOW_FB_NATIVE is false.
     */
    public static NativeAd initializeFB_nativeAd(Context mContext) {
        NativeAd fb_native_ad = null;
        if (CstaticData.SHOW_FB_NATIVE) {
            fb_native_ad = new NativeAd(mContext, CstaticData.FB_NATIVE_ID);
        }
        return fb_native_ad;
    }

    // only FB
    public static InterstitialAd initializeFbFull(Context mContext) {
        // Loading starts at once so the ad may be ready by the time show_fb_fullAd is called. No
        // listener is attached here, so reloading after a dismissal is left to the caller.
        InterstitialAd fb_full_ad = null;
        if (CstaticData.SHOW_FB_FULL) {
            fb_full_ad = new InterstitialAd(mContext, CstaticData.FB_FULL_ID);
            fb_full_ad.loadAd();
        }
        return fb_full_ad;
    }

    // Only FB
    public static boolean show_fb_fullAd(InterstitialAd fb_full_ad) {
        // Returns true only when show() was actually called. A disabled switch, a null ad or one
        // still loading all give false, so callers can branch on the result.
        if (CstaticData.SHOW_FB_FULL) {
            if (fb_full_ad != null) {
                if (fb_full_ad.isAdLoaded()) {
                    fb_full_ad.show();
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    // Only ADMOB
    public static com.google.android.gms.ads.InterstitialAd initializeADM_full(Context mContext) {
        // Null unless SHOW_ADM_FULL is set. The unit ID is set before loadAd because the SDK needs
        // it before a request is made.
        com.google.android.gms.ads.InterstitialAd admob_full_add = null;
        if (CstaticData.SHOW_ADM_FULL) {
            admob_full_add = new com.google.android.gms.ads.InterstitialAd(mContext);
            admob_full_add.setAdUnitId(CstaticData.ADM_FULL_ID);
            AdRequest adRequest = new AdRequest.Builder().build();
            admob_full_add.loadAd(adRequest);
        }
        return admob_full_add;
    }

    // only ADMOB
    public static boolean show_ADM_Full(com.google.android.gms.ads.InterstitialAd admob_full_add) {
        // Same contract as show_fb_fullAd: true means show() ran; a disabled switch, null or
        // isLoaded() false all give false.
        if (CstaticData.SHOW_ADM_FULL) {
            if (admob_full_add != null) {
                if (admob_full_add.isLoaded()) {
                    admob_full_add.show();
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    // both admob and fb
    public static Object initializeBothFullAd(Context context) {
        // Priority 1 tries FB first and priority 2 tries AdMob first. Any other value, or both
        // switches off, leaves this null. Example: priority 1 with SHOW_FB_FULL false and
        // SHOW_ADM_FULL true returns an AdMob interstitial.
        Object fullAd = null;
        if (CstaticData.FULL_AD_PRIORITY == 1) {
            // this is for fb first
            if (CstaticData.SHOW_FB_FULL) {
                final InterstitialAd fbfullAd = new InterstitialAd(context, CstaticData.FB_FULL_ID);
                fullAd = fbfullAd;
                // Only the dismissal callback does work: it loads a fresh ad into the same object,
                // so one instance can be shown again and again.
                fbfullAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        fbfullAd.loadAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                fbfullAd.loadAd();
            } else if (CstaticData.SHOW_ADM_FULL) {
                final com.google.android.gms.ads.InterstitialAd admobfull = new com.google.android.gms.ads.InterstitialAd(context);
                fullAd = admobfull;
                admobfull.setAdUnitId(CstaticData.ADM_FULL_ID);
                AdRequest adRequest = new AdRequest.Builder().build();
                admobfull.loadAd(adRequest);
                // Only onAdClosed is handled; it requests a new ad so the same instance is ready
                // for the next show.
                admobfull.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        admobfull.loadAd(new AdRequest.Builder().build());
                    }
                });
            }
        } else if (CstaticData.FULL_AD_PRIORITY == 2) {
            // this is for admob first
            if (CstaticData.SHOW_ADM_FULL) {
                // Mirrors the priority-1 branch with the two networks swapped.
                final com.google.android.gms.ads.InterstitialAd admobfull = new com.google.android.gms.ads.InterstitialAd(context);
                fullAd = admobfull;
                admobfull.setAdUnitId(CstaticData.ADM_FULL_ID);
                AdRequest adRequest = new AdRequest.Builder().build();
                admobfull.loadAd(adRequest);
                admobfull.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        admobfull.loadAd(new AdRequest.Builder().build());
                    }
                });
            } else if (CstaticData.SHOW_FB_FULL) {
                final InterstitialAd fbfullAd = new InterstitialAd(context, CstaticData.FB_FULL_ID);
                fullAd = fbfullAd;
                fbfullAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        fbfullAd.loadAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                fbfullAd.loadAd();
            }
        }
        return fullAd;
    }

// to show full ad

    public static void showAnyFullAd(Object fullAd) {
        // Takes the Object from initializeBothFullAd. Null or any other type is ignored, and an ad
        // that has not finished loading is skipped rather than waited for. The switch is checked
        // again, so a remote turn-off by CloudConfig.updateAdStatus also stops an ad that was
        // already built.
        if (fullAd != null) {
            // Both SDKs name their class InterstitialAd. The unqualified name here is the FB class
            // from the imports, and the AdMob class is fully qualified below.
            if (fullAd instanceof InterstitialAd) {
                if (CstaticData.SHOW_FB_FULL) {
                    if (((InterstitialAd) fullAd).isAdLoaded()) {
                        ((InterstitialAd) fullAd).show();
                    }
                }
            } else if (fullAd instanceof com.google.android.gms.ads.InterstitialAd) {
                if (CstaticData.SHOW_ADM_FULL) {
                    if (((com.google.android.gms.ads.InterstitialAd) fullAd).isLoaded()) {
                        ((com.google.android.gms.ads.InterstitialAd) fullAd).show();
                    }
                }
            }
        }
    }


}
