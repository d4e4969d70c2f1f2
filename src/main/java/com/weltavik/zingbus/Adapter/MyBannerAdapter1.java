/*
 * Supplies images to an infinite banner view from an array of strings. The banner asks for the
 * count. It gets blank full-size ImageViews from makeView and asks bind to fill one for a
 * position, which Glide does by loading the string at that index.
 */
package com.weltavik.zingbus.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.infinitebanner.AbsBannerAdapter;
import com.github.infinitebanner.InfiniteBannerView;

public class MyBannerAdapter1 extends AbsBannerAdapter {
    Activity activity;
    LayoutInflater layoutInflater;
    public String[] IMAGES;

    public MyBannerAdapter1(Activity activity, String[] imageList) {
        this.activity = activity;
        IMAGES = imageList;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected int getCount() {
        // Count comes straight from the array, so an empty array gives a banner with no pages.
        return IMAGES.length;
    }

    @SuppressLint("ResourceType")
    @Override
    protected View makeView(InfiniteBannerView parent) {
        // Views are built in code rather than inflated, and their content is set only in bind.
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        return imageView;
    }

    @Override
    protected void bind(View view, int position) {

        String image = IMAGES[position];
        // Glide loads asynchronously and ties the request to the activity's lifecycle; the string
        // is used as the load source.
        Glide.with(activity)
                .load(image)
                .into(((ImageView) view));

    }
}
