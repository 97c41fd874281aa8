/*
 * Runs the launch screen. Once storage access is granted, it posts the app's package name to a
 * configuration endpoint and turns each returned record into an AdConfig2 appended to the shared
 * adConfigs list. It may then show a splash interstitial from one of two ad networks before
 * opening HOT_Start_Activity. A 7-second Timer races the network call. The timer is cancelled when
 * the first adConfigs entry picks a known splash network or when the request fails; otherwise it
 * opens the start screen itself. timerExpired is the shared signal between the timer thread and
 * the response handler.
 */
package com.taltavio.freeguide;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.MobileAds;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HOT_SplashScreen extends AppCompatActivity {
    /**
     * Per-placement on/off switches. Each loop pass in fetchConfig overwrites them, so after
     * parsing they hold the last record's values, while the copies stored in adConfigs keep each
     * record's own values.
     */
    boolean checkLocalAd, startAppFlag, startOneNativeFlag, startTwoNativeFlag, startTwoSmallNativeFlag, homeBtnNativeAdFlag, oneBtnNativeAdFlag, fiveBtnNativeAdFlag, detailNativeAdFlag, exitNativeAdFlag, thanksNativeAdFlag, startOneBannerFlag, startTwoBannerFlag, homeBtnBannerFlag, oneBtnBannerFlag, fiveBtnBannerFlag, detailBannerFlag, splashFlag, tapToStartFlag, startTwoShowingFlag, tapToStartTwoFlag, homeBtnFlag, oneBtnFlag, fiveBtnFlag, exitYesFlag, detailShowingFlag;
    /**
     * Assigned once at class initialisation to the same list object as
     * HOT_MyApplication.adConfigs, so additions here are seen through both names. Readers in this
     * class use get(0), which is the earliest entry in the list and not necessarily one added by
     * the latest response.
     */
    public static ArrayList<AdConfig2> adConfigs = HOT_MyApplication.adConfigs;
    /**
     * Per-placement network names; splashMode is compared with "fb" and "admob". Like the flags
     * above, these end up holding the last parsed record's values.
     */
    String startAppMode, startOneNativeMode, startTwoNativeMode, startTwoSmallNativeMode, homeBtnNativeAdMode, oneBtnNativeAdMode, fiveBtnNativeAdMode, detailNativeAdMode, exitNativeAdMode, thanksNativeAdMode, startOneBannerMode, startTwoBannerMode, homeBtnBannerMode, oneBtnBannerMode, fiveBtnBannerMode, detailBannerMode, splashMode, tapToStartMode, startTwoShowingMode, tapToStartTwoMode, homeBtnMode, oneBtnMode, fiveBtnMode, exitYesMode, detailShowingMode;
    AsyncHttpClient httpClient = new AsyncHttpClient();
    KProgressHUD progressHud;
    /**
     * Holds the "success" value of the last response; only 1 lets the records be parsed.
     */
    int successCode = 0;
    private Context context;
    /**
     * Request code matched in onRequestPermissionsResult to recognise the storage permission
     * reply.
     */
    private static final int REQUEST_PERMISSION = 1;
    private ProgressDialog progressDialog;
    /**
     * Kept in a field so the delayed runnable and the listener can reach the ad after it loads.
     */
    private InterstitialAd facebookInterstitial;
    private com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Created by startTimeout; cancelled by the config handler, the failure path and onDestroy.
     */
    private Timer timer;
    /**
     * Set true on the Timer's thread when the timeout fires. The success handler checks it so it
     * does not start a splash ad after the timeout has already opened the start screen; onResume
     * clears it.
     */
    boolean timerExpired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws. Together with
        // the fullscreen flag it removes the title bar and status bar for the splash layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.hotstar_activity_splash);

        // Stored for the permission checks and for the package name lookup in fetchConfig.
        context = this;

        // Exceptions thrown while starting up are caught and dropped.
        try {
            // Below API 21 neither branch runs, so no config request or timeout is started.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // With either storage permission already held, the fetch and the 7-second timeout
                // start together and race; otherwise they wait for onRequestPermissionsResult.
                if (hasStoragePermission()) {
                    fetchConfig();
                    startTimeout();
                } else {
                    // The answer arrives later in onRequestPermissionsResult, which starts the
                    // same fetch and timeout on success.
                    requestStoragePermission();
                }
            }
        } catch (Exception ignored) {

        }
    }

    // Hides the progress HUD and shows the loaded interstitial.
    class DismissAdTask implements Runnable {
        /**
         * Runs on the main thread 2000 ms after onAdLoaded, so the HUD and the interstitial are
         * both touched from the UI thread; progressHud must already have been set by onAdLoaded.
         */
        @Override
        public void run() {
            // The HUD is dismissed first, then the full-screen ad replaces it.
            progressHud.dismiss();
            admobInterstitial.show();
        }
    }

    /**
     * Loads an AdMob interstitial for the splash using the IDs from adConfigs.get(0); the listener
     * opens HOT_Start_Activity once the ad fails or is closed. Called from the success handler
     * after the timer has been cancelled.
     */
    private void showAdmobInterstitial() {
        try {
            // Initialises the Mobile Ads SDK with the app ID from the first config entry before
            // the ad object is built.
            MobileAds.initialize(this, adConfigs.get(0).admobAppId);
            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            // When AdConfig.admobEnabled is false, the ad is neither configured nor loaded and no
            // listener is attached, so this method starts no navigation.
            if (AdConfig.admobEnabled) {
                admobInterstitial.setAdUnitId(adConfigs.get(0).admobInterId);
                admobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                // Attached after loadAd. These callbacks drive the rest of the splash flow.
                admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // A non-cancellable spinner labelled "Showing Ad" covers the screen for
                        // the 2-second pause before the ad is shown.
                        KProgressHUD hud = KProgressHUD.create(HOT_SplashScreen.this);
                        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                        hud.setLabel("Showing Ad");
                        hud.setCancellable(false);
                        progressHud = hud;
                        progressHud.show();

                        // Handler() binds to the current thread's Looper; DismissAdTask then
                        // dismisses the HUD and shows the ad 2000 ms later.
                        new Handler().postDelayed(new DismissAdTask(), 2000);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Both branches are identical. Whatever checkLocalAd holds, a failed load
                        // opens HOT_Start_Activity without a transition animation and finishes the
                        // splash.
                        if (adConfigs.get(0).checkLocalAd) {
                            Intent intent = new Intent(HOT_SplashScreen.this, HOT_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            // finish() removes the splash from the back stack, so pressing back on
                            // the start screen does not return here.
                            finish();
                        } else {
                            Intent intent = new Intent(HOT_SplashScreen.this, HOT_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {
                        // Same identical branches as onAdFailedToLoad: closing the ad moves on to
                        // HOT_Start_Activity.
                        if (adConfigs.get(0).checkLocalAd) {
                            Intent intent = new Intent(HOT_SplashScreen.this, HOT_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(HOT_SplashScreen.this, HOT_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns true when at least one of write or read external storage is granted; only when both
     * are denied does onCreate request them.
     */
    private boolean hasStoragePermission() {
        int res1 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int res2 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);

        // For example, write denied and read granted gives true.
        return (res1 == PackageManager.PERMISSION_GRANTED || res2 == PackageManager.PERMISSION_GRANTED);
    }


    /**
     * Posts the package name as the form parameter "packagename" to the URL in R.string.config_url
     * and handles the JSON reply asynchronously. The handler either fills adConfigs and may start
     * a splash ad, or on failure appends a fallback config and opens HOT_Start_Activity.
     */
    private void fetchConfig() {
        RequestParams params = new RequestParams();
        params.put("packagename", context.getPackageName());
        // post returns at once; the callbacks below run later, racing the 7-second timer started
        // alongside this call.
        httpClient.post(getString(R.string.config_url), params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());

                try {
                    // Rebuilds a JSONObject from the response text; all reads below use this copy.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));

                    // getInt throws JSONException if "success" is missing, which skips everything
                    // below and leaves the timer to open the start screen.
                    successCode = jsonObject.getInt("success");

                    // Any other value parses nothing and leaves the timer running, so the start
                    // screen opens after 7 seconds.
                    if (successCode == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");

                        // Each element of "data" becomes one AdConfig2 appended to adConfigs; an
                        // empty array appends nothing.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonData = jsonArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + jsonData);

                            // Every getString and getBoolean here throws JSONException when its
                            // key is missing or not convertible, which ends the loop. Records
                            // appended in earlier passes stay in adConfigs.
                            checkLocalAd = jsonData.getBoolean("check_localad");

                            //Start App Parameter
                            startAppMode = jsonData.getString("startappmode");
                            startAppFlag = jsonData.getBoolean("startappflag");
                            // IDs are kept in locals because they go only into adConfig, plus the
                            // static AdConfig fields for the first record.
                            String startAppId = jsonData.getString("startappid");
                            String admobAppId = jsonData.getString("admob_appid");
                            String admobInterId = jsonData.getString("admob_interid");
                            String admobBannerId = jsonData.getString("admob_bannerid");
                            String admobNativeId = jsonData.getString("admob_nativeid");

                            //Start First Native Parameter
                            startOneNativeMode = jsonData.getString("startonenativemode");
                            startOneNativeFlag = jsonData.getBoolean("startonenativeflag");
                            //Start Two Parameter
                            startTwoNativeMode = jsonData.getString("starttwonativemode");
                            startTwoNativeFlag = jsonData.getBoolean("starttwonativeflag");
                            // Placement IDs with the fb_ prefix sit next to the mode and flag of
                            // the same placement.
                            String fbStartTwoNativeAd = jsonData.getString("fb_starttwonativead");

                            startTwoSmallNativeMode = jsonData.getString("starttwosmallnativemode");
                            startTwoSmallNativeFlag = jsonData.getBoolean("starttwosmallnativeflag");
                            //Home Btn Parameter
                            homeBtnNativeAdMode = jsonData.getString("homebtnnativeadmode");
                            homeBtnNativeAdFlag = jsonData.getBoolean("homebtnnativeadflag");
                            String fbHomeBtnNativeAd = jsonData.getString("fb_homebtnnativead");

                            oneBtnNativeAdMode = jsonData.getString("onebtnnativeadmode");
                            oneBtnNativeAdFlag = jsonData.getBoolean("onebtnnativeadflag");
                            String fbOneBtnNativeAd = jsonData.getString("fb_onebtnnativead");

                            fiveBtnNativeAdMode = jsonData.getString("fivebtnnativeadmode");
                            fiveBtnNativeAdFlag = jsonData.getBoolean("fivebtnnativeadflag");
                            String fbFiveBtnNativeAd = jsonData.getString("fb_fivebtnnativead");

                            detailNativeAdMode = jsonData.getString("detailnativeadmode");
                            detailNativeAdFlag = jsonData.getBoolean("detailnativeadflag");
                            String fbDetailNativeAd = jsonData.getString("fb_detailnativead");

                            exitNativeAdMode = jsonData.getString("exitnativeadmode");
                            exitNativeAdFlag = jsonData.getBoolean("exitnativeadflag");
                            String fbExitNativeAd = jsonData.getString("fb_exitnativead");

                            thanksNativeAdMode = jsonData.getString("thanksnativeadmode");
                            thanksNativeAdFlag = jsonData.getBoolean("thanksnativeadflag");
                            String fbThanksNativeAd = jsonData.getString("fb_thanksnativead");

                            //Banner Ad Parameter
                            startOneBannerMode = jsonData.getString("startonebannermode");
                            startOneBannerFlag = jsonData.getBoolean("startonebannerflag");
                            String fbStartOneBannerAd = jsonData.getString("fb_startonebannerad");

                            startTwoBannerMode = jsonData.getString("starttwobannermode");
                            startTwoBannerFlag = jsonData.getBoolean("starttwobannerflag");
                            String fbStartTwoBannerAd = jsonData.getString("fb_starttwobannerad");

                            homeBtnBannerMode = jsonData.getString("homebtnbannermode");
                            homeBtnBannerFlag = jsonData.getBoolean("homebtnbannerflag");
                            String fbHomeBannerAd = jsonData.getString("fb_homebtnbanner");

                            oneBtnBannerMode = jsonData.getString("onebtnbannermode");
                            oneBtnBannerFlag = jsonData.getBoolean("onebtnbannerflag");
                            String fbOneBannerAd = jsonData.getString("fb_onebtnbanner");

                            fiveBtnBannerMode = jsonData.getString("fivebtnbannermode");
                            fiveBtnBannerFlag = jsonData.getBoolean("fivebtnbannerflag");
                            String fbFiveBannerAd = jsonData.getString("fb_fivebtnbanner");

                            detailBannerMode = jsonData.getString("detailbannermode");
                            detailBannerFlag = jsonData.getBoolean("detailbannerflag");
                            String fbDetailBannerAd = jsonData.getString("fb_detailbanner");

                            //Interstitial Parameter
                            splashMode = jsonData.getString("splashmode");
                            splashFlag = jsonData.getBoolean("splashflag");
                            // Read later by showFacebookInterstitial through
                            // adConfigs.get(0).fbSplashInter.
                            String fbSplashAd = jsonData.getString("fb_splash_inter");

                            tapToStartMode = jsonData.getString("tatostartmode");
                            tapToStartFlag = jsonData.getBoolean("tatostartflag");
                            String fbTapToStartAd = jsonData.getString("fb_tatostartinter");

                            startTwoShowingMode = jsonData.getString("starttwoshowingmode");
                            startTwoShowingFlag = jsonData.getBoolean("starttwoshowingflag");
                            String fbStartTwoShowingAd = jsonData.getString("fb_starttwoshowinginter");

                            tapToStartTwoMode = jsonData.getString("taptostarttwomode");
                            tapToStartTwoFlag = jsonData.getBoolean("taptostarttwoflag");
                            String fbTapToStartTwoAd = jsonData.getString("fb_taptostarttwointer");

                            homeBtnMode = jsonData.getString("homebtnmode");
                            homeBtnFlag = jsonData.getBoolean("homebtnflag");
                            String fbHomeBtnInterAd = jsonData.getString("fb_homebtninter");

                            oneBtnMode = jsonData.getString("onebtnmode");
                            oneBtnFlag = jsonData.getBoolean("onebtnflag");
                            String fbOneBtnInterAd = jsonData.getString("fb_onebtninter");

                            fiveBtnMode = jsonData.getString("fivebtnmode");
                            fiveBtnFlag = jsonData.getBoolean("fivebtnflag");
                            String fbFiveBtnInterAd = jsonData.getString("fb_fivebtninter");

                            exitYesMode = jsonData.getString("exityesmode");
                            exitYesFlag = jsonData.getBoolean("exityesflag");
                            String fbExitYesInterAd = jsonData.getString("fb_exityesinter");

                            detailShowingMode = jsonData.getString("detailshowingmode");
                            detailShowingFlag = jsonData.getBoolean("detailshowingflag");
                            String fbDetailShowingAd = jsonData.getString("fb_detailshowinginter");

                            // These two links are stored per record and, for the first record,
                            // also in AdConfig.
                            String moreApps = jsonData.getString("moreapps");
                            String privacyPolicy = jsonData.getString("privacypolicy");

                            // Copies every value read in this pass into a fresh AdConfig2, so each
                            // list entry is independent of the activity fields that the next pass
                            // overwrites.
                            AdConfig2 adConfig = new AdConfig2();
                            adConfig.setCheckLocalAd(checkLocalAd);
                            adConfig.setStartAppMode(startAppMode);
                            adConfig.setStartOneNativeMode(startOneNativeMode);
                            adConfig.setStartTwoNativeMode(startTwoNativeMode);
                            adConfig.setStartTwoSmallNativeMode(startTwoSmallNativeMode);
                            adConfig.setHomeBtnNativeAdMode(homeBtnNativeAdMode);
                            adConfig.setOneBtnNativeAdMode(oneBtnNativeAdMode);
                            adConfig.setFiveBtnNativeAdMode(fiveBtnNativeAdMode);
                            adConfig.setDetailNativeAdMode(detailNativeAdMode);
                            adConfig.setExitNativeAdMode(exitNativeAdMode);
                            adConfig.setThanksNativeAdMode(thanksNativeAdMode);
                            adConfig.setStartOneBannerMode(startOneBannerMode);
                            adConfig.setStartTwoBannerMode(startTwoBannerMode);
                            adConfig.setHomeBtnBannerMode(homeBtnBannerMode);
                            adConfig.setOneBtnBannerMode(oneBtnBannerMode);
                            adConfig.setFiveBtnBannerMode(fiveBtnBannerMode);
                            adConfig.setDetailBannerMode(detailBannerMode);
                            adConfig.setSplashMode(splashMode);
                            adConfig.setTapToStartMode(tapToStartMode);
                            adConfig.setStartTwoShowingMode(startTwoShowingMode);
                            adConfig.setTapToStartTwoMode(tapToStartTwoMode);
                            adConfig.setHomeBtnMode(homeBtnMode);
                            adConfig.setOneBtnMode(oneBtnMode);
                            adConfig.setFiveBtnMode(fiveBtnMode);
                            adConfig.setExitYesMode(exitYesMode);
                            adConfig.setDetailShowingMode(detailShowingMode);
                            adConfig.setStartAppFlag(startAppFlag);
                            adConfig.setStartOneNativeFlag(startOneNativeFlag);
                            adConfig.setStartTwoNativeFlag(startTwoNativeFlag);
                            adConfig.setStartTwoSmallNativeFlag(startTwoSmallNativeFlag);
                            adConfig.setHomeBtnNativeAdFlag(homeBtnNativeAdFlag);
                            adConfig.setOneBtnNativeAdFlag(oneBtnNativeAdFlag);
                            adConfig.setFiveBtnNativeAdFlag(fiveBtnNativeAdFlag);
                            adConfig.setDetailNativeAdFlag(detailNativeAdFlag);
                            adConfig.setExitNativeAdFlag(exitNativeAdFlag);
                            adConfig.setThanksNativeAdFlag(thanksNativeAdFlag);
                            adConfig.setStartOneBannerFlag(startOneBannerFlag);
                            adConfig.setStartTwoBannerFlag(startTwoBannerFlag);
                            adConfig.setHomeBtnBannerFlag(homeBtnBannerFlag);
                            adConfig.setOneBtnBannerFlag(oneBtnBannerFlag);
                            adConfig.setFiveBtnBannerFlag(fiveBtnBannerFlag);
                            adConfig.setDetailBannerFlag(detailBannerFlag);
                            adConfig.setSplashFlag(splashFlag);
                            adConfig.setTapToStartFlag(tapToStartFlag);
                            adConfig.setStartTwoShowingFlag(startTwoShowingFlag);
                            adConfig.setTapToStartTwoFlag(tapToStartTwoFlag);
                            adConfig.setHomeBtnFlag(homeBtnFlag);
                            adConfig.setOneBtnFlag(oneBtnFlag);
                            adConfig.setFiveBtnFlag(fiveBtnFlag);
                            adConfig.setExitYesFlag(exitYesFlag);
                            adConfig.setDetailShowingFlag(detailShowingFlag);
                            adConfig.setAdmobInterId(admobInterId);
                            adConfig.setAdmobAppId(admobAppId);
                            adConfig.setAdmobBannerId(admobBannerId);
                            adConfig.setAdmobNativeId(admobNativeId);
                            adConfig.setStartAppId(startAppId);
                            adConfig.setFbStartTwoNativeAd(fbStartTwoNativeAd);
                            adConfig.setFbHomeBtnNativeAd(fbHomeBtnNativeAd);
                            adConfig.setFbOneBtnNativeAd(fbOneBtnNativeAd);
                            adConfig.setFbFiveBtnNativeAd(fbFiveBtnNativeAd);
                            adConfig.setFbDetailNativeAd(fbDetailNativeAd);
                            adConfig.setFbExitNativeAd(fbExitNativeAd);
                            adConfig.setFbThanksNativeAd(fbThanksNativeAd);
                            adConfig.setFbStartOneBannerAd(fbStartOneBannerAd);
                            adConfig.setFbStartTwoBannerAd(fbStartTwoBannerAd);
                            adConfig.setFbHomeBtnBanner(fbHomeBannerAd);
                            adConfig.setFbOneBtnBanner(fbOneBannerAd);
                            adConfig.setFbFiveBtnBanner(fbFiveBannerAd);
                            adConfig.setFbDetailBanner(fbDetailBannerAd);
                            adConfig.setFbSplashInter(fbSplashAd);
                            adConfig.setFbTapToStartInter(fbTapToStartAd);
                            adConfig.setFbStartTwoShowingInter(fbStartTwoShowingAd);
                            adConfig.setFbTapToStartTwoInter(fbTapToStartTwoAd);
                            adConfig.setFbHomeBtnInter(fbHomeBtnInterAd);
                            adConfig.setFbOneBtnInter(fbOneBtnInterAd);
                            adConfig.setFbFiveBtnInter(fbFiveBtnInterAd);
                            adConfig.setFbExitYesInter(fbExitYesInterAd);
                            adConfig.setFbDetailShowingInter(fbDetailShowingAd);
                            adConfig.setMoreApps(moreApps);
                            adConfig.setPrivacyPolicy(privacyPolicy);

                            // Only the first record of the response fills the static AdConfig IDs
                            // and links and sets adsEnabled to true; later records are kept only
                            // in adConfigs.
                            if (i == 0) {
                                AdConfig.admobInterstitialId = admobInterId;
                                AdConfig.admobBannerId = admobBannerId;
                                AdConfig.admobNativeId = admobNativeId;
                                AdConfig.admobAppId = admobAppId;
                                AdConfig.startAppId = startAppId;
                                AdConfig.moreApps = moreApps;
                                AdConfig.privacyPolicy = privacyPolicy;
                                AdConfig.adsEnabled = true;
                            }

                            // Appended, not replaced: repeated successful fetches grow the shared
                            // list, and readers using get(0) keep seeing its earliest entry.
                            adConfigs.add(adConfig);
                        }

                        // The splash decision comes from adConfigs.get(0). With splashFlag false,
                        // or a mode other than "fb" or "admob", nothing here runs and the timer
                        // opens the start screen at 7 seconds.
                        if (adConfigs.get(0).splashFlag) {
                            if (adConfigs.get(0).splashMode.equals("fb")) {
                                // Cancelling the timer hands navigation over to the ad listeners;
                                // purge drops the cancelled task from the timer's queue.
                                if (timer != null) {
                                    timer.cancel();
                                    timer.purge();
                                }
                                // If the timeout has already fired and started HOT_Start_Activity,
                                // no ad is loaded on the finishing splash.
                                if (!timerExpired)
                                    showFacebookInterstitial();
                            } else if (adConfigs.get(0).splashMode.equals("admob")) {
                                if (timer != null) {
                                    timer.cancel();
                                    timer.purge();
                                }
                                // Same guard as the "fb" branch, applied to AdMob.
                                if (!timerExpired)
                                    showAdmobInterstitial();
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed. A JSONException can arise only before the
                    // timer is cancelled above, so the timer is still running and opens the start
                    // screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject res) {
                // Routes the JSON-typed failure into the String overload; String.valueOf turns a
                // null res into the text "null".
                onFailure(statusCode, headers, String.valueOf(res), error);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable
                    error) {
                // Stops the timeout so that this handler alone navigates.
                if (timer != null)
                    timer.cancel();


                // Fallback entry used when the config cannot be fetched. checkLocalAd is true,
                // every mode, ID and link is an empty string, and every flag is true except
                // oneBtnFlag and fiveBtnFlag, which are false.
                AdConfig2 adConfig = new AdConfig2();
                adConfig.setCheckLocalAd(true);
                adConfig.setStartAppMode("");
                adConfig.setStartOneNativeMode("");
                adConfig.setStartTwoNativeMode("");
                adConfig.setStartTwoSmallNativeMode("");
                adConfig.setHomeBtnNativeAdMode("");
                adConfig.setOneBtnNativeAdMode("");
                adConfig.setFiveBtnNativeAdMode("");
                adConfig.setDetailNativeAdMode("");
                adConfig.setExitNativeAdMode("");
                adConfig.setThanksNativeAdMode("");
                adConfig.setStartOneBannerMode("");
                adConfig.setStartTwoBannerMode("");
                adConfig.setHomeBtnBannerMode("");
                adConfig.setOneBtnBannerMode("");
                adConfig.setFiveBtnBannerMode("");
                adConfig.setDetailBannerMode("");
                adConfig.setSplashMode("");
                adConfig.setTapToStartMode("");
                adConfig.setStartTwoShowingMode("");
                adConfig.setTapToStartTwoMode("");
                adConfig.setHomeBtnMode("");
                adConfig.setOneBtnMode("");
                adConfig.setFiveBtnMode("");
                adConfig.setExitYesMode("");
                adConfig.setDetailShowingMode("");
                adConfig.setStartAppFlag(true);
                adConfig.setStartOneNativeFlag(true);
                adConfig.setStartTwoNativeFlag(true);
                adConfig.setStartTwoSmallNativeFlag(true);
                adConfig.setHomeBtnNativeAdFlag(true);
                adConfig.setOneBtnNativeAdFlag(true);
                adConfig.setFiveBtnNativeAdFlag(true);
                adConfig.setDetailNativeAdFlag(true);
                adConfig.setExitNativeAdFlag(true);
                adConfig.setThanksNativeAdFlag(true);
                adConfig.setStartOneBannerFlag(true);
                adConfig.setStartTwoBannerFlag(true);
                adConfig.setHomeBtnBannerFlag(true);
                adConfig.setOneBtnBannerFlag(true);
                adConfig.setFiveBtnBannerFlag(true);
                adConfig.setDetailBannerFlag(true);
                adConfig.setSplashFlag(true);
                adConfig.setTapToStartFlag(true);
                adConfig.setStartTwoShowingFlag(true);
                adConfig.setTapToStartTwoFlag(true);
                adConfig.setHomeBtnFlag(true);
                adConfig.setOneBtnFlag(false);
                adConfig.setFiveBtnFlag(false);
                adConfig.setExitYesFlag(true);
                adConfig.setDetailShowingFlag(true);
                adConfig.setAdmobInterId("");
                adConfig.setAdmobAppId("");
                adConfig.setAdmobBannerId("");
                adConfig.setAdmobNativeId("");
                adConfig.setStartAppId("");
                adConfig.setFbStartTwoNativeAd("");
                adConfig.setFbHomeBtnNativeAd("");
                adConfig.setFbOneBtnNativeAd("");
                adConfig.setFbFiveBtnNativeAd("");
                adConfig.setFbDetailNativeAd("");
                adConfig.setFbExitNativeAd("");
                adConfig.setFbThanksNativeAd("");
                adConfig.setFbStartOneBannerAd("");
                adConfig.setFbStartTwoBannerAd("");
                adConfig.setFbHomeBtnBanner("");
                adConfig.setFbOneBtnBanner("");
                adConfig.setFbFiveBtnBanner("");
                adConfig.setFbDetailBanner("");
                adConfig.setFbSplashInter("");
                adConfig.setFbTapToStartInter("");
                adConfig.setFbStartTwoShowingInter("");
                adConfig.setFbTapToStartTwoInter("");
                adConfig.setFbHomeBtnInter("");
                adConfig.setFbOneBtnInter("");
                adConfig.setFbFiveBtnInter("");
                adConfig.setFbExitYesInter("");
                adConfig.setFbDetailShowingInter("");
                adConfig.setMoreApps("");
                adConfig.setPrivacyPolicy("");

                // Appended so the list gains an entry even without a server reply; if the list was
                // empty, this becomes the get(0) entry other readers use.
                adConfigs.add(adConfig);

                // Opens the start screen straight away instead of waiting for the cancelled timer.
                Intent intent = new Intent(HOT_SplashScreen.this, HOT_Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();

                Log.e("Response : ", res);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    private void requestStoragePermission() {
        // Asks for both storage permissions in one request under REQUEST_PERMISSION; the system
        // dialog's answer arrives in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, REQUEST_PERMISSION);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Replies with other request codes are ignored.
        if (requestCode == REQUEST_PERMISSION) {
            // Continues when either permission was granted, in the order requested (write, then
            // read), matching hasStoragePermission. The read result is only examined when write
            // was not granted.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                // Starts the same fetch-and-timeout race as onCreate.
                fetchConfig();
                startTimeout();
            } else {
                // Refusing both closes the splash without opening any other screen.
                finish();
            }
        }
    }

    /**
     * Loads the Audience Network interstitial whose placement ID is
     * adConfigs.get(0).fbSplashInter. Its listener shows the ad 2 seconds after it loads and opens
     * HOT_Start_Activity when the SDK reports an error or the ad is dismissed.
     */
    public void showFacebookInterstitial() {
        // Built with the application context; the progress dialog below uses the activity instead,
        // since a dialog needs an activity window.
        facebookInterstitial = new InterstitialAd(getApplicationContext(), adConfigs.get(0).fbSplashInter);
        facebookInterstitial.loadAd();

        try {
            facebookInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {


                    // Both branches are the same: an error reported by the SDK moves straight on
                    // to HOT_Start_Activity.
                    if (adConfigs.get(0).checkLocalAd) {
                        Intent i = new Intent(HOT_SplashScreen.this, HOT_Start_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                    } else {
                        Intent i = new Intent(HOT_SplashScreen.this, HOT_Start_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                    }
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (adConfigs.get(0).checkLocalAd) {
                        Intent i = new Intent(HOT_SplashScreen.this, HOT_Start_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                    } else {
                        Intent i = new Intent(HOT_SplashScreen.this, HOT_Start_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                    }

                    // Cleared after navigation has been started and the activity is finishing.
                    facebookInterstitial = null;
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The spinner labelled "Ad Loading..." covers the 2-second wait before the ad
                    // appears, and back presses cannot cancel it.
                    progressDialog = new ProgressDialog(HOT_SplashScreen.this);
                    progressDialog.setMessage("Ad Loading...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();
                    progressDialog.setCancelable(false);

                    // Posted to the current thread's Looper to run 2000 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If the activity was destroyed during the 2-second wait, the ad is
                            // not shown and the dialog is left alone.
                            if (isDestroyed()) {
                                return;
                            }
                            // An exception from show is printed, and the dialog below is dismissed
                            // either way.
                            try {
                                facebookInterstitial.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            progressDialog.dismiss();
                        }
                    }, 2000);
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

            });

        } catch (Exception e) {
            // A failure while attaching the listener is only logged.
            Log.d("Chack290", "Error Aave Che");
        }
    }

    /**
     * Schedules a one-shot fallback that opens the start screen whether or not the config reply or
     * an ad has arrived. Each call replaces the timer field with a new Timer.
     */
    public void startTimeout() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, not the UI thread. The flag tells a
                // later success callback not to start a splash ad.
                timerExpired = true;
                Intent i = new Intent(HOT_SplashScreen.this, HOT_Start_Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
                finish();
            }
        };

        timer = new Timer();
        // The delay is in milliseconds: 7 * 1000 = 7000.
        timer.schedule(timerTask, 7 * 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the timeout flag each time the activity comes to the foreground, including the
        // first resume right after onCreate.
        timerExpired = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending timeout from starting HOT_Start_Activity after the splash is
        // gone; the HTTP request is not cancelled here.
        if (timer != null)
            timer.cancel();
    }
}
