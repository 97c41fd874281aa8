// Stand-in for Facebook Audience Network (com.facebook.ads): only what this app calls, no network.
package com.facebook.ads;

public enum AdSize {
    BANNER_320_50
}
