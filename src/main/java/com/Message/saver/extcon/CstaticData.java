/*
 * Process-wide static holder for ad switches, unit IDs, priorities and status values. CloudConfig
 * fills it from preferences and server replies, and AdManager reads it.
 */
package com.Message.saver.extcon;

public class CstaticData {
    private static String update_Url;

    public static int CLANG = 0;

    // Admob
    public static String ADM_BANNER_ID;
    public static String ADM_FULL_ID;
    public static boolean SHOW_ADM_BANNER;
    public static boolean SHOW_ADM_FULL;
    public static boolean SHOW_ADM_NATIVE;

    public static String FB_BANNER_ID;
    public static String FB_FULL_ID;
    public static String FB_NATIVE_ID;

    public static boolean SHOW_FB_BANNER;
    public static boolean SHOW_FB_FULL;
    public static boolean SHOW_FB_NATIVE;

    public static int LIVE_APP_V_CODE; // live app version code for update

    /**
     * In AdManager.initializeBothFullAd, 1 means FB first and 2 means AdMob first; any other value
     * gives no full ad.
     */
    public static int FULL_AD_PRIORITY;
    public static int BANNER_AD_PRIORITY;
    public static int NATIVE_AD_PRIORITY;

    public static int APPSWORK;
    public static int NEXTWORKINGDATE;
}
