/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd, which no registry here serves. There is
 * no ad server: loadAd answers no fill, posted to the main looper, unless a test has called
 * fillNextLoad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private static boolean fillNextLoad;
    private static int shownCount;

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** For tests: the next loadAd of an interstitial fills. */
    public static void fillNextLoad() {
        fillNextLoad = true;
    }

    /** For tests: how many interstitials show() has displayed. */
    public static int shownCount() {
        return shownCount;
    }

    /**
     * The ad unit ID is ignored here and loadAd runs without one, whereas the SDK's loadAd throws
     * IllegalStateException if no ID was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final boolean fill = fillNextLoad;
        fillNextLoad = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (adListener == null) {
                    return;
                }
                if (fill) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        shownCount++;
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }
}
