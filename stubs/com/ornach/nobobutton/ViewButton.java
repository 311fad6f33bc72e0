// Stand-in for the NoboButton library's ViewButton (com.ornach.nobobutton, not served): a
// clickable layout that holds its child views and takes click listeners.
package com.ornach.nobobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ViewButton extends LinearLayout {

    public ViewButton(Context context) {
        super(context);
    }

    public ViewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
