/*
 * Builds a fragment screen that lists every saved notification, newest first, as read from the
 * database through DBManager. When nothing is stored, it inflates an empty-state layout with fixed
 * title and description text and shows no banner. Otherwise it fills a ListView through
 * LookDecider_Adapter and adds one banner, either the Facebook Audience Network banner or the
 * AdMob banner, chosen by CstaticData.BANNER_AD_PRIORITY. Both banner methods look up their
 * containers in the view field, so they only work after onCreateView has set it to the list
 * layout.
 */
package com.Message.saver;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Message.saver.extcon.CloudConfig;
import com.Message.saver.extcon.CstaticData;
import com.android.ammu.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

public class AllNotiFreg extends Fragment {
    /**
     * Set in onCreateView; the banner methods and the AdMob load callback look up their containers
     * in it.
     */
    View view;
    private AdView adView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<NotifiData> list = DBManager.getAllnotificationEvent(getActivity());
        // No banner is requested on this branch, so only the list layout needs the banner
        // containers.
        if (list.size()==0){
            view=inflater.inflate(R.layout.empty_screeen,container,false);

            TextView title = view.findViewById(R.id.title);
            TextView dis = view.findViewById(R.id.dis);

            title.setText("Empty Notification Yet");
            dis.setText("Notification From All Apps Save Here From Now ");
        }else {
            view=inflater.inflate(R.layout.all_noti_freg,container,false);
            ListView listView = view.findViewById(R.id.listview);

            LookDecider_Adapter adapter=new LookDecider_Adapter(getActivity(),list);
            listView.setAdapter(adapter);
            // A priority of exactly 1 selects the Facebook banner; any other value selects AdMob.
            if (CstaticData.BANNER_AD_PRIORITY==1){
                Fb_banner();
            }else {
                admob_banner();
            }

        }

        return view;
    }

    public void Fb_banner(){

        // The banner is attached and its container made visible before the ad loads, unlike the
        // AdMob path, which waits for onAdLoaded; the adback container is not touched here.
        adView = new AdView(getActivity(), CstaticData.FB_BANNER_ID, AdSize.BANNER_320_50);

        RelativeLayout adContainer = view.findViewById(R.id.admobbanner);
        adContainer.setVisibility(View.VISIBLE);
        adContainer.addView(adView);

        adView.loadAd();

    }

    public void admob_banner(){
        // When the AdMob unit id is unset, CloudConfig.loadStaticData is asked to fill
        // CstaticData. The id is read on the next lines, so it is only used if that load sets the
        // field before returning.
        if (CstaticData.ADM_BANNER_ID == null || CstaticData.ADM_BANNER_ID.isEmpty()) {
            CloudConfig.loadStaticData(getActivity());
        }


        final com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(getActivity());
        mAdView.setAdUnitId(CstaticData.ADM_BANNER_ID);
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The containers stay hidden until an ad actually loads; removeAllViews clears any earlier
        // child before the AdView is attached.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                RelativeLayout adback = view.findViewById(R.id.adback);
                adback.setVisibility(View.VISIBLE);


                RelativeLayout ad = view.findViewById(R.id.admobbanner);
                ad.setVisibility(View.VISIBLE);
                ad.removeAllViews();
                ad.addView(mAdView);
            }
        });


        mAdView.loadAd(adRequest);

    }

}
