/*
 * Builds one full-size image page per wallpaper for a ViewPager. Each page is a new ImageView
 * whose large image Glide loads over a placeholder. The view itself is the page key, so creating,
 * matching and removing a page all use the same object.
 */
package com.pelronor.wallppro.aliwaladapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.pelronor.wallppro.R;
import com.pelronor.wallppro.aliwalmodel.aliwalWallpapers.Hit;

import java.util.List;

/**
 * One full-size image page per wallpaper.
 */
public class AliwalVPImagePreview extends PagerAdapter {

    private Context context;
    private List<Hit> wallpapers;

    public AliwalVPImagePreview(Context context, List<Hit> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A fresh view is made for every page the pager asks for. Pages that scroll away are
        // dropped in destroyItem, not reused.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context)
                .load(wallpapers.get(position).getLargeImageURL())
                .placeholder(R.drawable.img_placeholder)
                .into(imageView);
        // The pager shows only views added to the container. The returned view is the key passed
        // back to destroyItem and isViewFromObject.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
