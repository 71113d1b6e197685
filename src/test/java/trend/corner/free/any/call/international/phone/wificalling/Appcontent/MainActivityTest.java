/*
 * Exercises the main device-info screen under Robolectric, seeding the shadow TelephonyManager and
 * SubscriptionManager before the screen is opened. The tests fix how the two SIM rows are filled
 * from the operator name or from the active subscriptions, and when the Wi-Fi calling button shows
 * in place of the not-found view. They also check the device rows taken from Build and telephony,
 * the first non-loopback address, and that back finishes the screen.
 */
package trend.corner.free.any.call.international.phone.wificalling.Appcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import trend.corner.free.any.call.international.phone.wificalling.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Settings made through this manager must come before open(), since the screen reads them
     * while it is created.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final TelephonyManager telephony =
            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    /**
     * setup() runs create through resume, so every check sees the screen as first shown.
     */
    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void airtelSimShowsTheWifiCallingButtonThatOpensItsSettings() {
        // With no subscriptions seeded, SIM 1 must show the network operator name and SIM 2 the
        // no-SIM text.
        shadowOf(telephony).setNetworkOperatorName("Airtel");
        MainActivity activity = open();

        assertEquals("Airtel", text(activity, R.id.sim1));
        assertEquals("NO Sim Detected", text(activity, R.id.sim2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnWifiCall).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnNofound).getVisibility());

        // The button must start the system Wi-Fi calling settings by action;
        // getNextStartedActivity takes that intent off Robolectric's record.
        activity.findViewById(R.id.btnWifiCall).performClick();
        assertEquals("android.settings.WIFI_CALLING_SETTINGS",
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void otherOperatorShowsTheNoSimView() {
        shadowOf(telephony).setNetworkOperatorName("Vodafone");
        MainActivity activity = open();

        assertEquals(View.GONE, activity.findViewById(R.id.btnWifiCall).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnNofound).getVisibility());
    }

    @Test
    public void twoSubscriptionsShowBothNamesAndTheSecondCanTurnTheButtonOn() {
        shadowOf(telephony).setNetworkOperatorName("Vodafone");
        // Two active subscriptions must win over the operator name: their display names fill both
        // rows, and since Vodafone alone hides the button, here the visible button must come from
        // the subscriptions.
        shadowOf(context.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setDisplayName("Vi").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setDisplayName("Jio 4G").buildSubscriptionInfo());
        MainActivity activity = open();

        assertEquals("Vi", text(activity, R.id.sim1));
        assertEquals("Jio 4G", text(activity, R.id.sim2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnWifiCall).getVisibility());
    }

    @Test
    public void deviceRowsShowTheBuildTheNetworkAndTheFirstAddress() throws Exception {
        shadowOf(telephony).setNetworkCountryIso("in");
        // A CDMA phone type must be shown as the text CDMA.
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        MainActivity activity = open();

        assertEquals(Build.MODEL, text(activity, R.id.device_name));
        assertEquals(Build.BRAND, text(activity, R.id.brand_name));
        assertEquals(Build.PRODUCT, text(activity, R.id.product_name));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), text(activity, R.id.api_level));
        // The country row must show the ISO code as reported, in lower case.
        assertEquals("in", text(activity, R.id.country));
        assertEquals("CDMA", text(activity, R.id.network_type));

        // Robolectric does not fake java.net interfaces, so the expected address is worked out
        // from the host; the screen must pick the first non-loopback one in enumeration order.
        List<String> addresses = new ArrayList<>();
        for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                if (!addr.isLoopbackAddress()) {
                    // Strips an IPv6 zone suffix, so fe80::1%eth0 becomes fe80::1.
                    addresses.add(addr.getHostAddress().replaceFirst("%.*", ""));
                }
            }
        }
        // With no non-loopback address the row must be empty.
        assertEquals(addresses.isEmpty() ? "" : addresses.get(0), text(activity, R.id.ip_add));
    }

    @Test
    public void backButtonLeaves() {
        MainActivity activity = open();
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
