// Stand-in for Google Mobile Ads (com.google.android.gms.ads): only what this app calls, no network.
package com.google.android.gms.ads;

/** The callbacks of an ad; each does nothing unless overridden. */
public abstract class AdListener {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad was opened. */
    public void c() {
    }

    /** The ad has loaded. */
    public void d() {
    }

    /** The ad was clicked. */
    public void e() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
