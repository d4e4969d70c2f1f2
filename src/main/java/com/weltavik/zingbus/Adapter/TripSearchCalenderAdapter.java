/*
 * Shows a horizontal row of trip dates and highlights the one whose processing_date matches the
 * selected date. Each row's display_date is split on commas into a day label and a date label. The
 * Context used for drawables and colours is not passed in; it is taken from the first view
 * holder's view. Callers change the selection through notifyAdapter, which redraws every row.
 */
package com.weltavik.zingbus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.Model.HorizontalCalender;
import com.weltavik.zingbus.R;

import java.util.List;

public class TripSearchCalenderAdapter extends RecyclerView.Adapter<TripSearchCalenderAdapter.MyViewHolder> {
    /**
     * Set in the MyViewHolder constructor, so it is only non-null once a holder exists;
     * onBindViewHolder depends on this.
     */
    private Context context;

    /**
     * Matched against each item's processing_date after trimming both and ignoring case; it must
     * not be null, or onBindViewHolder throws.
     */
    private String finalDate;
    private int recyclecount = 0;
    private View.OnClickListener mOnItemClickListener;
    public List<HorizontalCalender> arrayList;

    public TripSearchCalenderAdapter(List<HorizontalCalender> arrayList, String finalDate) {
        this.arrayList = arrayList;
        this.finalDate = finalDate;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.v3_journey_date_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TripSearchCalenderAdapter.MyViewHolder holder, int position) {
        // display_date must contain at least one comma. The text before the first comma becomes
        // the day and the text after it becomes the date, so a value without a comma would
        // overflow the array.
        if (arrayList.get(position).display_date!=null) {
            String[] split = arrayList.get(position).display_date.split(",");
            holder.tripDay.setText(split[0]);
            holder.tripDate.setText(split[1]);
        }

        // processing_date must not be null for any item. Only rows that match get the purple
        // background and white text.
        if (finalDate.trim().equalsIgnoreCase(arrayList.get(position).processing_date.trim())) {
            holder.llDate.setBackground(ContextCompat.getDrawable(context,R.drawable.v3_search_trip_date_sel_purple_bg));
            holder.tripDay.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.tripDate.setTextColor(ContextCompat.getColor(context,R.color.white));
        } else {
            // Holders are reused, so the background and colours must be reset here, or a
            // previously highlighted row would keep its look.
            holder.llDate.setBackground(null);
            holder.tripDay.setTextColor(ContextCompat.getColor(context,R.color.Text_black_4));
            holder.tripDate.setTextColor(ContextCompat.getColor(context,R.color.Text_black_4));

        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tripDay,tripDate;
        private final LinearLayout llDate;

        public MyViewHolder(View view) {
            super(view);
            tripDay = view.findViewById(R.id.tripDay);
            tripDate = view.findViewById(R.id.tripDate);
            llDate = view.findViewById(R.id.llDate);
            context = view.getContext();
            // The tag lets a shared click listener get back to the holder and its position from
            // the clicked view.
            view.setTag(this);
            // The listener is read when the holder is created, so setOnItemClickListener must be
            // called before the list first lays out its rows.
            view.setOnClickListener(mOnItemClickListener);
        }
    }


    /**
     * Every row is rebound because both the old and the new highlighted row have to be redrawn.
     */
    public void notifyAdapter(String finalDate) {
        this.finalDate = finalDate;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull MyViewHolder holder) {
        recyclecount = recyclecount + 1;
    }

    public void setOnItemClickListener(View.OnClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
