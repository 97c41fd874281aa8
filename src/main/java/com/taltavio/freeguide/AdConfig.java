package com.taltavio.freeguide;

/**
 * The ad settings that every screen shares: the ids of the first config entry, set by the config
 * loaders, and the switches that gate the ads.
 */
public class AdConfig {
    /** False until a config has loaded. */
    public static boolean adsEnabled;
    /** The AdMob switch. */
    public static boolean admobEnabled = true;
    public static String admobAppId;
    public static String admobBannerId;
    public static String admobNativeId;
    public static String admobInterstitialId;
    public static String startAppId;
    public static String moreApps;
    public static String privacyPolicy;
}
