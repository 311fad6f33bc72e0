/*
 * Takes each page's offset from the centre, -1 left to 1 right, and shrinks and fades pages as
 * that offset grows.
 */
package com.mivivio.express.presenters;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer for the shop sliders: pages beside the centred one shrink and fade out.
 */
public class ZoomOutTransformation implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // Pages wholly off screen.
            page.setAlpha(0f);
        } else {
            // Example: offset 0.1 gives max(0.85, 0.9) = 0.9; any offset of 0.15 or more bottoms
            // out at 0.85.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float verticalMargin = page.getHeight() * (1 - scaleFactor) / 2;
            float horizontalMargin = page.getWidth() * (1 - scaleFactor) / 2;
            if (position < 0) {
                page.setTranslationX(horizontalMargin - verticalMargin / 2);
            } else {
                page.setTranslationX(-horizontalMargin + verticalMargin / 2);
            }
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            // Maps scale 0.85..1 onto alpha 0.5..1: scale 0.9 gives 0.5 + 0.05 / 0.15 × 0.5 ≈
            // 0.67.
            page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
