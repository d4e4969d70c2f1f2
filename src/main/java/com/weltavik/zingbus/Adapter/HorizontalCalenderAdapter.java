/*
 * Binds one row per date of a horizontal date strip, and shows each date in either a highlighted
 * or a plain style. The row count comes from the list passed to the constructor. The label text
 * and the date used for highlighting are read by position from the static
 * GetTripsForSearchActivity.horizontalCalenderList, so that list needs an entry for every position
 * below the constructor list's size. The highlighted row is the one whose processing_date matches
 * HomeFragment.finalData; when finalData is null, binding restarts the app at SplashActivity
 * instead. The click listener has to be set before the RecyclerView creates its first holders.
 */
package com.weltavik.zingbus.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.activity.GetTripsForSearchActivity;
import com.weltavik.zingbus.activity.SplashActivity;
import com.weltavik.zingbus.Fragments.HomeFragment;
import com.weltavik.zingbus.Model.HorizontalCalender;
import com.weltavik.zingbus.R;

import java.util.List;

public class HorizontalCalenderAdapter extends RecyclerView.Adapter<HorizontalCalenderAdapter.MyViewHolder> {

    /**
     * Read once in each holder's constructor, so a listener set later does not reach holders that
     * already exist.
     */
    private View.OnClickListener mOnItemClickListener;
    private List<HorizontalCalender> arrayList;
    private int recyclecount = 0;
    /**
     * Guards the restart so that binding many rows while finalData is null launches SplashActivity
     * only once for this adapter.
     */
    private boolean splashStarted = false;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_horizontal_date_selected,tv_horizontal_date_unselected;
        private RelativeLayout ll_selected;

        public MyViewHolder(View cellView) {
            super(cellView);

            tv_horizontal_date_selected = (TextView) cellView.findViewById(R.id.tv_horizontal_date_selected);
            ll_selected=(RelativeLayout) cellView.findViewById(R.id.ll_selected);
            tv_horizontal_date_unselected = (TextView) cellView.findViewById(R.id.tv_horizontal_date_unselected);

            // Kept in the adapter field for onBindViewHolder's restart intent; every new holder
            // overwrites it with its own row's context, which is always set before any bind.
            context = cellView.getContext();

            // The tag lets the shared click listener get this holder, and through it the row
            // position, from the clicked view.
            cellView.setTag(this);
            cellView.setOnClickListener(mOnItemClickListener);


        }
    }

    public HorizontalCalenderAdapter(List<HorizontalCalender> appsList) {
        arrayList = appsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.a_horizontal_calender_list_item, parent, false);

        return new MyViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(HorizontalCalenderAdapter.MyViewHolder viewHolder, final int position) {
        if (HomeFragment.finalData==null){
            if (splashStarted) {
                return;
            }
            splashStarted = true;
            Intent intent = new Intent(context, SplashActivity.class);
            // NEW_TASK together with CLEAR_TASK replaces the whole current task with
            // SplashActivity, so Back does not lead to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        else {
            viewHolder.tv_horizontal_date_selected.setText(GetTripsForSearchActivity.horizontalCalenderList.get(position).display_date);
            viewHolder.tv_horizontal_date_unselected.setText(GetTripsForSearchActivity.horizontalCalenderList.get(position).display_date);

            // Both dates are trimmed and compared ignoring case, so surrounding spaces or a
            // different letter case still match. Both branches set all three views because a
            // recycled holder keeps the visibility left over from its previous row.
            if(HomeFragment.finalData.trim().equalsIgnoreCase(GetTripsForSearchActivity.horizontalCalenderList.get(position).processing_date.trim())){
                viewHolder.tv_horizontal_date_unselected.setVisibility(View.GONE);
                viewHolder.ll_selected.setVisibility(View.VISIBLE);
                viewHolder.tv_horizontal_date_selected.setVisibility(View.VISIBLE);

            }
            else {
                viewHolder.tv_horizontal_date_unselected.setVisibility(View.VISIBLE);
                viewHolder.ll_selected.setVisibility(View.GONE);
                viewHolder.tv_horizontal_date_selected.setVisibility(View.GONE);
            }
        }


    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    @Override
    public void onViewRecycled(MyViewHolder holder) {
        recyclecount++;
    }

    public void setOnItemClickListener(View.OnClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
