/*
 * Listens for posted status bar notifications and saves one record for each notification that does
 * not come from a package in Util.allSystemPkg. Each record gets a group: Util.chatGroupId for
 * packages in the user's saved '#'-separated list, Util.smsGroupId for the default SMS app, and
 * "100" for everything else. The chat screen reads records back by that group. App names are
 * cached in shared preferences under "pkg:" keys, and the post time serves as both the record id
 * and the displayed clock time.
 */
package com.Message.saver;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.support.annotation.RequiresApi;
import android.util.Log;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NLService extends NotificationListenerService {

    private String TAG = this.getClass().getSimpleName();

    
    
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onNotificationPosted(StatusBarNotification sbn) {


        Log.i(TAG, "**********  onNotificationPosted");
        Log.i(TAG, "ID :" + sbn.getId() + "\t" + sbn.getPackageName());

        if (!isSystemPackage(sbn.getPackageName())){
              enter_Data(sbn);
        }




    }
    private boolean isSystemPackage(String pkgInfo) {
        // Util.allSystemPkg is one string of package names joined by '#'; a case-insensitive exact
        // match on any piece skips the notification.
        String[] arr = Util.allSystemPkg.split("#");
        boolean found=false;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equalsIgnoreCase(pkgInfo)){
                found=true;
                break;
            }
        }
        return found;
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }
    private boolean thisAppActivated(String pkg){
        boolean result=false;
        SharedPreferences sh=Util.getSh(getApplicationContext());
        // A missing preference means no package is activated, so every package falls through to
        // the SMS group or the default group.
        String spkg = sh.getString(Util.SaveAllActivePkg, null);
        if (spkg != null) {
            String[] arr = spkg.split("#");
            for (int i = 0; i < arr.length; i++) {
                if (arr[i].equalsIgnoreCase(pkg)){
                    result=true;
                    break;
                }
            }
        }
        return result;
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isDefaultSmsPkg(String pkg){
        // getDefaultSmsPackage can return null when no default SMS app is set, and
        // equalsIgnoreCase(null) is false, so the check then fails.
        String s = Telephony.Sms.getDefaultSmsPackage(getApplicationContext());
        return pkg.equalsIgnoreCase(s);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void enter_Data(StatusBarNotification sbn) {

        NotifiData notifiData = new NotifiData();
        // The post time in milliseconds becomes the primary key, so two notifications posted in
        // the same millisecond share an id and insert keeps only the first.
        notifiData.setEvent_id(""+sbn.getPostTime());

        // The activated list is checked first, so a package that is both activated and the default
        // SMS app is filed under the chat group.
        if (thisAppActivated(sbn.getPackageName())){
            notifiData.setGroup_id(Util.chatGroupId);

        }else if (isDefaultSmsPkg(sbn.getPackageName())){
            notifiData.setGroup_id(Util.smsGroupId);
        }else{
            notifiData.setGroup_id("100");
        }

        notifiData.setPackageName(sbn.getPackageName());
        notifiData.setApp_name(getAppNamebyPackage(sbn.getPackageName()));
        // A notification without EXTRA_TEXT, or with a null value for it, stores an empty message
        // instead of failing on toString.
        String text = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT, "").toString();

        notifiData.setEvent_msg(text);
        notifiData.setEvent_time(convertSecondsToHMmSs(sbn.getPostTime() / 1000));
        DBManager.addNotificationEvent(getApplicationContext(), notifiData);

    }


    /**
     * Keeps only the UTC time of day from epoch seconds and drops the date. For example, 3725
     * seconds gives 1:02:05, and 90000 seconds wraps past 24 hours to 1:00:00.
     */
    public static String convertSecondsToHMmSs(long seconds) {

        long s = seconds % 60;
        long m = (seconds / 60) % 60;
        long h = (seconds / (60 * 60)) % 24;
        return String.format("%d:%02d:%02d", h,m,s);
    }

    public String getAppNamebyPackage(String pkg){
        SharedPreferences sh=Util.getSh(getApplicationContext());
        // A cached label is returned without asking PackageManager. An unknown package caches "na"
        // as well, so it keeps that label even if the package is installed later.
        String n = sh.getString("pkg:" + pkg, null);
        if (n==null){
            PackageManager packageManager = getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = packageManager.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
                n = (String) packageManager.getApplicationLabel(applicationInfo);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                n="na";
            }
            sh.edit().putString("pkg:" + pkg, n).apply();
        }
        return n;
    }


}
