/*
 * Inflates the appsworking layout and has no other behaviour. The tests also use it as a plain
 * activity to host dialogs.
 */
package com.Message.saver.extcon;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.ammu.R;

/**
 * Opened by CloudConfig when the config server says the app is not working now.
 */
public class Appsworking extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appsworking);
    }
}
