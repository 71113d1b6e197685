/*
 * Stand-in for the Audience Network SDK's NativeBannerAd, which no registry here serves. There is
 * no ad server: loadAd answers no fill, posted to the main looper, unless a test has called
 * fillNextLoad with the ad's content. Clicks are not tracked.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {

    private static String[] nextFill;

    private NativeAdListener listener;
    private String advertiserName;
    private String socialContext;
    private String sponsoredTranslation;
    private String callToAction;

    /**
     * Context and placement id are ignored; no request is ever made.
     */
    public NativeBannerAd(Context context, String placementId) {
    }

    /** For tests: the next loadAd fills with this content; a null callToAction means none. */
    public static void fillNextLoad(String advertiserName, String socialContext,
                                    String sponsoredTranslation, String callToAction) {
        nextFill = new String[]{advertiserName, socialContext, sponsoredTranslation, callToAction};
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final String[] fill = nextFill;
        nextFill = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fill == null) {
                    listener.onError(NativeBannerAd.this, AdError.NO_FILL);
                    return;
                }
                advertiserName = fill[0];
                socialContext = fill[1];
                sponsoredTranslation = fill[2];
                callToAction = fill[3];
                listener.onAdLoaded(NativeBannerAd.this);
            }
        });
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdSocialContext() {
        return socialContext;
    }

    public String getSponsoredTranslation() {
        return sponsoredTranslation;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public boolean hasCallToAction() {
        return callToAction != null;
    }

    /**
     * Does nothing: onAdClicked and onLoggingImpression never fire, unlike the SDK, which ties the
     * given views to the ad for clicks and impressions.
     */
    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews) {
    }

    public void destroy() {
        listener = null;
    }

    public void unregisterView() {
    }
}
