/*
 * Stand-in for the Audience Network SDK's AdOptionsView, which no registry here serves: a plain,
 * empty view where the ad's choices icon goes.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {

    /**
     * Ignores the ad and layout and draws nothing; the SDK's view shows the ad's choices icon.
     */
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout adLayout) {
        super(context);
    }
}
