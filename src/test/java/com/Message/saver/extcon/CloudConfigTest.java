/*
 * This Robolectric test runs CloudConfig against a real HTTP server. The config JSON is written to
 * a temp file and served by a stub server started as a separate Java process on config_url's port.
 * MainActivity's creation sends the requests, and the test polls until the served update version
 * is stored. It then loads the settings into CstaticData and checks their values, that Appsworking
 * was started and that a second check does nothing.
 */
package com.Message.saver.extcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.Message.saver.MainActivity;
import com.android.ammu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CloudConfigTest {

    /**
     * Show flags are served as the strings "1" and "0" and read back as booleans. apps_work_check
     * 2 is expected both as APPSWORK and with Appsworking opened.
     */
    private static final String CONFIG = "{\"response_code\":\"200\",\"update_data\":\"7\",\"live_app_v_code\":9,"
            + "\"ad_status_update\":\"4\",\"apps_work_check\":2,\"fbbanner\":\"fb-b\",\"fbfull\":\"fb-f\","
            + "\"fbnative\":\"fb-n\",\"admobbanner\":\"adm-b\",\"admobfull\":\"adm-f\",\"showadmBanner\":\"1\","
            + "\"showAdmfull\":\"0\",\"showFbBanner\":\"1\",\"showFbFull\":\"0\",\"showFbNative\":\"1\","
            + "\"full_ad_network\":1,\"banner_ad_network\":1,\"native_ad_network\":2}";

    private Process server;

    @After
    public void stopServer() {
        // Kills the server process even when an assertion failed, so the port is free afterwards.
        server.destroy();
    }

    @Test
    public void startStoresServedConfigAndOpensAppsworking() throws Exception {
        File config = File.createTempFile("config", ".json");
        Files.write(config.toPath(), CONFIG.getBytes(StandardCharsets.UTF_8));
        // The stub must listen on the port the app will connect to.
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.config_url)).getPort();
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/configserver/ConfigServer.java",
                "" + port, config.getPath()).redirectErrorStream(true).start();
        // Waits for the server's first output line before the activity sends any request.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();

        // Cleared so creation performs the check.
        CloudConfig.oneTimeCheck = false;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SharedPreferences sh = CloudConfig.getRms(activity);
        // The second request (new ad ids) is the last to answer.
        for (int i = 0; i < 200 && !"7".equals(sh.getString(RmsAndJKey.DATA_UPDATE_VER_K, null)); i++) {
            // At most 200 rounds of 50 ms, about ten seconds. Idling lets responses posted to the
            // main looper run.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // live_app_v_code 9 is stored as an int.
        assertEquals(9, sh.getInt(RmsAndJKey.LIVE_APP_V_CODE_K, 0));
        // Stored values reach CstaticData only when loadStaticData runs.
        CloudConfig.loadStaticData(activity);
        assertEquals("adm-b", CstaticData.ADM_BANNER_ID);
        assertEquals("fb-n", CstaticData.FB_NATIVE_ID);
        assertTrue(CstaticData.SHOW_ADM_BANNER);
        assertFalse(CstaticData.SHOW_ADM_FULL);
        assertFalse(CstaticData.SHOW_FB_FULL);
        assertEquals(1, CstaticData.FULL_AD_PRIORITY);
        assertEquals(1, CstaticData.BANNER_AD_PRIORITY);
        assertEquals(2, CstaticData.APPSWORK);

        boolean appsworking = false;
        // Drains every started intent, since the listener-settings intent may also be queued.
        // Intents without a component are skipped.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            appsworking |= started.getComponent() != null && Appsworking.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue(appsworking);

        // Checked once a process: a second call neither reloads nor sends.
        CstaticData.BANNER_AD_PRIORITY = 5;
        CloudConfig.checkServerUpdate(activity);
        assertEquals(5, CstaticData.BANNER_AD_PRIORITY);
    }
}
