/*
 * Robolectric tests that open each detail screen with a single entry switching on the detail
 * interstitial. They check the ad through private fields read by reflection. For fb they expect
 * one ProgressDialog per screen that closes 2 s later as the ad shows, and no showing once the
 * screen is destroyed. For admob they expect a "Showing Ad" HUD that closes when the ad shows.
 */
package com.taltavio.freeguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The interstitial that each detail screen shows once it has loaded. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    @Before
    public void loadedConfig() {
        Screens.loadedConfig();
    }

    /** The interstitial of the detail screens' block of the config. */
    private static void entry(String interMode) {
        AdConfig2 entry = new AdConfig2();
        // Only the detail-showing interstitial slot is filled; every other field stays false or
        // null.
        entry.setDetailShowingFlag(true);
        entry.setDetailShowingMode(interMode);
        entry.setFbDetailShowingInter("fb-detail-inter");
        HOT_MyApplication.adConfigs.add(entry);
    }

    @Test
    public void loadedFbInterstitialShowsAfterItsProgressDialog() throws InterruptedException {
        entry("fb");
        List<com.facebook.ads.InterstitialAd> ads = new ArrayList<>();
        for (Class<? extends Activity> screen : Screens.DETAILS) {
            // The screen must have a field named interstitialAd, or the reflective read fails.
            com.facebook.ads.InterstitialAd ad = ReflectionHelpers.getField(Screens.open(screen), "interstitialAd");
            assertTrue(ad.isAdLoaded());
            ads.add(ad);
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // One dialog per detail screen, all still showing before the 2 s pass.
        assertEquals(Screens.DETAILS.size(), dialogs.size());
        for (Dialog dialog : dialogs) {
            assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        }
        // each ad shows 2 s later on the main looper, which then closes its dialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (Dialog dialog : dialogs) {
            assertFalse(dialog.isShowing());
        }
        for (com.facebook.ads.InterstitialAd ad : ads) {
            // An ad that is no longer loaded counts as shown.
            assertFalse("shown", ad.isAdLoaded());
        }
    }

    @Test
    public void fbInterstitialIsNotShownOnceItsScreenIsGone() throws InterruptedException {
        entry("fb");
        List<com.facebook.ads.InterstitialAd> ads = new ArrayList<>();
        for (Class<? extends Activity> screen : Screens.DETAILS) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            ads.add(ReflectionHelpers.getField(controller.get(), "interstitialAd"));
            // Each screen is destroyed before its 2 s delay ends.
            controller.pause().stop().destroy();
        }
        // 2500 ms covers the 2 s delay; any ad turning unloaded would mean it showed after its
        // screen was gone.
        assertFalse("shown", Screens.runUntil(() -> ads.stream().anyMatch(ad -> !ad.isAdLoaded()), 2500));
    }

    @Test
    public void loadedAdmobInterstitialShowsAfterItsProgressHud() throws InterruptedException {
        entry("admob");
        for (Class<? extends Activity> screen : Screens.DETAILS) {
            Activity detail = Screens.open(screen);
            Dialog hud = ShadowDialog.getLatestDialog();
            assertTrue(hud.isShowing());
            ArrayList<View> label = new ArrayList<>();
            hud.getWindow().getDecorView().findViewsWithText(label, "Showing Ad", View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, label.size());
            com.google.android.gms.ads.InterstitialAd ad = ReflectionHelpers.getField(detail,
                    detail instanceof HOT_Detail_Opt_5 ? "adMobInterstitial" : "admobInterstitial");
            assertTrue(ad.isLoaded());
            // The HUD closes when the ad shows, after which the ad is no longer loaded.
            Screens.idleUntil(() -> !hud.isShowing());
            assertFalse("shown", ad.isLoaded());
        }
    }
}
