/*
 * Lists terms-and-conditions entries in a RecyclerView, with one card per entry that shows its
 * text.
 */
package com.weltavik.zingbus.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.Model.Termncondition;
import com.weltavik.zingbus.R;

import java.util.ArrayList;

public class TermnConditionAdapter extends RecyclerView.Adapter<TermnConditionAdapter.TermnconditionHolder>
{


    /**
     * The empty list is replaced in the constructor. A null argument would make getItemCount throw
     * when the RecyclerView first asks for the count.
     */
    ArrayList<Termncondition> termnconditionArrayList=new ArrayList<>();
    Activity activity;

    /**
     * Keeps the caller's list rather than copying it, so later changes to that list show up only
     * after the RecyclerView is notified.
     */
    public TermnConditionAdapter(ArrayList<Termncondition> termnconditionArrayList, Activity activity)
    {
        this.termnconditionArrayList = termnconditionArrayList;
        this.activity = activity;
    }


    @Override
    public TermnconditionHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_termncondition, parent, false);

        return new TermnconditionHolder(itemLayoutView);
    }
    @Override
    public void onBindViewHolder(TermnconditionHolder holder, int position)
    {
        Termncondition termncondition=termnconditionArrayList.get(position);

        // Two spaces are put before each text to indent it inside the card.
        holder.tv_tnc.setText("  "+termncondition.getTnc());

    }
    @Override
    public int getItemCount() {
        return termnconditionArrayList.size();
    }

    public class TermnconditionHolder extends RecyclerView.ViewHolder
    {

        TextView tv_tnc;

        public TermnconditionHolder(View itemView)
        {
            super(itemView);
            tv_tnc=(TextView)itemView.findViewById(R.id.tv_tnc);

        }
    }
}
