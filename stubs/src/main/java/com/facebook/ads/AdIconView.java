/*
 * Stand-in for the Audience Network SDK's AdIconView, which no registry here serves: a plain view
 * where the ad's icon goes, inflatable from a layout.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
