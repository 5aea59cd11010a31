/*
 * Settings screen that shows one banner ad and handles two rows. One row deletes stored records
 * through DBManager; the other opens the privacy policy page in a browser when a network is
 * available. CstaticData.BANNER_AD_PRIORITY picks the ad source: 1 means the Facebook banner, and
 * any other value means AdMob.
 */
package com.Message.saver;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.Message.saver.extcon.CloudConfig;
import com.Message.saver.extcon.CstaticData;
import com.android.ammu.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class Setting extends AppCompatActivity
{
    Toolbar toolbar;
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);

        if (CstaticData.BANNER_AD_PRIORITY==1)
        {
            Fb_banner();

        }
        else {
            admob_banner();
        }

        LinearLayout linearLayout = findViewById(R.id.clear);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Runs on every tap, and this handler has no confirmation step.
                DBManager.deleteAllRecord(getApplicationContext());
            }
        });


        LinearLayout privacy = findViewById(R.id.privacy);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection, only a short toast is shown and no intent is started.
                if (ExtraWork.isNetworkAvaliable(getApplicationContext())) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("http://privacy.example/privacypolicy/privacy.html"));
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), "check your internet connection", Toast.LENGTH_SHORT).show();
                }




            }
        });
    }



    /**
     * Both containers are made visible and the view is attached before the ad is requested, so the
     * space shows even if no ad arrives.
     */
    public void Fb_banner() {

        adView = new AdView(this, CstaticData.FB_BANNER_ID, AdSize.BANNER_320_50);
        RelativeLayout adback = findViewById(R.id.adback);
        adback.setVisibility(View.VISIBLE);

        RelativeLayout adContainer = findViewById(R.id.admobbanner);
        adContainer.setVisibility(View.VISIBLE);
        // Add ad container to top layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();
    }




    /**
     * The AdMob view is attached only once onAdLoaded fires, so the ad area stays hidden when
     * loading fails.
     */
    public void admob_banner() {
        // Loading the config comes before the unit ID is read, so the ID set next is read after
        // that load.
        if (CstaticData.ADM_BANNER_ID==null||CstaticData.ADM_BANNER_ID.isEmpty()){
            // ad unit id not set yet, load the static config data
            CloudConfig.loadStaticData(this);
        }
        final com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(this);

        mAdView.setAdUnitId(CstaticData.ADM_BANNER_ID);
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                RelativeLayout adback = findViewById(R.id.adback);
                adback.setVisibility(View.VISIBLE);
                RelativeLayout ad = findViewById(R.id.admobbanner);
                ad.setVisibility(View.VISIBLE);
                // Clearing first keeps a repeated onAdLoaded from adding mAdView while it already
                // has a parent, which would throw.
                ad.removeAllViews();
                ad.addView(mAdView);
            }

        });
        mAdView.loadAd(adRequest);

    }




}
