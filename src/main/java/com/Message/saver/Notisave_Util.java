/*
 * Opens the private preferences file named by the app_name string resource and holds a key prefix
 * for per-app flags.
 */
package com.Message.saver;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.ammu.R;

public class Notisave_Util
{

    public static String Install_app_prem = "isNotiSaveOn";

    public static SharedPreferences getSh(Context context)
    {

        return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }
}
