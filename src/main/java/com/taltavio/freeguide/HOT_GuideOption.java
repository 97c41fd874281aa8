/*
 * Shows a menu of five buttons, each leading to one of the detail screens HOT_Detail_Opt_1 to
 * HOT_Detail_Opt_5, and fills the screen with ads chosen at run time. onCreate checks the network,
 * then reads the first entry of HOT_MyApplication.adConfigs together with the static AdConfig
 * switches to decide which native ad, banner, interstitial and StartApp views to load, and whether
 * each comes from the "fb" or the "admob" network. A button press stores its position in adIndex
 * and selectedIndex, then either shows an already loaded interstitial or opens the matching screen
 * at once. When an interstitial is shown, its close or dismiss callback opens the screen
 * afterwards from the stored index and requests the next interstitial. Back presses open
 * HOT_GuideForStar instead of leaving the screen.
 */
package com.taltavio.freeguide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.ads.banner.Cover;
import com.startapp.android.publish.ads.banner.Mrec;

import java.util.ArrayList;
import java.util.List;

public class HOT_GuideOption extends Activity {

    /**
     * Created only by loadAdmobInterstitial, so it stays null when the "admob" interstitial path
     * is not selected; the click handlers therefore check for null before asking isLoaded().
     */
    private com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Created only by loadFbInterstitial and reloaded after each dismissal; it stays null unless
     * the "fb" interstitial path was chosen in onCreate.
     */
    private InterstitialAd fbInterstitial;
    /**
     * Handed to TemplateStyle.Builder as the main background colour when an AdMob native ad
     * arrives in loadAdmobNativeAd.
     */
    ColorDrawable backgroundColor;
    /**
     * Looked up in onCreate and shown only from the AdMob native-ad callback, so it must be
     * assigned before that callback can run.
     */
    HOT_TemplateView templateView;
    /**
     * Every button sets both to the same value from 0 to 4; adIndex is read by the AdMob close
     * callback and selectedIndex by the Facebook dismiss callback to pick which detail screen to
     * open after the ad.
     */
    int adIndex, selectedIndex;
    /**
     * Assigned in onCreate after the ad setup and used by onBackPressed as the source of the
     * Intent.
     */
    private Context context;
    /**
     * Kept as a field so the load callback can compare the ad it receives with the current request
     * and ignore any other.
     */
    private NativeAd fbNativeAd;
    /**
     * Parent looked up in bindNativeAd; it receives both the inflated ad layout and the
     * AdChoicesView.
     */
    private LinearLayout nativeAdContainer;
    private LinearLayout nativeAdView;
    /**
     * Looked up in onCreate; each one gets its own click listener with a fixed index and target
     * screen.
     */
    Button androidTvButton,voiceBaseButton,gamPadButton,internetTvButton,newVersionButton;


    /**
     * Builds a Facebook native ad from the placement id in adConfigs.get(0).fbFiveBtnNativeAd and
     * requests it. Nothing is drawn here: the view is built later in onAdLoaded through
     * bindNativeAd. On a load error the empty onError leaves the container as the layout defines
     * it.
     */
    private void loadFbNativeAd() {

        fbNativeAd = new NativeAd(this, HOT_MyApplication.adConfigs.get(0).fbFiveBtnNativeAd);
        fbNativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for an ad object that is no longer the one held in fbNativeAd,
                // so a stale load can never bind its content into the layout.
                if (fbNativeAd == null || fbNativeAd != ad) {
                    return;
                }

                bindNativeAd(fbNativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Starts the asynchronous request; control comes back through the listener set above.
        fbNativeAd.loadAd();
    }



    /**
     * Inflates the hotstar_unitad_fb layout into native_ad_container, puts the AdChoices view
     * first, copies the ad's text into the inflated views and registers the layout for clicks.
     * Views are added to the container, so earlier children are kept.
     */
    private void bindNativeAd(NativeAd mNativeAd) {

        // Drops any earlier view registration of this ad before new views are registered at the
        // end of the method.
        mNativeAd.unregisterView();

        nativeAdContainer = findViewById(R.id.native_ad_container);
        nativeAdView = (LinearLayout) LayoutInflater.from(HOT_GuideOption.this).inflate(R.layout.hotstar_unitad_fb, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);
        // Same id as the container above, so the AdChoicesView is inserted at index 0 of
        // native_ad_container, ahead of the inflated ad layout.
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(HOT_GuideOption.this, mNativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        // These lookups go through the activity's findViewById, which can find them only because
        // the inflated layout was attached to the container first.
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(mNativeAd.getAdvertiserName());
        nativeAdBody.setText(mNativeAd.getAdBodyText());
        nativeAdSocialContext.setText(mNativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action; its
        // text is still set on the next line.
        nativeAdCallToAction.setVisibility(mNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(mNativeAd.getAdCallToAction());
        sponsoredLabel.setText(mNativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button react to clicks; the media and icon views
        // are handed to the SDK, which fills them itself.
        mNativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Initialises the Google Mobile Ads SDK with AdConfig.admobAppId, then requests one unified
     * native ad for AdConfig.admobNativeId. The template view is shown and filled only inside the
     * load callback; no failure listener is set, so a failed load leaves templateView in the
     * visibility the layout gives it.
     */
    public void loadAdmobNativeAd() {

        MobileAds.initialize(this, AdConfig.admobAppId);
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, AdConfig.admobNativeId);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {


            @Override
            @SuppressLint("NewApi")
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                // The template becomes visible only once an ad has actually arrived.
                templateView.setVisibility(View.VISIBLE);

                TemplateStyle.Builder builder = new TemplateStyle.Builder();
                builder.withMainBackgroundColor(backgroundColor);
                TemplateStyle styles = builder.build();

                // Styles are applied before the ad is set, so the content is drawn with the
                // configured background.
                templateView.setStyles(styles);
                templateView.setNativeAd(unifiedNativeAd);
            }
        });

        com.google.android.gms.ads.AdLoader adLoader = builder.build();
        // A plain request with no test-device entry, unlike the interstitial requests built by
        // loadAdmobTestRequest.
        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

    }


    /**
     * Order matters here: window feature, content view and templateView lookup come first, ads are
     * started next, and the button listeners are attached last. The listeners are attached
     * whatever the network state, so the buttons always work; without ads they simply open their
     * screens directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before content is set, so this must
        // stay above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

            setContentView(R.layout.hotstar_guide_option);
            // Needed before loadAdmobNativeAd runs, because its callback writes to this view.
            templateView = findViewById(R.id.my_mid_template);



        // Offline, no ad is requested and a toast is shown; later clicks then find both
        // interstitial fields null and open the detail screens directly.
        if (hasNetworkConnection()) {

            // Master switch; when off, none of the four ad slots below is loaded.
            if (AdConfig.adsEnabled) {

                // Each ad slot is chosen independently from adConfigs.get(0); the mode string must
                // equal "fb" or "admob" exactly, and any other value loads nothing for that slot.
                if (HOT_MyApplication.adConfigs.get(0).fiveBtnNativeAdFlag) {

                    if (HOT_MyApplication.adConfigs.get(0).fiveBtnNativeAdMode.equals("fb")) {
                        loadFbNativeAd();
                    } else if (HOT_MyApplication.adConfigs.get(0).fiveBtnNativeAdMode.equals("admob")) {
                        loadAdmobNativeAd();
                    }
                }

                if (HOT_MyApplication.adConfigs.get(0).fiveBtnBannerFlag) {
                    if (HOT_MyApplication.adConfigs.get(0).fiveBtnBannerMode.equals("fb")) {
                        loadFbBanner();
                    } else if (HOT_MyApplication.adConfigs.get(0).fiveBtnBannerMode.equals("admob")) {
                        loadAdmobBanner();
                    }
                }

                // Decides which interstitial field gets created, and the click handlers later read
                // the same fiveBtnMode to decide which field to check.
                if (HOT_MyApplication.adConfigs.get(0).fiveBtnFlag) {
                    if (HOT_MyApplication.adConfigs.get(0).fiveBtnMode.equals("fb")) {
                        loadFbInterstitial();
                    } else if (HOT_MyApplication.adConfigs.get(0).fiveBtnMode.equals("admob")) {
                        loadAdmobInterstitial();
                    }
                }


                // With mode "start", two StartApp views are added in code: an Mrec centred at the
                // top of mainLayout and a full-width Cover inside mainLayout1.
                if (HOT_MyApplication.adConfigs.get(0).startAppFlag) {
                    if (HOT_MyApplication.adConfigs.get(0).startAppMode.equals("start")) {
                        // Create a new ad
                        RelativeLayout mainLayout = findViewById(R.id.mainLayout);
                        Mrec mrecAdView = new Mrec(this);
                        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        mainLayout.addView(mrecAdView, params1);

                        RelativeLayout mainLayout1 = findViewById(R.id.mainLayout1);
                        Cover coverAdView = new Cover(this);
                        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        mainLayout1.addView(coverAdView, params2);
                    }
                }
            }

        } else {
            // Uses the application context, so the toast does not depend on this activity's
            // window.
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }


        context = HOT_GuideOption.this;



        androidTvButton = findViewById(R.id.androidtv);


        // All five listeners follow the same pattern and differ only in the index and the target
        // screen. When fiveBtnFlag is on but fiveBtnMode is neither "admob" nor "fb", a press does
        // nothing.
        androidTvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both indices are set before any ad is shown, so the close callback reads the
                // value of this press.
                adIndex = 0;
                selectedIndex = 0;

                if (HOT_MyApplication.adConfigs.get(0).fiveBtnFlag) {

                    if (HOT_MyApplication.adConfigs.get(0).fiveBtnMode.equals("admob")) {

                        if (AdConfig.admobEnabled) {
                            // When isLoaded() returns true, show() is called and no screen is
                            // started here; the detail screen is opened later from the close
                            // callback, using adIndex.
                            if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                                admobInterstitial.show();
                            } else {

                                Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_1.class);
                                // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an existing
                                // HOT_Detail_Opt_1 in the task and remove the activities above it,
                                // rather than stacking a new copy.
                                num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(num);

                            }
                        } else {

                            // With admobEnabled off no interstitial is shown even though admob is
                            // the configured network.
                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_1.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);

                        }

                    } else if (HOT_MyApplication.adConfigs.get(0).fiveBtnMode.equals("fb")) {

                        // The Facebook path has no separate enable switch like
                        // AdConfig.admobEnabled; a loaded ad is shown and HOT_Detail_Opt_1 is
                        // opened later from onInterstitialDismissed.
                        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                            fbInterstitial.show();
                        } else {

                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_1.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);
                        }
                    }

                } else {

                    // With the interstitial slot switched off, the press always goes straight to
                    // the screen.
                    Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_1.class);
                    num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(num);

                }

            }
        });

        voiceBaseButton = findViewById(R.id.voicebase);


        // Same flow as the first button with index 1, leading to HOT_Detail_Opt_2 either at once
        // or after the ad closes.
        voiceBaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adIndex = 1;
                selectedIndex = 1;
                if (HOT_MyApplication.adConfigs.get(0).fiveBtnFlag) {

                    if (HOT_MyApplication.adConfigs.get(0).fiveBtnMode.equals("admob")) {

                        if (AdConfig.admobEnabled) {
                            if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                                admobInterstitial.show();
                            } else {

                                Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_2.class);
                                num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(num);

                            }
                        } else {

                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_2.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);

                        }

                    } else if (HOT_MyApplication.adConfigs.get(0).fiveBtnMode.equals("fb")) {

                        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                            fbInterstitial.show();
                        } else {

                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_2.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);
                        }
                    }

                } else {

                    Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_2.class);
                    num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(num);

                }

            }
        });

        gamPadButton = findViewById(R.id.gampad);


        // Same flow with index 2, leading to HOT_Detail_Opt_3.
        gamPadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adIndex = 2;
                selectedIndex = 2;
                if (HOT_MyApplication.adConfigs.get(0).fiveBtnFlag) {

                    if (HOT_MyApplication.adConfigs.get(0).fiveBtnMode.equals("admob")) {

                        if (AdConfig.admobEnabled) {
                            if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                                admobInterstitial.show();
                            } else {

                                Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_3.class);
                                num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(num);

                            }
                        } else {

                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_3.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);

                        }

                    } else if (HOT_MyApplication.adConfigs.get(0).fiveBtnMode.equals("fb")) {

                        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                            fbInterstitial.show();
                        } else {

                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_3.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);
                        }
                    }

                } else {

                    Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_3.class);
                    num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(num);

                }

            }
        });

        internetTvButton = findViewById(R.id.internettv);


        // Same flow with index 3, leading to HOT_Detail_Opt_4.
        internetTvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adIndex = 3;
                selectedIndex = 3;
                if (HOT_MyApplication.adConfigs.get(0).fiveBtnFlag) {

                    if (HOT_MyApplication.adConfigs.get(0).fiveBtnMode.equals("admob")) {

                        if (AdConfig.admobEnabled) {
                            if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                                admobInterstitial.show();
                            } else {

                                Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_4.class);
                                num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(num);

                            }
                        } else {

                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_4.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);

                        }

                    } else if (HOT_MyApplication.adConfigs.get(0).fiveBtnMode.equals("fb")) {

                        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                            fbInterstitial.show();
                        } else {

                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_4.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);
                        }
                    }

                } else {

                    Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_4.class);
                    num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(num);

                }

            }
        });

        newVersionButton = findViewById(R.id.newversion);


        // Same flow with index 4, leading to HOT_Detail_Opt_5.
        newVersionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adIndex = 4;
                selectedIndex = 4;
                if (HOT_MyApplication.adConfigs.get(0).fiveBtnFlag) {

                    if (HOT_MyApplication.adConfigs.get(0).fiveBtnMode.equals("admob")) {

                        if (AdConfig.admobEnabled) {
                            if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                                admobInterstitial.show();
                            } else {

                                Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_5.class);
                                num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(num);

                            }
                        } else {

                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_5.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);

                        }

                    } else if (HOT_MyApplication.adConfigs.get(0).fiveBtnMode.equals("fb")) {

                        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                            fbInterstitial.show();
                        } else {

                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_5.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);
                        }
                    }

                } else {

                    Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_5.class);
                    num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(num);

                }

            }
        });
    }

    /**
     * super is not called, so this activity is not finished; a new HOT_GuideForStar is started on
     * top of it with no flags.
     */
    @Override
    public void onBackPressed() {

        // Depends on the context field assigned in onCreate.
        Intent num = new Intent(context, HOT_GuideForStar.class);
        startActivity(num);

    }

    /**
     * Adds a standard-size AdMob banner for AdConfig.admobBannerId to the l_adview layout. Any
     * exception, for example a missing container, is caught and ignored, leaving the screen
     * without a banner.
     */
    public void loadAdmobBanner() {

        try {

            // Nothing is added unless admobEnabled is set, even when fiveBtnBannerFlag selected this
            // network.
            if (AdConfig.admobEnabled) {

                // Creating  a new object of AdView to set its various properties.
                com.google.android.gms.ads.AdView mAdMobBanner = new com.google.android.gms.ads.AdView(getApplicationContext());

                // Creating a new object for AdRequest.Builder to build our banner ad with other requests.
                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

                // Setting the Id which is generated when created the Ad in the Admob setup.
                mAdMobBanner.setAdUnitId(AdConfig.admobBannerId);
                mAdMobBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

                // The request starts before the view is attached; the banner is displayed in the
                // layout once the view has been added.
                mAdMobBanner.loadAd(adRequest);

                // The LinearLayout that holds the banner
                LinearLayout adLayout = findViewById(R.id.l_adview);

                adLayout.addView(mAdMobBanner);
            }
        } catch (Exception es) {

        }

    }


    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected; a null NetworkInfo means false. Any exception is logged and also gives false, so
     * callers treat errors as offline.
     */
    public boolean hasNetworkConnection() {
        boolean connected = false;

        try {
            ConnectivityManager cm =
                    (ConnectivityManager) getApplicationContext()
                            .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isAvailable()
                    && netInfo.isConnected())
                connected = true;
            return connected;

        } catch (Exception es) {
            Log.e("Connectivity Exception", es.getMessage());
            return false;
        }
    }

    /**
     * Adds a 320x50 Facebook banner for the placement in adConfigs.get(0).fbFiveBtnBanner to
     * adViewContainer, then requests its content. Exceptions are caught and ignored.
     */
    public void loadFbBanner() {

        try {

            // find the Ad Container
            RelativeLayout adContainer = findViewById(R.id.adViewContainer);

            // Add the ad view to the Ad Container
            AdView adView = new AdView(this, HOT_MyApplication.adConfigs.get(0).fbFiveBtnBanner, AdSize.BANNER_320_50);
            // The view is attached first and filled when loadAd completes.
            adContainer.addView(adView);

            // Request an ad
            adView.loadAd();

        } catch (Exception es) {

        }
    }

    /**
     * Creates the Facebook interstitial and sets a listener whose dismissal opens the screen for
     * selectedIndex and then requests a fresh ad, so a later press can show one again. The
     * constructor call sits outside the try, so an exception from it is not caught here.
     */
    public void loadFbInterstitial() {

        // Assigned before the listener is set, which makes the field non-null from here on; the
        // click handlers then depend on isAdLoaded() to choose between showing the ad and opening
        // the screen.
        fbInterstitial = new InterstitialAd(this, HOT_MyApplication.adConfigs.get(0).fbFiveBtnInter);

        try {

            fbInterstitial.setAdListener(new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // Whichever value checkLocalAd holds, the screen matching selectedIndex
                    // is opened; a value outside 0 to 4 opens nothing.
                    if (HOT_MyApplication.adConfigs.get(0).checkLocalAd) {
                        if (selectedIndex == 0) {
                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_1.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);
                        }
                        if (selectedIndex == 1) {
                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_2.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);
                        }
                        if (selectedIndex == 2) {
                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_3.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);
                        }
                        if (selectedIndex == 3) {
                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_4.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);
                        }
                        if (selectedIndex == 4) {
                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_5.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);
                        }

                    } else {

                        if (selectedIndex == 0) {
                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_1.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);
                        }
                        if (selectedIndex == 1) {
                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_2.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);
                        }
                        if (selectedIndex == 2) {
                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_3.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);
                        }
                        if (selectedIndex == 3) {
                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_4.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);
                        }
                        if (selectedIndex == 4) {
                            Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_5.class);
                            num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(num);
                        }

                    }

                    // Reloads after each dismissal; until this request completes, isAdLoaded() is
                    // false and presses open their screens directly.
                    fbInterstitial.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

            });

            // First request; the empty onAdLoaded means a loaded ad is used only when a button is
            // pressed.
            fbInterstitial.loadAd();
        } catch (Exception es) {

        }
    }


    /**
     * Sets up the AdMob interstitial whose close callback opens the screen for adIndex and then
     * requests the next ad through loadAdmobTestRequest, so one ad can be shown after each press.
     */
    public void loadAdmobInterstitial() {

        // Assigned before the flag checks, so admobInterstitial is non-null after this method even
        // when admobEnabled is false and no request is made.
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);

        // No request is made unless both adsEnabled and admobEnabled are set; exceptions during setup
        // are swallowed.
        if (AdConfig.adsEnabled) {

            try {

                if (AdConfig.admobEnabled) {

                    // The ad unit id is set before any loadAd call, which the AdMob SDK requires.
                    admobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);


                    admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(int i) {
                            // A failed load only reaches the base class, so isLoaded() stays false
                            // and presses open their screens directly until a later request
                            // succeeds.
                            super.onAdFailedToLoad(i);
                        }


                        @Override
                        public void onAdClosed() {

                            // Whichever value checkLocalAd holds, the screen matching adIndex
                            // opens, 0 giving Opt_1 up to 4 giving Opt_5.
                            if (HOT_MyApplication.adConfigs.get(0).checkLocalAd) {

                                if (adIndex == 0) {
                                    Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_1.class);
                                    num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(num);
                                }

                                if (adIndex == 1) {
                                    Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_2.class);
                                    num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(num);
                                }
                                if (adIndex == 2) {
                                    Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_3.class);
                                    num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(num);
                                }
                                if (adIndex == 3) {
                                    Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_4.class);
                                    num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(num);
                                }
                                if (adIndex == 4) {
                                    Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_5.class);
                                    num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(num);
                                }

                            } else {

                                if (adIndex == 0) {
                                    Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_1.class);
                                    num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(num);
                                }

                                if (adIndex == 1) {
                                    Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_2.class);
                                    num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(num);
                                }
                                if (adIndex == 2) {
                                    Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_3.class);
                                    num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(num);
                                }
                                if (adIndex == 3) {
                                    Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_4.class);
                                    num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(num);
                                }
                                if (adIndex == 4) {
                                    Intent num = new Intent(HOT_GuideOption.this, HOT_Detail_Opt_5.class);
                                    num.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(num);
                                }
                            }

                            // Requests the next interstitial after each close; only the listener
                            // set above triggers these repeat loads.
                            loadAdmobTestRequest();
                        }

                        @Override
                        public void onAdLoaded() {

                        }
                    });

                    // First request. It runs only when both switches are on, the same condition
                    // under which the listener above was attached.
                    loadAdmobTestRequest();
                }

            } catch (Exception es) {

            }
        }
    }

    /**
     * Builds an AdRequest with the given test-device entry and loads it into admobInterstitial.
     * Both call sites are inside loadAdmobInterstitial after the field has been assigned, so the
     * field is never null here.
     */
    private void loadAdmobTestRequest() {

        // Creating a new AdRequest builder.
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();

        // Adding a test device
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");

        // Building the request for the interstitial ad.
        com.google.android.gms.ads.AdRequest request = builder.build();

        admobInterstitial.loadAd(request);
    }
}
