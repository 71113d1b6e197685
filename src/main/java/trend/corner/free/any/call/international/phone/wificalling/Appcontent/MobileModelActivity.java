/*
 * Lists the phone models of one brand. The int extra "Position" picks one of eleven string-array
 * resources, whose entries are copied into models and shown in a ListView through
 * ListItemLayoutAdapter, with the brand title set above. On creation it also starts a Facebook
 * interstitial behind a loading dialog, plus two AdMob adaptive banners (top and bottom). Their
 * loading is posted to run after the containers are laid out so their widths can be measured. The
 * banner views are kept in fields so onPause, onResume and onDestroy can forward the lifecycle to
 * them; each may still be null if its posted load has not run.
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

public class MobileModelActivity extends AppCompatActivity  {

    ListView modelListView;
    /**
     * Backing list handed to the adapter; populateModels appends to it, so it must exist before
     * that call.
     */
    private ArrayList<String> models;
    int position;
    /**
     * Never assigned in the shown code, so it keeps Java's default 0, and a missing Position extra
     * selects the Apple list.
     */
    int defaultPosition;
    /**
     * Array most recently read by populateModels.
     */
    private String[] modelNames;
    private TextView titleView;
    private AdView topAdView;
    private AdView bottomAdView;
    private FrameLayout topAdContainer;
    private FrameLayout bottomAdContainer;
    private InterstitialAd interstitialAd;
    private ListItemLayoutAdapter modelAdapter;
    private ProgressDialog progressDialog;

    /**
     * Sets the title and appends the entries of the string array for index idx: 0 is Apple through
     * 10 Xiaomi, in the order of the cases. Any other index hits default, leaving the list empty
     * and the title as the layout defines it. Entries are appended, not replaced, so a second call
     * would list a brand twice.
     */
    private void populateModels(int idx) {
        switch (idx) {
            case 0:
                if (titleView != null) {
                    titleView.setText("Apple Models");
                }
                modelNames = getResources().getStringArray(R.array.Apple_array);

                for (String var : modelNames) {
                    models.add(String.valueOf(var));
                }
                break;

            case 1:
            if (titleView != null){
                titleView.setText("Coolpad Models");
            }

            modelNames = getResources().getStringArray(R.array.Coolpad_array);

            for (String var:modelNames) {
                models.add(String.valueOf(var));
                }
            break;

            case 2:
                if (titleView != null){
                    titleView.setText("Google Models");
                }

                modelNames = getResources().getStringArray(R.array.Google_array);

                for (String var:modelNames) {
                    models.add(String.valueOf(var));
                }
                break;

            case 3:
            if(titleView != null){
            titleView.setText("Infinix Models");
        }
            modelNames = getResources().getStringArray(R.array.Infinix_array);

            for (String var:modelNames) {
                models.add(String.valueOf(var));
            }
            break;

            case 4:
                if(titleView != null){
                    titleView.setText("Lava Models");
                }
                modelNames = getResources().getStringArray(R.array.Lava_array);

                for (String var:modelNames) {
                    models.add(String.valueOf(var));
                }
                break;

            case 5:
            if(titleView != null) {
                titleView.setText("Mobiistar Models");
            }
            modelNames = getResources().getStringArray(R.array.Mobiistar_array);

            for (String var:modelNames) {
                models.add(String.valueOf(var));
            }
            break;

            case 6:
                if (titleView != null) {
                    titleView.setText("Motorola Models");
                }
                modelNames = getResources().getStringArray(R.array.Motorola_array);

                for (String var : modelNames) {
                    models.add(String.valueOf(var));
                }
                break;

            case 7:
                if (titleView != null) {
                    titleView.setText("Samsung Models");
                }
                modelNames = getResources().getStringArray(R.array.Samsung_array);

                for (String var : modelNames) {
                    models.add(String.valueOf(var));
                }
                break;

            case 8:
                if (titleView != null) {
                    titleView.setText("TECNO Models");
                }
                modelNames = getResources().getStringArray(R.array.TECNO_array);

                for (String var : modelNames) {
                    models.add(String.valueOf(var));
                }
                break;
            case 9:
                if (titleView != null) {
                    titleView.setText("Vivo Models");
                }
                modelNames = getResources().getStringArray(R.array.Vivo_array);

                for (String var : modelNames) {
                    models.add(String.valueOf(var));
                }
                break;

            case 10:
                if (titleView != null) {
                    titleView.setText("Xiaomi Models");
                }
                modelNames = getResources().getStringArray(R.array.Xiaomi_array);

                for (String var : modelNames) {
                    models.add(String.valueOf(var));
                }
                break;

            default:
                break;


        }
    }

    /**
     * Computes an adaptive banner size from the top container's width. It takes the container's
     * pixel width, or the display width when the container reports 0 because it is not laid out,
     * divides by the screen density and truncates to dp. E.g. 1080 px at density 2.75 gives 392.7,
     * cast to 392 dp, which is passed for the current orientation.
     */
    private AdSize buildTopAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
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
     * Same computation as buildTopAdSize but measured on bottomAdContainer, so the two banners can
     * differ if their containers have different widths.
     */
    private AdSize buildBottomAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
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
     * Creates a fresh AdView for the banner placement, puts it alone in the top container, sizes
     * it and starts the request; the size is set before loadAd. Called from the runnable posted in
     * onCreate.
     */
    private void loadTopBannerAd() {

        topAdView = new AdView(this);
        topAdView.setAdUnitId(getString(R.string.Admob_Banner));
        topAdContainer.removeAllViews();
        topAdContainer.addView(topAdView);
        AdSize adSize = buildTopAdSize();

        // Set the adSize.
        topAdView.setAdSize(adSize);

        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");

        AdRequest adRequest = adRequestBuilder.build();

        // Start loading the ad.
        topAdView.loadAd(adRequest);
    }

    /**
     * Bottom counterpart of loadTopBannerAd, filling bottomAdContainer with its own AdView for the
     * same placement id.
     */
    private void loadBottomBannerAd() {

        bottomAdView = new AdView(this);
        bottomAdView.setAdUnitId(getString(R.string.Admob_Banner));
        bottomAdContainer.removeAllViews();
        bottomAdContainer.addView(bottomAdView);
        AdSize adSize = buildBottomAdSize();

        // Set the adSize.
        bottomAdView.setAdSize(adSize);

        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");

        AdRequest adRequest = adRequestBuilder.build();

        // Start loading the ad.
        bottomAdView.loadAd(adRequest);
    }

    /**
     * Shows a non-cancelable loading dialog and loads a full-screen interstitial. The dialog is
     * dismissed by onAdLoaded (which then shows the ad), by onError, or by the runnable posted for
     * 5000 ms later.
     */
    private void showInterstitialAd() {
        progressDialog = new ProgressDialog(this, R.style.FbAdDialogStyle);
        progressDialog.setMessage("Loading Ads..");
        progressDialog.show();

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A dialog still showing means no callback has finished the load; destroying and
                // nulling the ad makes any later onAdLoaded stop at its null check.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
            }
        }, 5000);

        progressDialog.setCancelable(false);

        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd = null;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                // Nulled here and on dismissal so onDestroy destroys only an ad still held.
                interstitialAd = null;
                progressDialog.dismiss();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                    return;
                }
                // Only the held, loaded ad gets here, so a destroyed one never shows.
                progressDialog.dismiss();
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);

        interstitialAd.loadAd();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_model);

        showInterstitialAd();

        // Starts the AdMob SDK; the empty callback means banner loading does not wait for
        // initialization but runs from the posted runnables below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        topAdContainer = findViewById(R.id.ad_view_container);
        bottomAdContainer = findViewById(R.id.ad_view_container1);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        topAdContainer.post(new Runnable() {
            @Override
            public void run() {
                loadTopBannerAd();
            }
        });

        // The bottom banner is sized the same way, after its own container's layout pass.
        bottomAdContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBottomBannerAd();
            }
        });

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        models = new ArrayList<String>();
        titleView = findViewById(R.id.text);
        modelListView = findViewById(R.id.listmbrand);

        // Index of the brand to list; see populateModels for the mapping.
        position = getIntent().getIntExtra("Position", defaultPosition);
        populateModels(position);
        // The adapter receives the list already filled, so no change notification is needed.
        modelAdapter = new ListItemLayoutAdapter(this, models);
        modelListView.setAdapter(modelAdapter);


    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // Banners can still be null here if the posted load runnables have not yet run.
        if (topAdView != null) {
            topAdView.pause();
        }
        if (bottomAdView != null) {
            bottomAdView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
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

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Banners are destroyed and the loading dialog dismissed before the superclass call; the
        // interstitial is destroyed after it.
        progressDialog.dismiss();
        if (topAdView != null) {
            topAdView.destroy();
        }
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
        super.onDestroy();
        // The interstitial is null after dismissal, error or timeout, so only one still held is
        // destroyed.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }



}
