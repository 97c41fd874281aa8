// Stand-in for Google Mobile Ads (com.google.android.gms.ads): only what this app calls, no network.
package com.google.android.gms.ads;

/** The callbacks of an ad; each does nothing unless overridden. */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
