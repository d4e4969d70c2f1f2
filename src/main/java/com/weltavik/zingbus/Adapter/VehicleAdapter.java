/*
 * Shows a checkbox per vehicle type and keeps the chosen names in a single comma-separated string.
 * When a box is toggled, the string is rebuilt and passed to the VehicleFilterInterface callback.
 * When a row is bound, the box is ticked if its name appears in that string.
 */
package com.weltavik.zingbus.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.Model.FilterVehicle;
import com.weltavik.zingbus.R;

import java.util.ArrayList;
import java.util.List;

public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.VehicleHolder> {

    public List<FilterVehicle> filterVehicleArrayList;
    Activity activity;
    /**
     * Each name is followed by a comma, for example "Sleeper,AC,"; an empty string means nothing
     * is selected. The initial value must follow this form for isNameSelected to match.
     */
    String vehicleFilter;
    VehicleFilterInterface vehicleFilterInterface;


    public VehicleAdapter(Activity activity, ArrayList<FilterVehicle> vehicleArrayList, String vehicleFilter, VehicleFilterInterface vehicleFilterInterface) {
        this.activity = activity;
        this.filterVehicleArrayList = vehicleArrayList;
        this.vehicleFilter = vehicleFilter;
        this.vehicleFilterInterface = vehicleFilterInterface;
    }


    @NonNull
    @Override
    public VehicleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_vehiclefilter,
                parent, false);
        return new VehicleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleHolder holder, int position) {
        FilterVehicle filterVehicle = filterVehicleArrayList.get(position);
        holder.chk_vehicle_check.setText(filterVehicle.getName());
        // The listener is cleared first, so ticking the box for this row's state does not fire the
        // previous row's listener and change the filter.
        holder.chk_vehicle_check.setOnCheckedChangeListener(null);
        holder.chk_vehicle_check.setChecked(isNameSelected(filterVehicle.getName()));
        holder.chk_vehicle_check.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                // The new name is put at the front: if "AC" is ticked while the filter is "", the
                // filter becomes "AC,"; ticking "Sleeper" next gives "Sleeper,AC,".
                vehicleFilter = compoundButton.getText().toString() + "," + vehicleFilter;
            } else {
                // A leading comma is added so the first entry matches too: ",Sleeper,AC," minus
                // ",AC," gives ",Sleeper,", and substring(1) gives "Sleeper,".
                vehicleFilter = ("," + vehicleFilter).replace("," + compoundButton.getText().toString() + ",", ",").substring(1);
            }
            vehicleFilterInterface.vehicleFilterChanged(vehicleFilter);
        });
    }

    private boolean isNameSelected(String name) {
        // Matching on commas on both sides means "AC" does not match inside "Non AC,".
        return ("," + vehicleFilter).contains("," + name + ",");
    }

    @Override
    public int getItemCount() {
        return filterVehicleArrayList.size();
    }

    public static class VehicleHolder extends RecyclerView.ViewHolder {
        CheckBox chk_vehicle_check;

        public VehicleHolder(@NonNull View itemView) {
            super(itemView);
            chk_vehicle_check = itemView.findViewById(R.id.chk_vehicle_check);
        }
    }

    public interface VehicleFilterInterface {
        void vehicleFilterChanged(String str);
    }
}
