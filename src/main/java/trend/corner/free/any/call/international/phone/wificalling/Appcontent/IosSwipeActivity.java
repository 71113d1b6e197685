/*
 * Points the shared swipe guide at the iPhone steps string-array; paging, full screen and the back
 * button come from the base class.
 */
package trend.corner.free.any.call.international.phone.wificalling.Appcontent;

import trend.corner.free.any.call.international.phone.wificalling.R;

/**
 * The guide to turning Wi-Fi calling on on an iPhone.
 */
public class IosSwipeActivity extends SwipeGuideActivity {

    @Override
    protected int getStepsArray() {
        return R.array.ios_steps;
    }
}
