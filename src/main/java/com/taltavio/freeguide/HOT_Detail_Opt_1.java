/*
 * Shows a detail screen and fills its ad slots from the first entry of HOT_MyApplication.adConfigs
 * together with AdConfig's static flags. onCreate sets the layout and checks connectivity. When
 * ads are enabled, it routes each slot (native, banner, interstitial, then the StartApp MREC and
 * cover) to a Facebook or AdMob loader by matching the mode string against "fb" or "admob".
 * Loading is asynchronous, so the listeners fill views found in the already-set layout later. Both
 * interstitial paths hold a non-cancellable progress indicator in a field for 2000 ms before
 * showing the ad.
 */
package com.taltavio.freeguide;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.startapp.android.publish.ads.banner.Cover;
import com.startapp.android.publish.ads.banner.Mrec;

import java.util.ArrayList;
import java.util.List;

public class HOT_Detail_Opt_1 extends AppCompatActivity {

	/**
	 * Facebook interstitial made by showFbInterstitial; the delayed runnable reads this field when
	 * it fires, not when it is posted.
	 */
	private InterstitialAd interstitialAd;

	/**
	 * Looked up in onCreate before any loader starts; it becomes visible only when an AdMob native
	 * ad arrives.
	 */
	HOT_TemplateView templateView;
	/**
	 * Handed to TemplateStyle as the main background when an AdMob native ad is styled.
	 */
	ColorDrawable placeholder;

	private com.google.android.gms.ads.InterstitialAd admobInterstitial;
	private ProgressDialog progressDialog;
	private KProgressHUD progressHud;

	private LinearLayout nativeAdContainer;
	private LinearLayout adInflatedView;
	/**
	 * The Facebook native ad being loaded; onAdLoaded compares its callback argument against this
	 * field.
	 */
	private NativeAd nativeAd;

	private void loadNativeAd() {
		// Requires adConfigs to hold at least one entry, because get(0) throws on an empty list.
		nativeAd = new NativeAd(this, HOT_MyApplication.adConfigs.get(0).fbDetailNativeAd);
		nativeAd.setAdListener(new NativeAdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Ignores a callback for any ad other than the one currently held, so a replaced
				// or cleared request cannot populate the views.
				if (nativeAd == null || nativeAd != ad) {
					return;
				}
				populateNativeAd(nativeAd);
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}

			@Override
			public void onMediaDownloaded(Ad ad) {
			}
		});
		// Starts the asynchronous load; on error nothing is drawn, so the native container keeps
		// its layout state.
		nativeAd.loadAd();
	}

	// for admob banner
	public void showAdMobBanner() {
		try {
			// This flag is checked on top of the config's detailBannerFlag, so both must be true
			// before an AdMob banner is built.
			if (AdConfig.admobEnabled) {
				// The banner is built with the application context rather than the activity.
				com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(
						getApplicationContext());
				AdRequest adRequest = new AdRequest.Builder().build();
				mAdView.setAdUnitId(AdConfig.admobBannerId);
				mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
				mAdView.loadAd(adRequest);
				// Exceptions from a missing container or a failed load are caught below and
				// discarded, so the screen continues without a banner.
				LinearLayout ll = findViewById(R.id.l_adview);
				ll.addView(mAdView);
			}
		} catch (Exception e) {
		}
	}

	// for admob interestial

	public void showAdMobInterstitial() {

		// The instance is created even when adsEnabled is false; in that case no unit id is set,
		// no request is made and no listener is attached.
		admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
		if (AdConfig.adsEnabled) {
			admobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
			AdRequest adRequest = new AdRequest.Builder().build();
			admobInterstitial.loadAd(adRequest);
			admobInterstitial.setAdListener(new AdListener() {

				@Override
				public void onAdClicked() {
				}
				// hides the progress HUD and then shows the interstitial
				class HideProgressRunnable implements Runnable {
					
					HideProgressRunnable() {
					}

					@Override
					public void run() {
						progressHud.dismiss();
						admobInterstitial.show();
					}
				}

				@Override
				public void onAdLoaded() {
					// Cancellable is false, so the user cannot close the HUD before the runnable
					// dismisses it and shows the ad.
					progressHud = KProgressHUD.create(
							HOT_Detail_Opt_1.this)
							.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
							.setLabel("Showing Ad").setCancellable(
									false);
					progressHud.show();
					// Runs HideProgressRunnable 2000 ms later on the looper of the thread that
					// called onAdLoaded(); it reads progressHud from the field when it fires.
					new Handler().postDelayed(
							new HideProgressRunnable(), 2000);
				}

				@Override
				public void onAdFailedToLoad(int i) {
				}

				@Override
				public void onAdClosed() {
				}

				@Override
				public void onAdOpened() {
				}
			});

		}

	}

	/**
	 * Reports whether the active network is present, available and connected; any exception during
	 * the lookup is logged and yields false.
	 */
	public boolean isNetworkAvailable() {
		boolean available = false;
		try {
			NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext()
					.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			// A null active network means no connection, for example airplane mode, so all three
			// checks must pass for true.
			if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()
					&& activeNetworkInfo.isConnected()) {
				available = true;
			}
			return available;
		} catch (Exception e) {
			Log.e("Connectivity Exception", e.getMessage());
			return false;
		}
	}

	// for fb banner
	public void showFbBanner() {
		try {
			RelativeLayout RL = findViewById(R.id.adViewContainer);
			// Uses the 320x50 banner size with the unit id from the first config entry.
			AdView adView = new AdView(this, HOT_MyApplication.adConfigs.get(0).fbDetailBanner, AdSize.BANNER_320_50);
			RL.addView(adView);
			adView.loadAd();
		} catch (Exception e) {
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because every loader below and every later callback finds
		// its container by id in it.
		setContentView(R.layout.hotstar_detail__opt_1);
		templateView = findViewById(R.id.my_mid_template);
		// When offline, no loader runs and only a long toast is shown.
		if (isNetworkAvailable()) {
			if (AdConfig.adsEnabled) {
				// Slots are handled in a fixed order: native, banner, interstitial, then StartApp;
				// each has its own flag and mode.
				if (HOT_MyApplication.adConfigs.get(0).detailNativeAdFlag) {
					// A mode other than "fb" or "admob" skips the slot, and a null mode with its
					// flag set would throw from equals.
					if (HOT_MyApplication.adConfigs.get(0).detailNativeAdMode.equals("fb")) {
						loadNativeAd();
					} else if (HOT_MyApplication.adConfigs.get(0).detailNativeAdMode.equals("admob")) {
						showAdMobNative();
					}
				}
				if (HOT_MyApplication.adConfigs.get(0).detailBannerFlag) {
					if (HOT_MyApplication.adConfigs.get(0).detailBannerMode.equals("fb")) {
						showFbBanner();
					} else if (HOT_MyApplication.adConfigs.get(0).detailBannerMode.equals("admob")) {
						showAdMobBanner();
					}
				}
				if (HOT_MyApplication.adConfigs.get(0).detailShowingFlag) {
					if (HOT_MyApplication.adConfigs.get(0).detailShowingMode.equals("fb")) {
						showFbInterstitial();
					} else if (HOT_MyApplication.adConfigs.get(0).detailShowingMode.equals("admob")) {
						showAdMobInterstitial();
					}
				}
				// Both the MREC and the cover are added only when the StartApp flag is set and its
				// mode equals "start".
				if (HOT_MyApplication.adConfigs.get(0).startAppFlag
						&& HOT_MyApplication.adConfigs.get(0).startAppMode.equals("start")) {
					RelativeLayout RL = findViewById(R.id.mainLayout);
					Mrec startAppBanner = new Mrec(this);
					RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					// These two rules pin the MREC to the top of mainLayout, centred horizontally.
					bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
					bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					RL.addView(startAppBanner, bannerParameters);
					RelativeLayout coverLayout = findViewById(R.id.mainLayout1);
					Cover cover = new Cover(this);
					// The cover spans the full width of mainLayout1 and wraps its height.
					RelativeLayout.LayoutParams coverParameters = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					coverLayout.addView(cover, coverParameters);
				}
			}
		} else {
			Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
		}
	}

	public void showAdMobNative() {
		// Initializes the AdMob SDK with the app id before building the loader, since the request
		// that follows depends on it.
		MobileAds.initialize(this, AdConfig.admobAppId);
		AdLoader.Builder builder = new AdLoader.Builder(
				this, AdConfig.admobNativeId);
		builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
			@SuppressLint("NewApi")
			@Override
			public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
				// The template is shown, then styled, then given the ad, so it stays hidden until
				// an ad is delivered.
				templateView.setVisibility(View.VISIBLE);
				TemplateStyle.Builder builder = new TemplateStyle.Builder();
				TemplateStyle styles = builder.withMainBackgroundColor(placeholder).build();
				templateView.setStyles(styles);
				templateView.setNativeAd(unifiedNativeAd);
			}

		});
		AdLoader adLoader = builder.build();
		adLoader.loadAd( new AdRequest.Builder().build());
	}

	public void showFbInterstitial() {
		// The constructor runs outside the try block; only listener setup and loadAd are guarded.
		interstitialAd = new InterstitialAd(this,
				HOT_MyApplication.adConfigs.get(0).fbDetailShowingInter);
		try {
			interstitialAd.setAdListener(new InterstitialAdListener() {
				@Override
				public void onError(Ad ad, AdError adError) {
				}

				@Override
				public void onAdLoaded(Ad ad) {

					// Once loaded, a non-cancellable spinner stays up for 2000 ms before the main
					// looper shows the ad, unless the screen is gone by then.
					progressDialog = new ProgressDialog(
							HOT_Detail_Opt_1.this);
					progressDialog.setMessage("Ad Loading...");
					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					progressDialog.show();
					progressDialog.setCancelable(false);

					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isDestroyed()) {
								return;
							}
							try {
								// A failure to show is printed, and the dialog is still dismissed
								// afterwards, so the spinner does not stay up.
								interstitialAd.show();
							} catch (Exception e) {
								e.printStackTrace();
							}
							progressDialog.dismiss();

						}

					}, 2000);

				}

				@Override
				public void onAdClicked(Ad ad) {
				}

				@Override
				public void onInterstitialDisplayed(Ad ad) {

				}

				@Override
				public void onInterstitialDismissed(Ad ad) {

				}

				@Override
				public void onLoggingImpression(Ad ad) {
				}

			});

			// Starts the load; exceptions from setup or loading are caught and ignored.
			interstitialAd.loadAd();
		} catch (Exception e) {
		}

	}

	private void populateNativeAd(NativeAd nativeAd1) {
		// Clears any earlier view registration of this ad before new views are registered at the
		// end.
		nativeAd1.unregisterView();
		nativeAdContainer = findViewById(R.id.native_ad_container);
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated with attachToRoot false and added explicitly on the next line.
		adInflatedView = (LinearLayout) inflater.inflate(
				R.layout.hotstar_unitad_fb, nativeAdContainer, false);
		nativeAdContainer.addView(adInflatedView);

		// This id is the same container, so the AdChoices view goes in at index 0, ahead of the
		// inflated ad.
		LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
		AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd1, true);
		adChoicesContainer.addView(adChoicesView, 0);

		// These lookups run after addView, so views of the newly added layout can be found from
		// the activity.
		AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
		TextView nativeAdTitle = findViewById(R.id.native_ad_title);
		MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
		TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
		TextView nativeAdBody = findViewById(R.id.native_ad_body);
		TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
		Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);
		nativeAdTitle.setText(nativeAd1.getAdvertiserName());
		nativeAdBody.setText(nativeAd1.getAdBodyText());
		nativeAdSocialContext.setText(nativeAd1.getAdSocialContext());
		// INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
		nativeAdCallToAction
				.setVisibility(nativeAd1.hasCallToAction() ? View.VISIBLE
						: View.INVISIBLE);
		nativeAdCallToAction.setText(nativeAd1.getAdCallToAction());
		sponsoredLabel.setText(nativeAd1.getSponsoredTranslation());
		// Only the title and the call-to-action button are clickable; the media and icon views are
		// passed separately below.
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);
		nativeAd1.registerViewForInteraction(adInflatedView, nativeAdMedia,
				nativeAdIcon, clickableViews);
	}
}
