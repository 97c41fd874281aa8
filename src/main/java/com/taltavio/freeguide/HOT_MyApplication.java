/*
 * Fetches this app's ad settings from a remote endpoint when asked and turns each returned entry
 * into an AdConfig2 object. Callers call startLoading with a listener, which stores the listener
 * and starts loadAdConfig. That method posts the package name and parses the JSON reply on
 * success. Parsed entries are appended to the static adConfigs list, and the first entry's ids and
 * links are also copied into AdConfig's static fields. The listener hears about it only when the
 * whole reply parses and reports success equal to 1.
 */
package com.taltavio.freeguide;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the MultiDex setup, this Application subclass does nothing on its own: none of its
 * lifecycle hooks starts the ad request, so adConfigs stays empty until some caller invokes
 * startLoading.
 */
public class HOT_MyApplication extends Application {
    /**
     * One HTTP client per Application instance; every call to loadAdConfig reuses it.
     */
    AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Holds the "success" value from the latest reply. It is written before the array is read, so
     * it can be 1 even when parsing later fails.
     */
    int status = 0;
    /**
     * The mode strings and flag booleans below are scratch storage for the entry being parsed.
     * Each loop pass overwrites them, so after a reply with entries A and B they hold B's values,
     * not A's.
     */
    boolean checkLocalAd;
    String startAppMode;
    String startOneNativeMode;
    String startTwoNativeMode;
    String startTwoSmallNativeMode;
    String homeBtnNativeAdMode;
    String oneBtnNativeAdMode;
    String fiveBtnNativeAdMode;
    String detailNativeAdMode;
    String exitNativeAdMode;
    String thanksNativeAdMode;
    String startOneBannerMode;
    String startTwoBannerMode;
    String homeBtnBannerMode;
    String oneBtnBannerMode;
    String fiveBtnBannerMode;
    String detailBannerMode;
    String splashMode;
    String tapToStartMode;
    String startTwoShowingMode;
    String tapToStartTwoMode;
    String homeBtnMode;
    String oneBtnMode;
    String fiveBtnMode;
    String exitYesMode;
    String detailShowingMode;

    boolean startAppFlag;
    boolean startOneNativeFlag;
    boolean startTwoNativeFlag;
    boolean startTwoSmallNativeFlag;
    boolean homeBtnNativeAdFlag;
    boolean oneBtnNativeAdFlag;
    boolean fiveBtnNativeAdFlag;
    boolean detailNativeAdFlag;
    boolean exitNativeAdFlag;
    boolean thanksNativeAdFlag;
    boolean startOneBannerFlag;
    boolean startTwoBannerFlag;
    boolean homeBtnBannerFlag;
    boolean oneBtnBannerFlag;
    boolean fiveBtnBannerFlag;
    boolean detailBannerFlag;
    boolean splashFlag;
    boolean tapToStartFlag;
    boolean startTwoShowingFlag;
    boolean tapToStartTwoFlag;
    boolean homeBtnFlag;
    boolean oneBtnFlag;
    boolean fiveBtnFlag;
    boolean exitYesFlag;
    boolean detailShowingFlag;

    /**
     * Static and public, so any code can read the parsed entries without a reference to the
     * Application. Nothing in this class clears it, so each successful reply appends to whatever
     * is already there.
     */
    public static ArrayList<AdConfig2> adConfigs = new ArrayList<>();
    /**
     * Only one listener is kept. A later startLoading call replaces it, even for a request still
     * in flight.
     */
    private OnAdsLoadedListener listener;

    /**
     * MultiDex.install must run after super.attachBaseContext, which supplies the base context it
     * needs. It must also run before any class from a secondary dex file is touched.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Only delegates to the superclass; no configuration change affects the ad state.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Does no extra start-up work, so the request is not sent here.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Only delegates; the cached adConfigs list is not released on low memory.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    // This Function Get Ads Config
    private void loadAdConfig() {
        // The request body carries a single form field, "packagename", set to this app's own
        // package name.
        RequestParams params = new RequestParams();
        params.put("packagename", getApplicationContext().getPackageName());
        // The target URL comes from the config_url string resource. Only the JSONObject success
        // callback is overridden here. A failed request, or a body that is not a JSON object,
        // never reaches the parsing below, and the listener is never notified.
        httpClient.post(getString(R.string.config_url), params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Logs the whole reply at error level, including every ad id it carries.
                Log.e("Response : ", response.toString());
                try {
                    // Re-parses the reply from its string form, so the code below works on a
                    // separate object with the same content.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    // getInt throws JSONException if "success" is absent or not numeric. The catch
                    // at the end then skips everything, including the listener.
                    status = jsonObject.getInt("success");
                    // Any value other than 1 ends processing silently: no entries are added and
                    // the listener is not called.
                    if (status == 1) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        // An empty "data" array still reaches the listener call after the loop. In
                        // that case nothing is added and AdConfig's static fields are left as they
                        // were.
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject adConfigObj = data.getJSONObject(i);
                            Log.i("ARRAY : ", "" + adConfigObj);

                            // Every getString and getBoolean below throws JSONException when its
                            // key is missing. The throw aborts the current entry and all later
                            // ones, but earlier entries already added to adConfigs stay there.
                            checkLocalAd = adConfigObj.getBoolean("check_localad");

                            startAppMode = adConfigObj.getString("startappmode");
                            startAppFlag = adConfigObj.getBoolean("startappflag");
                            // The AdMob and StartApp ids are kept as locals. They go into this
                            // entry's AdConfig2 and, for the first entry only, into AdConfig's
                            // statics.
                            String startAppId = adConfigObj.getString("startappid");

                            String admobAppId = adConfigObj.getString("admob_appid");
                            String admobInterId = adConfigObj.getString("admob_interid");
                            String admobBannerId = adConfigObj.getString("admob_bannerid");
                            String admobNativeId = adConfigObj.getString("admob_nativeid");

                            startOneNativeMode = adConfigObj.getString("startonenativemode");
                            startOneNativeFlag = adConfigObj.getBoolean("startonenativeflag");

                            startTwoNativeMode = adConfigObj.getString("starttwonativemode");
                            startTwoNativeFlag = adConfigObj.getBoolean("starttwonativeflag");
                            // Keys with the fb_ prefix are read into locals only. They reach other
                            // code solely through the AdConfig2 object built below.
                            String fbStartTwoNativeAd = adConfigObj.getString("fb_starttwonativead");

                            startTwoSmallNativeMode = adConfigObj.getString("starttwosmallnativemode");
                            startTwoSmallNativeFlag = adConfigObj.getBoolean("starttwosmallnativeflag");

                            homeBtnNativeAdMode = adConfigObj.getString("homebtnnativeadmode");
                            homeBtnNativeAdFlag = adConfigObj.getBoolean("homebtnnativeadflag");
                            String fbHomeBtnNativeAd = adConfigObj.getString("fb_homebtnnativead");

                            oneBtnNativeAdMode = adConfigObj.getString("onebtnnativeadmode");
                            oneBtnNativeAdFlag = adConfigObj.getBoolean("onebtnnativeadflag");
                            String fbOneBtnNativeAd = adConfigObj.getString("fb_onebtnnativead");

                            fiveBtnNativeAdMode = adConfigObj.getString("fivebtnnativeadmode");
                            fiveBtnNativeAdFlag = adConfigObj.getBoolean("fivebtnnativeadflag");
                            String fbFiveBtnNativeAd = adConfigObj.getString("fb_fivebtnnativead");

                            detailNativeAdMode = adConfigObj.getString("detailnativeadmode");
                            detailNativeAdFlag = adConfigObj.getBoolean("detailnativeadflag");
                            String fbDetailNativeAd = adConfigObj.getString("fb_detailnativead");

                            exitNativeAdMode = adConfigObj.getString("exitnativeadmode");
                            exitNativeAdFlag = adConfigObj.getBoolean("exitnativeadflag");
                            String fbExitNativeAd = adConfigObj.getString("fb_exitnativead");

                            thanksNativeAdMode = adConfigObj.getString("thanksnativeadmode");
                            thanksNativeAdFlag = adConfigObj.getBoolean("thanksnativeadflag");
                            String fbThanksNativeAd = adConfigObj.getString("fb_thanksnativead");

                            startOneBannerMode = adConfigObj.getString("startonebannermode");
                            startOneBannerFlag = adConfigObj.getBoolean("startonebannerflag");
                            String fbStartOneBannerAd = adConfigObj.getString("fb_startonebannerad");

                            startTwoBannerMode = adConfigObj.getString("starttwobannermode");
                            startTwoBannerFlag = adConfigObj.getBoolean("starttwobannerflag");
                            String fbStartTwoBannerAd = adConfigObj.getString("fb_starttwobannerad");

                            homeBtnBannerMode = adConfigObj.getString("homebtnbannermode");
                            homeBtnBannerFlag = adConfigObj.getBoolean("homebtnbannerflag");
                            String fbHomeBtnBanner = adConfigObj.getString("fb_homebtnbanner");

                            oneBtnBannerMode = adConfigObj.getString("onebtnbannermode");
                            oneBtnBannerFlag = adConfigObj.getBoolean("onebtnbannerflag");
                            String fbOneBtnBanner = adConfigObj.getString("fb_onebtnbanner");

                            fiveBtnBannerMode = adConfigObj.getString("fivebtnbannermode");
                            fiveBtnBannerFlag = adConfigObj.getBoolean("fivebtnbannerflag");
                            String fbFiveBtnBanner = adConfigObj.getString("fb_fivebtnbanner");

                            detailBannerMode = adConfigObj.getString("detailbannermode");
                            detailBannerFlag = adConfigObj.getBoolean("detailbannerflag");
                            String fbDetailBanner = adConfigObj.getString("fb_detailbanner");

                            splashMode = adConfigObj.getString("splashmode");
                            splashFlag = adConfigObj.getBoolean("splashflag");
                            String fbSplashInter = adConfigObj.getString("fb_splash_inter");

                            // Here the JSON keys are "tatostartmode" and "tatostartflag", while
                            // the fields are named tapToStart. The keys must match the server's
                            // spelling exactly, whatever the field is called.
                            tapToStartMode = adConfigObj.getString("tatostartmode");
                            tapToStartFlag = adConfigObj.getBoolean("tatostartflag");
                            String fbTapToStartInter = adConfigObj.getString("fb_tatostartinter");

                            startTwoShowingMode = adConfigObj.getString("starttwoshowingmode");
                            startTwoShowingFlag = adConfigObj.getBoolean("starttwoshowingflag");
                            String fbStartTwoShowingInter = adConfigObj.getString("fb_starttwoshowinginter");

                            tapToStartTwoMode = adConfigObj.getString("taptostarttwomode");
                            tapToStartTwoFlag = adConfigObj.getBoolean("taptostarttwoflag");
                            String fbTapToStartTwoInter = adConfigObj.getString("fb_taptostarttwointer");

                            homeBtnMode = adConfigObj.getString("homebtnmode");
                            homeBtnFlag = adConfigObj.getBoolean("homebtnflag");
                            String fbHomeBtnInter = adConfigObj.getString("fb_homebtninter");

                            oneBtnMode = adConfigObj.getString("onebtnmode");
                            oneBtnFlag = adConfigObj.getBoolean("onebtnflag");
                            String fbOneBtnInter = adConfigObj.getString("fb_onebtninter");

                            fiveBtnMode = adConfigObj.getString("fivebtnmode");
                            fiveBtnFlag = adConfigObj.getBoolean("fivebtnflag");
                            String fbFiveBtnInter = adConfigObj.getString("fb_fivebtninter");

                            exitYesMode = adConfigObj.getString("exityesmode");
                            exitYesFlag = adConfigObj.getBoolean("exityesflag");
                            String fbExitYesInter = adConfigObj.getString("fb_exityesinter");

                            detailShowingMode = adConfigObj.getString("detailshowingmode");
                            detailShowingFlag = adConfigObj.getBoolean("detailshowingflag");
                            String fbDetailShowingInter = adConfigObj.getString("fb_detailshowinginter");

                            // moreApps and privacyPolicy, like the ids, are copied into AdConfig
                            // statics only when they come from the first entry.
                            String moreApps = adConfigObj.getString("moreapps");
                            String privacyPolicy = adConfigObj.getString("privacypolicy");

                            // A new AdConfig2 is built for each entry, so the list holds one
                            // object per array element. The instance fields copied in below are
                            // the ones just set in this pass.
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
                            // Flags are copied in the same order as the mode setters above. Each
                            // flag pairs with the mode of the same name.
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
                            // Network ids and links come last. None of them is kept in instance
                            // fields, only in locals.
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
                            adConfig.setFbHomeBtnBanner(fbHomeBtnBanner);
                            adConfig.setFbOneBtnBanner(fbOneBtnBanner);
                            adConfig.setFbFiveBtnBanner(fbFiveBtnBanner);
                            adConfig.setFbDetailBanner(fbDetailBanner);
                            adConfig.setFbSplashInter(fbSplashInter);
                            adConfig.setFbTapToStartInter(fbTapToStartInter);
                            adConfig.setFbStartTwoShowingInter(fbStartTwoShowingInter);
                            adConfig.setFbTapToStartTwoInter(fbTapToStartTwoInter);
                            adConfig.setFbHomeBtnInter(fbHomeBtnInter);
                            adConfig.setFbOneBtnInter(fbOneBtnInter);
                            adConfig.setFbFiveBtnInter(fbFiveBtnInter);
                            adConfig.setFbExitYesInter(fbExitYesInter);
                            adConfig.setFbDetailShowingInter(fbDetailShowingInter);
                            adConfig.setMoreApps(moreApps);
                            adConfig.setPrivacyPolicy(privacyPolicy);

                            // Only index 0 feeds AdConfig's static fields and sets adsEnabled to
                            // true. With entries A and B, the statics get A's ids while adConfigs
                            // gets both A and B.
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

                            // The entry is appended only after all of its keys have been read, so
                            // a partly parsed entry is never added.
                            adConfigs.add(adConfig);
                        }
                        // Called once, after the whole array has parsed without error. The null
                        // check covers a null listener passed to startLoading.
                        if (listener != null)
                            listener.onAdsLoaded();
                    }
                } catch (JSONException e) {
                    // A parse error is only printed. The listener is never told, and entries added
                    // before the error remain in adConfigs.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The callback gets no arguments, so a receiver reads the results from the static adConfigs
     * list and AdConfig fields.
     */
    public interface OnAdsLoadedListener {
        void onAdsLoaded();
    }

    /**
     * The listener must be stored before the request starts so that the success callback can see
     * it. Calling this twice sends two requests, and both replies append to adConfigs.
     */
    public void startLoading(OnAdsLoadedListener listener) {
        this.listener = listener;
        loadAdConfig();
    }
}
