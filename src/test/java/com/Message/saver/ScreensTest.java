/*
 * These Robolectric tests cover the five pager screens, the Setting screen and the chosen-app icon
 * adapter. Before each test, oneTimeCheck is set so MainActivity's config check does nothing, and
 * the saved ad settings are loaded into CstaticData. page selects a pager position without
 * animation, idles the main looper so the fragment transaction runs, then finds the attached
 * fragment by type. banner takes the first child of a screen's admobbanner container. Rows are
 * inserted with StoreTest's helpers.
 */
package com.Message.saver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Message.saver.extcon.CloudConfig;
import com.Message.saver.extcon.CstaticData;
import com.android.ammu.R;
import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void loadAdSettings() {
        // No config server here: the screens use the saved (default) ad settings.
        CloudConfig.oneTimeCheck = true;
        CloudConfig.loadStaticData(context);
    }

    /**
     * The looper must be idled before the lookup, or the newly selected fragment is not attached
     * yet. An AssertionError means no fragment of that type is attached.
     */
    private static View page(MainActivity activity, int position, Class<? extends Fragment> type) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private static View banner(View screen) {
        // The banner is expected as the only or first child of the container.
        return ((RelativeLayout) screen.findViewById(R.id.admobbanner)).getChildAt(0);
    }

    @Test
    public void startShowsFivePagesChecksConfigAndReachesSettingAndAppList() {
        // Cleared so creation runs the check, which sets the flag again and loads the AdMob banner
        // id from the admob_banner_ad_id resource.
        CloudConfig.oneTimeCheck = false;
        CstaticData.ADM_BANNER_ID = null;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(CloudConfig.oneTimeCheck);
        assertEquals(context.getString(R.string.admob_banner_ad_id), CstaticData.ADM_BANNER_ID);

        ViewPager pager = activity.findViewById(R.id.viewpager);
        String[] titles = new String[pager.getAdapter().getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = pager.getAdapter().getPageTitle(i).toString();
        }
        assertEquals(Arrays.asList("All", "Chat", "Sms", "Shop", "New"), Arrays.asList(titles));
        assertEquals(0, pager.getCurrentItem());
        // getNextStartedActivity removes the intent it returns. The listener-settings intent must
        // be taken here, before the menu clicks below read theirs.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(activity).clickMenuItem(R.id.menu_setting);
        assertEquals(Setting.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.menu_apps);
        assertEquals(NotiSave_Appslist.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWithNotificationAccessOpensNoSettings() {
        // Listing this package's NLService component in the secure setting counts as granted
        // access, so creation starts nothing.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/" + NLService.class.getName());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyScreensShowTheirPlaceholders() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // With an empty store, All and Sms show a title text while the Chat, Shop and New pages
        // are a bare TextView.
        assertEquals("Empty Notification Yet", ((TextView) page(activity, 0, AllNotiFreg.class).findViewById(R.id.title)).getText());
        assertTrue(page(activity, 1, ChatNotiFreg.class) instanceof TextView);
        assertEquals("Sms Is Empty Yet", ((TextView) page(activity, 2, SmsNotiFreg.class).findViewById(R.id.title)).getText());
        assertTrue(page(activity, 3, ShopNotiFreg.class) instanceof TextView);
        assertTrue(page(activity, 4, NewNotiFreg.class) instanceof TextView);
    }

    @Test
    public void allScreenListsNewestFirstWithAdMobBanner() throws Exception {
        // The first row goes in group "100" and the second, a second later, in the chat group. All
        // lists both newest first, so row 0 is Two.
        StoreTest.addTwoRows(context, "100", Util.chatGroupId);
        View all = page(Robolectric.setupActivity(MainActivity.class), 0, AllNotiFreg.class);

        ListView list = all.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Two", ((TextView) first.findViewById(R.id.appsname)).getText());
        // The stored time from StoreTest.row is shown unchanged.
        assertEquals("1:02:05", ((TextView) first.findViewById(R.id.date)).getText());
        assertEquals("second", ((TextView) first.findViewById(R.id.event_msg)).getText());
        // Under the default settings All shows an AdMob banner and makes adback visible.
        assertTrue(banner(all) instanceof com.google.android.gms.ads.AdView);
        assertEquals(View.VISIBLE, all.findViewById(R.id.adback).getVisibility());
    }

    @Test
    public void chatAndSmsScreensShowOnlyTheirGroup() {
        // One row per group is stored, so Chat and Sms must each list exactly their own row.
        DBManager.addNotificationEvent(context, StoreTest.row("1", "100", "com.a", "A", "other"));
        DBManager.addNotificationEvent(context, StoreTest.row("2", Util.chatGroupId, "com.b", "B", "chat"));
        DBManager.addNotificationEvent(context, StoreTest.row("3", Util.smsGroupId, "com.c", "C", "sms"));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        String[] expected = {"chat", "sms"};
        View[] screens = {page(activity, 1, ChatNotiFreg.class), page(activity, 2, SmsNotiFreg.class)};
        for (int i = 0; i < 2; i++) {
            ListView list = (ListView) screens[i].findViewById(R.id.listview);
            assertEquals(1, list.getAdapter().getCount());
            assertEquals(expected[i], ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.event_msg)).getText());
        }
    }

    @Test
    public void smsBannerLoadedAgainAfterTheScreenIsGoneIsIgnored() {
        DBManager.addNotificationEvent(context, StoreTest.row("3", Util.smsGroupId, "com.c", "C", "sms"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View sms = page(controller.get(), 2, SmsNotiFreg.class);
        com.google.android.gms.ads.AdView banner = (com.google.android.gms.ads.AdView) banner(sms);
        // Destroyed before the reload, so the load callback finds the screen gone.
        controller.destroy();
        // The ad network loads a shown banner again later, after the user may have left.
        banner.loadAd(new AdRequest.Builder().build());
        assertEquals(1, ((RelativeLayout) sms.findViewById(R.id.admobbanner)).getChildCount());
    }

    @Test
    public void bannerPriorityPicksFacebookElseAdMobWithConfiguredId() {
        DBManager.addNotificationEvent(context, StoreTest.row("1", Util.chatGroupId, "com.b", "B", "chat"));
        DBManager.addNotificationEvent(context, StoreTest.row("2", Util.smsGroupId, "com.c", "C", "sms"));
        // Priority 1 gives a Facebook banner on All, Chat, Sms and Setting alike.
        CstaticData.BANNER_AD_PRIORITY = 1;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(banner(page(activity, 0, AllNotiFreg.class)) instanceof com.facebook.ads.AdView);
        assertTrue(banner(page(activity, 1, ChatNotiFreg.class)) instanceof com.facebook.ads.AdView);
        assertTrue(banner(page(activity, 2, SmsNotiFreg.class)) instanceof com.facebook.ads.AdView);
        assertTrue(banner(Robolectric.setupActivity(Setting.class).getWindow().getDecorView()) instanceof com.facebook.ads.AdView);

        // With priority 2, Setting shows an AdMob banner, and ADM_BANNER_ID, blanked here, ends up
        // as the admob_banner_ad_id resource.
        CstaticData.BANNER_AD_PRIORITY = 2;
        CstaticData.ADM_BANNER_ID = "";
        Setting setting = Robolectric.setupActivity(Setting.class);
        assertTrue(banner(setting.getWindow().getDecorView()) instanceof com.google.android.gms.ads.AdView);
        assertEquals(context.getString(R.string.admob_banner_ad_id), CstaticData.ADM_BANNER_ID);
    }

    @Test
    public void settingClearsRecordsAndOpensPrivacyOnlyOnline() {
        DBManager.addNotificationEvent(context, StoreTest.row("1", "100", "com.a", "A", "other"));
        Setting setting = Robolectric.setupActivity(Setting.class);

        // Clear empties the store and confirms with a toast.
        setting.findViewById(R.id.clear).performClick();
        assertTrue(DBManager.getAllnotificationEvent(context).isEmpty());
        assertEquals("All Save Message Deleted", ShadowToast.getTextOfLatestToast());

        // With Robolectric's default connected network, Privacy starts a VIEW intent for an http
        // address.
        setting.findViewById(R.id.privacy).performClick();
        Intent browse = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http", browse.getData().getScheme());

        // With no active network, Privacy starts nothing and shows a toast instead.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        setting.findViewById(R.id.privacy).performClick();
        assertNull(shadowOf(setting).getNextStartedActivity());
        assertEquals("check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chosenAppRowsShowTheirIcons() {
        // Two distinct drawables, so assertSame can tell which entry a row shows.
        Drawable one = new ColorDrawable(0xFF0000FF);
        Drawable two = new ColorDrawable(0xFF00FF00);
        Allsecection_Adapter adapter = new Allsecection_Adapter(context,
                Arrays.asList(new All_selectedlist(one), new All_selectedlist(two)));
        assertEquals(2, adapter.getCount());
        // A null parent is passed, so the row inflates without one. Row 1 must show the second
        // entry's own drawable object.
        assertSame(two, ((ImageView) adapter.getView(1, null, null).findViewById(R.id.app_icon_show)).getDrawable());
    }
}
