/*
 * Lets the user tick seats of a booking to cancel, and keeps the refund notice on TicketActivity
 * up to date. Ticked seats are tracked by trip chart code in the static seatsToCancel list, which
 * other classes can read. The running sum of paid amounts is kept per adapter. Each tick or untick
 * recomputes the refund as a whole-number percentage of that sum, using TicketActivity.deduction,
 * and writes it into the static TicketActivity.tv_cancel_disclaimer, so that view must exist while
 * rows are being ticked.
 */
package com.weltavik.zingbus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.activity.TicketActivity;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.R;

import java.util.ArrayList;
import java.util.List;

public class TicketSeatCancellationAdapter extends RecyclerView.Adapter<TicketSeatCancellationAdapter.MyViewHolder> {

    private View.OnClickListener mOnItemClickListener;
    private List<TripChart> arrayList;
    /**
     * Sum of paidAmount over the seats ticked through this adapter, starting at zero for each new
     * adapter.
     */
    private int refund = 0;
    private int recyclecount=0;
    /**
     * Shared by every instance, so building a new adapter clears a selection made through an
     * earlier one.
     */
    public static List<String> seatsToCancel = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_passenger_name,tv_seat_no;
        private CheckBox cb_seat_cancel;

        public MyViewHolder(View cellView) {
            super(cellView);

            tv_passenger_name = (TextView) cellView.findViewById(R.id.tv_passenger_name);
            tv_seat_no=(TextView) cellView.findViewById(R.id.tv_seat_no);
            cb_seat_cancel = (CheckBox) cellView.findViewById(R.id.cb_seat_cancel);

            cellView.setTag(this);
            // The listener is read only here, so setOnItemClickListener must run before holders
            // are created.
            cellView.setOnClickListener(mOnItemClickListener);


        }
    }

    public TicketSeatCancellationAdapter(List<TripChart> appsList) {

        arrayList = appsList;
        if(seatsToCancel != null)  {
            seatsToCancel.clear();
        }
    }

    @Override
    public TicketSeatCancellationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.a_ticket_canellation_item, parent, false);

        return new TicketSeatCancellationAdapter.MyViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(TicketSeatCancellationAdapter.MyViewHolder viewHolder, final int position) {

        // Numbers rows from 1, so position 0 shows as "1. name".
        viewHolder.tv_passenger_name.setText((position + 1) + ". " + arrayList.get(position).name);
        viewHolder.tv_seat_no.setText(arrayList.get(position).seatLabel);
        // Removing the old listener first stops setChecked on a recycled holder from firing the
        // listener of the row it showed before, which would change the selection and the refund.
        viewHolder.cb_seat_cancel.setOnCheckedChangeListener(null);
        viewHolder.cb_seat_cancel.setChecked(seatsToCancel.contains(arrayList.get(position).tripChartCode));
        viewHolder.cb_seat_cancel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    seatsToCancel.add(arrayList.get(position).tripChartCode);
                    // Grows the running sum by this seat's amount. The list is not checked for the
                    // code first, so a code already present is added again.
                    TicketSeatCancellationAdapter.this.refund = TicketSeatCancellationAdapter.this.refund + arrayList.get(position).paidAmount;
                    // Integer arithmetic truncates: with a deduction of 25 and a sum of 333, 75 *
                    // 333 / 100 gives 249.
                    int percentageRefund = (100 - TicketActivity.deduction) * refund / 100;
                    TicketActivity.tv_cancel_disclaimer.setText("This booking is eligible for a " + (100 - TicketActivity.deduction) + "% Refund.  Rs." + percentageRefund + " will be refunded back to your source account");
                } else {
                    // Removes only the first matching code from the list.
                    seatsToCancel.remove(arrayList.get(position).tripChartCode);
                    refund = refund - arrayList.get(position).paidAmount;
                    // Once no ticked amount remains, the notice falls back to the refund for every
                    // seat in the booking.
                    if (refund > 0) {
                        int percentageRefund = (100 - TicketActivity.deduction) * refund / 100;
                        TicketActivity.tv_cancel_disclaimer.setText("This booking is eligible for a " + (100 - TicketActivity.deduction) + "% Refund.  Rs." + percentageRefund + " will be refunded back to your source account");
                    } else {
                        // Nothing selected any more: show the refund for the whole booking
                        int full_refund = 0;
                        for(int i = 0; i < arrayList.size(); i++) {
                            // For example, seats paid at 500 and 700 give 1200; with a deduction
                            // of 25 that shows as Rs.900.
                            full_refund = full_refund + arrayList.get(i).paidAmount;
                        }
                        int percentageRefund = (100 - TicketActivity.deduction) * full_refund / 100;
                        TicketActivity.tv_cancel_disclaimer.setText("This booking is eligible for a " + (100 - TicketActivity.deduction) + "% Refund.  Rs." + percentageRefund + " will be refunded back to your source account");
                    }
                }

            }
        });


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
