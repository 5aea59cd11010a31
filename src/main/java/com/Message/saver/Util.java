/*
 * Shared string constants, including group IDs such as smsGroupId, which SmsNotiFreg passes to
 * DBManager, plus access to the same private preferences file as Notisave_Util.
 */
package com.Message.saver;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.ammu.R;

public class Util
{

    public static String Install_app_prem = "isOn";




    public static String SaveAllActivePkg = "allPkg";
    public static String allSystemPkg = "";

    public static String chatGroupId = "101";
    public static String smsGroupId = "102";

    public static SharedPreferences getSh(Context context)
    {
        return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }
}
