// Stand-in for the PinView library (com.chaos.view, not served): an edit text for a PIN of a fixed
// number of digits, with the getItemCount() the app calls.
package com.chaos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The number of PIN digits comes from the layout attribute app:itemCount, 4 when it is not set.
 */
public class PinView extends AppCompatEditText {

    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";
    private static final int DEFAULT_ITEM_COUNT = 4;

    private final int itemCount;

    public PinView(Context context) {
        super(context);
        itemCount = DEFAULT_ITEM_COUNT;
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemCount = attrs.getAttributeIntValue(APP_NAMESPACE, "itemCount", DEFAULT_ITEM_COUNT);
    }

    public int getItemCount() {
        return itemCount;
    }
}
