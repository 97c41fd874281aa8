/*
 * Holds one entry of the ad config as public fields, each with a setter that stores its argument
 * and does nothing else. Slots are grouped by screen and ad kind: a boolean flag, a mode string
 * naming the network, and for fb a per-slot id. The AdMob and StartApp ids appear once per entry
 * and serve every slot. Nothing validates or defaults the values, so an unset flag is false and an
 * unset string is null. The tests fill entries through the setters and append them to
 * HOT_MyApplication.adConfigs, and read loaded entries back from that list.
 */
package com.taltavio.freeguide;

/**
 * One entry of the ad config, as the config server sends it: for each screen and ad kind a
 * flag, a network ("fb", "admob" or "start") and an id.
 */
public class AdConfig2 {
    /**
     * ConfigLoadingTest expects this to be true in the single entry the app falls back to when no
     * config server answers. That same entry leaves the oneBtn and fiveBtn flags false.
     */
    public boolean checkLocalAd;
    /**
     * Network for the StartApp slot; the tests pair it with startAppFlag and set it to "start". No
     * fb id field exists for this slot.
     */
    public String startAppMode;
    /**
     * Native-ad modes, one per screen. Each pairs with the same-named flag below and, for seven of
     * them, with an fb native id further down. startOneNative and startTwoSmallNative have only a
     * flag and a mode.
     */
    public String startOneNativeMode;
    public String startTwoNativeMode;
    public String startTwoSmallNativeMode;
    public String homeBtnNativeAdMode;
    public String oneBtnNativeAdMode;
    public String fiveBtnNativeAdMode;
    public String detailNativeAdMode;
    public String exitNativeAdMode;
    public String thanksNativeAdMode;
    /**
     * Banner modes for six screens; each has a matching flag and an fb banner id below.
     */
    public String startOneBannerMode;
    public String startTwoBannerMode;
    public String homeBtnBannerMode;
    public String oneBtnBannerMode;
    public String fiveBtnBannerMode;
    public String detailBannerMode;
    /**
     * Interstitial modes, nine in all. The config JSON spells this key "splashmode".
     * ConfigLoadingTest edits that key from fb to admob and then reads "admob" back from this
     * field.
     */
    public String splashMode;
    public String tapToStartMode;
    public String startTwoShowingMode;
    public String tapToStartTwoMode;
    public String homeBtnMode;
    public String oneBtnMode;
    public String fiveBtnMode;
    public String exitYesMode;
    public String detailShowingMode;
    /**
     * The 25 flags pair one to one with the 25 modes above, in the same order. Each is false until
     * its setter runs.
     */
    public boolean startAppFlag;
    public boolean startOneNativeFlag;
    public boolean startTwoNativeFlag;
    public boolean startTwoSmallNativeFlag;
    public boolean homeBtnNativeAdFlag;
    public boolean oneBtnNativeAdFlag;
    public boolean fiveBtnNativeAdFlag;
    public boolean detailNativeAdFlag;
    public boolean exitNativeAdFlag;
    public boolean thanksNativeAdFlag;
    public boolean startOneBannerFlag;
    public boolean startTwoBannerFlag;
    public boolean homeBtnBannerFlag;
    public boolean oneBtnBannerFlag;
    public boolean fiveBtnBannerFlag;
    public boolean detailBannerFlag;
    public boolean splashFlag;
    public boolean tapToStartFlag;
    public boolean startTwoShowingFlag;
    public boolean tapToStartTwoFlag;
    public boolean homeBtnFlag;
    public boolean oneBtnFlag;
    public boolean fiveBtnFlag;
    public boolean exitYesFlag;
    public boolean detailShowingFlag;
    /**
     * One AdMob interstitial id for the whole entry, whatever the screen. AdConfig keeps the first
     * entry's value under the name admobInterstitialId.
     */
    public String admobInterId;
    /**
     * The other AdMob ids and the StartApp id are also shared by every slot that uses that
     * network. AdConfig holds the first entry's values under these same names, for example
     * "admob-appid-1" in ConfigLoadingTest.
     */
    public String admobAppId;
    public String admobBannerId;
    public String admobNativeId;
    public String startAppId;
    /**
     * fb placement ids, one per slot, so unlike AdMob the id changes with the screen. In
     * AdSlotsTest, fbOneBtnNativeAd feeds the guide screen and fbFiveBtnNativeAd the options
     * screen.
     */
    public String fbStartTwoNativeAd;
    public String fbHomeBtnNativeAd;
    public String fbOneBtnNativeAd;
    public String fbFiveBtnNativeAd;
    public String fbDetailNativeAd;
    public String fbExitNativeAd;
    public String fbThanksNativeAd;
    /**
     * fb banner ids, one for each of the six banner slots.
     */
    public String fbStartOneBannerAd;
    public String fbStartTwoBannerAd;
    public String fbHomeBtnBanner;
    public String fbOneBtnBanner;
    public String fbFiveBtnBanner;
    public String fbDetailBanner;
    /**
     * fb interstitial ids for the nine interstitial slots. AdConfig has no fb fields, so these are
     * read from the entry itself, as ConfigLoadingTest does with fbSplashInter.
     */
    public String fbSplashInter;
    public String fbTapToStartInter;
    public String fbStartTwoShowingInter;
    public String fbTapToStartTwoInter;
    public String fbHomeBtnInter;
    public String fbOneBtnInter;
    public String fbFiveBtnInter;
    public String fbExitYesInter;
    public String fbDetailShowingInter;
    /**
     * Two plain strings passed through unchanged; AdConfig has fields of the same names for the
     * first entry's values.
     */
    public String moreApps;
    public String privacyPolicy;

    /**
     * Every setter below only assigns. None trims, checks for null, or checks that a mode is "fb",
     * "admob" or "start", so a misspelt mode is stored exactly as given.
     */
    public void setCheckLocalAd(boolean checkLocalAd) {
        this.checkLocalAd = checkLocalAd;
    }

    public void setStartAppMode(String startAppMode) {
        this.startAppMode = startAppMode;
    }

    public void setStartOneNativeMode(String startOneNativeMode) {
        this.startOneNativeMode = startOneNativeMode;
    }

    public void setStartTwoNativeMode(String startTwoNativeMode) {
        this.startTwoNativeMode = startTwoNativeMode;
    }

    public void setStartTwoSmallNativeMode(String startTwoSmallNativeMode) {
        this.startTwoSmallNativeMode = startTwoSmallNativeMode;
    }

    public void setHomeBtnNativeAdMode(String homeBtnNativeAdMode) {
        this.homeBtnNativeAdMode = homeBtnNativeAdMode;
    }

    public void setOneBtnNativeAdMode(String oneBtnNativeAdMode) {
        this.oneBtnNativeAdMode = oneBtnNativeAdMode;
    }

    public void setFiveBtnNativeAdMode(String fiveBtnNativeAdMode) {
        this.fiveBtnNativeAdMode = fiveBtnNativeAdMode;
    }

    public void setDetailNativeAdMode(String detailNativeAdMode) {
        this.detailNativeAdMode = detailNativeAdMode;
    }

    public void setExitNativeAdMode(String exitNativeAdMode) {
        this.exitNativeAdMode = exitNativeAdMode;
    }

    public void setThanksNativeAdMode(String thanksNativeAdMode) {
        this.thanksNativeAdMode = thanksNativeAdMode;
    }

    public void setStartOneBannerMode(String startOneBannerMode) {
        this.startOneBannerMode = startOneBannerMode;
    }

    public void setStartTwoBannerMode(String startTwoBannerMode) {
        this.startTwoBannerMode = startTwoBannerMode;
    }

    public void setHomeBtnBannerMode(String homeBtnBannerMode) {
        this.homeBtnBannerMode = homeBtnBannerMode;
    }

    public void setOneBtnBannerMode(String oneBtnBannerMode) {
        this.oneBtnBannerMode = oneBtnBannerMode;
    }

    public void setFiveBtnBannerMode(String fiveBtnBannerMode) {
        this.fiveBtnBannerMode = fiveBtnBannerMode;
    }

    public void setDetailBannerMode(String detailBannerMode) {
        this.detailBannerMode = detailBannerMode;
    }

    public void setSplashMode(String splashMode) {
        this.splashMode = splashMode;
    }

    public void setTapToStartMode(String tapToStartMode) {
        this.tapToStartMode = tapToStartMode;
    }

    public void setStartTwoShowingMode(String startTwoShowingMode) {
        this.startTwoShowingMode = startTwoShowingMode;
    }

    public void setTapToStartTwoMode(String tapToStartTwoMode) {
        this.tapToStartTwoMode = tapToStartTwoMode;
    }

    public void setHomeBtnMode(String homeBtnMode) {
        this.homeBtnMode = homeBtnMode;
    }

    public void setOneBtnMode(String oneBtnMode) {
        this.oneBtnMode = oneBtnMode;
    }

    public void setFiveBtnMode(String fiveBtnMode) {
        this.fiveBtnMode = fiveBtnMode;
    }

    public void setExitYesMode(String exitYesMode) {
        this.exitYesMode = exitYesMode;
    }

    public void setDetailShowingMode(String detailShowingMode) {
        this.detailShowingMode = detailShowingMode;
    }

    /**
     * Flag setters. A flag set true is stored even when its mode is null or names no known
     * network.
     */
    public void setStartAppFlag(boolean startAppFlag) {
        this.startAppFlag = startAppFlag;
    }

    public void setStartOneNativeFlag(boolean startOneNativeFlag) {
        this.startOneNativeFlag = startOneNativeFlag;
    }

    public void setStartTwoNativeFlag(boolean startTwoNativeFlag) {
        this.startTwoNativeFlag = startTwoNativeFlag;
    }

    public void setStartTwoSmallNativeFlag(boolean startTwoSmallNativeFlag) {
        this.startTwoSmallNativeFlag = startTwoSmallNativeFlag;
    }

    public void setHomeBtnNativeAdFlag(boolean homeBtnNativeAdFlag) {
        this.homeBtnNativeAdFlag = homeBtnNativeAdFlag;
    }

    public void setOneBtnNativeAdFlag(boolean oneBtnNativeAdFlag) {
        this.oneBtnNativeAdFlag = oneBtnNativeAdFlag;
    }

    public void setFiveBtnNativeAdFlag(boolean fiveBtnNativeAdFlag) {
        this.fiveBtnNativeAdFlag = fiveBtnNativeAdFlag;
    }

    public void setDetailNativeAdFlag(boolean detailNativeAdFlag) {
        this.detailNativeAdFlag = detailNativeAdFlag;
    }

    public void setExitNativeAdFlag(boolean exitNativeAdFlag) {
        this.exitNativeAdFlag = exitNativeAdFlag;
    }

    public void setThanksNativeAdFlag(boolean thanksNativeAdFlag) {
        this.thanksNativeAdFlag = thanksNativeAdFlag;
    }

    public void setStartOneBannerFlag(boolean startOneBannerFlag) {
        this.startOneBannerFlag = startOneBannerFlag;
    }

    public void setStartTwoBannerFlag(boolean startTwoBannerFlag) {
        this.startTwoBannerFlag = startTwoBannerFlag;
    }

    public void setHomeBtnBannerFlag(boolean homeBtnBannerFlag) {
        this.homeBtnBannerFlag = homeBtnBannerFlag;
    }

    public void setOneBtnBannerFlag(boolean oneBtnBannerFlag) {
        this.oneBtnBannerFlag = oneBtnBannerFlag;
    }

    public void setFiveBtnBannerFlag(boolean fiveBtnBannerFlag) {
        this.fiveBtnBannerFlag = fiveBtnBannerFlag;
    }

    public void setDetailBannerFlag(boolean detailBannerFlag) {
        this.detailBannerFlag = detailBannerFlag;
    }

    public void setSplashFlag(boolean splashFlag) {
        this.splashFlag = splashFlag;
    }

    public void setTapToStartFlag(boolean tapToStartFlag) {
        this.tapToStartFlag = tapToStartFlag;
    }

    public void setStartTwoShowingFlag(boolean startTwoShowingFlag) {
        this.startTwoShowingFlag = startTwoShowingFlag;
    }

    public void setTapToStartTwoFlag(boolean tapToStartTwoFlag) {
        this.tapToStartTwoFlag = tapToStartTwoFlag;
    }

    public void setHomeBtnFlag(boolean homeBtnFlag) {
        this.homeBtnFlag = homeBtnFlag;
    }

    public void setOneBtnFlag(boolean oneBtnFlag) {
        this.oneBtnFlag = oneBtnFlag;
    }

    public void setFiveBtnFlag(boolean fiveBtnFlag) {
        this.fiveBtnFlag = fiveBtnFlag;
    }

    public void setExitYesFlag(boolean exitYesFlag) {
        this.exitYesFlag = exitYesFlag;
    }

    public void setDetailShowingFlag(boolean detailShowingFlag) {
        this.detailShowingFlag = detailShowingFlag;
    }

    /**
     * Id setters; an empty or null id is stored like any other value.
     */
    public void setAdmobInterId(String admobInterId) {
        this.admobInterId = admobInterId;
    }

    public void setAdmobAppId(String admobAppId) {
        this.admobAppId = admobAppId;
    }

    public void setAdmobBannerId(String admobBannerId) {
        this.admobBannerId = admobBannerId;
    }

    public void setAdmobNativeId(String admobNativeId) {
        this.admobNativeId = admobNativeId;
    }

    public void setStartAppId(String startAppId) {
        this.startAppId = startAppId;
    }

    /**
     * fb native and banner id setters, one per slot. AdSlotsTest calls only the three native ones
     * that its screens check.
     */
    public void setFbStartTwoNativeAd(String fbStartTwoNativeAd) {
        this.fbStartTwoNativeAd = fbStartTwoNativeAd;
    }

    public void setFbHomeBtnNativeAd(String fbHomeBtnNativeAd) {
        this.fbHomeBtnNativeAd = fbHomeBtnNativeAd;
    }

    public void setFbOneBtnNativeAd(String fbOneBtnNativeAd) {
        this.fbOneBtnNativeAd = fbOneBtnNativeAd;
    }

    public void setFbFiveBtnNativeAd(String fbFiveBtnNativeAd) {
        this.fbFiveBtnNativeAd = fbFiveBtnNativeAd;
    }

    public void setFbDetailNativeAd(String fbDetailNativeAd) {
        this.fbDetailNativeAd = fbDetailNativeAd;
    }

    public void setFbExitNativeAd(String fbExitNativeAd) {
        this.fbExitNativeAd = fbExitNativeAd;
    }

    public void setFbThanksNativeAd(String fbThanksNativeAd) {
        this.fbThanksNativeAd = fbThanksNativeAd;
    }

    public void setFbStartOneBannerAd(String fbStartOneBannerAd) {
        this.fbStartOneBannerAd = fbStartOneBannerAd;
    }

    public void setFbStartTwoBannerAd(String fbStartTwoBannerAd) {
        this.fbStartTwoBannerAd = fbStartTwoBannerAd;
    }

    public void setFbHomeBtnBanner(String fbHomeBtnBanner) {
        this.fbHomeBtnBanner = fbHomeBtnBanner;
    }

    public void setFbOneBtnBanner(String fbOneBtnBanner) {
        this.fbOneBtnBanner = fbOneBtnBanner;
    }

    public void setFbFiveBtnBanner(String fbFiveBtnBanner) {
        this.fbFiveBtnBanner = fbFiveBtnBanner;
    }

    public void setFbDetailBanner(String fbDetailBanner) {
        this.fbDetailBanner = fbDetailBanner;
    }

    /**
     * fb interstitial id setters; DetailScreensTest fills only fbDetailShowingInter.
     */
    public void setFbSplashInter(String fbSplashInter) {
        this.fbSplashInter = fbSplashInter;
    }

    public void setFbTapToStartInter(String fbTapToStartInter) {
        this.fbTapToStartInter = fbTapToStartInter;
    }

    public void setFbStartTwoShowingInter(String fbStartTwoShowingInter) {
        this.fbStartTwoShowingInter = fbStartTwoShowingInter;
    }

    public void setFbTapToStartTwoInter(String fbTapToStartTwoInter) {
        this.fbTapToStartTwoInter = fbTapToStartTwoInter;
    }

    public void setFbHomeBtnInter(String fbHomeBtnInter) {
        this.fbHomeBtnInter = fbHomeBtnInter;
    }

    public void setFbOneBtnInter(String fbOneBtnInter) {
        this.fbOneBtnInter = fbOneBtnInter;
    }

    public void setFbFiveBtnInter(String fbFiveBtnInter) {
        this.fbFiveBtnInter = fbFiveBtnInter;
    }

    public void setFbExitYesInter(String fbExitYesInter) {
        this.fbExitYesInter = fbExitYesInter;
    }

    public void setFbDetailShowingInter(String fbDetailShowingInter) {
        this.fbDetailShowingInter = fbDetailShowingInter;
    }

    /**
     * Setters for the two shared strings; both fields stay null until these run.
     */
    public void setMoreApps(String moreApps) {
        this.moreApps = moreApps;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }
}
