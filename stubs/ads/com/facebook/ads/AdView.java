// Stand-in for the Facebook Audience Network SDK, which fails the JVM verifier here and is not
// rebuilt: only the members the app calls. A load fills at once.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Empty here, whereas the real SDK fetches a banner.
     */
    public void loadAd() {
    }
}
