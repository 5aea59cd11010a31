// Stand-in for the Facebook Audience Network SDK, which fails the JVM verifier here and is not
// rebuilt: only the members the app calls. A load fills at once.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_320_50 = new AdSize();
}
