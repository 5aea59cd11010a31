/*
 * Fetches remote app settings with Volley POST requests, keeps them in a private SharedPreferences
 * file and mirrors them into the static fields of CstaticData that AdManager reads.
 * checkServerUpdate runs once per process. It first loads the saved values, then compares the
 * server's version markers with the stored ones and only pulls new ad unit IDs (updateNewConfig,
 * then updateServerdata) or new ad switches (updateAdStatus) when a marker differs. It also stores
 * the live app version code and the apps-working status, and opens Appsworking when that status is
 * 2. Network and JSON failures are only logged, so the values saved earlier stay in force.
 */
package com.Message.saver.extcon;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.ammu.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudConfig {

    public CloudConfig() {
    }

    /**
     * Static guard set on the first checkServerUpdate call. It is set before the request goes out,
     * so a failed request is not retried until the process restarts.
     */
    public static boolean oneTimeCheck;

    /**
     * Every read and write in this class uses this one preferences file, named by the app_name
     * string resource; changing that resource would leave earlier saved settings unread.
     */
    public static SharedPreferences getRms(Context con) {

        return con.getSharedPreferences(con.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    public static void checkServerUpdate(final Context context) {
        if (oneTimeCheck == false) {
            oneTimeCheck = true;

            // Loaded before the request so CstaticData holds the saved or default values even when
            // the network call fails or is slow.
            loadStaticData(context);

            String url = Cert.serverUrl("", context);

            final String appKey = Cert.getAppKey(context);

            // A new queue is made for each call. Volley delivers responses on the main thread by
            // default, which lets the listener start an activity and set the static fields
            // directly.
            RequestQueue queue = Volley.newRequestQueue(context);

            StringRequest postRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        JSONObject json = new JSONObject(response);
                        // A code other than "200", or a body that is not JSON, changes nothing. A
                        // missing key throws JSONException and skips every later step in this
                        // block; for example, a missing live version code also skips the ad-status
                        // and apps-working checks.
                        if (json.getString("response_code").equals("200")) {

                            SharedPreferences sh = getRms(context);
                            // Markers are compared as strings, with "1" as the default. For
                            // example, stored "1" against server "3" triggers updateNewConfig. The
                            // stored marker only advances once that second request succeeds, so a
                            // failed fetch is retried on the next launch.
                            String c_data_ver = sh.getString(RmsAndJKey.DATA_UPDATE_VER_K, "1");
                            String new_data_update = json.getString(RmsAndJKey.DATA_UPDATE_VER_K);

                            if (!c_data_ver.equals(new_data_update)) {
                                updateNewConfig(context, new_data_update);
                            }

                            // for live app update
                            int old_live_v_code = sh.getInt(RmsAndJKey.LIVE_APP_V_CODE_K, 3);
                            // Only stored here; CstaticData.LIVE_APP_V_CODE picks it up on a later
                            // loadStaticData call.
                            int new_live_v_code = json.getInt(RmsAndJKey.LIVE_APP_V_CODE_K);
                            if (old_live_v_code != new_live_v_code) {
                                sh.edit().putInt(RmsAndJKey.LIVE_APP_V_CODE_K, new_live_v_code).apply();
                            }

                            String old_ad_update = sh.getString(RmsAndJKey.ADS_STATUS_UPDATE, "1");
                            String new_ad_update = json.getString(RmsAndJKey.ADS_STATUS_UPDATE);

                            // When the ad markers differ, updateAdStatus rewrites the switches,
                            // priorities and the marker itself.
                            if (!old_ad_update.equals(new_ad_update)) {
                                updateAdStatus(json, sh);
                            }

                            //-------- workings-not-----------

                            int old_appsworkstatus = sh.getInt(RmsAndJKey.APPSWORKCHECK_K, 1);
                            int new_appsworkstatus = json.getInt(RmsAndJKey.APPSWORKCHECK_K);


                            // Status 2 opens Appsworking on every check that reports it, whether
                            // or not the value changed. The new status is saved afterwards either
                            // way.
                            if (new_appsworkstatus ==2) {
                                Intent intent = new Intent(context, Appsworking.class);
                                context.startActivity(intent);
                            }

                            if (old_appsworkstatus != new_appsworkstatus){
                                sh.edit().putInt(RmsAndJKey.APPSWORKCHECK_K, new_appsworkstatus).apply();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // error
                    Log.d("Error.Response", "" + error.networkResponse);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Volley reads POST body fields through getParams, which is why the request is
                    // an anonymous subclass overriding it.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put(Cert.serverUrl("", context), appKey);
                    params.put("" , "");
                    params.put("", "mix");

                    return params;
                }
            };

            queue.add(postRequest);

        }
    }

    /**
     * A second POST to the same endpoint, made only when the data version differs. On a 200 reply
     * it saves the ad unit IDs first and then records dataUpdateVer, so the marker never runs
     * ahead of the stored data.
     */
    private static void updateNewConfig(final Context context, final String dataUpdateVer) {
        String url = Cert.serverUrl("", context);

        final String appKey = Cert.getAppKey(context);

        RequestQueue queue = Volley.newRequestQueue(context);

        StringRequest postRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getString("response_code").equals("200")) {

                        updateServerdata(context, json);
                        getRms(context).edit().putString(RmsAndJKey.DATA_UPDATE_VER_K, dataUpdateVer).apply();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // error
                Log.d("Error.Response", "" + error.networkResponse);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put(Cert.serverUrl("", context), appKey);
                params.put("", "");
                params.put("", "mix");

                return params;
            }
        };

        queue.add(postRequest);

    }

    /**
     * Copies the five ad unit IDs into preferences with one apply. It then reloads CstaticData so
     * ads created later use the new IDs; ads already built keep their old IDs.
     */
    private static void updateServerdata(Context context, JSONObject json) {

        SharedPreferences.Editor ed = getRms(context).edit();

        updateSer_data(context, ed, json, RmsAndJKey.FB_BANNER_ID_K);
        updateSer_data(context, ed, json, RmsAndJKey.FB_FULL_ID_K);
        updateSer_data(context, ed, json, RmsAndJKey.FB_NATIVE_ID_K);
        updateSer_data(context, ed, json, RmsAndJKey.ADMOB_BANNER_ID_K);
        updateSer_data(context, ed, json, RmsAndJKey.ADMOB_FULL_ID_K);

        ed.apply();

        loadStaticData(context);

    }

    /**
     * A missing key is logged and skipped and the old stored ID stays, so one absent ID does not
     * block the other four.
     */
    private static void updateSer_data(Context context, SharedPreferences.Editor ed, JSONObject json, String key) {
        try {
            String newData = json.getString(key);
            ed.putString(key, newData);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A switch is on only when the server string is exactly "1"; any other value, such as "0" or
     * "true", turns it off. Static fields change at once, so AdManager's checks take effect
     * immediately. If a switch key is missing, the catch runs before apply: nothing from this call
     * is saved, but static fields set before the throw keep their new values.
     */
    private static void updateAdStatus(JSONObject json, SharedPreferences sh) {
        try {

            SharedPreferences.Editor editor = sh.edit();

            if (json.getString(RmsAndJKey.SHOW_ADM_BANNER_K).equals("1")) {
                CstaticData.SHOW_ADM_BANNER = true;
                editor.putBoolean(RmsAndJKey.SHOW_ADM_BANNER_K, true);

            } else {
                CstaticData.SHOW_ADM_BANNER = false;
                editor.putBoolean(RmsAndJKey.SHOW_ADM_BANNER_K, false);
            }


            if (json.getString(RmsAndJKey.SHOW_ADM_FULL_K).equals("1")) {
                CstaticData.SHOW_ADM_FULL = true;
                editor.putBoolean(RmsAndJKey.SHOW_ADM_FULL_K, true);

            } else {
                CstaticData.SHOW_ADM_FULL = false;
                editor.putBoolean(RmsAndJKey.SHOW_ADM_FULL_K, false);
            }

            if (json.getString(RmsAndJKey.SHOW_FB_BANNER_K).equals("1")) {
                CstaticData.SHOW_FB_BANNER = true;
                editor.putBoolean(RmsAndJKey.SHOW_FB_BANNER_K, true);

            } else {
                CstaticData.SHOW_FB_BANNER = false;
                editor.putBoolean(RmsAndJKey.SHOW_FB_BANNER_K, false);
            }

            if (json.getString(RmsAndJKey.SHOW_FB_FULL_K).equals("1")) {
                CstaticData.SHOW_FB_FULL = true;
                editor.putBoolean(RmsAndJKey.SHOW_FB_FULL_K, true);

            } else {
                CstaticData.SHOW_FB_FULL = false;
                editor.putBoolean(RmsAndJKey.SHOW_FB_FULL_K, false);
            }

            if (json.getString(RmsAndJKey.SHOW_FB_NATIVE_K).equals("1")) {
                CstaticData.SHOW_FB_NATIVE = true;
                editor.putBoolean(RmsAndJKey.SHOW_FB_NATIVE_K, true);

            } else {
                CstaticData.SHOW_FB_NATIVE = false;
                editor.putBoolean(RmsAndJKey.SHOW_FB_NATIVE_K, false);
            }

            // The priorities and the work status are saved here but not copied into CstaticData;
            // they reach it on the next loadStaticData call.
            updateIntegerAdData(editor, json, RmsAndJKey.FULL_AD_PRIORITY_K);

            updateIntegerAdData(editor, json, RmsAndJKey.BANNER_AD_PRIORITY_K);

            updateIntegerAdData(editor, json, RmsAndJKey.NATIVE_AD_PRIORITY_K);

            updateIntegerAdData(editor, json, RmsAndJKey.APPSWORKCHECK_K);

            // The marker is written last so it is saved together with the values it describes.
            editor.putString(RmsAndJKey.ADS_STATUS_UPDATE, json.getString(RmsAndJKey.ADS_STATUS_UPDATE));
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing or non-numeric value is logged and skipped, keeping the number stored before.
     */
    private static void updateIntegerAdData(SharedPreferences.Editor editor, JSONObject json, String key) {

        try {
            int newData = json.getInt(key);
            editor.putInt(key , newData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Unsaved values fall back to defaults: switches true, IDs from string resources,
     * LIVE_APP_V_CODE 3, all three priorities 2 (AdMob first for full ads) and APPSWORK 1. This
     * must run before AdManager is used, since the static fields start as false, null or 0.
     */
    public static void loadStaticData(Context context) {
        // load saved ad data to cstaticData
        SharedPreferences sh = getRms(context);
        CstaticData.SHOW_ADM_BANNER = sh.getBoolean(RmsAndJKey.SHOW_ADM_BANNER_K, true);
        CstaticData.SHOW_ADM_FULL = sh.getBoolean(RmsAndJKey.SHOW_ADM_FULL_K, true);
        CstaticData.SHOW_FB_BANNER = sh.getBoolean(RmsAndJKey.SHOW_FB_BANNER_K, true);
        CstaticData.SHOW_FB_FULL = sh.getBoolean(RmsAndJKey.SHOW_FB_FULL_K, true);
        CstaticData.SHOW_FB_NATIVE = sh.getBoolean(RmsAndJKey.SHOW_FB_NATIVE_K, true);

        CstaticData.ADM_BANNER_ID = sh.getString(RmsAndJKey.ADMOB_BANNER_ID_K, context.getString(R.string.admob_banner_ad_id));
        CstaticData.ADM_FULL_ID = sh.getString(RmsAndJKey.ADMOB_FULL_ID_K, context.getString(R.string.admob_full_ad_id));

        CstaticData.FB_BANNER_ID = sh.getString(RmsAndJKey.FB_BANNER_ID_K, context.getString(R.string.fb_banner));
        CstaticData.FB_FULL_ID = sh.getString(RmsAndJKey.FB_FULL_ID_K, context.getString(R.string.fb_full_ad_id));
        CstaticData.FB_NATIVE_ID = sh.getString(RmsAndJKey.FB_NATIVE_ID_K, context.getString(R.string.fb_native_ad_id));

        CstaticData.LIVE_APP_V_CODE = sh.getInt(RmsAndJKey.LIVE_APP_V_CODE_K, 3);

        CstaticData.FULL_AD_PRIORITY = sh.getInt(RmsAndJKey.FULL_AD_PRIORITY_K, 2);

        CstaticData.BANNER_AD_PRIORITY = sh.getInt(RmsAndJKey.BANNER_AD_PRIORITY_K, 2);

        CstaticData.NATIVE_AD_PRIORITY = sh.getInt(RmsAndJKey.NATIVE_AD_PRIORITY_K, 2);

        CstaticData.APPSWORK = sh.getInt(RmsAndJKey.APPSWORKCHECK_K, 1);

    }

}
