/*
 * Robolectric tests that serve a data directory through ConfigServer and launch the splash screen.
 * Each test answers the storage-permission request, then checks what HOT_MyApplication.adConfigs
 * and AdConfig hold and which screen opens next. Cases cover a normal load, an admob splash mode
 * written into a copy of the data, refused or partial permissions, Android 5, no server, an
 * unknown package, and a direct call to startLoading. Each test starts from Screens.reset and
 * stops its server afterwards.
 */
package com.taltavio.freeguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Looper;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/** The splash screen and HOT_MyApplication.startLoading against the stand-in config server. */
@RunWith(RobolectricTestRunner.class)
public class ConfigLoadingTest {
    /**
     * The config file named after the app's package; the admob test copies it into a temporary
     * folder and edits it.
     */
    private static final String PACKAGE_FILE = "com.taltavio.freeguide.json";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Stays null in tests that serve nothing.
     */
    private ConfigServer server;

    @Before
    public void noConfig() {
        Screens.reset();
    }

    @After
    public void stopServer() {
        // Skips tests that never started a server.
        if (server != null) {
            server.stop();
        }
    }

    private void serve(Path dataDir) throws Exception {
        // Every test uses the same fixed port, so stopping the server after each test frees the
        // port for the next.
        server = new ConfigServer(dataDir, ConfigServer.PORT);
        server.start();
    }

    /** Launches the app, allows the storage permissions and waits for the splash to hand over. */
    private static Activity launchUntilHandover() throws Exception {
        Activity splash = Screens.launch();
        Screens.answerPermissions(splash, true);
        Screens.idleUntil(splash::isFinishing);
        return splash;
    }

    private static void assertStartScreenOpenedOnce() throws InterruptedException {
        Screens.assertOpened(HOT_Start_Activity.class);
        // Waits 7500 ms, longer than the 7000 ms timer seen in the unknown-package test, so a late
        // second hand-over would be caught.
        assertFalse("opened twice", Screens.runUntil(() -> Screens.nextStarted() != null, 7500));
    }

    @Test
    public void launchLoadsTheConfigShowsTheSplashAdThenTheStartScreen() throws Exception {
        serve(ConfigServer.DATA);
        Activity splash = Screens.launch();
        Screens.answerPermissions(splash, true);
        // The splash ad's ProgressDialog appears only after the config has loaded, so the checks
        // below can read it.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Dialog splashAd = ShadowDialog.getLatestDialog();
        // The data holds two entries; AdConfig takes its ids from the first.
        assertEquals(2, HOT_MyApplication.adConfigs.size());
        assertTrue(AdConfig.adsEnabled);
        assertEquals("admob-interid-1", AdConfig.admobInterstitialId);
        assertEquals("fb-splash-inter-1", HOT_MyApplication.adConfigs.get(0).fbSplashInter);
        // the ad shows 2 s later on the main looper, and its close hands over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(splashAd.isShowing());
        assertTrue(splash.isFinishing());
        Screens.assertOpened(HOT_Start_Activity.class);
    }

    @Test
    public void admobSplashAdShowsAfterItsProgressHud() throws Exception {
        String data = Files.readString(ConfigServer.DATA.resolve(PACKAGE_FILE));
        // replaceFirst changes only the first entry, and only if the spacing matches exactly.
        // Otherwise nothing changes and the check on splashMode fails.
        Files.writeString(folder.getRoot().toPath().resolve(PACKAGE_FILE),
                data.replaceFirst("\"splashmode\": \"fb\"", "\"splashmode\": \"admob\""));
        serve(folder.getRoot().toPath());
        launchUntilHandover();
        assertEquals("admob", HOT_MyApplication.adConfigs.get(0).splashMode);
        // With admob, the latest dialog is not a ProgressDialog, and it has closed by the time of
        // the hand-over.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Screens.assertOpened(HOT_Start_Activity.class);
    }

    @Test
    public void refusedPermissionFinishesTheSplash() throws Exception {
        serve(ConfigServer.DATA);
        Activity splash = Screens.launch();
        Screens.answerPermissions(splash, false);
        assertTrue(splash.isFinishing());
        // runUntil returns false after 1000 ms without the list filling, which shows that refusal
        // stops the load.
        assertFalse("no config is asked for", Screens.runUntil(() -> !HOT_MyApplication.adConfigs.isEmpty(), 1000));
        assertNull(Screens.nextStarted());
    }

    @Test
    public void readPermissionAloneLetsTheSplashGoOn() throws Exception {
        Activity splash = Screens.launch();
        // Only the read permission is granted, yet the splash still hands over.
        Screens.answerPermissions(splash, Manifest.permission.READ_EXTERNAL_STORAGE);
        Screens.idleUntil(splash::isFinishing);
        Screens.assertOpened(HOT_Start_Activity.class);
    }

    @Test
    public void androidFiveLoadsTheConfigWithItsInstallTimePermissions() throws Exception {
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int sdk = Build.VERSION.SDK_INT;
        // Forces API level 21, where permissions are granted at install time. The finally block
        // restores the real level so later tests are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP);
        try {
            Activity splash = Screens.launch();
            Screens.idleUntil(splash::isFinishing);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        Screens.assertOpened(HOT_Start_Activity.class);
    }

    @Test
    public void unreachableServerGivesTheFallbackEntryAndOpensTheStartScreenOnce() throws Exception {
        // Nothing is served, so no server listens on the port.
        launchUntilHandover();
        // One fallback entry with every ad switch off, and AdConfig stays disabled.
        assertEquals(1, HOT_MyApplication.adConfigs.size());
        AdConfig2 fallback = HOT_MyApplication.adConfigs.get(0);
        assertTrue(fallback.checkLocalAd);
        assertFalse(fallback.oneBtnFlag);
        assertFalse(fallback.fiveBtnFlag);
        assertFalse(AdConfig.adsEnabled);
        assertStartScreenOpenedOnce();
    }

    @Test
    public void unknownPackageLoadsNothingAndTheTimerOpensTheStartScreen() throws Exception {
        serve(folder.getRoot().toPath());
        long start = System.currentTimeMillis();
        launchUntilHandover();
        // The empty folder has no file for this package, so only the timer, after at least 7000
        // ms, can hand over.
        assertTrue(System.currentTimeMillis() - start >= 7000);
        assertTrue(HOT_MyApplication.adConfigs.isEmpty());
        assertFalse(AdConfig.adsEnabled);
        Screens.assertOpened(HOT_Start_Activity.class);
    }

    @Test
    public void startLoadingFillsTheConfigAndTellsItsListener() throws Exception {
        serve(ConfigServer.DATA);
        AtomicBoolean told = new AtomicBoolean();
        // The listener runs when loading ends; idleUntil waits for it.
        Screens.app().startLoading(() -> told.set(true));
        Screens.idleUntil(told::get);
        assertEquals(2, HOT_MyApplication.adConfigs.size());
        assertTrue(AdConfig.adsEnabled);
        assertEquals("admob-appid-1", AdConfig.admobAppId);
        assertEquals("admob-nativeid-1", AdConfig.admobNativeId);
        assertEquals("startappid-1", AdConfig.startAppId);
        assertEquals("fb-detailshowinginter-1", HOT_MyApplication.adConfigs.get(0).fbDetailShowingInter);
    }
}
