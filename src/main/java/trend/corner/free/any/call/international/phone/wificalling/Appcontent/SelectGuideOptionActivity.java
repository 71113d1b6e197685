/*
 * Shows a choice screen whose two buttons open AndroidSwipeActivity or IosSwipeActivity, with
 * three kinds of ads around it. onCreate starts a Facebook interstitial behind a blocking progress
 * dialog with a five-second cutoff. It also requests a Facebook native banner, which fills a card
 * when it loads and hides the card on error. Every onResume requests a new AdMob interstitial, and
 * each button click starts the next activity and then shows that interstitial only if it has
 * loaded. onDestroy dismisses the dialog and destroys the native banner and any Facebook
 * interstitial still held.
 */
package trend.corner.free.any.call.international.phone.wificalling.Appcontent;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import trend.corner.free.any.call.international.phone.wificalling.R;

public class SelectGuideOptionActivity extends AppCompatActivity {


    /**
     * AdMob interstitial, replaced on every onResume; it is nulled after it closes or fails to
     * load, so showAdmobInterstitial skips it.
     */
    private com.google.android.gms.ads.InterstitialAd admobInterstitial;
    private InterstitialAd interstitialAd;

    private ProgressDialog loadingDialog;

    /**
     * Container from the layout that populateNativeAd clears and refills; it must be looked up
     * before loadNativeBannerAd runs.
     */
    private NativeAdLayout nativeAdContainer;
    private LinearLayout adView;
    private NativeBannerAd nativeBannerAd;

    /**
     * Creates a new instance on each call, dropping any earlier one, and starts loading it with a
     * plain request. The listener nulls the field on close or on a load failure, so a closed ad is
     * not shown twice.
     */
    private void loadAdmobInterstitial(final Context appContext) {
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(appContext);
        admobInterstitial.setAdUnitId(appContext.getResources().getString(R.string.admob_inter));
        final AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        admobInterstitial.loadAd(interstitialAdRequest);
        admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                admobInterstitial = null;
            }

            @Override
            public void onAdFailedToLoad(int loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                admobInterstitial = null;
                Log.i("dsityadmobintr", "onAdFailedToLoad: " + loadAdError);
            }


            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.i("dsityadmobintr", "onAdLeftApplication: ");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }
        });
    }

    /**
     * Binds a loaded native banner to a newly inflated layout. It first unregisters any earlier
     * view binding and clears the container, then inflates without attaching and adds the view
     * once. The ad-choices view goes in at index 0. The ad is registered with the icon view, and
     * only the title and the call-to-action button are clickable.
     */
    private void populateNativeAd(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();

        nativeAdContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);


        adView = (LinearLayout) inflater.inflate(R.layout.fb_banner_native_ads, nativeAdContainer, false);
        nativeAdContainer.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);

        AdOptionsView adChoicesView = new AdOptionsView(this, nativeBannerAd, nativeAdContainer);

        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adChoicesView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    /**
     * Requests the native banner. Error hides the ad card; a load shows the card and fills it
     * through populateNativeAd.
     */
    private void loadNativeBannerAd() {

        nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));

        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("diversity", "onError: " + adError.getErrorMessage());
                CardView cv = findViewById(R.id.cv_native_ad);

                cv.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {

                Log.e("divrsity", "onAdLoaded: " + ad);
                CardView cv = findViewById(R.id.cv_native_ad);

                cv.setVisibility(View.VISIBLE);
                // The card is made visible before this check. A callback for an ad object other
                // than the current field is ignored, so only the latest request populates the
                // views.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                populateNativeAd(nativeBannerAd);

            }

            @Override
            public void onAdClicked(Ad ad) {



            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });


        nativeBannerAd.loadAd();
    }

    /**
     * Showing is a no-op when no AdMob interstitial is loaded, or when it was nulled after a close
     * or a failure.
     */
    private void showAdmobInterstitial() {
        // Show the ad if it's ready.
        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        }
    }
    /**
     * Same flow as in the model-list screen: a non-cancellable dialog, a 5000 ms timer that
     * destroys the pending ad if the dialog is still up, and callbacks that dismiss it on load or
     * error.
     */
    private void loadFacebookInterstitial() {
        loadingDialog = new ProgressDialog(this, R.style.FbAdDialogStyle);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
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
                // Guards against a load that arrives after the timeout has already destroyed the
                // ad and cleared the field.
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
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd = null;
            }
        });
        interstitialAd.loadAd();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_guide_option);
        // The container is looked up before loadNativeBannerAd, because populateNativeAd uses it
        // when the ad loads.
        loadFacebookInterstitial();
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        loadNativeBannerAd();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.btnAndroid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target activity is started first; the interstitial appears only if one has
                // loaded, and otherwise the click just navigates.
                startActivity(new Intent(SelectGuideOptionActivity.this, AndroidSwipeActivity.class));
                showAdmobInterstitial();
            }
        });


        findViewById(R.id.btniOS).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SelectGuideOptionActivity.this, IosSwipeActivity.class));
                showAdmobInterstitial();
            }
        });
    }


    /**
     * Dismisses the dialog that onCreate always creates and destroys the native banner. The
     * Facebook interstitial is destroyed only if its callbacks or the timeout have not already
     * cleared it.
     */
    @Override
    protected void onDestroy() {
        loadingDialog.dismiss();
        nativeBannerAd.destroy();
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }



    /**
     * Runs after onCreate and on every return to this screen, so each visit gets a newly requested
     * AdMob interstitial.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAdmobInterstitial(this);
    }
}
