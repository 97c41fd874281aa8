// Stand-in for Google Mobile Ads (com.google.android.gms.ads): only what this app calls, no network.
package com.google.android.gms.ads;

public class AdSize {
    /** The banner size. */
    public static final AdSize g = new AdSize();
}
