/*
 * Shows a guide screen with a single button and fills its ad slots from the oneBtn fields of the
 * first adConfigs entry. It applies the same gates as the detail screen: connectivity, then
 * AdConfig.adsEnabled, then a flag and a mode for each slot. Unlike the detail screen,
 * interstitials are only loaded in onCreate. The button handler shows them, and their close
 * callbacks start HOT_GuideOption and request the next ad. When no interstitial is ready the
 * button navigates directly. context is assigned just before setupGuideButton runs, and
 * onBackPressed relies on it to start HOT_MainActivity.
 */
package com.taltavio.freeguide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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

/**
 * Guide screen using the same ad scheme as the detail screens, driven by the oneBtn* fields of
 * adConfigs. Its button leads to HOT_GuideOption, going through a loaded interstitial first when
 * one is configured.
 */
public class HOT_GuideForStar extends Activity {


    /**
     * Kept so the load callback can match the loaded ad against the one requested here.
     */
    private NativeAd nativeAd;
    /**
     * Bound to R.id.guide in setupGuideButton.
     */
    Button guideButton;
    /**
     * Set only when onCreate reaches loadFbInterstitial; the click handler checks it for null and
     * for isAdLoaded() before showing it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set only when onCreate reaches loadAdMobInterstitial, which creates the object even when it
     * never requests an ad.
     */
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private LinearLayout nativeAdContainer, nativeAdView;
    /**
     * Assigned to this near the end of onCreate; onBackPressed builds its intent from it.
     */
    private Context context;
    /**
     * Looked up from my_mid_template in onCreate and filled by the AdMob native callback.
     */
    HOT_TemplateView templateView;
    /**
     * Passed as the template's main background colour when an AdMob native ad is drawn.
     */
    ColorDrawable background;

    /**
     * Requests an fb native ad with fbOneBtnNativeAd and draws it through showNativeAd only from
     * onAdLoaded. onError is empty, so a failed load leaves native_ad_container empty.
     */
    private void loadFbNative() {
        this.nativeAd = new NativeAd(this, HOT_MyApplication.adConfigs.get(0).fbOneBtnNativeAd);
        this.nativeAd.setAdListener(new NativeAdListener() {
            public void onMediaDownloaded(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
            }

            public void onAdLoaded(Ad ad) {
                // Callbacks for any ad other than the one held in the field are ignored.
                if (HOT_GuideForStar.this.nativeAd != null && HOT_GuideForStar.this.nativeAd == ad) {
                    HOT_GuideForStar.this.showNativeAd(HOT_GuideForStar.this.nativeAd);
                }
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        this.nativeAd.loadAd();
    }

    /**
     * Sends adMobInterstitial a request whose builder registers the given string as a test device.
     * Both the first load and each reload after the ad closes go through here. It must run only
     * after loadAdMobInterstitial has created the instance and set its unit id.
     */
    private void loadTestAdMobAd() {
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        com.google.android.gms.ads.AdRequest adRequest = builder.build();
        this.adMobInterstitial.loadAd(adRequest);
    }

    /**
     * super is not called, so a back press does not finish this activity. Instead it starts
     * HOT_MainActivity from context, which is null if a press arrives before onCreate has assigned
     * it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(context, HOT_MainActivity.class);
        startActivity(intent);
    }


    /**
     * The window feature is requested before the layout is set. The ad slots are then filled in
     * the same order as on the detail screen, and the button is wired up last, whether or not any
     * ad loads.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform requires feature requests to come before setContentView adds content;
        // calling them afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hotstar_guide_for_star);

        templateView = findViewById(R.id.my_mid_template);


        // When offline no ad slot loads, but the button is still wired further down, so navigation
        // works without ads.
        if (isNetworkAvailable()) {
            if (AdConfig.adsEnabled) {
                if (HOT_MyApplication.adConfigs.get(0).oneBtnNativeAdFlag) {
                    if (HOT_MyApplication.adConfigs.get(0).oneBtnNativeAdMode.equals("fb")) {
                        loadFbNative();
                    } else if (HOT_MyApplication.adConfigs.get(0).oneBtnNativeAdMode.equals("admob")) {
                        loadAdMobNative();
                    }
                }
                if (HOT_MyApplication.adConfigs.get(0).oneBtnBannerFlag) {
                    if (HOT_MyApplication.adConfigs.get(0).oneBtnBannerMode.equals("fb")) {
                        loadFbBanner();

                    } else if (HOT_MyApplication.adConfigs.get(0).oneBtnBannerMode.equals("admob")) {
                        loadAdMobBanner();

                    }
                }
                // The interstitial is only loaded here; showing it waits for a click on the guide
                // button.
                if (HOT_MyApplication.adConfigs.get(0).oneBtnFlag) {
                    if (HOT_MyApplication.adConfigs.get(0).oneBtnMode
                            .equals("fb")) {
                        loadFbInterstitial();
                    } else if (HOT_MyApplication.adConfigs.get(0).oneBtnMode
                            .equals("admob")) {
                        loadAdMobInterstitial();
                    }
                }
                // The StartApp slot has its own flag and accepts only the mode "start".
                if (HOT_MyApplication.adConfigs.get(0).startAppFlag) {
                    if (HOT_MyApplication.adConfigs.get(0).startAppMode.equals("start")) {

                        // An MREC view is centred horizontally at the top of mainLayout, and a
                        // full-width Cover is added to mainLayout1.
                        RelativeLayout adLayout = findViewById(R.id.mainLayout);
                        Mrec mrec = new Mrec(this);

                        RelativeLayout.LayoutParams mrecParameters = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);

                        mrecParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        mrecParameters.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                        // Add MREC to the view
                        adLayout.addView(mrec, mrecParameters);

                        RelativeLayout adLayout1 = findViewById(R.id.mainLayout1);
                        adLayout1.addView(
                                new Cover(this),
                                new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT));

                    }
                }


            }
        } else {

            // The toast is the only feedback when offline; no ad request is retried later.
            Toast.makeText(getApplicationContext(), "Connect Internet",
                    Toast.LENGTH_LONG).show();
        }
        // Must be set before any back press, because onBackPressed reads it.
        context = this;
        setupGuideButton();
    }

    /**
     * Each click is decided on its own. If oneBtnFlag is off, or no loaded interstitial matches
     * oneBtnMode, the handler starts HOT_GuideOption with FLAG_ACTIVITY_CLEAR_TOP. Otherwise it
     * shows the interstitial and leaves navigation to that ad's close callback. If the flag is on
     * but the mode is neither admob nor fb, a click does nothing. Example: with the flag on, mode
     * "fb" and a loaded ad, show() runs, and onInterstitialDismissed later opens HOT_GuideOption.
     */
    private void setupGuideButton() {
        this.guideButton = findViewById(R.id.guide);
        this.guideButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (HOT_MyApplication.adConfigs.get(0).oneBtnFlag) {
                    if (HOT_MyApplication.adConfigs.get(0).oneBtnMode
                            .equals("admob")) {
                        // With admobEnabled false the interstitial never got an id or a request,
                        // so this branch goes straight to navigation.
                        if (AdConfig.admobEnabled) {
                            // The null check covers the cases where loadAdMobInterstitial never
                            // ran: offline, ads disabled or another network. Only when the field
                            // is set and isLoaded() returns true is show() called, and then no
                            // intent is started here.
                            if (HOT_GuideForStar.this.adMobInterstitial != null
                                    && HOT_GuideForStar.this.adMobInterstitial
                                    .isLoaded()) {
                                HOT_GuideForStar.this.adMobInterstitial.show();
                            } else {
                                Intent intent = new Intent(
                                        HOT_GuideForStar.this,
                                        HOT_GuideOption.class);
                                // If HOT_GuideOption is already in the task, the activities above
                                // it are cleared rather than a second copy being stacked on top.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                HOT_GuideForStar.this.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(
                                    HOT_GuideForStar.this,
                                    HOT_GuideOption.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            HOT_GuideForStar.this.startActivity(intent);
                        }
                    } else if (HOT_MyApplication.adConfigs.get(0).oneBtnMode
                            .equals("fb")) {
                        // The fb branch has no enable switch of its own; only the null check and
                        // isAdLoaded() decide.
                        if (HOT_GuideForStar.this.interstitialAd != null
                                && HOT_GuideForStar.this.interstitialAd
                                .isAdLoaded()) {
                            HOT_GuideForStar.this.interstitialAd.show();
                        } else {
                            Intent intent = new Intent(
                                    HOT_GuideForStar.this,
                                    HOT_GuideOption.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            HOT_GuideForStar.this.startActivity(intent);
                        }
                    }
                } else {
                    // With oneBtnFlag off, every click navigates directly.
                    Intent intent = new Intent(
                            HOT_GuideForStar.this,
                            HOT_GuideOption.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    HOT_GuideForStar.this.startActivity(intent);
                }
            }
        });
    }

    /**
     * Creates an interstitial with fbOneBtnInter and starts a request. onAdLoaded does nothing, so
     * the ad waits until the guide button shows it. When the ad is dismissed, the listener starts
     * HOT_GuideOption and calls loadAd() again so that a later click can show a new ad. Exceptions
     * during setup are swallowed.
     */
    public void loadFbInterstitial() {

        interstitialAd = new InterstitialAd(this, HOT_MyApplication.adConfigs.get(0).fbOneBtnInter);
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                public void onInterstitialDismissed(Ad ad) {
                    // Both branches start HOT_GuideOption with the same flag, so checkLocalAd does
                    // not change where the user lands.
                    if (HOT_MyApplication.adConfigs.get(0).checkLocalAd) {


                        Intent intent = new Intent(HOT_GuideForStar.this, HOT_GuideOption.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(HOT_GuideForStar.this, HOT_GuideOption.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    // Reloading after dismissal means a later click on this screen can show
                    // another ad instead of navigating directly.
                    interstitialAd.loadAd();
                }

                public void onError(Ad ad, AdError adError) {
                }

                public void onAdLoaded(Ad ad) {

                }

                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) {
        }

    }


    /**
     * Initialises Mobile Ads with admobAppId, then loads one unified native ad with the shared
     * admobNativeId. When it arrives, templateView is made visible, styled with background and
     * bound to the ad. No failure listener is set, so a failed load leaves templateView unchanged.
     */
    public void loadAdMobNative() {
        MobileAds.initialize(this, AdConfig.admobAppId);
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, AdConfig.admobNativeId);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                HOT_GuideForStar.this.templateView.setVisibility(View.VISIBLE);
                HOT_GuideForStar.this.templateView.setStyles(new TemplateStyle.Builder()
                        .withMainBackgroundColor(HOT_GuideForStar.this.background).build());
                HOT_GuideForStar.this.templateView.setNativeAd(unifiedNativeAd);
            }
        });

        com.google.android.gms.ads.AdLoader adLoader = builder.build();

        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Only when AdConfig.admobEnabled holds does it create a standard banner with admobBannerId,
     * start the request and add the view to l_adview. Any exception leaves the slot empty.
     */
    public void loadAdMobBanner() {
        try {

            if (AdConfig.admobEnabled) {
                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(
                        getApplicationContext());
                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                        .build();
                adView.setAdUnitId(AdConfig.admobBannerId);
                adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                adView.loadAd(adRequest);
                LinearLayout adViewLayout = findViewById(R.id.l_adview);
                adViewLayout.addView(adView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * True only for an active network that is both available and connected. A null NetworkInfo or
     * a thrown exception yields false. Example: in airplane mode getActiveNetworkInfo gives null,
     * so onCreate skips every ad slot and shows the toast.
     */
    public boolean isNetworkAvailable() {
        boolean flag = false;
        try {
            android.net.ConnectivityManager connectivitymanager = (android.net.ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo networkinfo = connectivitymanager
                    .getActiveNetworkInfo();
            if (networkinfo != null && networkinfo.isAvailable()
                    && networkinfo.isConnected())
                flag = true;
            else
                flag = false;
        } catch (Exception e) {
            // The exception is only logged; the method still returns the initial false.
            Log.e("Connectivity Exception", e.getMessage());
        }
        return flag;
    }

    /**
     * Places a 320x50 banner with fbOneBtnBanner into adViewContainer. Failures leave the slot
     * empty without interrupting onCreate.
     */
    public void loadFbBanner() {
        try {
            RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
            AdView adView = new AdView(this,
                    HOT_MyApplication.adConfigs.get(0).fbOneBtnBanner, AdSize.BANNER_320_50);
            adViewContainer.addView(adView);
            adView.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * The object is always created. The unit id, listener and first request are set only when both
     * AdConfig.adsEnabled and AdConfig.admobEnabled hold, so otherwise the click handler sees a
     * non-null field and decides on isLoaded() alone.
     */
    public void loadAdMobInterstitial() {
        this.adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        try {
            if (AdConfig.adsEnabled) {
                if (AdConfig.admobEnabled) {
                    this.adMobInterstitial
                            .setAdUnitId(AdConfig.admobInterstitialId);
                    this.adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                        // A load by itself shows nothing; the button handler checks isLoaded()
                        // when clicked.
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {

                            // As in the fb dismissal handler, either value of checkLocalAd leads
                            // to the same intent.
                            if (HOT_MyApplication.adConfigs.get(0).checkLocalAd) {


                                Intent intent = new Intent(HOT_GuideForStar.this, HOT_GuideOption.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(HOT_GuideForStar.this, HOT_GuideOption.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                            // The next request goes out after navigation, so the instance can be
                            // loaded again if the user returns and clicks.
                            loadTestAdMobAd();


                        }
                    });
                    // The first request is made only after the unit id and listener are in place.
                    loadTestAdMobAd();
                }
            }
        } catch (Exception e) {
        }


    }

    /**
     * Builds the fb native ad view: inflates hotstar_unitad_fb into native_ad_container, puts an
     * AdChoicesView first in that container, copies the ad's texts into the inflated views and
     * registers them with the SDK for click and impression handling.
     */
    private void showNativeAd(NativeAd nativeAd) {

        // Drops any earlier binding of this ad before it is attached to the new view.
        nativeAd.unregisterView();
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without attaching so that the returned LinearLayout can be kept in nativeAdView
        // and added explicitly.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.hotstar_unitad_fb, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        // The same container as nativeAdContainer; index 0 puts the AdChoices view before the
        // inflated ad.
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // These lookups run from the activity root, so they reach the inflated ad's child views as
        // long as no earlier view in the screen reuses the ids.
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // A missing call to action leaves the button INVISIBLE, still holding its space, rather
        // than GONE.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and call-to-action button are listed as clickable; the media and icon
        // views are passed separately to registerViewForInteraction.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
