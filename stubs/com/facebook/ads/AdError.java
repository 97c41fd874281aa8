// Stand-in for Facebook Audience Network (com.facebook.ads): only what this app calls, no network.
package com.facebook.ads;

/** Handed to onError when an ad cannot be served. */
public class AdError {
}
