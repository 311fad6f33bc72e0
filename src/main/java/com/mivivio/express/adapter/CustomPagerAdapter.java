/*
 * Feeds a ViewPager slideshow in which each page is a new center-cropped ImageView, and Glide
 * fills it from the URL list with a placeholder drawable showing until the image arrives. The page
 * count is 0 for an empty list and Integer.MAX_VALUE otherwise. instantiateItem wraps the position
 * with modulo, so with 3 URLs page 7 shows URL 1.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.mivivio.express.R;

import java.util.List;

/**
 * Slider pages, one image per URL. The slideshow only ever moves forward, so the pager offers
 * endless pages and page n shows image n modulo the number of URLs.
 */
public class CustomPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> imageUrls;

    public CustomPagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // Returning 0 for an empty list means instantiateItem is never asked for a page, where the
        // modulo by a size of 0 would throw ArithmeticException.
        return imageUrls.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object for each page is the ImageView itself, the value instantiateItem returns.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(imageUrls.get(position % imageUrls.size()))
                .placeholder(R.drawable.placeholder).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added; the cast holds because every key is that
        // ImageView.
        container.removeView((View) object);
    }
}
