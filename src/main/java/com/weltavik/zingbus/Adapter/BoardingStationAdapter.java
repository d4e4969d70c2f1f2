/*
 * Lists boarding stations, each with a time and a radio button, and keeps one station selected.
 * getView fills a row, formats the station's millisFromStart as a 12-hour clock time, and restores
 * the selection from the static BoardingDropActivity.boardingStationName, choosing the first row
 * when that name is empty. Tapping a row's radio button or body moves the check there and writes
 * the station name to BoardingDropActivity and its time to StaticFields.checkout_time. The map
 * link opens BoardingMapsFragment, and checkLocationPermission requests fine location when it is
 * not granted.
 */
package com.weltavik.zingbus.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.weltavik.zingbus.activity.BoardingDropActivity;
import com.weltavik.zingbus.Model.Timeline;
import com.weltavik.zingbus.MyMaps.BoardingMapsFragment;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.FirebaseHelper;
import com.weltavik.zingbus.Utils.StaticFields;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BoardingStationAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity context;
    private List<Timeline> arrlist;
    /**
     * The one radio button shown as checked, unchecked before another is checked. It holds a view
     * rather than a position, so after recycling it points to whichever row that view now shows.
     */
    private RadioButton last_checked_radio_button = null;


    public BoardingStationAdapter(Activity context, List<Timeline> arrlist) {

        this.context = context;
        this.arrlist = arrlist;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return arrlist.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is provided; rows read arrlist directly by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MyViewHolder mViewHolder;
        // A new row is inflated and its child views looked up once; a recycled row brings that
        // holder back through its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.a_station_list_item, parent, false);
            mViewHolder = new MyViewHolder();
            mViewHolder.tv_station_name = convertView.findViewById(R.id.tv_station_name);
            mViewHolder.rb_radio_button = convertView.findViewById(R.id.rb_radio_button);
            mViewHolder.ll_view = convertView.findViewById(R.id.ll_view);
            mViewHolder.ll_station = convertView.findViewById(R.id.ll_station);
            mViewHolder.tv_station_time = convertView.findViewById(R.id.tv_station_time);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) convertView.getTag();
        }

        mViewHolder.tv_station_name.setText(arrlist.get(position).name);
        Timeline setTime = arrlist.get(position);

        // hh is the 1–12 hour and aa the AM/PM marker, formatted in the device's default time
        // zone. For example, 3600000 ms becomes "01:00 AM" when that zone is UTC; toUpperCase
        // keeps the marker in capitals.
        SimpleDateFormat forDate = new SimpleDateFormat("hh:mm aa");
        String stringDate = forDate.format(new Date(setTime.millisFromStart));
        mViewHolder.tv_station_time.setText(stringDate.toUpperCase());

        // checkout_time is set below only for the row that is selected, so a redraw keeps the
        // chosen station's time.


        if (!BoardingDropActivity.boardingStationName.equalsIgnoreCase("")) {


            // Names compare ignoring case. A match checks this row and copies the list's own
            // spelling back to the stored name and the header. A non-match is explicitly
            // unchecked, because a recycled row may still be checked from the station it showed
            // before.
            if (arrlist.get(position).name.equalsIgnoreCase(BoardingDropActivity.boardingStationName)) {
                Log.e("TAG", "getView: 1");
                StaticFields.checkout_time = stringDate.toUpperCase();
                mViewHolder.rb_radio_button.setChecked(true);
                last_checked_radio_button = mViewHolder.rb_radio_button;
                BoardingDropActivity.boardingStationName = arrlist.get(position).name;
                BoardingDropActivity.tv_board_station.setText(arrlist.get(position).name);
            } else {
                Log.e("TAG", "getView: 2");
                mViewHolder.rb_radio_button.setChecked(false);
            }
        } else {

            // nothing selected yet: default to the first station
            if (position == 0) {
                // With no stored name, row 0 becomes the selection and stores its name, so later
                // draws take the name-matching branch instead.
                Log.e("TAG", "getView: 0");
                StaticFields.checkout_time = stringDate.toUpperCase();

                mViewHolder.rb_radio_button.setChecked(true);
                last_checked_radio_button = mViewHolder.rb_radio_button;
                BoardingDropActivity.boardingStationName = arrlist.get(position).name;
                BoardingDropActivity.tv_board_station.setText(arrlist.get(position).name);
            }
            Log.e("TAG", "getView: 4");
        }


        // Set again on every getView so that it captures this call's position and holder,
        // replacing the listener left on a recycled view.
        mViewHolder.rb_radio_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The previous button is cleared before this one is checked, so at most one
                    // button appears checked.
                    if (last_checked_radio_button != null) {
                        last_checked_radio_button.setChecked(false);
                    }
                    last_checked_radio_button = mViewHolder.rb_radio_button;
                    mViewHolder.rb_radio_button.setChecked(true);

                    BoardingDropActivity.boardingStationName = arrlist.get(position).name;
                    BoardingDropActivity.tv_board_station.setText(arrlist.get(position).name);

                    // The time is formatted the same way as in the row, so checkout_time matches
                    // the text shown. Any exception is printed and otherwise ignored.
                    Date date = new Date(arrlist.get(position).millisFromStart);

                    SimpleDateFormat forDate = new SimpleDateFormat("hh:mm aa");

                    String stringDate = forDate.format(date).toUpperCase();
                    StaticFields.checkout_time = stringDate;


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Tapping the row body does the same as tapping its radio button.
        mViewHolder.ll_station.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               try{
                   if (last_checked_radio_button != null) {
                       Log.e("TAG", "getView: 5");
                       last_checked_radio_button.setChecked(false);
                   }
                   Log.e("TAG", "getView: 6");
                   last_checked_radio_button = mViewHolder.rb_radio_button;
                   mViewHolder.rb_radio_button.setChecked(true);



                   BoardingDropActivity.boardingStationName = arrlist.get(position).name;
                   BoardingDropActivity.tv_board_station.setText(arrlist.get(position).name);

                   Date date = new Date(arrlist.get(position).millisFromStart);

                   SimpleDateFormat forDate = new SimpleDateFormat("hh:mm aa");

                   String stringDate = forDate.format(date).toUpperCase();
                   StaticFields.checkout_time = stringDate;


               } catch (Exception e) {
                   e.printStackTrace();
               }

            }


        });
        // Calls FirebaseHelper.view_map(), then starts BoardingMapsFragment through an Intent from
        // the adapter's Activity.
        mViewHolder.ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseHelper.view_map();
                Intent intent = new Intent(context, BoardingMapsFragment.class);
                context.startActivity(intent);
            }
        });


        return convertView;
    }

    private class MyViewHolder {
        TextView tv_station_name;
        RadioButton rb_radio_button;
        LinearLayout ll_view;
        LinearLayout ll_station;
        TextView tv_station_time;
    }

    /**
     * Does nothing if fine location is already granted. Otherwise it makes the request with
     * request code 1, whose result goes to the Activity's onRequestPermissionsResult. Both
     * branches of the rationale check send the same request.
     */
    public void checkLocationPermission() {

        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        1);

            } else {

                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        1);
            }
        }
    }
}
