/*
 * Lists the installed non-system apps and sets two static counts: how many such apps exist and how
 * many have a saved preference flag set to true. onCreate builds the displayed list with
 * getInstalledApps, then calls konkonAppkamessagesavekrnaHai, which scans the packages again to
 * fill the counters. It passes the first list to Notisave_Adapter. Both scans skip packages with
 * the FLAG_SYSTEM bit set, and back navigation always goes to Setting.
 */
package com.Message.saver;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.android.ammu.R;

import java.util.ArrayList;
import java.util.List;

public class NotiSave_Appslist extends AppCompatActivity {

    /**
     * Number of non-system packages found by the last konkonAppkamessagesavekrnaHai scan; being
     * static, it is shared across instances and outlives the activity.
     */
    public  static int total_apps_number;
    /**
     * Number of those apps whose flag reads true, so it never exceeds total_apps_number; for
     * example, 5 non-system apps with 2 flagged give 5 and 2.
     */
    public static int konkonappsonhai;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notisave_appslist);

        ListView for_apps_notisave_keliye = findViewById(R.id.notisave_applist);
        List<Appslist_Notisavekeliye>appswhichnotisave = getInstalledApps();

        // Only the static counters set here are used; the returned list is discarded. It runs
        // after getInstalledApps, which resets both counters.
        konkonAppkamessagesavekrnaHai();
        Notisave_Adapter adapter = new Notisave_Adapter(this, appswhichnotisave);
        for_apps_notisave_keliye.setAdapter(adapter);
    }



    //Get list of installed non-system apps
    private List<Appslist_Notisavekeliye> getInstalledApps()
    {
        List<Appslist_Notisavekeliye> res = new ArrayList<>();
        List<PackageInfo> packs = getPackageManager().getInstalledPackages(0);

        konkonappsonhai = 0;
        total_apps_number = 0;
        for (int i = 0; i < packs.size(); i++)
        {
            PackageInfo p = packs.get(i);
            if ((!isSystemPackage(p)))
            {
                String appName = p.applicationInfo.loadLabel(getPackageManager()).toString();
                String pkg = p.applicationInfo.packageName;
                Drawable icon = p.applicationInfo.loadIcon(getPackageManager());
                res.add(new Appslist_Notisavekeliye(appName, pkg,icon));
            }
        }
        return res;
    }

    /**
     * Counts every non-system app and keeps those whose flag is on. The key is
     * Util.Install_app_prem plus the app label, so "isOn" + "Camera" gives "isOnCamera", and a
     * missing key reads as false.
     */
    private List<Appslist_Notisavekeliye> konkonAppkamessagesavekrnaHai()
    {
        List<Appslist_Notisavekeliye> res = new ArrayList<>();
        List<PackageInfo> packs = getPackageManager().getInstalledPackages(0);

        konkonappsonhai = 0;
        total_apps_number = 0;
        for (int i = 0; i < packs.size(); i++)
        {
            PackageInfo p = packs.get(i);
            if ((!isSystemPackage(p)))
            {
                total_apps_number++;
                String appName = p.applicationInfo.loadLabel(getPackageManager()).toString();
                Drawable icon = p.applicationInfo.loadIcon(getPackageManager());
                String pkg = p.applicationInfo.packageName;
                //getting the variable for services state
               boolean serviceOn = Util.getSh(this).getBoolean(Util.Install_app_prem+appName,false);

                if (serviceOn)
                {
                    res.add(new Appslist_Notisavekeliye(appName, pkg,icon));
                    konkonappsonhai++;
                }

            }
        }
        return res;
    }


    private boolean checkThisAppNotifiOn(String AppNAme)
    {
        return Notisave_Util.getSh(this).getBoolean(Notisave_Util.Install_app_prem+AppNAme,false);
    }


    /**
     * A package counts as system when the FLAG_SYSTEM bit of its application flags is set; the
     * mask ignores every other flag.
     */
    private boolean isSystemPackage(PackageInfo pkgInfo)
    {
        return (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }


    @Override
    public void onBackPressed()
    {
        // Finishing after the start keeps this screen from staying beneath Setting on the back
        // stack.
        Intent intent = new Intent(NotiSave_Appslist.this,Setting.class);
        startActivity(intent);
        finish();

    }
}
