/*
 * Fills a detail screen with ads once its layout is inflated. onCreate first checks connectivity
 * and AdConfig.adsEnabled, then reads a flag and a mode for each slot from the first adConfigs
 * entry and calls one loader per slot. Each fb or AdMob loader creates its SDK object, attaches a
 * listener and starts a request, and drawing happens later in callbacks: the fb native goes
 * through showNativeAd into native_ad_container, and the AdMob native goes into templateView. Both
 * interstitial paths show a spinner when the ad arrives, then post a 2000 ms task that shows the
 * ad without any user action. The StartApp MREC and cover views are added directly in onCreate.
 */
package com.taltavio.freeguide;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.startapp.android.publish.ads.banner.Cover;
import com.startapp.android.publish.ads.banner.Mrec;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen whose native, banner, interstitial and MREC/cover slots are each driven by the
 * first entry of HOT_MyApplication.adConfigs. The network strings it recognises are "fb", "admob"
 * and "start"; any other value loads nothing for that slot.
 */
public class HOT_Detail_Opt_5 extends AppCompatActivity {
    /**
     * Created in the fb interstitial's load callback and dismissed by the delayed task posted
     * there; it stays null until an fb interstitial loads.
     */
    private ProgressDialog progressDialog;
    /**
     * Both are set by showNativeAd: the container found by id, and the inflated hotstar_unitad_fb
     * layout that is added to it.
     */
    private LinearLayout nativeAdContainer, nativeAdView;
    /**
     * Kept so the load callback can confirm that the ad it receives is the one this screen
     * requested before drawing it.
     */
    private NativeAd nativeAd;
    /**
     * Reassigned each time the AdMob interstitial reports a load; the delayed task dismisses
     * whatever this holds when it runs.
     */
    private KProgressHUD progressHud;
    /**
     * Replaced by a new instance on every call to loadAdMobInterstitial.
     */
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private InterstitialAd interstitialAd;
    /**
     * Looked up from my_mid_template in onCreate and filled by the AdMob native callback.
     */
    HOT_TemplateView templateView;
    /**
     * Passed as the template's main background colour when an AdMob native ad is drawn.
     */
    ColorDrawable background;

    /**
     * Uses the detail native id from adConfigs. The ad is drawn only from the load callback,
     * and onError is empty, so a failed load leaves the container blank.
     */
    private void loadFbNative() {
        this.nativeAd = new NativeAd(this, HOT_MyApplication.adConfigs.get(0).fbDetailNativeAd);
        this.nativeAd.setAdListener(new NativeAdListener() {
            public void onMediaDownloaded(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
            }

            public void onAdLoaded(Ad ad) {
                // The identity check ignores callbacks for any ad other than the one currently
                // held in the field.
                if (HOT_Detail_Opt_5.this.nativeAd != null && HOT_Detail_Opt_5.this.nativeAd == ad) {
                    HOT_Detail_Opt_5.this.showNativeAd(HOT_Detail_Opt_5.this.nativeAd);
                }
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        // The request is asynchronous; nothing is drawn until onAdLoaded fires.
        this.nativeAd.loadAd();
    }

    /**
     * Works only when AdConfig.admobEnabled holds, on top of the adsEnabled check in onCreate. It
     * builds a standard-size banner with the shared AdConfig banner id, starts the request, then
     * adds the view to l_adview. Any exception, such as l_adview being absent from the layout, is
     * swallowed and leaves the slot empty.
     */
    public void loadAdMobBanner() {
        try {
            if (AdConfig.admobEnabled) {
                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(getApplicationContext());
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
     * Always replaces adMobInterstitial with a new instance. Only when AdConfig.adsEnabled holds
     * does it set the shared interstitial id, request an ad and attach a listener whose onAdLoaded
     * opens a non-cancellable "Showing Ad" HUD and posts DismissProgressTask.
     */
    public void loadAdMobInterstitial() {
        this.adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.adsEnabled) {
            this.adMobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
            this.adMobInterstitial
                    .loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            this.adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    // A new HUD is built on every load callback and stored in the field so that
                    // DismissProgressTask can close it.
                    HOT_Detail_Opt_5.this.progressHud = KProgressHUD.create(HOT_Detail_Opt_5.this)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setLabel("Showing Ad").setCancellable(false);

                    HOT_Detail_Opt_5.this.progressHud.show();
                    // Show the interstitial after a short delay
                    new Handler().postDelayed(new DismissProgressTask(), 2000);

                }

                // Load failures are ignored, so no HUD appears and nothing is shown.
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {

                }

                // Runs on the main looper after the delay. It closes whichever HUD the field holds
                // at that moment, then shows the interstitial.
                class DismissProgressTask implements Runnable {

                    @Override
                    public void run() {
                        HOT_Detail_Opt_5.this.progressHud.dismiss();
                        // The HUD is dismissed first, then show() is called on the same
                        // interstitial that reported the load.
                        adMobInterstitial.show();

                    }
                }
            });
        }
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. A null NetworkInfo, or any exception while querying, leaves the result false.
     * Example: with no active network getActiveNetworkInfo returns null, flag stays false, and
     * onCreate shows the "Connect Internet" toast instead of loading ads.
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
            // The failure is only logged; flag keeps its initial false.
            Log.e("Connectivity Exception", e.getMessage());
        }
        return flag;
    }

    /**
     * Places a 320x50 banner with the detail fb id into adViewContainer. Exceptions are
     * swallowed, so a missing container means no banner rather than a crash.
     */
    public void loadFbBanner() {
        try {
            RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
            AdView adView = new AdView(this, HOT_MyApplication.adConfigs.get(0).fbDetailBanner,
                    AdSize.BANNER_320_50);
            adViewContainer.addView(adView);
            adView.loadAd();
        } catch (Exception e) {
        }
    }


    /**
     * setContentView must run before findViewById, or templateView comes back null.
     * adConfigs.get(0) assumes the list holds at least one entry by the time this screen opens.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.hotstar_detail__opt_5);
        templateView = findViewById(R.id.my_mid_template);


        // When offline, every ad slot is skipped and only a toast is shown; the layout itself
        // still displays.
        if (isNetworkAvailable()) {
            // AdConfig.adsEnabled gates all four slots, and each slot then has its own flag and
            // mode in adConfigs.get(0).
            if (AdConfig.adsEnabled) {
                if (HOT_MyApplication.adConfigs.get(0).detailNativeAdFlag) {
                    // Modes are compared case-sensitively with equals, so a value such as "FB" or
                    // an empty string matches neither branch and leaves the slot empty.
                    if (HOT_MyApplication.adConfigs.get(0).detailNativeAdMode.equals("fb")) {
                        loadFbNative();
                    } else if (HOT_MyApplication.adConfigs.get(0).detailNativeAdMode.equals("admob")) {
                        loadAdMobNative();
                    }
                }

                if (HOT_MyApplication.adConfigs.get(0).detailBannerFlag) {
                    if (HOT_MyApplication.adConfigs.get(0).detailBannerMode.equals("fb")) {
                        loadFbBanner();

                    } else if (HOT_MyApplication.adConfigs.get(0).detailBannerMode.equals("admob")) {
                        loadAdMobBanner();

                    }
                }
                // The interstitial is only requested here; its own load callback shows it after a
                // delay, without a click.
                if (HOT_MyApplication.adConfigs.get(0).detailShowingFlag) {
                    if (HOT_MyApplication.adConfigs.get(0).detailShowingMode
                            .equals("fb")) {
                        loadFbInterstitial();
                    } else if (HOT_MyApplication.adConfigs.get(0).detailShowingMode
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

            // The toast is the only feedback when offline; nothing here retries once connectivity
            // returns.
            Toast.makeText(getApplicationContext(), "Connect Internet",
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Uses the shared AdMob native id from AdConfig, not a per-screen id from adConfigs. The
     * template view is made visible only once an ad arrives.
     */
    public void loadAdMobNative() {
        // Initialises the Mobile Ads SDK with the app id before the loader is built, and does so
        // on every call.
        MobileAds.initialize(this, AdConfig.admobAppId);
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, AdConfig.admobNativeId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                HOT_Detail_Opt_5.this.templateView.setVisibility(View.VISIBLE);

                HOT_Detail_Opt_5.this.templateView.setStyles(new TemplateStyle.Builder()
                        .withMainBackgroundColor(HOT_Detail_Opt_5.this.background).build());
                HOT_Detail_Opt_5.this.templateView.setNativeAd(unifiedNativeAd);
            }
        });

        // Starts a single request. Only the unified-native listener is registered, so a failed
        // load produces no callback here and templateView keeps the visibility the layout gives
        // it.
        builder.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }


    /**
     * Creates an interstitial with the detail interstitial id and shows it automatically once
     * loaded: onAdLoaded opens a spinner dialog and posts a 2000 ms task that calls show() and
     * then dismisses the dialog. Dismissal, error and click callbacks do nothing, and any
     * exception while setting up or requesting is swallowed.
     */
    public void loadFbInterstitial() {

        interstitialAd = new InterstitialAd(this, HOT_MyApplication.adConfigs.get(0).fbDetailShowingInter);
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                public void onInterstitialDismissed(Ad ad) {
                }

                public void onError(Ad ad, AdError adError) {
                }

                public void onAdLoaded(Ad ad) {

                    // setCancelable(false) keeps back presses from closing the dialog. It closes
                    // only after the show attempt, and dismiss() sits outside the try, so it
                    // runs whether show() succeeded or threw.
                    progressDialog = new ProgressDialog(HOT_Detail_Opt_5.this);
                    progressDialog.setMessage("Ad Loading...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();
                    progressDialog.setCancelable(false);

                    // Show the ad on the main looper after a short delay, then close the dialog;
                    // nothing is shown once the screen is gone
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) {
                                return;
                            }
                            try {
                                interstitialAd.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            progressDialog.dismiss();
                        }
                    }, 2000);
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
     * Inflates hotstar_unitad_fb into native_ad_container and puts an AdChoicesView at index 0 of
     * that same container. It then fills the title, body, social context, call-to-action and
     * sponsored label from the ad, and registers the view so the SDK handles impressions and
     * clicks.
     */
    private void showNativeAd(NativeAd nativeAd) {

        // Clears any earlier registration of this ad before it is bound to the newly inflated
        // view.
        nativeAd.unregisterView();
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // attachToRoot is false, so the inflated view is returned and added to the container
        // explicitly in the next step.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.hotstar_unitad_fb, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        // This is the same id as nativeAdContainer, so the AdChoices view becomes its first child,
        // placed before the inflated ad.
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // These lookups search from the activity root, so they reach the views inside the inflated
        // ad layout as long as no earlier view in the screen uses the same ids.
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
        // Without a call to action the button becomes INVISIBLE rather than GONE, so it still
        // takes up its space.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are listed as clickable views; the media
        // and icon views are passed to registerViewForInteraction as separate arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
