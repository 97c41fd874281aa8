// Stand-in for Google Mobile Ads (com.google.android.gms.ads): only what this app calls, no network.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
