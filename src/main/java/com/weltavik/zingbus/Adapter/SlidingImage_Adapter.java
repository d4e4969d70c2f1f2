/*
 * Shows a fixed set of drawable resources as pages of a ViewPager, with one login_image_slider
 * layout per page. It keeps no pager state across configuration changes.
 */
package com.weltavik.zingbus.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.weltavik.zingbus.R;

import java.util.ArrayList;

public class SlidingImage_Adapter extends PagerAdapter {

    private ArrayList<Integer> IMAGES;
    private LayoutInflater inflater;
    private Context context;


    public SlidingImage_Adapter(Context context, ArrayList<Integer> IMAGES) {
        this.context = context;
        this.IMAGES=IMAGES;
        inflater = LayoutInflater.from(context);
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.login_image_slider, view, false);

        ImageView img =(ImageView) imageLayout.findViewById(R.id.image_login);
        // Each entry in IMAGES is a drawable resource id, not a URL.
        img.setImageResource(IMAGES.get(position));

        // Index 0 puts the new page first among the container's children; the pager orders pages
        // by position, not by child order.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the inflated layout itself as the key.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }


    @Override
    public Parcelable saveState() {
        // Returning null, with an empty restoreState, means the pager saves and restores no
        // adapter state.
        return null;
    }
}
