/*
 * Shows amenity records in a RecyclerView, each row an icon and a text label. onCreateViewHolder
 * inflates the row layout, and MyViewHolder finds the two child views once per row.
 * onBindViewHolder then maps each item's name key to a display label and a drawable. The
 * constructor keeps a reference to the caller's list, so the count and each bind read whatever
 * that list holds at the time.
 */
package com.weltavik.zingbus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.Model.Amenities;
import com.weltavik.zingbus.R;

import java.util.ArrayList;

public class AmenitiesAdapter extends RecyclerView.Adapter<AmenitiesAdapter.MyViewHolder> {
    /**
     * Indexed directly by the adapter position in onBindViewHolder and sized by getItemCount; the
     * adapter itself never changes it.
     */
    private ArrayList<Amenities> arrlist;
    private Context context;

    public AmenitiesAdapter(ArrayList<Amenities> arrlist, Context context) {
        this.arrlist = arrlist;
        this.context = context;
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; parent is still passed so
     * the layout's own size parameters resolve against it.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.amenities_item_layout, parent, false);
        return new MyViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // item.name must be non-null, because the equals calls below are made on it.
        Amenities item = arrlist.get(position);
        // The raw name is set first, so a name that matches none of the branches below still shows
        // as text. The image is cleared first, so such a name shows no image.
        holder.txt_amenities.setText(item.name);
        holder.img_amenities.setImageDrawable(null);

        // Keys match exactly and case-sensitively: "wifi" gets the Free Wifi label and icon, while
        // "WiFi" matches no branch and keeps its raw text with no image.
        if (item.name.equals("airFreshener")) {
            holder.txt_amenities.setText("  Air Freshner");
            holder.img_amenities.setImageResource(R.drawable.airfresher);
        } else if (item.name.equals("chargingPoint")) {
            holder.txt_amenities.setText("  Charging Point");
            holder.img_amenities.setImageResource(R.drawable.chargingpoint);
        } else if (item.name.equals("handSanitizer")) {
            holder.txt_amenities.setText("  Hand Sanitizer");
            holder.img_amenities.setImageResource(R.drawable.handsanitizer);
        } else if (item.name.equals("mask")) {
            holder.txt_amenities.setText("  Face Mask");
            holder.img_amenities.setImageResource(R.drawable.facemask);
        } else if (item.name.equals("medicalKit")) {
            holder.txt_amenities.setText("  Medical Kit");
            holder.img_amenities.setImageResource(R.drawable.medicalkit);
        } else if (item.name.equals("waterBottle")) {
            holder.txt_amenities.setText("  Water Bottle");
            holder.img_amenities.setImageResource(R.drawable.waterbottle);
        } else if (item.name.equals("wifi")) {
            holder.txt_amenities.setText("  Free Wifi");
            holder.img_amenities.setImageResource(R.drawable.wifi);
        }else if (item.name.equals("liveTracking")) {
            holder.txt_amenities.setText("  Live Tracking");
            holder.img_amenities.setImageResource(R.drawable.livetracking);
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return arrlist.size();
    }

    /**
     * Holds the row's two views so each bind sets them without searching the row's view tree
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_amenities;
        ImageView img_amenities;


        /**
         * Runs once per inflated row; recycled rows reuse these references.
         */
        public MyViewHolder(View view) {
            super(view);
            // get the reference of item view's
            txt_amenities = (TextView) view.findViewById(R.id.txt_amenities);
            img_amenities = (ImageView) view.findViewById(R.id.img_amenities);


        }
    }





}
