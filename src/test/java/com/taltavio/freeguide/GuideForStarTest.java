/*
 * Checks the guide screen's button and Back. Each test adds one config entry with the guide
 * screen's interstitial mode, then opens the screen. With an ad, the options screen must start
 * only after the main looper delivers the ad's close. With no ad, it must start on the click
 * itself.
 */
package com.taltavio.freeguide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** The guide screen's button, through its interstitial, and Back. */
@RunWith(RobolectricTestRunner.class)
public class GuideForStarTest {

    @Before
    public void loadedConfig() {
        // The config is static and outlives each test, so every test starts from a cleared list
        // with ads on and the admob ids set.
        Screens.loadedConfig();
    }

    /** The interstitial of the guide screen's block of the config. */
    private static HOT_GuideForStar open(String interMode, String fbInterId) {
        AdConfig2 entry = new AdConfig2();
        // A null mode turns the flag off, which is the case with no interstitial at all.
        entry.setOneBtnFlag(interMode != null);
        entry.setOneBtnMode(interMode);
        entry.setFbOneBtnInter(fbInterId);
        HOT_MyApplication.adConfigs.add(entry);
        HOT_GuideForStar guide = Screens.open(HOT_GuideForStar.class);
        // The load answer is posted to the main looper, so without this idle the ad is not yet
        // loaded.
        Screens.idle();
        return guide;
    }

    /** The click shows the loaded ad; the options open when it closes, and a new ad loads. */
    private static void assertAdShowsBeforeOptionsAndReloads(HOT_GuideForStar guide, BooleanSupplier loaded) {
        assertTrue(loaded.getAsBoolean());
        guide.findViewById(R.id.guide).performClick();
        // show only posts the close to the looper, so nothing has started yet; nextStarted also
        // consumes any started intent.
        assertNull("the options open only when the ad closes", Screens.nextStarted());
        Screens.idle();
        Screens.assertOpened(HOT_GuideOption.class);
        // show cleared the loaded flag, so true here means a reload ran within the same idle.
        assertTrue("a new ad loads", loaded.getAsBoolean());
    }

    @Test
    public void fbInterstitialShowsBeforeTheOptions() {
        HOT_GuideForStar guide = open("fb", "fb-guide-inter");
        // The ad is read by the screen's field name, so renaming that field breaks this test.
        com.facebook.ads.InterstitialAd ad = ReflectionHelpers.getField(guide, "interstitialAd");
        assertAdShowsBeforeOptionsAndReloads(guide, ad::isAdLoaded);
    }

    @Test
    public void admobInterstitialShowsBeforeTheOptions() {
        HOT_GuideForStar guide = open("admob", null);
        com.google.android.gms.ads.InterstitialAd ad = ReflectionHelpers.getField(guide, "adMobInterstitial");
        assertAdShowsBeforeOptionsAndReloads(guide, ad::isLoaded);
    }

    @Test
    public void clickLeadsOnAtOnceWithoutALoadedInterstitial() {
        AdConfig.admobInterstitialId = "";
        // Each case leaves no loaded ad at the click: null turns the flag off, an empty fb id gets
        // onError, and the emptied admob id gets a failed load.
        String[][] cases = {{null, null}, {"fb", ""}, {"admob", null}};
        for (String[] interstitial : cases) {
            // Clearing keeps each screen to the one entry its case adds.
            HOT_MyApplication.adConfigs.clear();
            HOT_GuideForStar guide = open(interstitial[0], interstitial[1]);
            guide.findViewById(R.id.guide).performClick();
            Screens.assertOpened(HOT_GuideOption.class);
        }
    }

    @Test
    public void backOpensHome() {
        HOT_GuideForStar guide = open(null, null);
        guide.onBackPressed();
        Screens.assertOpened(HOT_MainActivity.class);
        // Back starts the home screen instead of finishing this one.
        assertFalse(guide.isFinishing());
    }
}
