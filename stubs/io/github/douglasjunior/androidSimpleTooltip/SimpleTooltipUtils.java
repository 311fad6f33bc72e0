// Stand-in for the SimpleTooltip library's SimpleTooltipUtils (not served): the dp to pixel
// conversion the app calls.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.res.Resources;

public final class SimpleTooltipUtils {

    private SimpleTooltipUtils() {
    }

    /**
     * Converts dp to pixels with the screen density, so 4 dp becomes 8 px at density 2.0.
     */
    public static float pxFromDp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
