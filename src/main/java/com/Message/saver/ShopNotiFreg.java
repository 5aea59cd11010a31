/*
 * Fragment that only inflates a fixed layout and loads no data; attachToRoot is false because the
 * fragment manager adds the returned view itself.
 */
package com.Message.saver;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.ammu.R;

public class ShopNotiFreg extends Fragment {





    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.shop_noti_freg, container, false);
    }
}
