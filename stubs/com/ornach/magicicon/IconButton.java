// Stand-in for the MagicIcon library's IconButton (com.ornach.magicicon, not served): a button
// showing an icon (android:src) that takes click listeners.
package com.ornach.magicicon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class IconButton extends AppCompatImageButton {

    public IconButton(Context context) {
        super(context);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
