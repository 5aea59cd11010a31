// Stand-in for the Google Mobile Ads SDK, which is not served and is not rebuilt here: only the
// members the app calls. A load fills at once.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
