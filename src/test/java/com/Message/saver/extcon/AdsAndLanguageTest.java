/*
 * These Robolectric tests cover full-screen ad selection in AdManager and the language choice in
 * LangSetting and Lang. fullAds sets the three static CstaticData fields the selection reads. In
 * the cases below, priority 1 prefers Facebook and 2 prefers AdMob, and a disabled network yields
 * to the other. The language test opens the popup on an Appsworking activity, clicks list items
 * and checks the listener calls, CstaticData.CLANG and the saved choice.
 */
package com.Message.saver.extcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsAndLanguageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void fullAds(int priority, boolean fb, boolean admob) {
        CstaticData.FULL_AD_PRIORITY = priority;
        CstaticData.SHOW_FB_FULL = fb;
        CstaticData.SHOW_ADM_FULL = admob;
    }

    @Test
    public void fullAdFollowsPriorityAndFlags() {
        fullAds(1, true, true);
        assertTrue(AdManager.initializeBothFullAd(context) instanceof InterstitialAd);
        fullAds(2, true, true);
        assertTrue(AdManager.initializeBothFullAd(context) instanceof com.google.android.gms.ads.InterstitialAd);
        // The Facebook network is off, so AdMob is used even though priority 1 prefers Facebook.
        fullAds(1, false, true);
        assertTrue(AdManager.initializeBothFullAd(context) instanceof com.google.android.gms.ads.InterstitialAd);
        fullAds(2, true, false);
        assertTrue(AdManager.initializeBothFullAd(context) instanceof InterstitialAd);
        // With both networks off there is no ad at all.
        fullAds(1, false, false);
        assertNull(AdManager.initializeBothFullAd(context));
    }

    @Test
    public void showsOnlyALoadedAdOfAnEnabledNetwork() {
        fullAds(1, true, true);
        InterstitialAd fb = (InterstitialAd) AdManager.initializeBothFullAd(context);
        // The ad already reports loaded here, so showing it can be seen as isAdLoaded turning
        // false.
        assertTrue(fb.isAdLoaded());
        CstaticData.SHOW_FB_FULL = false;
        // With its network disabled, the ad is not shown and stays loaded.
        AdManager.showAnyFullAd(fb);
        assertTrue(fb.isAdLoaded());
        CstaticData.SHOW_FB_FULL = true;
        AdManager.showAnyFullAd(fb);
        assertFalse(fb.isAdLoaded());

        fullAds(2, true, true);
        com.google.android.gms.ads.InterstitialAd admob = (com.google.android.gms.ads.InterstitialAd) AdManager.initializeBothFullAd(context);
        // The AdMob ad is shown and no longer reports loaded.
        AdManager.showAnyFullAd(admob);
        assertFalse(admob.isLoaded());
    }

    @Test
    public void languageChoiceIsSavedAndReported() {
        // True on the first call only; the flag is stored, so later calls return false.
        assertTrue(LangSetting.checkFirstLangAlert(context));
        assertFalse(LangSetting.checkFirstLangAlert(context));

        // Language 0 is saved first, so choosing item 0 picks the current language.
        Lang.setCntLang(context, 0);
        final int[] changes = {0, -1};
        LangSetting.LangChangeListener listener = new LangSetting.LangChangeListener() {
            @Override
            public void langChanged(int lang) {
                changes[0]++;
                changes[1] = lang;
            }
        };
        Context activity = Robolectric.setupActivity(Appsworking.class);
        new LangSetting().languageSettingPopup(activity, listener);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Picking the current language does not call the listener.
        assertEquals(0, changes[0]);

        new LangSetting().languageSettingPopup(activity, listener);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals(1, changes[0]);
        // Picking item 1 calls the listener once with 1 and sets CLANG.
        assertEquals(1, changes[1]);
        assertEquals(1, CstaticData.CLANG);
        // CLANG is reset so the assertions show getCntLang returns the saved 1 and sets CLANG back
        // to it.
        CstaticData.CLANG = 0;
        assertEquals(1, Lang.getCntLang(context));
        assertEquals(1, CstaticData.CLANG);
    }
}
