/*
 * Renders a grid of seats for the connecting leg, producing one cell per SeatGraphModel in the
 * list it is given. getView inflates seat_grid_item, shows exactly one of its four TextViews
 * according to the seat's dimension code, and picks a booked, selected or open drawable for it.
 * Whether a seat counts as selected is read from static lists on BookSeatsActivity. Seats use
 * seatChartIdListConnecting, matched by seatChartId, and sleepers use
 * selectedSeatNumberConnecting, matched by seatLabel. Those lists must be updated before the grid
 * redraws for a selection to show.
 */
package com.weltavik.zingbus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltavik.zingbus.activity.BookSeatsActivity;
import com.weltavik.zingbus.Model.SeatGraphModel;
import com.weltavik.zingbus.R;

import java.util.List;

public class CustomConnectingSeatViewAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflter;
    /**
     * Backing data; getCount and getView read it directly, so it must be non-null and indexable
     * for every position the grid asks for.
     */
    List<SeatGraphModel> seatGraphModelList;

    /**
     * The inflater is built once here from the context and reused for every cell.
     */
    public CustomConnectingSeatViewAdapter(Context c, List<SeatGraphModel> seatGraphModelList) {
        this.context = c;
        this.seatGraphModelList = seatGraphModelList;
        this.inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        // The cell count is the list size at the moment the grid asks, so changes to the list show
        // once the grid redraws.
        return seatGraphModelList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position; getView reads seatGraphModelList itself and never goes
        // through this method.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell cells apart.
        return 0;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SeatGraphModel seatGraphModel = seatGraphModelList.get(i);


        // A fresh cell is inflated on every call and the recycled view passed in is ignored, so no
        // state from an earlier seat can carry over. With a null parent the root's layout_
        // attributes are not applied.
        view = inflter.inflate(R.layout.seat_grid_item, null);
        // A null entry leaves the freshly inflated cell as it is, with no label or status drawable
        // set.
        if (seatGraphModel != null) {

            TextView tv_seat = (TextView) view.findViewById(R.id.tv_seat);
            TextView tv_vertical_sleeper = (TextView) view.findViewById(R.id.tv_vertical_sleeper);
            TextView tv_horizontal_sleeper = (TextView) view.findViewById(R.id.tv_horizontal_sleeper);
            TextView tv_double_sleeper = (TextView) view.findViewById(R.id.tv_double_sleeper);

            // Dimension "1" is the ordinary seat; the comparison ignores case, and the other three
            // views are hidden so only tv_seat shows.
            if (seatGraphModel.dimension.equalsIgnoreCase("1")) {
                tv_seat.setVisibility(View.VISIBLE);
                tv_vertical_sleeper.setVisibility(View.GONE);
                tv_horizontal_sleeper.setVisibility(View.GONE);
                tv_double_sleeper.setVisibility(View.GONE);

                // Only "BOOKED" in any case is treated as taken; every other status value falls
                // through to the selectable branch.
                if (seatGraphModel.status.equalsIgnoreCase("BOOKED")) {
                    tv_seat.setBackgroundResource(R.drawable.seat_booked);

                } else {
                    // Seats are matched by seatChartId; when the connecting list is null, every
                    // unbooked seat is drawn as open.
                    if (BookSeatsActivity.seatChartIdListConnecting != null) {
                        if (BookSeatsActivity.seatChartIdListConnecting.contains(seatGraphModel.seatChartId)) {

                            tv_seat.setBackgroundResource(R.drawable.seat_selected);
                            tv_seat.setTextColor(Color.WHITE);
                        } else {
                            tv_seat.setBackgroundResource(R.drawable.seat_open);
                            tv_seat.setTextColor(Color.BLACK);
                        }
                    } else {
                        tv_seat.setBackgroundResource(R.drawable.seat_open);
                        tv_seat.setTextColor(Color.BLACK);
                    }

                }
                // Concatenating with "" turns any label type into text; a null label shows as
                // "null".
                tv_seat.setText(seatGraphModel.seatLabel + "");

            } else if (seatGraphModel.dimension.equalsIgnoreCase("2L")) {
                // "2L" shows the vertical sleeper view and hides the rest.
                tv_seat.setVisibility(View.GONE);
                tv_vertical_sleeper.setVisibility(View.VISIBLE);
                tv_horizontal_sleeper.setVisibility(View.GONE);
                tv_double_sleeper.setVisibility(View.GONE);

                if (seatGraphModel.status.equalsIgnoreCase("BOOKED")) {
                    tv_vertical_sleeper.setBackgroundResource(R.drawable.sleeper_notavailable);

                } else {

                    // Sleepers, unlike seats, are matched by seatLabel against
                    // selectedSeatNumberConnecting, so a sleeper is marked selected only when its
                    // label is in that list.
                    if (BookSeatsActivity.selectedSeatNumberConnecting != null) {
                        if (BookSeatsActivity.selectedSeatNumberConnecting.contains(seatGraphModel.seatLabel)) {

                                tv_vertical_sleeper.setBackgroundResource(R.drawable.sleeper_sel);
                                tv_vertical_sleeper.setTextColor(Color.WHITE);

                        } else {
                            tv_vertical_sleeper.setBackgroundResource(R.drawable.sleeper_available);
                            tv_vertical_sleeper.setTextColor(Color.BLACK);
                        }
                    } else {
                        tv_vertical_sleeper.setBackgroundResource(R.drawable.sleeper_available);
                        tv_vertical_sleeper.setTextColor(Color.BLACK);
                    }

                }
                tv_vertical_sleeper.setText(seatGraphModel.seatLabel + "");

            } else if (seatGraphModel.dimension.equalsIgnoreCase("2W")) {
                // "2W" shows the horizontal sleeper view; its booked, selected and open logic
                // mirrors the "2L" branch with the hsleeper drawables.
                tv_seat.setVisibility(View.GONE);
                tv_vertical_sleeper.setVisibility(View.GONE);
                tv_horizontal_sleeper.setVisibility(View.VISIBLE);
                tv_double_sleeper.setVisibility(View.GONE);

                if (seatGraphModel.status.equalsIgnoreCase("BOOKED")) {
                    tv_horizontal_sleeper.setBackgroundResource(R.drawable.hsleeper_notavailable);

                } else {

                    if (BookSeatsActivity.selectedSeatNumberConnecting != null) {
                        if (BookSeatsActivity.selectedSeatNumberConnecting.contains(seatGraphModel.seatLabel)) {

                                tv_horizontal_sleeper.setBackgroundResource(R.drawable.hsleeper_sel);
                                tv_horizontal_sleeper.setTextColor(Color.WHITE);

                        } else {
                            tv_horizontal_sleeper.setBackgroundResource(R.drawable.hsleeper_available);
                            tv_horizontal_sleeper.setTextColor(Color.BLACK);
                        }
                    } else {
                        tv_horizontal_sleeper.setBackgroundResource(R.drawable.hsleeper_available);
                        tv_horizontal_sleeper.setTextColor(Color.BLACK);
                    }

                }
                tv_horizontal_sleeper.setText(seatGraphModel.seatLabel + "");

            } else {
                // Any dimension other than "1", "2L" or "2W" (case-insensitive) is drawn as the
                // double sleeper view.
                tv_seat.setVisibility(View.GONE);
                tv_vertical_sleeper.setVisibility(View.GONE);
                tv_horizontal_sleeper.setVisibility(View.GONE);
                tv_double_sleeper.setVisibility(View.VISIBLE);

                if (seatGraphModel.status.equalsIgnoreCase("BOOKED")) {
                    tv_double_sleeper.setBackgroundResource(R.drawable.unavailable_seats);

                } else {

                    if (BookSeatsActivity.selectedSeatNumberConnecting != null) {
                        if (BookSeatsActivity.selectedSeatNumberConnecting.contains(seatGraphModel.seatLabel)) {

                                tv_double_sleeper.setBackgroundResource(R.drawable.wlselected);
                                tv_double_sleeper.setTextColor(Color.WHITE);

                        } else {
                            tv_double_sleeper.setBackgroundResource(R.drawable.wl_available);
                            tv_double_sleeper.setTextColor(Color.BLACK);
                        }
                    } else {
                        tv_double_sleeper.setBackgroundResource(R.drawable.wl_available);
                        tv_double_sleeper.setTextColor(Color.BLACK);
                    }

                }
                tv_double_sleeper.setText(seatGraphModel.seatLabel + "");
            }
        }

        return view;
    }
}
