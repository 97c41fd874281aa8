/*
 * Checks the options screen's five buttons and Back, the same way as the guide screen's test. open
 * sets the five-button flag, mode and fb id of one config entry, builds the screen, and idles so
 * the ad's load answer arrives. The ad cases click every button in turn on one screen, so each
 * click after the first needs the reload that the previous close caused.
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

/** The five option buttons, through their interstitial, and Back. */
@RunWith(RobolectricTestRunner.class)
public class GuideOptionTest {

    @Before
    public void loadedConfig() {
        Screens.loadedConfig();
    }

    /** The interstitial of the options screen's block of the config. */
    private static HOT_GuideOption open(String interMode, String fbInterId) {
        AdConfig2 entry = new AdConfig2();
        entry.setFiveBtnFlag(interMode != null);
        entry.setFiveBtnMode(interMode);
        entry.setFbFiveBtnInter(fbInterId);
        HOT_MyApplication.adConfigs.add(entry);
        HOT_GuideOption options = Screens.open(HOT_GuideOption.class);
        Screens.idle();
        return options;
    }

    /** Each button shows the loaded ad; its own detail screen opens when the ad closes. */
    private static void assertEachButtonShowsAdThenOpensItsDetail(HOT_GuideOption options, BooleanSupplier loaded) {
        // OPTION_BUTTONS and DETAILS share their order, so index i pairs each button with the
        // detail it must open.
        for (int i = 0; i < Screens.OPTION_BUTTONS.length; i++) {
            // On the first pass this is the load from open; on later passes it is the reload after
            // the previous ad closed.
            assertTrue("a new ad has loaded", loaded.getAsBoolean());
            options.findViewById(Screens.OPTION_BUTTONS[i]).performClick();
            // The close is still posted, so no detail may have started yet.
            assertNull("the detail opens only when the ad closes", Screens.nextStarted());
            Screens.idle();
            Screens.assertOpened(Screens.DETAILS.get(i));
            // Runs whatever is still due before the next button checks for a loaded ad.
            Screens.idle();
        }
    }

    @Test
    public void fbInterstitialShowsBeforeTheClickedDetail() {
        HOT_GuideOption options = open("fb", "fb-options-inter");
        // This screen names its fields differently from the guide screen: fbInterstitial and
        // admobInterstitial.
        com.facebook.ads.InterstitialAd ad = ReflectionHelpers.getField(options, "fbInterstitial");
        assertEachButtonShowsAdThenOpensItsDetail(options, ad::isAdLoaded);
    }

    @Test
    public void admobInterstitialShowsBeforeTheClickedDetail() {
        HOT_GuideOption options = open("admob", null);
        com.google.android.gms.ads.InterstitialAd ad = ReflectionHelpers.getField(options, "admobInterstitial");
        assertEachButtonShowsAdThenOpensItsDetail(options, ad::isLoaded);
    }

    @Test
    public void buttonsLeadOnAtOnceWithoutALoadedInterstitial() {
        // An empty admob id makes the admob case fail to load, just like the empty fb id does.
        AdConfig.admobInterstitialId = "";
        String[][] cases = {{null, null}, {"fb", ""}, {"admob", null}};
        for (String[] interstitial : cases) {
            HOT_MyApplication.adConfigs.clear();
            HOT_GuideOption options = open(interstitial[0], interstitial[1]);
            for (int i = 0; i < Screens.OPTION_BUTTONS.length; i++) {
                // With no ad loaded, every click must start its detail at once, with no idle in
                // between.
                options.findViewById(Screens.OPTION_BUTTONS[i]).performClick();
                Screens.assertOpened(Screens.DETAILS.get(i));
            }
        }
    }

    @Test
    public void backOpensTheGuideScreen() {
        HOT_GuideOption options = open(null, null);
        options.onBackPressed();
        Screens.assertOpened(HOT_GuideForStar.class);
        // Back starts the guide screen instead of finishing this one.
        assertFalse(options.isFinishing());
    }
}
