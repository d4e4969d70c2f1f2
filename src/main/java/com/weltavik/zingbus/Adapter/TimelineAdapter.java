/*
 * Renders a trip itinerary as a vertical list of stops, one row per Timeline entry. getView
 * inflates a row or reuses a recycled one through the MyViewHolder kept in the view's tag. It then
 * styles the connector lines and marker by the row's place in the list. Each row's clock time is
 * the stop's offset added to the shared StaticFields.startmillies, so that value must be set
 * before the list is drawn. Change-point stops get a button that opens a dialog with a
 * horizontally snapping gallery of up to two station photos.
 */
package com.weltavik.zingbus.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.weltavik.zingbus.Model.Timeline;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimelineAdapter extends BaseAdapter {

    private static final String TAG = null;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, so changes the caller makes to this list show after notifyDataSetChanged;
     * getCount reads its size directly, so it must not be null.
     */
    private ArrayList<Timeline> arrlist;

    public TimelineAdapter(Context c, ArrayList<Timeline> ArrListItem) {

        context = c;
        arrlist = ArrListItem;
        inflater = LayoutInflater.from(c);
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

    private boolean check = false;
    private int lastPosition = -1;

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        MyViewHolder myViewHolder;
        Log.e("getView", "getView: "+position );
        Log.e(TAG, "getView: ---------------------"+arrlist.get(position).address );

        // A null view means no recycled row is available; the holder is created once per inflated
        // row and stored in its tag, so the else branch only reads it back.
        if (view == null) {
            view = inflater.inflate(R.layout.a_itinerary_index_n, parent, false);

            myViewHolder = new MyViewHolder();

            myViewHolder.tv_station_name = view.findViewById(R.id.tv_station_name);
            myViewHolder.view_bottom = view.findViewById(R.id.view_bottom);
            myViewHolder.view_top = view.findViewById(R.id.view_top);
            myViewHolder.tv_rest_stop = view.findViewById(R.id.tv_rest_stop);
            myViewHolder.tv_station_time = view.findViewById(R.id.tv_station_time);
            myViewHolder.Purple_Circle = view.findViewById(R.id.Purple_Circle);
            myViewHolder.tv_view_images = view.findViewById(R.id.tv_view_images);

            view.setTag(myViewHolder);

        } else {

            myViewHolder = (MyViewHolder) view.getTag();

        }

        // Every branch sets both connectors, the marker size and its image, because a recycled row
        // keeps whatever its last position gave it. The sizes are raw layout pixels: 45 for the
        // first stop, 30 for the last, 25 for the rest. A single-stop list matches position 0
        // first, so its one row is drawn as the first station with only the bottom line.
        if (position == 0) {

            myViewHolder.view_top.setVisibility(View.GONE);
            myViewHolder.view_bottom.setVisibility(View.VISIBLE);

            myViewHolder.Purple_Circle.getLayoutParams().height = 45;
            myViewHolder.Purple_Circle.getLayoutParams().width = 45;
            myViewHolder.Purple_Circle.requestLayout();
            myViewHolder.Purple_Circle.setImageResource(R.drawable.a_first_station);


        } else if (position == arrlist.size() - 1) {

            myViewHolder.view_top.setVisibility(View.VISIBLE);
            myViewHolder.view_bottom.setVisibility(View.GONE);
            myViewHolder.Purple_Circle.getLayoutParams().height = 30;
            myViewHolder.Purple_Circle.getLayoutParams().width = 30;
            myViewHolder.Purple_Circle.requestLayout();
            myViewHolder.Purple_Circle.setImageResource(R.drawable.red_circle);

        } else {

            myViewHolder.view_top.setVisibility(View.VISIBLE);
            myViewHolder.view_bottom.setVisibility(View.VISIBLE);
            myViewHolder.Purple_Circle.getLayoutParams().height = 25;
            myViewHolder.Purple_Circle.getLayoutParams().width = 25;
            myViewHolder.Purple_Circle.requestLayout();
            myViewHolder.Purple_Circle.setImageResource(R.drawable.purple_circle);
        }
        // Stop time is the trip start plus this stop's offset: an offset of 5400000 ms lands 90
        // minutes after startmillies. The result is shown in 12-hour form with an AM/PM marker.
        long millis = arrlist.get(position).millisFromStart
                + StaticFields.startmillies;

        myViewHolder.tv_station_name.setText(arrlist.get(position).name);

        myViewHolder.tv_station_time.setText(new SimpleDateFormat("hh:mm aa").format(new Date(millis)));
        // Both optional views are reset to hidden before the type checks, so a recycled row never
        // keeps a previous stop's icon or button.
        myViewHolder.tv_rest_stop.setVisibility(View.GONE);
        myViewHolder.tv_view_images.setVisibility(View.GONE);

        if (arrlist.get(position).type.equalsIgnoreCase("RESTSTOP")) {
            myViewHolder.tv_rest_stop.setVisibility(View.VISIBLE);
            myViewHolder.tv_rest_stop.setImageDrawable(context.getResources().getDrawable(R.drawable.a_dinning_image));
        } else {
            myViewHolder.tv_rest_stop.setVisibility(View.GONE);
        }

        // Checked after the rest-stop test, so a stop that is both shows the lounge icon, not the
        // dining one.
        if (arrlist.get(position).isChangePoint) {
            myViewHolder.tv_rest_stop.setVisibility(View.VISIBLE);
            myViewHolder.tv_rest_stop.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_waitnig_lounge));
            myViewHolder.tv_view_images.setVisibility(View.VISIBLE);

            // Built fresh on each bind and captured by the click lambda below, so the dialog shows
            // this row's images; the opposite-side photo comes first, then the main one.
            List<String> list = new ArrayList<>();
            if (arrlist.get(position).stationImageopposite != null) {
                list.add("https://station-asset.s3.amazonaws.com/" + (arrlist.get(position)).stationId + "/" + (arrlist.get(position)).stationImageopposite);
            }

            if (arrlist.get(position).stationImagemain != null) {
                list.add("https://station-asset.s3.amazonaws.com/" + (arrlist.get(position)).stationId + "/" + (arrlist.get(position)).stationImagemain);
            }
            // With neither image name present the button stays hidden, so the dialog can only be
            // reached with at least one image in the list.
            if (list.isEmpty()){
                myViewHolder.tv_view_images.setVisibility(View.GONE);
            }
            myViewHolder.tv_view_images.setOnClickListener(view1 -> {
                // A new dialog is built on every tap; it has a transparent background, fills the
                // width, dims the screen behind it and closes on back or an outside touch.
                final Dialog dialog = new Dialog(context, R.style.Base_Theme_AppCompat_DialogWhenLarge);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setContentView(R.layout.custom_images_dailog);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);

                TextView tv_counter = dialog.findViewById(R.id.tv_counter);
                // Starts at the first image; the scroll listener below rewrites it as the user
                // swipes.
                tv_counter.setText("1/"+list.size());

                ImageView closeButton = (ImageView) dialog.findViewById(R.id.iv_close_dialog);
                RecyclerView rv = (RecyclerView) dialog.findViewById(R.id.rv_image_list);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                rv.setLayoutManager(linearLayoutManager);
                rv.setAdapter(new ImageListAdapter(list, context));

                // LinearSnapHelper settles the horizontal list on the item nearest the centre,
                // which is the view the idle-state counter update reads back.
                SnapHelper snapHelper = new LinearSnapHelper();
                snapHelper.attachToRecyclerView(rv);

                rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        // Update the counter once the list settles on a snapped image
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // The snapped view's position is zero-based, so 1 is added: settling
                            // on the second of two images shows 2/2.
                            View centerView = snapHelper.findSnapView(linearLayoutManager);
                            int pos = linearLayoutManager.getPosition(centerView);
                            tv_counter.setText((pos+1) +"/"+list.size());
                            Log.e("Snapped Item Position:", "" + pos);
                        }
                    }
                });

                closeButton.setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            });
        }


        return view;

    }

    /**
     * Caches the row's child views so getView looks them up only when a row is first inflated.
     */
    private class MyViewHolder {

        View view_bottom, view_top;

        TextView tv_station_name, tv_station_time, tv_view_images;

        ImageView Purple_Circle, tv_rest_stop;

    }
}
