/*
 * Shows a device-information screen (model, brand, product, Bluetooth name, ANDROID_ID, OS release
 * and API level, network country, phone type, an IP address and SIM names) and shows or hides a
 * button that opens the system Wi-Fi calling settings depending on the SIM names. onCreate drives
 * everything. It first starts a full-screen interstitial behind a non-cancelable progress dialog,
 * then requests a native banner that is bound into a card when it loads, then fills the text views
 * synchronously. The dialog, the interstitial and the native banner are held in fields so
 * onDestroy can release them. The interstitial field is set to null by its callbacks and by a
 * 5-second timeout once it is finished with.
 */
package trend.corner.free.any.call.international.phone.wificalling.Appcontent;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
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

import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.conn.util.InetAddressUtils;

import trend.corner.free.any.call.international.phone.wificalling.R;

public class MainActivity extends AppCompatActivity {

    ImageView wifiCallButton;
    TextView deviceView;
    TextView deviceUserNameView;
    TextView brandView;
    TextView productView;
    TextView imeiView;
    TextView versionView;
    TextView apiLevelView;
    TextView countryView;
    TextView networkTypeView;
    TextView ipView;
    TextView sim1View;
    TextView sim2View;
    TextView noSimView;
    /**
     * Display names of the first two active subscriptions, or for sim1Name the network operator
     * name; null means nothing was found, which onCreate shows as "NO Sim Detected".
     */
    String sim1Name;
    String sim2Name;

    private LinearLayout nativeAdView;
    /**
     * Holder that the inflated native banner layout is placed into; displayNativeAd clears it on
     * each call, so at most one layout is inside.
     */
    private NativeAdLayout nativeAdContainer;

    private NativeBannerAd nativeBannerAd;
    private InterstitialAd interstitialAd;

    TelephonyManager telephonyManager;
    private ProgressDialog progressDialog;

    /**
     * Binds a loaded native banner into nativeAdContainer. It unregisters any earlier binding of
     * this ad, replaces the container contents with a freshly inflated layout and inserts the ad
     * options view. It then fills the advertiser name, social context, sponsored label and
     * call-to-action texts, and finally registers the layout so that only the title and the
     * call-to-action button react to clicks while the icon view shows the ad icon.
     */
    private void displayNativeAd(NativeBannerAd ad) {
        // Unregister last ad
        ad.unregisterView();

        nativeAdContainer.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(this);
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.fb_banner_native_ads, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, ad, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        ad.registerViewForInteraction(
                nativeAdView,
                nativeAdIconView,
                clickableViews);

    }

    /**
     * Creates a native banner for the configured placement and loads it asynchronously; the
     * listener shows the ad card on success and hides it on error, so a failed load leaves no
     * empty card.
     */
    private void loadNativeBannerAd() {

        nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));

        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("diversity", "onError: " + adError.getErrorMessage());
                CardView cardView = findViewById(R.id.cv_native_ad);

                cardView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("divrsity", "onAdLoaded: " + ad);
                CardView cardView = findViewById(R.id.cv_native_ad);

                cardView.setVisibility(View.VISIBLE);
                // The card is made visible before this check; a callback for an ad other than the
                // one currently held in the field is then ignored instead of being bound.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                displayNativeAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // load the ad
        nativeBannerAd.loadAd();
    }

    /**
     * Maps the running SDK level to a release nickname; several levels share one name, e.g.
     * JELLY_BEAN, JELLY_BEAN_MR1 and JELLY_BEAN_MR2 all give "Jelly Bean". Any level not listed
     * returns null.
     */
    private String getAndroidVersionName() {
        switch (Build.VERSION.SDK_INT) {
            case Build.VERSION_CODES.ECLAIR_MR1:
                return "Eclair";

            case Build.VERSION_CODES.FROYO:
                return "Froyo";

            case Build.VERSION_CODES.GINGERBREAD:
            case Build.VERSION_CODES.GINGERBREAD_MR1:
                return "Gingerbread";

            case Build.VERSION_CODES.HONEYCOMB:
            case Build.VERSION_CODES.HONEYCOMB_MR1:
            case Build.VERSION_CODES.HONEYCOMB_MR2:
                return "Honeycomb";

            case Build.VERSION_CODES.ICE_CREAM_SANDWICH:
            case Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1:
                return "IceCream Sandwich";

            case Build.VERSION_CODES.JELLY_BEAN:
            case Build.VERSION_CODES.JELLY_BEAN_MR1:
            case Build.VERSION_CODES.JELLY_BEAN_MR2:
                return "Jelly Bean";
            case Build.VERSION_CODES.KITKAT:
                return "KitKat";

            case Build.VERSION_CODES.LOLLIPOP:
            case Build.VERSION_CODES.LOLLIPOP_MR1:
                return "Lollipop";
            case Build.VERSION_CODES.M:
                return "Marshmallow";
            case Build.VERSION_CODES.N:
            case Build.VERSION_CODES.N_MR1:
                return "Naugat";
            default:
                return null;
        }
    }

    /**
     * Translates the radio type reported by telephonyManager, which onCreate must have assigned
     * first; any type other than CDMA, GSM or NONE yields an empty string.
     */
    private String getPhoneTypeName() {
        switch (telephonyManager.getPhoneType()) {
            case TelephonyManager.PHONE_TYPE_CDMA:
                return "CDMA";
            case TelephonyManager.PHONE_TYPE_GSM:
                return "GSM";
            case TelephonyManager.PHONE_TYPE_NONE:
                return "NONE";
        }

        return "";
    }

    /**
     * Shows a non-cancelable "Loading Ads.." dialog and loads a full-screen interstitial. Three
     * paths end the dialog: onAdLoaded dismisses it and shows the ad, onError dismisses it, or
     * after 5000 ms the posted runnable finds it still showing and gives up.
     */
    private void showInterstitialAd() {

        progressDialog = new ProgressDialog(this,R.style.FbAdDialogStyle);
        progressDialog.setMessage("Loading Ads..");
        progressDialog.show();

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Still showing after 5 seconds means neither onAdLoaded nor onError has run yet;
                // destroying the ad and nulling the field makes a late onAdLoaded return at its
                // null check instead of showing an ad.
                if(progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
            }
        }, 5000);

        // With cancel turned off, the user cannot back out of the dialog; only the callbacks or
        // the timeout close it.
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
                Log.i("hr", "onError:n "+adError.getErrorCode()+" "+adError.getErrorMessage());
                // Nulling the field lets onDestroy skip destroying an ad that failed.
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
                // Reached only when the ad is still held and reports itself loaded; the dialog is
                // dismissed before show() so it does not stay open.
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

    /**
     * Walks every network interface and its addresses in enumeration order and returns the first
     * non-loopback address it meets, whatever its family. An IPv4 text form is returned as is;
     * otherwise the IPv6 form is cut at the '%' scope separator, e.g. "fe80::1%wlan0" becomes
     * "fe80::1". If no such address exists or the enumeration throws, the result is an empty
     * string.
     */
    public String getIpAddress(boolean useIpv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {

                        String sAddr = addr.getHostAddress();

                        if (InetAddressUtils.isIPv4Address(sAddr)) {
                            return sAddr;
                        }
                        int delim = sAddr.indexOf('%'); // drop IPv6 scope suffix
                        return delim < 0 ? sAddr : sAddr.substring(0, delim);
                    }
                }
            }

        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Order matters: the layout must be set before any findViewById, and nativeAdContainer must be
     * found before loadNativeBannerAd so displayNativeAd has a holder when the ad arrives.
     * telephonyManager must also be assigned before getPhoneTypeName and getNetworkCountryIso are
     * used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        showInterstitialAd();
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        loadNativeBannerAd();
        findViewById(R.id.btnWifiCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system screen registered for the Wi-Fi calling settings action.
                startActivity(new Intent("android.settings.WIFI_CALLING_SETTINGS"));
            }
        });

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        wifiCallButton = findViewById(R.id.btnWifiCall);
        deviceView = findViewById(R.id.device_name);
        deviceUserNameView = findViewById(R.id.device_user_name);
        brandView = findViewById(R.id.brand_name);
        productView = findViewById(R.id.product_name);
        imeiView = findViewById(R.id.imei_name);
        versionView = findViewById(R.id.version);
        apiLevelView = findViewById(R.id.api_level);

        telephonyManager = (TelephonyManager) getSystemService(Activity.TELEPHONY_SERVICE);


        networkTypeView = findViewById(R.id.network_type);
        ipView = findViewById(R.id.ip_add);
        countryView = findViewById(R.id.country);
        noSimView = findViewById(R.id.btnNofound);


        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        sim1View = findViewById(R.id.sim1);
        sim2View = findViewById(R.id.sim2);

        SubscriptionManager subscriptionManager;
        // Dual-SIM path, which needs an SDK above LOLLIPOP_MR1 and more than one active
        // subscription; the assignment inside the condition runs only when the SDK test passes,
        // because && short-circuits. With one SIM, or on older releases, the else branch fills
        // only sim1Name from the network operator name and sim2Name stays null.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1
                && (subscriptionManager = SubscriptionManager.from(this)).getActiveSubscriptionInfoCount() > 1) {
            List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            // Indexes 0 and 1 exist because the active count was checked to be above 1.
            SubscriptionInfo simInfo = subscriptionInfoList.get(0);
            SubscriptionInfo simInfo2 = subscriptionInfoList.get(1);
            sim1Name = simInfo.getDisplayName().toString();
            sim2Name = simInfo2.getDisplayName().toString();
        } else
        {
            TelephonyManager manager;
            manager = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
            sim1Name = manager.getNetworkOperatorName();
        }

        if (deviceView != null) {
            deviceView.setText(Build.MODEL);
        }

        if (deviceUserNameView != null) {
            // Empty text when the device has no Bluetooth adapter.
            String userName =  getBluetoothName();
            deviceUserNameView.setText(userName);
        }

        if (brandView != null) {
            brandView.setText(Build.BRAND);
        }

        if (productView != null) {
            productView.setText(Build.PRODUCT);
        }

        if (imeiView != null) {
            // Shows the ANDROID_ID secure setting.
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            imeiView.setText(androidId);
        }

        if (versionView != null) {
            // Release string plus nickname, e.g. SDK_INT 23 with release "6.0" gives "6.0(
            // Marshmallow)".
            versionView.setText(android.os.Build.VERSION.RELEASE + "( "+ getAndroidVersionName()+")");
        }

        if (apiLevelView != null) {
            apiLevelView.setText(String.valueOf(Build.VERSION.SDK_INT));
        }

        RandomAccessFile reader = null;

        try {
            reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");
            reader.close();

        } catch (Exception ex) {

        }

        if (countryView != null) {
            // Two-letter ISO country code of the network the phone is registered on.
            countryView.setText(telephonyManager.getNetworkCountryIso());
        }

        if (networkTypeView != null) {
            networkTypeView.setText(getPhoneTypeName());
        }

        if (ipView != null) {
            ipView.setText(getIpAddress(true));
        }

        // sim1View and sim2View are used without null checks, so the layout must contain both ids.
        if (sim1Name != null){
            sim1View.setText(sim1Name);
        }
        else
        {
            sim1View.setText("NO Sim Detected");
        }
        if (sim2Name != null){
            sim2View.setText(sim2Name);
        }
        else {
            sim2View.setText("NO Sim Detected");
        }

        // The decision below reads the texts back from the views, so it sees the "NO Sim Detected"
        // fallback, which starts with N and never matches.
        final String sim1 = (String) sim1View.getText();
        final String sim2 = (String) sim2View.getText();

        // The Wi-Fi calling button shows when either SIM label starts with a or j in either case.
        // E.g. labels "Abc" and "NO Sim Detected" show the button and hide noSimView; a pair where
        // neither label starts that way hides the button and shows noSimView instead.
        if (sim1.startsWith("a")||sim1.startsWith("A")||sim1.startsWith("j")||sim1.startsWith("J")||sim2.startsWith("a")||sim2.startsWith("A")||sim2.startsWith("j")||sim2.startsWith("J")){
            wifiCallButton.setVisibility(View.VISIBLE);
            noSimView.setVisibility(View.GONE);
        }
        else {
            wifiCallButton.setVisibility(View.GONE);
            noSimView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Dismisses the loading dialog and destroys both ads, so none outlives the activity.
     */
    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        nativeBannerAd.destroy();
        super.onDestroy();
        // The interstitial may already be null after dismissal, error or the timeout, so it is
        // destroyed only if still held.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    /**
     * Returns the default Bluetooth adapter's name, or an empty string on devices without an
     * adapter.
     */
    public String getBluetoothName() {
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    if (bluetoothAdapter != null)
        return bluetoothAdapter.getName();
    return "";
    }
}
