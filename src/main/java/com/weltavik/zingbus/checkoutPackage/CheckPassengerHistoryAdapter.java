/*
 * Shows saved passengers as rows of name, gender and age, each with remove and edit actions that
 * go back to the caller through AllPassengerListener. Row checkboxes are visible only when
 * PASSENGER_UI_CHECK equals "checkout"; otherwise they are gone. The adapter keeps its own set of
 * checked passengers, so a recycled row shows the right tick for the passenger it now holds. On
 * each tick change the set is updated first, then the listener is told.
 */
package com.weltavik.zingbus.checkoutPackage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.Model.AllPassenger;
import com.weltavik.zingbus.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CheckPassengerHistoryAdapter extends RecyclerView.Adapter<CheckPassengerHistoryAdapter.CheckPassengerHolder> {
    /**
     * Holds the caller's list itself, not a copy, so rows and getItemCount follow whatever that
     * list contains.
     */
    public List<AllPassenger> passengerArrayList;
    /**
     * Must be non-null, because onBindViewHolder calls equals on it for every row.
     */
    String PASSENGER_UI_CHECK;
    Activity activity;
    AllPassengerListener listener;
    /**
     * Check state is kept per passenger object rather than per row view, and membership uses
     * AllPassenger's equals and hashCode.
     */
    private final Set<AllPassenger> checkedPassengers = new HashSet<>();

    /**
     * Each callback receives the position the row had when it was bound, plus the passenger shown
     * there.
     */
    public interface AllPassengerListener {
        void editClick(int pos, AllPassenger passenger);

        void removeClick(int pos, AllPassenger passenger);

        /**
         * The holder is passed so the listener can reach the row's checkbox directly.
         */
        void checkBoxClick(int pos, AllPassenger passenger, boolean check, CheckPassengerHolder holder);
    }

    public CheckPassengerHistoryAdapter(ArrayList<AllPassenger> passengerArrayList, Activity activity, AllPassengerListener listener, String PASSENGER_UI_CHECK) {
        this.passengerArrayList = passengerArrayList;
        this.activity = activity;
        this.listener = listener;
        this.PASSENGER_UI_CHECK = PASSENGER_UI_CHECK;
    }

    @NonNull
    @Override
    public CheckPassengerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_allpassenger, parent, false);
        return new CheckPassengerHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckPassengerHolder holder, int position) {
        final AllPassenger allPassenger = passengerArrayList.get(position);
        if (PASSENGER_UI_CHECK.equals("checkout")) {
            holder.chk_passenger_check.setVisibility(View.VISIBLE);
        } else {
            holder.chk_passenger_check.setVisibility(View.GONE);
        }
        holder.txt_passenger_nameagegen.setText(allPassenger.getName() + " | " + allPassenger.getGender() + " | " + allPassenger.getAge() + "   ");
        holder.txt_passenger_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.removeClick(position, allPassenger);
            }
        });
        holder.imgv_passenger_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.editClick(position, allPassenger);
            }
        });
        // The old listener is removed before restoring the tick, so setChecked on a recycled
        // holder does not fire the previous passenger's callback and change the set.
        holder.chk_passenger_check.setOnCheckedChangeListener(null);
        holder.chk_passenger_check.setChecked(checkedPassengers.contains(allPassenger));
        holder.chk_passenger_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkedPassengers.add(allPassenger);
                } else {
                    checkedPassengers.remove(allPassenger);
                }
                // The set already reflects the new state when the listener runs.
                listener.checkBoxClick(position, allPassenger, b, holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return passengerArrayList.size();
    }

    public static class CheckPassengerHolder extends RecyclerView.ViewHolder {
        TextView txt_passenger_nameagegen;
        TextView txt_passenger_remove;
        ImageView imgv_passenger_edit;
        public CheckBox chk_passenger_check;

        public CheckPassengerHolder(@NonNull View itemView) {
            super(itemView);
            txt_passenger_nameagegen = itemView.findViewById(R.id.txt_passenger_nameagegen);
            chk_passenger_check = itemView.findViewById(R.id.chk_passenger_check);
            txt_passenger_remove = itemView.findViewById(R.id.txt_passenger_remove);
            imgv_passenger_edit = itemView.findViewById(R.id.imgv_passenger_edit);
        }
    }
}
