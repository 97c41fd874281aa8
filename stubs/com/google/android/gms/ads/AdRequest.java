// Stand-in for Google Mobile Ads (com.google.android.gms.ads): only what this app calls, no network.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /** Adds a test device; the stand-in serves test ads to every device. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
