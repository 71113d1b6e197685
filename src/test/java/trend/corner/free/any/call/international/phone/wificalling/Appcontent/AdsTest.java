/*
 * Drives each ad-bearing screen under Robolectric against ad classes that answer no fill through a
 * message posted to the main looper unless a test has called fillNextLoad first. The checks cover
 * the "Loading Ads.." progress dialog: it survives back presses, stays until the interstitial's
 * answer runs on the looper, and closes when the screen is destroyed. A filled load must close the
 * dialog and show the interstitial exactly once, and a filled native banner must put its texts
 * into the cv_native_ad card, hiding the call-to-action button when the ad has none.
 */
package trend.corner.free.any.call.international.phone.wificalling.Appcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import trend.corner.free.any.call.international.phone.wificalling.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Screens that open the loading dialog and request an interstitial while being created.
     */
    private static final List<Class<? extends Activity>> INTERSTITIAL_SCREENS = Arrays.asList(
            MainActivity.class, MobileModelActivity.class, MobileModelActivityAirtel.class,
            SelectGuideOptionActivity.class);
    /**
     * The screens among them that also load a native banner into cv_native_ad.
     */
    private static final List<Class<? extends Activity>> NATIVE_BANNER_SCREENS = Arrays.asList(
            MainActivity.class, SelectGuideOptionActivity.class);

    @Test
    public void withNoFillTheLoadingDialogHoldsUntilTheErrorAndTheNativeCardHides() {
        for (Class<? extends Activity> screen : INTERSTITIAL_SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).create().get();
            // create() alone does not run the posted load, so the dialog it opened is still the
            // latest one and still showing.
            ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(screen.getSimpleName(), dialog.isShowing());
            assertEquals("Loading Ads..", shadowOf(dialog).getMessage().toString());
            // The dialog must ignore back; the assertion after this checks that it stays up.
            dialog.onBackPressed();
            assertTrue(screen.getSimpleName(), dialog.isShowing());

            // Running the posted no-fill answer must make the screen close the dialog and, on
            // banner screens, set the card to GONE.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(screen.getSimpleName(), dialog.isShowing());
            if (NATIVE_BANNER_SCREENS.contains(screen)) {
                assertEquals(View.GONE, activity.findViewById(R.id.cv_native_ad).getVisibility());
            }
        }
    }

    @Test
    public void closingAScreenWhileTheDialogShowsDismissesIt() {
        for (Class<? extends Activity> screen : INTERSTITIAL_SCREENS) {
            // Destroying before the looper runs leaves the load unanswered, so the screen itself
            // must dismiss the dialog during teardown.
            Robolectric.buildActivity(screen).create().destroy();
            assertFalse(screen.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
            // Drains five seconds of main-looper work so answers posted for the destroyed screen
            // run now instead of during the next screen's checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
    }

    @Test
    public void aFilledInterstitialClosesTheDialogAndIsShown() {
        for (Class<? extends Activity> screen : INTERSTITIAL_SCREENS) {
            // shownCount is static and carries over from earlier tests, so the expectation is
            // relative to its value here.
            int shown = InterstitialAd.shownCount();
            InterstitialAd.fillNextLoad();
            // Unlike create() in the first test, the assertions below need the filled load to have
            // been delivered by the time setup() returns.
            Robolectric.buildActivity(screen).setup();

            assertFalse(screen.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
            assertEquals(screen.getSimpleName(), shown + 1, InterstitialAd.shownCount());
        }
    }

    /**
     * Reads the text of a TextView inside the card; the cast fails if the id belongs to another
     * kind of view.
     */
    private static String text(View adView, int id) {
        return ((TextView) adView.findViewById(id)).getText().toString();
    }

    @Test
    public void aFilledNativeBannerShowsItsContentInTheCard() {
        for (Class<? extends Activity> screen : NATIVE_BANNER_SCREENS) {
            // Arguments are advertiser name, social context, sponsored label and call to action,
            // in that order.
            NativeBannerAd.fillNextLoad("Acme", "2M people use it", "Sponsored", "Install");
            View card = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.cv_native_ad);

            assertEquals(View.VISIBLE, card.getVisibility());
            assertEquals("Acme", text(card, R.id.native_ad_title));
            assertEquals("2M people use it", text(card, R.id.native_ad_social_context));
            assertEquals("Sponsored", text(card, R.id.native_ad_sponsored_label));
            assertEquals("Install", text(card, R.id.native_ad_call_to_action));
            assertEquals(View.VISIBLE, card.findViewById(R.id.native_ad_call_to_action).getVisibility());

            // A null call to action makes hasCallToAction false, and the screen must then hide the
            // button with INVISIBLE, which keeps its space, rather than GONE.
            NativeBannerAd.fillNextLoad("Acme", "2M people use it", "Sponsored", null);
            card = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.cv_native_ad);
            assertEquals(View.INVISIBLE, card.findViewById(R.id.native_ad_call_to_action).getVisibility());
        }
    }
}
