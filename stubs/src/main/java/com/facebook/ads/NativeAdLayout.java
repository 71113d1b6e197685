/*
 * Stand-in for the Audience Network SDK's NativeAdLayout, which no registry here serves: the
 * frame that a native ad's views are put in, inflatable from a layout.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
