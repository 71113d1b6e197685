/*
 * Lists the phone models of one brand, picked by the integer "Position" extra from the launching
 * intent. onCreate builds the backing list, fills it from one of fourteen string-array resources
 * and binds it to a ListItemLayoutAdapter. At the same time it starts a Facebook interstitial
 * behind a blocking progress dialog with a five-second cutoff, initializes Google Mobile Ads, and
 * posts two adaptive banner loads to their containers. The banner views are created only inside
 * those posted runnables, so the pause, resume and destroy handlers null-check them before use.
 */
package trend.corner.free.any.call.international.phone.wificalling.Appcontent;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

import trend.corner.free.any.call.international.phone.wificalling.R;

public class MobileModelActivityAirtel extends AppCompatActivity {
    /**
     * ListView that displays the model names; it is given the adapter at the end of onCreate.
     */
    ListView brandList;
    private InterstitialAd interstitialAd;
    private ProgressDialog loadingDialog;


    private TextView titleView;
    /**
     * Most recently fetched resource array, used only as the source of the copy loop in
     * showBrandModels.
     */
    private String[] brandModels;

    /**
     * Backing list shared with the adapter; it must exist before showBrandModels runs, because
     * every case appends to it.
     */
    private ArrayList<String> models;
    private ListItemLayoutAdapter adapter;
    /**
     * Never assigned, so it keeps Java's default 0, and an intent without "Position" falls through
     * to case 0.
     */
    int defaultPosition;
    int position;
    private AdView topAdView, bottomAdView;
    private FrameLayout topAdContainer, bottomAdContainer;

    /**
     * Maps the position to a title and a string-array resource, then appends each entry to models;
     * a position outside 0..13 matches no case, leaving the title unchanged and the list empty. It
     * appends without clearing, so calling it twice for one list would duplicate every entry. The
     * title null check skips only the title; the list is still filled.
     */
    private void showBrandModels(int position) {
        switch (position) {

            case 0:

                if (titleView != null)
                    titleView.setText("Apple Models");
                brandModels = getResources().getStringArray(R.array.Airtel_Apple_array);
                for (String model : brandModels) {

                    models.add(String.valueOf(model));
                }
                break;

            case 1:

                if (titleView != null)
                    titleView.setText("OnePlus Models");
                brandModels = getResources().getStringArray(R.array.Airtel_OnePlus_array);
                for (String model : brandModels) {

                    models.add(String.valueOf(model));
                }
                break;

            case 2:

                if (titleView != null)
                    titleView.setText("Xiaomi Models");
                brandModels = getResources().getStringArray(R.array.Airtel_Xiaomi_array);
                for (String model : brandModels) {

                    models.add(String.valueOf(model));
                }
                break;

            case 3:

                if (titleView != null)
                    titleView.setText("Samsung Models");
                brandModels = getResources().getStringArray(R.array.Airtel_Samsung_array);
                for (String model : brandModels) {

                    models.add(String.valueOf(model));
                }
                break;

            case 4:

                if (titleView != null)
                    titleView.setText("Itel Models");
                brandModels = getResources().getStringArray(R.array.Airtel_Itel_array);
                for (String model : brandModels) {

                    models.add(String.valueOf(model));
                }
                break;

            case 5:

                if (titleView != null)
                    titleView.setText("Infinix Models");
                brandModels = getResources().getStringArray(R.array.Airtel_Infinix_array);
                for (String model : brandModels) {

                    models.add(String.valueOf(model));
                }
                break;

            case 6:

                if (titleView != null)
                    titleView.setText("Spice Models");
                brandModels = getResources().getStringArray(R.array.Airtel_Spice_array);
                for (String model : brandModels) {

                    models.add(String.valueOf(model));
                }
                break;

            case 7:

                if (titleView != null)
                    titleView.setText("TECNO Models");
                brandModels = getResources().getStringArray(R.array.Airtel_TECNO_array);
                for (String model : brandModels) {

                    models.add(String.valueOf(model));
                }
                break;

            case 8:

                if (titleView != null)
                    titleView.setText("Mobiistar Models");
                brandModels = getResources().getStringArray(R.array.Airtel_Mobiistar_array);
                for (String model : brandModels) {

                    models.add(String.valueOf(model));
                }
                break;

            case 9:

                if (titleView != null)
                    titleView.setText("Coolpad Models");
                brandModels = getResources().getStringArray(R.array.Airtel_Coolpad_array);
                for (String model : brandModels) {

                    models.add(String.valueOf(model));
                }
                break;

            case 10:

                if (titleView != null)
                    titleView.setText("Gionee Models");
                brandModels = getResources().getStringArray(R.array.Airtel_Gionee_array);
                for (String model : brandModels) {

                    models.add(String.valueOf(model));
                }
                break;

            case 11:

                if (titleView != null)
                    titleView.setText("Micromax Models");
                brandModels = getResources().getStringArray(R.array.Airtel_Micromax_array);
                for (String model : brandModels) {

                    models.add(String.valueOf(model));
                }
                break;


            case 12:

                if (titleView != null)
                    titleView.setText("Xolo Models");
                brandModels = getResources().getStringArray(R.array.Airtel_Xolo_array);
                for (String model : brandModels) {

                    models.add(String.valueOf(model));
                }
                break;

            case 13:

                if (titleView != null)
                    titleView.setText("oppo Models");
                brandModels = getResources().getStringArray(R.array.Airtel_oppo_array);
                for (String model : brandModels) {

                    models.add(String.valueOf(model));
                }
                break;

        }

    }

    /**
     * Converts the top container's pixel width to density-independent pixels for an adaptive
     * banner; for example 1080 px at density 2.75 gives 392.7, truncated to 392 dp. A width of 0
     * means the container has not been laid out, so the full screen width is used instead.
     */
    private AdSize computeTopAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = topAdContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }

    /**
     * Same calculation as computeTopAdSize, measured on the bottom container, so each banner can
     * be sized to its own container.
     */
    private AdSize computeBottomAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = bottomAdContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }

    /**
     * Builds a new AdView on each call and clears the container first, so the container holds only
     * one banner. The size is computed after the view is added and set before loadAd, because an
     * AdView must have its size before it loads. It runs from the runnable posted in onCreate, so
     * the container width is normally known by then.
     */
    private void loadTopBannerAd() {
        // Create a new ad view.
        topAdView = new AdView(this);
        topAdView.setAdUnitId(getString(R.string.Admob_Banner));
        topAdContainer.removeAllViews();
        topAdContainer.addView(topAdView);
        AdSize adSize = computeTopAdSize();
        topAdView.setAdSize(adSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        // Registers one fixed device id as a test device, so requests from that device are marked
        // as test requests.
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = builder.build();
        topAdView.loadAd(adRequest);
    }

    /**
     * Bottom-container counterpart of loadTopBannerAd; it uses the same ad unit string with its
     * own AdView and size.
     */
    private void loadBottomBannerAd() {
        // Create a new ad view.
        bottomAdView = new AdView(this);
        bottomAdView.setAdUnitId(getString(R.string.Admob_Banner));
        bottomAdContainer.removeAllViews();
        bottomAdContainer.addView(bottomAdView);
        AdSize adSize = computeBottomAdSize();
        bottomAdView.setAdSize(adSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = builder.build();
        bottomAdView.loadAd(adRequest);
    }







 /**
  * Shows a non-cancellable dialog and requests a Facebook interstitial; whichever ends it first,
  * the dialog is dismissed. A load shows the ad, an error drops the reference, and the timer
  * destroys the pending ad after 5000 ms. The isShowing check lets the timer act only if neither
  * callback has already dismissed the dialog.
  */
 private void loadInterstitialAd() {
        loadingDialog = new ProgressDialog(this, R.style.FbAdDialogStyle);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
        // Created on the main thread in onCreate, so the Handler uses the main looper and the
        // timeout runnable runs on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    interstitialAd.destroy();
                    interstitialAd = null;

                }
            }
        }, 5000);

        // With cancel disabled, back cannot close the dialog; only the ad callbacks or the timeout
        // dismiss it.
        loadingDialog.setCancelable(false);

        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));



        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                // Ad error callback
                interstitialAd = null;
                loadingDialog.dismiss();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // After the timeout has nulled the field, a late load fails this check, so no ad
                // appears once the user has already been released.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    loadingDialog.dismiss();
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                //Ad impression logged callback
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            // Dropping the reference here means onDestroy skips destroy() for an ad that has
            // already been shown and closed.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd = null;
            }
        });

        interstitialAd.loadAd();
    }

    /**
     * Only delegates to the default back behaviour; the on-screen back button below is routed
     * through this method.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Sets the layout first, because every findViewById call below depends on it. The interstitial
     * request, the SDK initialization and the two posted banner loads then run, and the list is
     * filled last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_model);

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        loadInterstitialAd();

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        topAdContainer = findViewById(R.id.ad_view_container);
        bottomAdContainer = findViewById(R.id.ad_view_container1);
        // Since we're loading the banner based on the adContainerView size, we need to
        // wait until this view is laid out before we can get the width.
        topAdContainer.post(new Runnable() {
            @Override
            public void run() {
                loadTopBannerAd();
            }
        });
        // The bottom banner is posted the same way, so its size also comes from the container's
        // width after layout.
        bottomAdContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBottomBannerAd();
            }
        });



        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


            // The list is created and filled before the adapter is built on the same instance, so
            // the entries show without any change notification.
            models = new ArrayList<>();
            titleView = findViewById(R.id.text);
            brandList = findViewById(R.id.listmbrand);
            // A missing extra yields defaultPosition, which is 0.
            position = getIntent().getIntExtra("Position", defaultPosition);
            showBrandModels(position);
            adapter = new ListItemLayoutAdapter(this, models);
            brandList.setAdapter(adapter);




    }



    /**
     * Releases both banners and the dialog, which onCreate always creates. The interstitial is
     * destroyed only if a reference is still held, since the callbacks and the timeout null it.
     */
    @Override
    public void onDestroy() {

        if (topAdView != null) {
            topAdView.destroy();
        }

        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
        loadingDialog.dismiss();
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }


    /**
     * Pauses the banners before the superclass pause; they stay null until their posted loads have
     * run.
     */
    @Override
    public void onPause() {
        if (topAdView != null) {
            topAdView.pause();
        }
        if (bottomAdView != null) {
            bottomAdView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banners after the superclass resume, mirroring the order in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (topAdView != null) {
            topAdView.resume();
        }
        if (bottomAdView != null) {
            bottomAdView.resume();
        }
    }
}
