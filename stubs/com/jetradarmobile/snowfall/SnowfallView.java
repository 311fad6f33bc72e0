// Stand-in for the Snowfall library (com.jetradarmobile.snowfall, not served): the view type the
// data-binding class holds; the app calls none of its members.
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SnowfallView extends View {

    public SnowfallView(Context context) {
        super(context);
    }

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
