/*
 * Hands the Android steps string-array to the shared swipe guide, which shows each step as one
 * sideways-swiped page.
 */
package trend.corner.free.any.call.international.phone.wificalling.Appcontent;

import trend.corner.free.any.call.international.phone.wificalling.R;

/**
 * The guide to turning Wi-Fi calling on on Android.
 */
public class AndroidSwipeActivity extends SwipeGuideActivity {

    @Override
    protected int getStepsArray() {
        return R.array.android_steps;
    }
}
