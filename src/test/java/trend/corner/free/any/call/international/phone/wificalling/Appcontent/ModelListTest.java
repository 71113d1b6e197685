/*
 * Opens the two model-list screens with a Position extra and checks the title, the list against
 * the matching string-array, and the two banner containers. A screen given no Position must list
 * Apple, and a position with no brand behind it must give an empty list. Each banner must be its
 * container's only child and sized in dp to the container's pixel width.
 */
package trend.corner.free.any.call.international.phone.wificalling.Appcontent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import trend.corner.free.any.call.international.phone.wificalling.R;

@RunWith(RobolectricTestRunner.class)
public class ModelListTest {

    private static Activity open(Class<? extends Activity> screen, Integer position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Without the extra the screen finds no Position and must fall back to its default.
        if (position != null) {
            intent.putExtra("Position", position);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.text)).getText().toString();
    }

    private static String[] list(Activity activity) {
        // Reads the adapter rather than the rows, so entries scrolled off screen are compared too.
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.listmbrand)).getAdapter();
        String[] models = new String[adapter.getCount()];
        for (int i = 0; i < models.length; i++) {
            models[i] = (String) adapter.getItem(i);
        }
        return models;
    }

    /** Each banner sits in its container, as wide in dp as the container. */
    private static void assertBannersFitTheirContainers(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        for (int id : new int[]{R.id.ad_view_container, R.id.ad_view_container1}) {
            FrameLayout container = activity.findViewById(id);
            AdView banner = (AdView) container.getChildAt(0);
            // Exactly one child, so a second banner added on load would fail here.
            assertEquals(1, container.getChildCount());
            // Pixel width over density, truncated: a 1080 px container at density 2.625 must hold
            // a banner 411 dp wide.
            assertEquals((int) (container.getWidth() / metrics.density), banner.getAdSize().getWidth());
        }
    }

    @Test
    public void samsungPositionListsSamsungModelsBetweenTwoBanners() {
        Activity activity = open(MobileModelActivity.class, 7);
        assertEquals("Samsung Models", title(activity));
        assertArrayEquals(activity.getResources().getStringArray(R.array.Samsung_array), list(activity));
        assertBannersFitTheirContainers(activity);
    }

    @Test
    public void noPositionListsApple() {
        Activity activity = open(MobileModelActivity.class, null);
        assertEquals("Apple Models", title(activity));
        assertArrayEquals(activity.getResources().getStringArray(R.array.Apple_array), list(activity));
    }

    @Test
    public void positionWithNoBrandListsNothing() {
        // 11 must be a position with no model array behind it.
        assertEquals(0, list(open(MobileModelActivity.class, 11)).length);
    }

    @Test
    public void airtelOppoPositionListsOppoModelsBetweenTwoBanners() {
        Activity activity = open(MobileModelActivityAirtel.class, 13);
        // On the Airtel screen the title uses the brand in lower case.
        assertEquals("oppo Models", title(activity));
        assertArrayEquals(activity.getResources().getStringArray(R.array.Airtel_oppo_array), list(activity));
        assertBannersFitTheirContainers(activity);
    }
}
