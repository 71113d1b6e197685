/*
 * Checks the guide chooser and both swipe guides under Robolectric. The chooser's Android and iOS
 * buttons must start the matching guide screen, counting a shown interstitial only when its next
 * load was filled. For each guide, a synthetic finger drag must move the pager from the first step
 * to the second, compared with the guide's string-array, and the back button must finish the
 * screen.
 */
package trend.corner.free.any.call.international.phone.wificalling.Appcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import trend.corner.free.any.call.international.phone.wificalling.R;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void androidButtonOpensTheAndroidGuideWithNoAdWhenNoneFilled() {
        // Baseline of the static show count, which other tests may already have raised.
        int shown = InterstitialAd.shownCount();
        SelectGuideOptionActivity activity = Robolectric.buildActivity(SelectGuideOptionActivity.class).setup().get();

        activity.findViewById(R.id.btnAndroid).performClick();

        assertEquals(AndroidSwipeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No fill was requested, so opening the guide must not show an interstitial.
        assertEquals(shown, InterstitialAd.shownCount());
    }

    @Test
    public void iosButtonOpensTheIosGuideAndShowsTheFilledInterstitial() {
        int shown = InterstitialAd.shownCount();
        // The fill applies to the next load, which the screen starts during setup, so it is set
        // first.
        InterstitialAd.fillNextLoad();
        SelectGuideOptionActivity activity = Robolectric.buildActivity(SelectGuideOptionActivity.class).setup().get();

        activity.findViewById(R.id.btniOS).performClick();

        assertEquals(IosSwipeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(shown + 1, InterstitialAd.shownCount());
    }

    /** Drags the pager from its right edge to its left, as a finger does. */
    private static void swipeLeft(View pager) {
        // All events share one down time and each move is stamped 10 ms later than the last,
        // matching the 10 ms the looper advances between moves, so the pager sees a real drag
        // speed.
        long down = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // The finger starts 10 px in from the right edge and the moves end 10 px from the left.
        float right = pager.getWidth() - 10;
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, right, y, 0));
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            // Step i puts the finger at right - i*(right-10)/10; on a 1080 px pager right is 1070,
            // so x falls by 106 each step, from 964 at i = 1 to 10 at i = 10.
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE,
                    right - i * (right - 10) / 10, y, 0));
        }
        // Lifts at the last move's point 100 ms after the down, then idles a second so the
        // settling scroll finishes.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 10, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * ViewPager keeps neighbouring pages as children too, so the shown one is found by position:
     * with no padding or margin, page n sits at left n times the pager width.
     */
    private static String currentStep(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return ((TextView) page).getText().toString();
            }
        }
        // Null when no child sits at that offset, which fails the caller's equality check.
        return null;
    }

    /**
     * steps is the string-array id the guide should show; it needs at least two entries for the
     * swipe check.
     */
    private static void assertGuideShowsStepsOneAPage(Class<? extends SwipeGuideActivity> guide, int steps) {
        Activity activity = Robolectric.buildActivity(guide).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        String[] expected = activity.getResources().getStringArray(steps);

        assertEquals(expected[0], currentStep(pager));
        swipeLeft(pager);
        // One full-width drag must advance exactly one page.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(expected[1], currentStep(pager));

        activity.findViewById(R.id.backBtn).performClick();
        // The back button goes through onBackPressed, which must finish the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachGuideShowsItsStepsOneAPageSwipedSideways() {
        assertGuideShowsStepsOneAPage(AndroidSwipeActivity.class, R.array.android_steps);
        assertGuideShowsStepsOneAPage(IosSwipeActivity.class, R.array.ios_steps);
    }
}
