/*
 * Wraps a single Drawable icon, given at construction and read back through getIcon for list rows.
 */
package com.Message.saver;

import android.graphics.drawable.Drawable;

public class All_selectedlist {

    Drawable icon;

    public All_selectedlist(Drawable icon1){

        this.icon=icon1;
    }

    public Drawable getIcon() {
        return icon;
    }



}
