/*
 * Setting up this screen is a fixed sequence. It inflates the layout and runs the config check,
 * which fills the static ad settings in CstaticData. It sends the user to the
 * notification-listener settings when this package lacks access. Only then does it give the
 * ViewPager an adapter, so fragments built by that adapter read settings already loaded. The
 * options menu has two items, and each one starts its own activity.
 */
package com.Message.saver;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.Message.saver.extcon.CloudConfig;
import com.android.ammu.R;

/**
 * Launcher: the five notification screens as pages, with Setting and the app list in the menu.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The array length fixes the page count and its positions index the titles. getItem's switch
     * must cover the same five positions, and any position above 3 falls to NewNotiFreg.
     */
    private static final String[] TITLES = {"All", "Chat", "Sms", "Shop", "New"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Loads the saved ad settings before the screens read them.
        CloudConfig.checkServerUpdate(this);

        // NLService receives nothing until the user grants notification access.
        if (!NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName())) {
            // This runs on every creation, including recreation after rotation, until access is
            // granted. Creation goes on to build the pager either way.
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        }

        ViewPager viewPager = findViewById(R.id.viewpager);
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // a position. Each screen fragment is therefore created once and reused afterwards.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: return new AllNotiFreg();
                    case 1: return new ChatNotiFreg();
                    case 2: return new SmsNotiFreg();
                    case 3: return new ShopNotiFreg();
                    default: return new NewNotiFreg();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item handled, and unknown items go to the superclass.
        if (item.getItemId() == R.id.menu_setting) {
            startActivity(new Intent(this, Setting.class));
            return true;
        } else if (item.getItemId() == R.id.menu_apps) {
            startActivity(new Intent(this, NotiSave_Appslist.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
