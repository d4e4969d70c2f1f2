/*
 * Lists connecting-trip seats with label, status and a checkbox, and keeps the checked seats in
 * StaticFields.connecting_cancel_seat_list. That list is separate from cancel_seat_list, so these
 * picks stay apart from the other cancellation adapters. getView restores each checkbox by
 * matching seat labels in that list. A click appends the seat when checked, creating the list if
 * it is null, and removes every same-label entry when unchecked.
 */
package com.weltavik.zingbus.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

import java.util.ArrayList;
import java.util.List;

public class ConnectingCancelationAdapter extends BaseAdapter {
    private int lastPosition = -1;
    private Context context;
    private List<TripChart> arrlist;
    private LayoutInflater inflater;


    public ConnectingCancelationAdapter(Context context, List<TripChart> arrlist) {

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
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final so the click listener can capture the seat drawn in this call.
        final TripChart tripChart = arrlist.get(position);
        Log.e("STATUS ", "getView: "+tripChart.seatLabel+"      "+tripChart.status );
        final MyViewHolder mViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_connect_cancel_list_item, parent, false);
            mViewHolder = new MyViewHolder();
            mViewHolder.tv_seat_label = convertView.findViewById(R.id.tv_seat_label);
            mViewHolder.tv_status = convertView.findViewById(R.id.tv_status);
            mViewHolder.cb_checkbox = convertView.findViewById(R.id.cb_checkbox);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) convertView.getTag();
        }

        mViewHolder.tv_seat_label.setText(tripChart.seatLabel);
        mViewHolder.tv_status.setText(tripChart.status);
        // Restored from the connecting list each time, since reused row views carry the previous
        // seat's check state.
        mViewHolder.cb_checkbox.setChecked(isSeatSelected(tripChart));


        mViewHolder.cb_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // CheckBox flips its state before onClick, so isChecked reports the state after
                // this tap.
                if (mViewHolder.cb_checkbox.isChecked()) {

                    Log.e("Checked  ", "onClick: ");

                    // The first checked seat creates the list. After that, seats are appended with
                    // no duplicate check.
                    if (StaticFields.connecting_cancel_seat_list != null) {
                        StaticFields.connecting_cancel_seat_list.add(tripChart);
                    } else {
                        List<TripChart> list_Seat = new ArrayList<>();
                        list_Seat.add(tripChart);
                        StaticFields.connecting_cancel_seat_list = list_Seat;
                    }
                } else {//unchecked------------
                    Log.e("Checked --NO-- ", "onClick: ");

                    if (StaticFields.connecting_cancel_seat_list != null && StaticFields.connecting_cancel_seat_list.size() > 0) {
                        // Walks backwards so removing index i leaves lower indices unchanged. For
                        // example, [C1, c1, D4] loses both C1 entries, since the comparison
                        // ignores case.
                        for (int i = StaticFields.connecting_cancel_seat_list.size() - 1; i >= 0; i--) {

                            if (StaticFields.connecting_cancel_seat_list.get(i).seatLabel
                                    .equalsIgnoreCase(tripChart.seatLabel)) {

                                StaticFields.connecting_cancel_seat_list.remove(i);
                            }

                        }

                    }
                }
            }
        });

        return convertView;
    }

    /**
     * A null list counts as nothing selected. Otherwise it reports whether any stored seat's label
     * equals this one, ignoring case.
     */
    private boolean isSeatSelected(TripChart tripChart) {
        if (StaticFields.connecting_cancel_seat_list == null) {
            return false;
        }
        for (TripChart selected : StaticFields.connecting_cancel_seat_list) {
            if (selected.seatLabel.equalsIgnoreCase(tripChart.seatLabel)) {
                return true;
            }
        }
        return false;
    }

    private class MyViewHolder {
        TextView tv_seat_label, tv_status;
        CheckBox cb_checkbox;


    }



}
