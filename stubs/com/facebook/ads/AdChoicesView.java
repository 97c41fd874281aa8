// Stand-in for Facebook Audience Network (com.facebook.ads): only what this app calls, no network.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A plain view. */
public class AdChoicesView extends View {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
