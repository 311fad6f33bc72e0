package com.github.daldafen.andutils.android.graphics.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;

public class GradientDrawableHelper {

    public static Drawable generateDrawable(@ColorInt int color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(color);
        return gd;
    }

    /**
     * @param orientation various orientation to draw
     * @param colors colors to be distributed on the gradient
     * @return draw able to use by setBackground()
     */
    public static Drawable generateDrawable(GradientDrawable.Orientation orientation, @ColorInt int... colors) {
        GradientDrawable gd = new GradientDrawable(orientation, colors);
        return gd;
    }
    /**
     * @param type {@link GradientDrawable} GradientDrawable.LINEAR_GRADIENT or RADIAL_GRADIENT
     * @param colors colors to be distributed
     * @return draw able to use by setBackground()
     */
    public static Drawable generateDrawable(int type, float radius, float x, float y, @ColorInt int... colors) {
        // The orientation only matters for a linear type; a radial gradient ignores it.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setGradientType(type);
        // The radius applies only to a radial gradient.
        gd.setGradientRadius(radius);
        // x and y are fractions of the bounds, so 0.5f, 0.5f centers the gradient.
        gd.setGradientCenter(x, y);
        return gd;
    }
}
