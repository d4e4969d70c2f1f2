/*
 * Shows a checkbox list of departure options and keeps a comma-delimited string of the checked
 * names. Checking puts "name," at the front of the string. Unchecking removes that name's entry
 * with a regular expression. The model's selected flag is updated too, and the full string goes to
 * the DepartureFilterInterface callback after each change.
 */
package com.weltavik.zingbus.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.Model.FilterDeparture;
import com.weltavik.zingbus.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class DepartureAdapter extends RecyclerView.Adapter<DepartureAdapter.DepartureHolder> {
    Activity activity;
    ArrayList<FilterDeparture> filterDepartureArrayList = new ArrayList<>();


    /**
     * Starts as the value passed in; changed only by the row listeners below.
     */
    String departureTime;
    DepartureFilterInterface departureFilterInterface;
    public DepartureAdapter(Activity activity, ArrayList<FilterDeparture> filterDepartureArrayList, String departureTime, DepartureFilterInterface departureFilterInterface) {
        this.activity = activity;
        this.filterDepartureArrayList = filterDepartureArrayList;
        this.departureTime = departureTime;
        this.departureFilterInterface = departureFilterInterface;
    }

    @Override
    public DepartureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_departurefilter, parent, false);
        return new DepartureHolder(view);

    }
    public class DepartureHolder extends RecyclerView.ViewHolder {
        CheckBox chk_departure_check;

        public DepartureHolder(View itemView) {
            super(itemView);

            chk_departure_check = itemView.findViewById(R.id.chk_departure_check);

        }
    }
    @Override
    public void onBindViewHolder(DepartureHolder holder, int position) {
        FilterDeparture filetrDeparturePoint = filterDepartureArrayList.get(position);
        // Cleared before setChecked so restoring a recycled row's state does not fire the old
        // listener and change departureTime.
        holder.chk_departure_check.setOnCheckedChangeListener(null);
        holder.chk_departure_check.setText(filetrDeparturePoint.getName());
        holder.chk_departure_check.setChecked(filetrDeparturePoint.isSelected());
        holder.chk_departure_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            filetrDeparturePoint.selected = isChecked;
            if (isChecked) {
                departureTime = buttonView.getText().toString()+","+departureTime;

            } else {
                // The lookbehind only allows a match at the start of the string or right after a
                // comma, so unchecking "AM" does not touch "PAM,". Pattern.quote treats regex
                // characters in the name literally. For example, "10-12,6-10," with "6-10"
                // unchecked becomes "10-12,".
                departureTime = departureTime.replaceAll("(?<=^|,)" + Pattern.quote(buttonView.getText().toString()) + ",", "");

            }

            // Reports the whole delimited string after every toggle.
            departureFilterInterface.departureFilterChanged(departureTime);
        });
    }

    @Override
    public int getItemCount() {
        return filterDepartureArrayList.size();

    }

    public interface DepartureFilterInterface {
        public void departureFilterChanged(String departureTime);
    }
}
