/*
 * Robolectric tests that open each of the seven ad screens and check which ad view lands in each
 * slot. Each test adds one config entry whose guide, options and detail blocks name the same
 * networks. The first two tests swap fb and AdMob between the native and banner slots, and also
 * expect StartApp views. The third runs offline and expects a toast, empty slots and working
 * navigation. The helpers fetch and count slot children, and child fails unless its slot holds
 * exactly one view.
 */
package com.taltavio.freeguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.startapp.android.publish.ads.banner.Cover;
import com.startapp.android.publish.ads.banner.Mrec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The native, banner and StartApp slots of the seven ad screens, each read from its own block. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {
    /** Each ad screen with the fb native id of its block. */
    private static final Map<Class<? extends Activity>, String> SCREENS = Map.of(
            HOT_GuideForStar.class, "fb-guide-native", HOT_GuideOption.class, "fb-options-native",
            HOT_Detail_Opt_1.class, "fb-detail-native", HOT_Detail_Opt_2.class, "fb-detail-native",
            HOT_Detail_Opt_3.class, "fb-detail-native", HOT_Detail_Opt_4.class, "fb-detail-native",
            HOT_Detail_Opt_5.class, "fb-detail-native");

    /**
     * Runs before each test, so every test adds its entry on top of the state Screens.loadedConfig
     * sets up.
     */
    @Before
    public void loadedConfig() {
        Screens.loadedConfig();
    }

    /** One entry whose guide, options and detail blocks name the same networks. */
    private static void entry(String nativeMode, String bannerMode, String interMode) {
        // Only the oneBtn (guide), fiveBtn (options) and detail slots are filled, plus StartApp.
        // Every other field stays false or null.
        AdConfig2 entry = new AdConfig2();
        entry.setOneBtnNativeAdFlag(true);
        entry.setOneBtnNativeAdMode(nativeMode);
        entry.setFbOneBtnNativeAd("fb-guide-native");
        entry.setOneBtnBannerFlag(true);
        entry.setOneBtnBannerMode(bannerMode);
        entry.setOneBtnFlag(true);
        entry.setOneBtnMode(interMode);
        entry.setFiveBtnNativeAdFlag(true);
        entry.setFiveBtnNativeAdMode(nativeMode);
        entry.setFbFiveBtnNativeAd("fb-options-native");
        entry.setFiveBtnBannerFlag(true);
        entry.setFiveBtnBannerMode(bannerMode);
        entry.setFiveBtnFlag(true);
        entry.setFiveBtnMode(interMode);
        entry.setDetailNativeAdFlag(true);
        entry.setDetailNativeAdMode(nativeMode);
        entry.setFbDetailNativeAd("fb-detail-native");
        entry.setDetailBannerFlag(true);
        entry.setDetailBannerMode(bannerMode);
        entry.setDetailShowingFlag(true);
        entry.setDetailShowingMode(interMode);
        // StartApp is switched on with mode "start" whatever networks the caller passes, so
        // assertStartApp holds in the first test.
        entry.setStartAppFlag(true);
        entry.setStartAppMode("start");
        // The screens under test read this shared static list.
        HOT_MyApplication.adConfigs.add(entry);
    }

    @Test
    public void fbNativeAdmobBannerAndStartAppOnEveryAdScreen() {
        // The empty interstitial mode names none of "fb", "admob" or "start".
        entry("fb", "admob", "");
        // Map.of gives no fixed iteration order, so each screen is checked on its own.
        SCREENS.forEach((screen, fbNativeId) -> {
            Activity activity = Screens.open(screen);
            // Lets pending main-looper work run before the slots are inspected.
            Screens.idle();
            assertFbNative(activity, fbNativeId);
            assertTrue(child(activity, R.id.l_adview) instanceof com.google.android.gms.ads.AdView);
            // adViewContainer is the fb banner slot, as the next test shows, so with AdMob banners
            // it must stay empty.
            assertEquals(0, count(activity, R.id.adViewContainer));
            assertStartApp(activity);
        });
    }

    @Test
    public void admobNativeAndFbBannerOnEveryAdScreen() {
        entry("admob", "fb", "");
        for (Class<? extends Activity> screen : SCREENS.keySet()) {
            Activity activity = Screens.open(screen);
            Screens.idle();
            HOT_TemplateView template = activity.findViewById(R.id.my_mid_template);
            assertEquals(View.VISIBLE, template.getVisibility());
            // HOT_TemplateView.setNativeAd shows the headline. This therefore expects the loaded
            // ad's headline to equal AdConfig.admobNativeId in this test environment.
            assertEquals(AdConfig.admobNativeId, template.getText().toString());
            assertTrue(child(activity, R.id.adViewContainer) instanceof com.facebook.ads.AdView);
            // l_adview is the AdMob banner slot; it stays empty when banners go to fb.
            assertEquals(0, count(activity, R.id.l_adview));
        }
    }

    @Test
    public void offlineEveryAdScreenShowsTheToastLoadsNoAdAndStillLeadsOn() {
        // Every slot names a network, interstitial included, so an empty slot offline cannot come
        // from an unset mode.
        entry("fb", "admob", "admob");
        Screens.offline();
        for (Class<? extends Activity> screen : SCREENS.keySet()) {
            Activity activity = Screens.open(screen);
            Screens.idle();
            assertEquals("Connect Internet", ShadowToast.getTextOfLatestToast());
            // The AdMob template is hidden, not just left without text.
            assertEquals(View.GONE, activity.findViewById(R.id.my_mid_template).getVisibility());
            // The fb native slot, both banner slots and the two StartApp layouts.
            for (int slot : new int[]{R.id.native_ad_container, R.id.l_adview, R.id.adViewContainer,
                    R.id.mainLayout, R.id.mainLayout1}) {
                assertEquals(0, count(activity, slot));
            }
        }
        // Without ads, navigation must still work: the guide button opens the options screen.
        Screens.open(HOT_GuideForStar.class).findViewById(R.id.guide).performClick();
        Screens.assertOpened(HOT_GuideOption.class);
        Activity options = Screens.open(HOT_GuideOption.class);
        // OPTION_BUTTONS and DETAILS are parallel: button i must open entry i of DETAILS.
        for (int i = 0; i < Screens.OPTION_BUTTONS.length; i++) {
            options.findViewById(Screens.OPTION_BUTTONS[i]).performClick();
            Screens.assertOpened(Screens.DETAILS.get(i));
        }
    }

    /** The fb native unit, after its AdChoices view, filled from the ad. */
    private static void assertFbNative(Activity screen, String placementId) {
        ViewGroup container = screen.findViewById(R.id.native_ad_container);
        // Exactly two children, the first of which must be the AdChoices view.
        assertEquals(2, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdChoicesView);
        // A fresh NativeAd with the same placement id supplies the expected texts. This relies on
        // the test ad returning the same values for the same id.
        NativeAd ad = new NativeAd(screen, placementId);
        assertEquals(ad.getAdvertiserName(), text(screen, R.id.native_ad_title));
        assertEquals(ad.getAdBodyText(), text(screen, R.id.native_ad_body));
        assertEquals(ad.getAdSocialContext(), text(screen, R.id.native_ad_social_context));
        assertEquals(ad.getSponsoredTranslation(), text(screen, R.id.native_ad_sponsored_label));
        assertEquals(ad.getAdCallToAction(), text(screen, R.id.native_ad_call_to_action));
    }

    /** StartApp's Mrec at the top centre of mainLayout and a Cover in mainLayout1. */
    private static void assertStartApp(Activity screen) {
        View mrec = child(screen, R.id.mainLayout);
        assertTrue(mrec instanceof Mrec);
        // getRules returns an array indexed by rule verb, holding RelativeLayout.TRUE for a rule
        // set without an anchor view.
        int[] rules = ((RelativeLayout.LayoutParams) mrec.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
        assertTrue(child(screen, R.id.mainLayout1) instanceof Cover);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static View child(Activity screen, int id) {
        // Fails unless the slot holds exactly one view, so callers fetch the child and check the
        // count in one call.
        assertEquals(1, count(screen, id));
        return ((ViewGroup) screen.findViewById(id)).getChildAt(0);
    }

    /**
     * Throws ClassCastException if the id is not a ViewGroup, and NullPointerException if the id
     * is absent from the layout.
     */
    private static int count(Activity screen, int id) {
        return ((ViewGroup) screen.findViewById(id)).getChildCount();
    }
}
