// Stand-in for the Toasty library (not served): the error and success forms the app calls, each
// returning a plain android.widget.Toast made by Toast.makeText that the caller shows.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/**
 * Makes toasts for error and success messages. The caller calls show() on the result.
 */
public class Toasty {

    public static Toast error(Context context, CharSequence message) {
        return error(context, message, Toast.LENGTH_SHORT, true);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return error(context, message, duration, true);
    }

    /**
     * withIcon is accepted for the callers' sake; a plain toast carries no icon.
     */
    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message) {
        return success(context, message, Toast.LENGTH_SHORT, true);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return success(context, message, duration, true);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
