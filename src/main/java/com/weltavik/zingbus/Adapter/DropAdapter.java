/*
 * Shows a checkbox list of drop points and builds an "&"-delimited string of the checked names. It
 * starts from the value given to the constructor. Each toggle updates the model's selected flag,
 * edits the string in place and passes the whole result to the DropFilterInterface callback.
 * Clearing the listener before restoring the checked state keeps rebinding from counting as a user
 * change.
 */
package com.weltavik.zingbus.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.Model.FilterDropPoint;
import com.weltavik.zingbus.R;

import java.util.ArrayList;

public class DropAdapter extends RecyclerView.Adapter<DropAdapter.DropHolder> {
    Activity activity;
    ArrayList<FilterDropPoint> filterDropPointArrayList = new ArrayList<>();


    /**
     * Current drop selection string; only the check listeners below change it.
     */
    String drop;
    DropFilterInterface dropFilterInterface;
    public DropAdapter(Activity activity, ArrayList<FilterDropPoint> filterDropPointArrayList, String drop, DropFilterInterface dropFilterInterface) {
        this.activity = activity;
        this.filterDropPointArrayList = filterDropPointArrayList;
        this.drop = drop;
        this.dropFilterInterface = dropFilterInterface;
    }

    @Override
    public DropHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_dropfilter, parent, false);
        return new DropHolder(view);

    }

    @Override
    public void onBindViewHolder(DropHolder holder, int position) {
        FilterDropPoint filetrdropPoint = filterDropPointArrayList.get(position);
        holder.chk_drop_check.setText(filetrdropPoint.getName());
        // Without this, setChecked on a reused holder would call the previous item's listener and
        // add or remove the wrong name.
        holder.chk_drop_check.setOnCheckedChangeListener(null);
        holder.chk_drop_check.setChecked(filetrdropPoint.isSelected());
        holder.chk_drop_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored on the model so scrolling the row away and back shows the same check
                // state.
                filetrdropPoint.selected = isChecked;
                // Checking a box puts "name&" in front of the string, and unchecking it removes
                // that name's "name&" entry. For example, starting from "", checking A gives "A&", checking B
                // gives "B&A&", and unchecking A gives "B&".
                if (isChecked) {
                    drop = buttonView.getText().toString()+"&"+drop;

                } else {
                    // Putting "&" in front gives the first entry a delimiter on both sides, so
                    // only whole names match. Unchecking "B" from "AB&" leaves it as it is, while
                    // "B&AB&" becomes "AB&".
                    drop = ("&"+drop).replace("&"+buttonView.getText().toString()+"&", "&").substring(1);

                }

                // The callback gets the complete string each time, not a single added or removed
                // name.
                dropFilterInterface.dropFilterChanged(drop);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterDropPointArrayList.size();

    }

    public interface DropFilterInterface {
         void dropFilterChanged(String dropValue);
    }


    public class DropHolder extends RecyclerView.ViewHolder {
        CheckBox chk_drop_check;

        public DropHolder(View itemView) {
            super(itemView);

            chk_drop_check = itemView.findViewById(R.id.chk_drop_check);

        }
    }
}
