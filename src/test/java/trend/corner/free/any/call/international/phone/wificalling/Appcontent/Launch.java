/*
 * Builds the Intent from system properties, takes the screen through setup under native graphics
 * so real drawing works, and gives it six seconds of main-looper time. The decor view is then
 * walked depth first, printing only views that are shown and have some visible area, before the
 * whole window is drawn into an ARGB bitmap and written as PNG.
 */
package trend.corner.free.any.call.international.phone.wificalling.Appcontent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: opens the screen that -Dscreen names (with -Dposition=N as its "Position" extra) as a
 * user would, prints the id and text of each TextView shown and saves the screen as
 * target/SCREEN.png. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void open() throws Exception {
        String screen = System.getProperty("screen", "MainActivity");
        // The named class must sit in this package and extend Activity, or forName or asSubclass
        // throws and the run fails.
        Class<? extends Activity> type = Class.forName(Launch.class.getPackage().getName() + "." + screen)
                .asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // position must parse as an int; anything else throws NumberFormatException.
        if (System.getProperty("position") != null) {
            intent.putExtra("Position", Integer.parseInt(System.getProperty("position")));
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Six seconds of main-looper time let posted ad answers and delayed work run before the
        // capture.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        View decor = activity.getWindow().getDecorView();
        print(decor);
        // Sizes come from the layout done during setup; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target must already exist.
        try (OutputStream out = new FileOutputStream("target/" + screen + ".png")) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/" + screen + ".png");
    }

    private static void print(View view) {
        // A hidden or fully clipped view is skipped with its whole subtree, so off-screen pager
        // pages and gone cards print nothing.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            // Views with no id print as "-".
            String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
