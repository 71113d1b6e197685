/*
 * Runs a full-screen guide whose pages are the strings of one string-array resource, which the
 * subclass picks through getStepsArray. onCreate reads that array once, and an inline ViewPager
 * adapter inflates one TextView page per step as the pager asks for it. The adapter adds each page
 * to the pager and removes it again as it leaves the pager's kept range. The back button finishes
 * the screen through onBackPressed.
 */
package trend.corner.free.any.call.international.phone.wificalling.Appcontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import trend.corner.free.any.call.international.phone.wificalling.R;

/**
 * A guide to turning Wi-Fi calling on: one step a page, swiped sideways. Each system's guide names
 * the string-array of its steps.
 */
public abstract class SwipeGuideActivity extends AppCompatActivity {

    /**
     * Must return a string-array resource id; it is read once in onCreate, so the steps do not
     * change while the screen lives.
     */
    protected abstract int getStepsArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_guide);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Final so the anonymous adapter can capture it; an empty array gives a pager with no
        // pages.
        final String[] steps = getResources().getStringArray(getStepsArray());
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return steps.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page view is its own key object, so the pager matches views to positions by
                // identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflating with attachToRoot false returns guide_step's root, which must be a
                // TextView for the cast; the page is then added by hand because ViewPager leaves
                // that to instantiateItem.
                TextView page = (TextView) LayoutInflater.from(container.getContext())
                        .inflate(R.layout.guide_step, container, false);
                page.setText(steps[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The page is dropped rather than kept, so a step swiped back to is inflated
                // again.
                container.removeView((View) object);
            }
        });
    }
}
