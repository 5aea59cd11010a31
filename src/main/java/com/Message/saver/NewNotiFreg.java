/*
 * Shows the static newnotifreg layout and nothing else; unlike the other notification fragments,
 * it reads no data and adds no banner.
 */
package com.Message.saver;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.ammu.R;

public class NewNotiFreg extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.newnotifreg,container,false);
    }
}
