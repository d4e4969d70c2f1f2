/*
 * Builds the carousel pages for a ViewPager. Each page is inflated from carousel_item, gets its
 * image from the StaticFields.crouselList entry at the same position, and sends taps back to
 * HomeFragment.pagerClick. The page count is the size of the images list, so the carousel list
 * needs an entry for every position below it. The inflated page itself is the key object, so the
 * pager's lookups and removals compare views directly.
 */
package com.weltavik.zingbus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.weltavik.zingbus.Fragments.HomeFragment;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

import java.util.ArrayList;

public class MyCustomPagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater layoutInflater;
    ArrayList<String> images = new ArrayList<>();
    HomeFragment homeFragment;

    public MyCustomPagerAdapter(Context context, ArrayList<String> images, HomeFragment homeFragment) {
        this.context = context;
        this.images = images;
        this.homeFragment = homeFragment;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires the carousel_item root to be a LinearLayout; isViewFromObject and
        // destroyItem both throw ClassCastException otherwise.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without attaching, because the pager expects instantiateItem to add the page
        // itself further down.
        View view = layoutInflater.inflate(R.layout.carousel_item, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.carousel_imageView);

        try {
            if (StaticFields.crouselList.get(position).assetType.equalsIgnoreCase("IMAGE")) {
                // The last three characters of the link choose the loader: "gif" goes to Glide for
                // animation, and anything else goes to Picasso. A link shorter than three
                // characters throws, and the catch below handles it.
                String extension = StaticFields.crouselList.get(position).link.substring(StaticFields.crouselList.get(position).link.length() - 3, StaticFields.crouselList.get(position).link.length());
                if (extension.equalsIgnoreCase("gif")) {
                    Glide.with(context).load(StaticFields.crouselList.get(position).link).into(imageView);
                    Glide.with(context).load(StaticFields.crouselList.get(position).link).into(imageView);
                } else {
                    Picasso.with(context).load(StaticFields.crouselList.get(position).link).into(imageView);
                }
                // IMAGE assets are stretched to fill the page, while other asset types keep their
                // aspect ratio and are centred.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setBackgroundColor(Color.TRANSPARENT);
            }
            else {
                Picasso.with(context).load(StaticFields.crouselList.get(position).link).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setBackgroundColor(Color.TRANSPARENT);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        container.addView(view);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position this page was built for, not the page's current position.
                homeFragment.pagerClick(position);
            }
        });

        return view;


    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
