/*
 * Lists stored notifications whose group is Util.smsGroupId, or shows a text placeholder when
 * there are none. onCreateView queries DBManager and inflates one of two layouts into the view
 * field. Only in the non-empty case does it set a LookDecider_Adapter and load a banner: Facebook
 * when BANNER_AD_PRIORITY is 1, AdMob otherwise. Both banner methods look up containers in view,
 * so they must run after it is inflated.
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
import android.widget.Toast;

import com.Message.saver.extcon.CloudConfig;
import com.Message.saver.extcon.CstaticData;
import com.android.ammu.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

public class SmsNotiFreg extends Fragment {

    /**
     * Reassigned on each onCreateView call and read later by the banner methods and the ad
     * listener.
     */
    private View view;
    private AdView adView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        List<NotifiData> list = DBManager.getAllGroupNotificationEvent_byGroupId(getActivity(), Util.smsGroupId);

        // Zero records picks the placeholder layout, overwrites its two labels with fixed SMS text
        // and requests no ad.
        if (list.size()==0){
            view = inflater.inflate(R.layout.empty_screeen, container, false);
            TextView title=view.findViewById(R.id.title);
            TextView dis=view.findViewById(R.id.dis);

            title.setText("Sms Is Empty Yet");
            dis.setText("All Sms ! Noticaton message of your mobile Save Here From Now");
        }else{
            view = inflater.inflate(R.layout.all_noti_freg, container, false);
            ListView listView = view.findViewById(R.id.listview);
            listView.setAdapter(new LookDecider_Adapter(getActivity(),list));

            if (CstaticData.BANNER_AD_PRIORITY==1){
                Fb_banner();

            }else{
                admob_banner();
            }

        }



        return view;
    }



    /**
     * Attaches the view and requests the ad at once, making only the admobbanner container
     * visible, not adback.
     */
    public void Fb_banner() {
        adView = new AdView(getActivity(), CstaticData.FB_BANNER_ID, AdSize.BANNER_320_50);

        RelativeLayout adContainer = view.findViewById(R.id.admobbanner);
        adContainer.setVisibility(View.VISIBLE);
        // Add ad container to top layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();
    }


    public void admob_banner() {
        if (CstaticData.ADM_BANNER_ID==null||CstaticData.ADM_BANNER_ID.isEmpty()){
            // ad unit id not set yet, load the static config data
            CloudConfig.loadStaticData(getActivity());
        }
        final com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(getActivity());

        mAdView.setAdUnitId(CstaticData.ADM_BANNER_ID);
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad can finish loading after the fragment has left its activity; returning
                // here avoids building a toast with a null context.
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "ad load ", Toast.LENGTH_SHORT).show();

                RelativeLayout adback = view.findViewById(R.id.adback);
                adback.setVisibility(View.VISIBLE);
                // removeAllViews before addView keeps a repeated load from adding mAdView while it
                // already has a parent.
                RelativeLayout ad = view.findViewById(R.id.admobbanner);
                ad.setVisibility(View.VISIBLE);
                ad.removeAllViews();
                ad.addView(mAdView);
            }

        });
        mAdView.loadAd(adRequest);
    }


}
