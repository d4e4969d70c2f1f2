/*
 * Supplies pages to an infinite banner. Each page is a bare ImageView, and bind loads an image
 * into it from the carousel entry at the same position. The page count is the size of the images
 * list, but the pictures themselves come from the static StaticFields.crouselList, so each
 * position below that count needs a matching carousel entry.
 */
package com.weltavik.zingbus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.infinitebanner.AbsBannerAdapter;
import com.squareup.picasso.Picasso;
import com.weltavik.zingbus.Fragments.HomeFragment;
import com.weltavik.zingbus.Utils.StaticFields;

import java.util.ArrayList;

public class MyBannerAdapter extends AbsBannerAdapter {

    Context context;
    LayoutInflater layoutInflater;
    ArrayList<String> images = new ArrayList<>();
    HomeFragment homeFragment;

    public MyBannerAdapter(Context context, ArrayList<String> images, HomeFragment homeFragment) {
        this.context = context;
        this.images = images;
        this.homeFragment = homeFragment;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected int getCount() {
        return images.size();
    }

    @Override
    protected View makeView(final Context context) {
        ImageView imageView = new ImageView(context);
        // Every page fills the banner, and FIT_XY stretches the picture to that size whatever its
        // aspect ratio.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundColor(Color.TRANSPARENT);

        return imageView;
    }


    @Override
    protected void bind(View view, final int position) {
        try {
            if (StaticFields.crouselList.get(position).assetType.equalsIgnoreCase("IMAGE")) {
                // Takes the last three characters of the link, so ".../promo.gif" gives "gif". A
                // link shorter than three characters throws here, and the catch below handles it.
                String extension = StaticFields.crouselList.get(position).link.substring(StaticFields.crouselList.get(position).link.length() - 3, StaticFields.crouselList.get(position).link.length());
                // GIF links go to Glide, which can play animated images; every other link goes to
                // Picasso.
                if (extension.equalsIgnoreCase("gif")) {
                    Glide.with(context).load(StaticFields.crouselList.get(position).link).into((ImageView) view);
                    Glide.with(context).load(StaticFields.crouselList.get(position).link).into((ImageView) view);
                } else {
                    Picasso.with(context).load(StaticFields.crouselList.get(position).link).into((ImageView) view);
                }

            }
            else {
                Picasso.with(context).load(StaticFields.crouselList.get(position).link).into((ImageView) view);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




}
