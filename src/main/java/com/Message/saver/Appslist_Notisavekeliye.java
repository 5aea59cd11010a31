/*
 * A plain holder whose fields are set only by the constructor. Notisave_Adapter shows the label
 * and icon in a row, and it keys the app's flag by the label and the chat list by the package.
 */
package com.Message.saver;

import android.graphics.drawable.Drawable;

/**
 * One installed app in the app picker: its label, package and icon.
 */
public class Appslist_Notisavekeliye {

    private String appName;
    /**
     * Matched case-insensitively against the '#'-separated chat list when this app's switch
     * changes.
     */
    private String pkg;
    private Drawable icon;

    public Appslist_Notisavekeliye(String appName, String pkg, Drawable icon) {
        this.appName = appName;
        this.pkg = pkg;
        this.icon = icon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPkg() {
        return pkg;
    }

    public Drawable getIcon() {
        return icon;
    }
}
