package com.taltavio.freeguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Opens the app's screens as Android would and runs the main looper for them. */
class Screens {

    static HOT_MyApplication app() {
        return (HOT_MyApplication) RuntimeEnvironment.getApplication();
    }

    /** The five detail screens, in the order of the option buttons that open them. */
    static final List<Class<? extends Activity>> DETAILS = List.of(HOT_Detail_Opt_1.class, HOT_Detail_Opt_2.class,
            HOT_Detail_Opt_3.class, HOT_Detail_Opt_4.class, HOT_Detail_Opt_5.class);
    static final int[] OPTION_BUTTONS = {R.id.androidtv, R.id.voicebase, R.id.gampad, R.id.internettv, R.id.newversion};

    /** Forgets the config that an earlier test loaded. */
    static void reset() {
        HOT_MyApplication.adConfigs.clear();
        AdConfig.adsEnabled = false;
    }

    /** As after a config has loaded, before its entries are added. */
    static void loadedConfig() {
        reset();
        AdConfig.adsEnabled = true;
        AdConfig.admobAppId = "admob-app";
        AdConfig.admobNativeId = "admob-native";
        AdConfig.admobBannerId = "admob-banner";
        AdConfig.admobInterstitialId = "admob-inter";
    }

    static void assertOpened(Class<? extends Activity> screen) {
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    /** Takes this device off the network. */
    static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Starts the manifest's launcher activity from the launcher intent. */
    static Activity launch() throws ClassNotFoundException {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return open(intent);
    }

    /** Answers the storage permission request as a user tapping Allow (or Deny) would. */
    static void answerPermissions(Activity activity, boolean allow) {
        answerPermissions(activity, allow ? shadowOf(activity).getLastRequestedPermission().requestedPermissions
                : new String[0]);
    }

    /** Answers it allowing only the given permissions. */
    static void answerPermissions(Activity activity, String... allowed) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        nextStarted(); // the permission controller's screen, which this answers
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = Arrays.asList(allowed).contains(request.requestedPermissions[i])
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        shadowOf(app()).grantPermissions(allowed);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen that the app started, or null. */
    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Opens the next screen that the app started. */
    static Activity openNext() throws ClassNotFoundException {
        Intent next = nextStarted();
        assertNotNull("no screen was started", next);
        return open(next);
    }

    /** Runs the main looper, its clock and the real one until done holds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        if (!runUntil(done, 10_000)) {
            fail("the app did not get there");
        }
    }

    /** Runs the main looper, its clock and the real one until done holds or the time is up. */
    static boolean runUntil(BooleanSupplier done, long realMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + realMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Runs the main looper for what is due now. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> buttons(Activity activity) {
        List<String> words = new ArrayList<>();
        collectButtons(activity.getWindow().getDecorView(), words);
        return words;
    }

    private static void collectButtons(View view, List<String> words) {
        if (view instanceof Button && view.getVisibility() == View.VISIBLE) {
            words.add(((Button) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtons(((ViewGroup) view).getChildAt(i), words);
            }
        }
    }
}
