/*
 * These Robolectric tests cover how NLService stores posted notifications and how the app picker
 * moves apps into the chat group. Setup installs four packages, one flagged as a system app, sets
 * a default SMS app and creates the service. post builds a StatusBarNotification whose post time
 * also becomes the stored event id, which the assertions use to read rows back through DBManager.
 * Util.allSystemPkg is static, so it is reset after each test rather than carried into the next
 * one.
 */
package com.Message.saver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.android.ammu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephony;


@RunWith(RobolectricTestRunner.class)
public class NotificationSaveTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private NLService service;

    @Before
    public void installApps() {
        install("com.chat.app", "Chat App", 0);
        install("com.sms.app", "Sms App", 0);
        install("com.other.app", "Other App", 0);
        install("com.system.app", "System App", ApplicationInfo.FLAG_SYSTEM);
        // A phone always has a default SMS app; Robolectric has none.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.sms.app");
        service = Robolectric.buildService(NLService.class).create().get();
    }

    @After
    public void resetSystemPackages() {
        Util.allSystemPkg = "";
    }

    /**
     * Registers the package with its label and ApplicationInfo flags in the shadow package
     * manager, so label lookups and the system-flag check both see it.
     */
    private void install(String pkg, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /**
     * Every post uses notification id 1, a null tag and the test process's user. Only the package,
     * time and text vary.
     */
    private void post(String pkg, long postTime, String text) {
        Notification notification = new Notification();
        notification.extras.putCharSequence(Notification.EXTRA_TEXT, text);
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification,
                Process.myUserHandle(), null, postTime));
    }

    @Test
    public void savesEachPostedNotificationInItsGroup() {
        // Only com.chat.app is on the chat list and only com.system.app (with android) counts as
        // system. The five posts then cover a chat app, the default SMS app, an ordinary app, a
        // system app and an uninstalled package.
        Util.getSh(context).edit().putString(Util.SaveAllActivePkg, "com.chat.app").apply();
        Util.allSystemPkg = "android#com.system.app";

        // 3725000 ms is 3725 s, or 1 h 2 min 5 s, which the assertions expect as 1:02:05.
        post("com.chat.app", 3725000L, "hello");
        post("com.sms.app", 3726000L, "code 1234");
        // 90000000 ms is 25 hours, and the test expects 1:00:00, so only the time of day is kept.
        post("com.other.app", 90000000L, "sale");
        post("com.system.app", 3728000L, "battery");
        post("com.unknown.app", 3729000L, "who");

        NotifiData chat = DBManager.getNotificationEventById(context, "3725000");
        assertEquals(Util.chatGroupId, chat.getGroup_id());
        assertEquals("Chat App", chat.getApp_name());
        assertEquals("hello", chat.getEvent_msg());
        assertEquals("1:02:05", chat.getEvent_time());
        // com.sms.app is the default SMS package from setup, which places it in the SMS group.
        assertEquals(Util.smsGroupId, DBManager.getNotificationEventById(context, "3726000").getGroup_id());
        NotifiData other = DBManager.getNotificationEventById(context, "90000000");
        // An app on neither list is stored in group "100".
        assertEquals("100", other.getGroup_id());
        assertEquals("1:00:00", other.getEvent_time());
        // A system package's notification is not stored at all.
        assertNull(DBManager.getNotificationEventById(context, "3728000"));
        // An uninstalled package is still stored, with the app name "na".
        assertEquals("na", DBManager.getNotificationEventById(context, "3729000").getApp_name());
        // A seen package's label is also kept in preferences under "pkg:" plus the package name.
        assertEquals("Chat App", Util.getSh(context).getString("pkg:com.chat.app", null));
    }

    @Test
    public void savesNotificationWithoutTextOnPhoneWithoutDefaultSmsApp() {
        // With no default SMS app and null text, the notification still lands in group "100" with
        // an empty message.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(null);
        post("com.other.app", 4000L, null);
        NotifiData saved = DBManager.getNotificationEventById(context, "4000");
        assertEquals("100", saved.getGroup_id());
        assertEquals("", saved.getEvent_msg());
    }

    /**
     * Builds every row afresh with a null convertView and returns the switch of the row whose
     * label matches. A null result means the app is not listed. Toggling a switch made here still
     * writes the preferences.
     */
    private Switch switchOf(NotiSave_Appslist activity, String appName) {
        ListView list = activity.findViewById(R.id.notisave_applist);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (appName.contentEquals(((TextView) row.findViewById(R.id.notisave_app_name)).getText())) {
                return row.findViewById(R.id.notisave_switch);
            }
        }
        return null;
    }

    @Test
    public void appPickerChoosesWhichAppsAreChat() {
        NotiSave_Appslist picker = Robolectric.setupActivity(NotiSave_Appslist.class);
        // System apps are left out of the picker.
        assertNull(switchOf(picker, "System App"));
        assertFalse(switchOf(picker, "Other App").isChecked());

        // Each toggle saves its flag and updates the chat list at once, so the very next post from
        // Other App is stored as chat.
        switchOf(picker, "Other App").setChecked(true);
        switchOf(picker, "Chat App").setChecked(true);
        assertTrue(Util.getSh(context).getBoolean(Util.Install_app_prem + "Other App", false));
        post("com.other.app", 1000L, "now chat");
        assertEquals(Util.chatGroupId, DBManager.getNotificationEventById(context, "1000").getGroup_id());

        // A fresh picker reads the saved state back. konkonappsonhai is expected to be 2, matching
        // the two apps switched on.
        picker = Robolectric.setupActivity(NotiSave_Appslist.class);
        assertEquals(2, NotiSave_Appslist.konkonappsonhai);
        assertTrue(switchOf(picker, "Other App").isChecked());

        // Turning Other App off removes only its package: its next post returns to group "100"
        // while Chat App stays in the chat group.
        switchOf(picker, "Other App").setChecked(false);
        assertFalse(Util.getSh(context).getBoolean(Util.Install_app_prem + "Other App", false));
        post("com.other.app", 2000L, "not chat");
        assertEquals("100", DBManager.getNotificationEventById(context, "2000").getGroup_id());
        post("com.chat.app", 3000L, "still chat");
        assertEquals(Util.chatGroupId, DBManager.getNotificationEventById(context, "3000").getGroup_id());

        // Back from the picker starts Setting and finishes the picker.
        picker.onBackPressed();
        assertEquals(Setting.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertTrue(picker.isFinishing());
    }
}
