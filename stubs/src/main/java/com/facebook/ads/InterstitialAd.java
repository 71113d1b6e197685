/*
 * Stand-in for the Audience Network SDK's InterstitialAd, which no registry here serves. There is
 * no ad server: loadAd answers no fill, posted to the main looper, unless a test has called
 * fillNextLoad.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private static boolean fillNextLoad;
    private static int shownCount;

    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    /** For tests: the next loadAd of an interstitial fills. */
    public static void fillNextLoad() {
        fillNextLoad = true;
    }

    /** For tests: how many interstitials show() has displayed. */
    public static int shownCount() {
        return shownCount;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fill = fillNextLoad;
        fillNextLoad = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                loaded = fill;
                if (fill) {
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        shownCount++;
        // Nothing here ever calls onInterstitialDismissed, which the SDK sends when the user
        // closes the ad.
        listener.onInterstitialDisplayed(this);
        return true;
    }
}
