// Stand-in for the Facebook Audience Network SDK, which fails the JVM verifier here and is not
// rebuilt: only the members the app calls. A load fills at once.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {
    }
}
