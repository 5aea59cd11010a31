/*
 * Both values come from the running app: the base address from the config_url string resource and
 * the key from the package name.
 */
package com.Message.saver.extcon;

import android.content.Context;

import com.android.ammu.R;

/**
 * The config server's address and the key the app sends it.
 */
public class Cert {

    /**
     * The config server's address, from the config_url setting, followed by path.
     */
    public static String serverUrl(String path, Context context) {
        // Plain concatenation adds no separator, so path must supply any '/' the base lacks.
        return context.getString(R.string.config_url) + path;
    }

    public static String getAppKey(Context context) {
        return context.getPackageName();
    }
}
