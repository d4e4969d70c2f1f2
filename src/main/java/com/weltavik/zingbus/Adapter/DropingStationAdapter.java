/*
 * Lists drop stations with their times and a radio button, and keeps the chosen station in static
 * fields on BoardingDropActivity. getView binds a recycled row through a view holder, formats each
 * Timeline's millisFromStart as 12-hour time and checks the row whose name matches
 * BoardingDropActivity.dropStationName. When that name is empty, the first row is checked. Tapping
 * the radio button or the station row moves the single check mark, using
 * last_checked_radio_button, and writes the name into dropStationName and tv_drop_station. Tapping
 * ll_view starts DropingMapsFragment through an Intent.
 */
package com.weltavik.zingbus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.weltavik.zingbus.activity.BoardingDropActivity;
import com.weltavik.zingbus.Model.Timeline;
import com.weltavik.zingbus.MyMaps.DropingMapsFragment;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.FirebaseHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Selection state lives in BoardingDropActivity's static fields, so tv_drop_station must be set
 * before rows are bound or the setText calls fail.
 */
public class DropingStationAdapter extends BaseAdapter {

    private Activity context;
    private List<Timeline> arrlist;
    private LayoutInflater inflater;
    /**
     * Holds the radio button checked most recently, so that the next tap can uncheck it and keep a
     * single choice on screen.
     */
    private RadioButton last_checked_radio_button = null;

    public DropingStationAdapter(Activity context, List<Timeline> relationModelList) {
        this.context = context;
        this.arrlist = relationModelList;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * The row count follows arrlist's current size; the list must be non-null.
     */
    public int getCount() {
        return arrlist.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final MyViewHolder mViewHolder;

        // Rows are recycled: a new row is inflated only when the list view passes no old one, and
        // its holder is stored as the tag for later reuse.
        if (view == null) {

            view = inflater.inflate(R.layout.a_station_list_item, parent, false);
            mViewHolder = new MyViewHolder();
            mViewHolder.tv_station_name = (TextView) view.findViewById(R.id.tv_station_name);
            mViewHolder.rb_radio_button = (RadioButton) view.findViewById(R.id.rb_radio_button);
            mViewHolder.ll_view = (LinearLayout) view.findViewById(R.id.ll_view);
            mViewHolder.ll_station = (LinearLayout) view.findViewById(R.id.ll_station);
            mViewHolder.tv_station_time = (TextView) view.findViewById(R.id.tv_station_time);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) view.getTag();
        }

        // Every bind rewrites the name, time, check state and listeners, because a recycled row
        // still carries the previous station's values.
        mViewHolder.tv_station_name.setText(arrlist.get(position).name);
        // millisFromStart is treated as epoch milliseconds and formatted as a 12-hour time with
        // AM/PM in the device's default time zone and locale.
        String time = new SimpleDateFormat("hh:mm aa").format(new Date(arrlist.get(position).millisFromStart));
        // Upper-casing keeps the marker as AM/PM in locales that return it in lowercase.
        mViewHolder.tv_station_time.setText(time.toUpperCase());

        // With no drop station chosen yet, the first one is preselected
        if (BoardingDropActivity.dropStationName.equalsIgnoreCase("")) {
            if (position == 0) {
                mViewHolder.rb_radio_button.setChecked(true);
                last_checked_radio_button = mViewHolder.rb_radio_button;

                // Writing the name here means later rows see a non-empty dropStationName and go to
                // the matching branch instead.
                BoardingDropActivity.dropStationName = arrlist.get(position).name;
                BoardingDropActivity.tv_drop_station.setText(arrlist.get(position).name);
            }
        } else {
            // The match ignores case, so "Pune" and "pune" count as the same station.
            if (arrlist.get(position).name.equalsIgnoreCase(BoardingDropActivity.dropStationName)) {
                mViewHolder.rb_radio_button.setChecked(true);
                last_checked_radio_button = mViewHolder.rb_radio_button;

                BoardingDropActivity.dropStationName = arrlist.get(position).name;
                BoardingDropActivity.tv_drop_station.setText(arrlist.get(position).name);

            } else {
                // Unchecking is explicit, because a recycled row may still show the check of the
                // station it held before.
                mViewHolder.rb_radio_button.setChecked(false);
            }
        }

        // The listener is re-attached on each bind, so it captures this call's position. It
        // unchecks the previous button, checks this one, and stores the station name.
        mViewHolder.rb_radio_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    if (last_checked_radio_button != null) {
                        last_checked_radio_button.setChecked(false);
                    }
                    last_checked_radio_button = mViewHolder.rb_radio_button;
                    mViewHolder.rb_radio_button.setChecked(true);
                    BoardingDropActivity.dropStationName = arrlist.get(position).name;
                    BoardingDropActivity.tv_drop_station.setText(arrlist.get(position).name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Tapping anywhere on the station row has the same effect as tapping its radio button.
        mViewHolder.ll_station.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    if (last_checked_radio_button != null) {
                        last_checked_radio_button.setChecked(false);
                    }
                    last_checked_radio_button = mViewHolder.rb_radio_button;
                    mViewHolder.rb_radio_button.setChecked(true);
                    BoardingDropActivity.dropStationName = arrlist.get(position).name;
                    BoardingDropActivity.tv_drop_station.setText(arrlist.get(position).name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Tapping ll_view starts DropingMapsFragment as an activity from the adapter's Activity
        // context; no station data is put on the Intent.
        mViewHolder.ll_view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FirebaseHelper.view_map();
                Intent intent = new Intent(context, DropingMapsFragment.class);
                context.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Caches the row's child views so that a recycled row skips the findViewById lookups.
     */
    private class MyViewHolder {
        TextView tv_station_name, tv_station_time;
        LinearLayout ll_station, ll_view;
        RadioButton rb_radio_button;
    }
}
