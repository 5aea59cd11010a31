/*
 * Shows the saved notifications whose group id equals Util.chatGroupId, the group that NLService
 * assigns to packages in the user's activated list. An empty result inflates a chat-specific empty
 * layout with no banner. Otherwise the list layout is filled through LookDecider_Adapter and one
 * banner is added, Facebook or AdMob depending on CstaticData.BANNER_AD_PRIORITY. The banner
 * methods depend on the view field set in onCreateView.
 */
package com.Message.saver;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.Message.saver.extcon.CloudConfig;
import com.Message.saver.extcon.CstaticData;
import com.android.ammu.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

public class ChatNotiFreg extends Fragment {
    private AdView adView;
    View view;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Filtering happens in memory after every row is read, so the cost grows with the whole
        // table rather than with the size of the chat group.
        List<NotifiData> list = DBManager.getAllGroupNotificationEvent_byGroupId(getActivity(), Util.chatGroupId);
        if (list.size() == 0) {
            view = inflater.inflate(R.layout.empaty_screen_for_chat, container, false);
        } else {
            view=inflater.inflate(R.layout.all_noti_freg,container,false);
            ListView listView = view.findViewById(R.id.listview);

            LookDecider_Adapter adapter=new LookDecider_Adapter(getActivity(),list);
            listView.setAdapter(adapter);
            if (CstaticData.BANNER_AD_PRIORITY==1){
                Fb_banner();
            }else {
                admob_banner();
            }


        }

        return view;
    }

    public void Fb_banner(){

        // This Facebook path also reveals the adback container, and it does so before the ad has
        // loaded.
        adView = new AdView(getActivity(), CstaticData.FB_BANNER_ID, AdSize.BANNER_320_50);

        RelativeLayout adback = view.findViewById(R.id.adback);
        adback.setVisibility(View.VISIBLE);

        RelativeLayout adContainer = view.findViewById(R.id.admobbanner);
        adContainer.setVisibility(View.VISIBLE);
        adContainer.addView(adView);

        adView.loadAd();

    }
    public void admob_banner(){
        // When the AdMob id is unset, CloudConfig.loadStaticData is called; it must fill
        // CstaticData.ADM_BANNER_ID before the next lines read it for the id to be used.
        if (CstaticData.ADM_BANNER_ID == null || CstaticData.ADM_BANNER_ID.isEmpty()) {
            CloudConfig.loadStaticData(getActivity());
        }


        final com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(getActivity());
        mAdView.setAdUnitId(CstaticData.ADM_BANNER_ID);
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Both containers appear only once the ad has loaded, and removeAllViews clears any
        // earlier child so the AdView is never added twice.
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
