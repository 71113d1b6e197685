/*
 * Stand-in for the Google Mobile Ads SDK's AdView, which no registry here serves. There is no ad
 * server: loadAd answers no fill, posted to the main looper, unless a test has called
 * fillNextLoad; a filled banner shows a plain placeholder of its AdSize.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private static boolean fillNextLoad;

    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    /** For tests: the next loadAd of a banner fills. */
    public static void fillNextLoad() {
        fillNextLoad = true;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest request) {
        // Without a fill nothing happens and no listener hears of it; this class has no
        // setAdListener, while the SDK reports failures through one.
        if (!fillNextLoad) {
            return;
        }
        fillNextLoad = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                float density = getResources().getDisplayMetrics().density;
                View placeholder = new View(getContext());
                placeholder.setBackgroundColor(Color.rgb(255, 204, 128));
                addView(placeholder, new LayoutParams((int) (adSize.getWidth() * density),
                        (int) (adSize.getHeight() * density)));
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
