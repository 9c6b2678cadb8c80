/*
 * Tests SplashActivity's three-second timer and its remote config fetch. With useRemoteConfig "0"
 * the splash only waits and then starts StartActivity. With "1" it shows a dialog while requesting
 * remoteConfigUrl. fetch() serves a chosen status and body from a local HttpServer and pumps the
 * main looper until the dialog closes, and the tests then check which AdConfig fields were
 * overwritten.
 */
package com.android.pianogame;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * These are the keys of one config entry; entry() sets each to prefix-key, so an assertion
     * shows which entry's value was applied, for example "B-appid".
     */
    private static final String[] KEYS = {"pengaturan_banner", "pengaturan_inters", "startappid", "appid",
            "admobappid", "interid", "nativeid", "banneradmob", "fan_inter", "fan_banner_native", "fan_banner",
            "status", "link"};

    @Test
    public void opensStartActivityAfterThreeSeconds() {
        AdConfig.useRemoteConfig = "0";
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        // With remote config off, no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
        // Nothing has started at 2900 ms, but at 3000 ms StartActivity has been started and the
        // splash is finishing, which pins the delay to the last 100 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void slowFetchDialogClosesWithTheSplash() throws Exception {
        AdConfig.useRemoteConfig = "1";
        // This socket never reads or replies, so the request hangs and the dialog is still up when
        // the timer fires; finishing the splash must also dismiss it.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            AdConfig.remoteConfigUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/config.json";
            Activity splash = Robolectric.setupActivity(SplashActivity.class);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
            assertTrue(splash.isFinishing());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void remoteConfigAppliesEntriesInOrderUntilOneLacksAKey() throws Exception {
        // Entry C lacks "link". A and B are applied in turn and C is not, so every field ends with
        // B's value.
        JSONObject broken = entry("C");
        broken.remove("link");
        String json = new JSONObject().put("Backup",
                new JSONArray().put(entry("A")).put(entry("B")).put(broken)).toString();
        fetch(200, json);
        assertEquals("B-pengaturan_banner", AdConfig.adSource);
        assertEquals("B-pengaturan_inters", AdConfig.adMode);
        assertEquals("B-startappid", AdConfig.startAppId);
        assertEquals("B-appid", AdConfig.appId);
        assertEquals("B-admobappid", AdConfig.admobAppId);
        assertEquals("B-interid", AdConfig.admobInterstitialId);
        assertEquals("B-nativeid", AdConfig.admobNativeId);
        assertEquals("B-banneradmob", AdConfig.admobBannerId);
        assertEquals("B-fan_inter", AdConfig.fanInterstitialId);
        assertEquals("B-fan_banner_native", AdConfig.fanNativeId);
        assertEquals("B-fan_banner", AdConfig.fanBannerId);
        assertEquals("B-status", AdConfig.status);
        assertEquals("B-link", AdConfig.link);
    }

    @Test
    public void failedFetchKeepsValues() throws Exception {
        // A 500 status leaves every checked field at "old", even though the body holds a complete
        // entry.
        fetch(500, new JSONObject().put("Backup", new JSONArray().put(entry("E"))).toString());
        assertEquals("old", AdConfig.adSource);
        assertEquals("old", AdConfig.adMode);
        assertEquals("old", AdConfig.fanNativeId);
        assertEquals("old", AdConfig.fanBannerId);
    }

    private static JSONObject entry(String prefix) throws Exception {
        JSONObject o = new JSONObject();
        for (String key : KEYS) {
            o.put(key, prefix + "-" + key);
        }
        return o;
    }

    /** Runs SplashActivity against a local server until the request's listener has dismissed the dialog. */
    private static void fetch(int code, String body) throws Exception {
        AdConfig.useRemoteConfig = "1";
        // The fields are preset to "old" so that a fetch which applies nothing can be seen.
        AdConfig.adSource = AdConfig.adMode = AdConfig.fanNativeId = AdConfig.fanBannerId = "old";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each request gets the given status and body, with the exact byte length, and then the
        // exchange is closed.
        server.createContext("/", ex -> {
            byte[] bytes = body.getBytes("UTF-8");
            ex.sendResponseHeaders(code, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        try {
            AdConfig.remoteConfigUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/config.json";
            Robolectric.setupActivity(SplashActivity.class);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The response is handled on another thread, so each round sleeps 25 ms and then runs
            // whatever that work has posted to the main looper; 200 rounds cap the wait at about 5
            // s.
            for (int i = 0; i < 200 && dialog.isShowing(); i++) {
                Thread.sleep(25);
                shadowOf(getMainLooper()).idle();
            }
            assertFalse(dialog.isShowing());
        } finally {
            // The server is stopped in finally, so the port is freed even when an assertion fails.
            server.stop(0);
        }
    }
}
