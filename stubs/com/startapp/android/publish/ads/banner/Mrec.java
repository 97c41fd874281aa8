// Stand-in for StartApp's SDK (com.startapp.android.publish.ads.banner): a plain view, no network.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Mrec extends View {

    public Mrec(Context context) {
        super(context);
    }
}
