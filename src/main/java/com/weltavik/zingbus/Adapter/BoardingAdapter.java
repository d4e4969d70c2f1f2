/*
 * Shows a checkbox list of boarding points and turns the user's picks into one "&"-delimited
 * string. The string starts from the value handed to the constructor, and each check or uncheck
 * edits it in the adapter. After every edit the full string goes to the BoardingFilterInterface
 * callback. Each row's model object also keeps its own selected flag, so checkboxes show the right
 * state again when rows scroll back into view.
 */
package com.weltavik.zingbus.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.Model.FilterBoardingPoint;
import com.weltavik.zingbus.R;

import java.util.ArrayList;

public class BoardingAdapter extends RecyclerView.Adapter<BoardingAdapter.BoardingHolder> {
    Activity activity;
    ArrayList<FilterBoardingPoint> filterBoardingPointArrayList = new ArrayList<>();


    /**
     * Running selection string owned by this adapter; only the check listeners change it, and it
     * is never rebuilt from the list.
     */
    String boardingValue;
    BoardingFilterInterface boardingFilterInterface;
    public BoardingAdapter(Activity activity, ArrayList<FilterBoardingPoint> filterBoardingPointArrayList, String boardingValue, BoardingFilterInterface boardingFilterInterface) {
        this.activity = activity;
        this.filterBoardingPointArrayList = filterBoardingPointArrayList;
        this.boardingValue = boardingValue;
        this.boardingFilterInterface = boardingFilterInterface;
    }

    @Override
    public BoardingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_boardingfilter, parent, false);
        return new BoardingHolder(view);

    }

    @Override
    public void onBindViewHolder(BoardingHolder holder, int position) {
        FilterBoardingPoint filetrboardingPoint = filterBoardingPointArrayList.get(position);
        holder.chk_boarding_check.setText(filetrboardingPoint.getName());
        // Dropping the old listener first keeps setChecked on a recycled holder from firing the
        // previous row's listener and editing the string for the wrong item.
        holder.chk_boarding_check.setOnCheckedChangeListener(null);
        holder.chk_boarding_check.setChecked(filetrboardingPoint.isSelected());
        holder.chk_boarding_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the model in step so a later rebind of this position restores the same
                // checked state.
                filetrboardingPoint.selected = isChecked;
                // Checking a box puts "name&" in front of the string, and unchecking it removes
                // that name's "name&" entry. For example, starting from "", checking A gives "A&", checking B
                // gives "B&A&", and unchecking A gives "B&".
                if (isChecked) {
                    boardingValue = buttonView.getText().toString()+"&"+boardingValue;

                } else {
                    // The leading "&" lets the first entry match the same "&name&" pattern as the
                    // rest. It also stops a name that is only the tail of another from matching,
                    // so unchecking "B" leaves "AB&" alone. String.replace removes every copy of
                    // the entry.
                    boardingValue = ("&"+boardingValue).replace("&"+buttonView.getText().toString()+"&", "&").substring(1);

                }

                // Sends the whole current string, not just the item that changed.
                boardingFilterInterface.boardingFilterChanged(boardingValue);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterBoardingPointArrayList.size();

    }

    public static class BoardingHolder extends RecyclerView.ViewHolder {
        CheckBox chk_boarding_check;

        public BoardingHolder(View itemView) {
            super(itemView);

            chk_boarding_check = itemView.findViewById(R.id.chk_boarding_check);

        }
    }

    public interface BoardingFilterInterface {
        public void boardingFilterChanged(String boardingValue);
    }
}
