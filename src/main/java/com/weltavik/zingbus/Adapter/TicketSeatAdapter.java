/*
 * Lists the passengers on a booked ticket, with a name, gender and seat label per row. Seats whose
 * status is CANCELLED have their seat label shown in red.
 */
package com.weltavik.zingbus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.R;

import java.util.List;

public class TicketSeatAdapter extends RecyclerView.Adapter<TicketSeatAdapter.MyViewHolder> {

    private static final String TAG=null;

    private List<TripChart> arrlist;
    private Context context;
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_passenger_name,tv_seat_label;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_passenger_name=(TextView)itemView.findViewById(R.id.tv_passenger_name);
            tv_seat_label=(TextView)itemView.findViewById(R.id.tv_seat_label);
        }
    }

    public TicketSeatAdapter(List<TripChart> arrlist,Context context) {
        this.arrlist = arrlist;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.a_ticket_list_name_item, parent, false);

        return new MyViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Builds text of the form "name  (gender)"; a null name or gender appears as the word
        // "null".
        holder.tv_passenger_name.setText(arrlist.get(position).name+"  ("+arrlist.get(position).gender+")");
        holder.tv_seat_label.setText(arrlist.get(position).seatLabel);
        // The status match ignores case, and a null status throws here. Both branches set a colour
        // because a recycled row keeps its previous colour.
        if (arrlist.get(position).status.equalsIgnoreCase("CANCELLED")){
            holder.tv_seat_label.setTextColor(context.getResources().getColor(R.color.red));
        }
        else {
            holder.tv_seat_label.setTextColor(context.getResources().getColor(R.color.black));
        }

    }

    @Override
    public int getItemCount() {
        return arrlist.size();
    }


}
