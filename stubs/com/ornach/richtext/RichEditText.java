// Stand-in for the RichText library's RichEditText (com.ornach.richtext, not served): an edit
// text whose text the app reads with getText and watches with addTextChangedListener.
package com.ornach.richtext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class RichEditText extends AppCompatEditText {

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
