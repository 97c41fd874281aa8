// Stand-in for Facebook Audience Network (com.facebook.ads): only what this app calls, no network.
package com.facebook.ads;

public interface Ad {
}
