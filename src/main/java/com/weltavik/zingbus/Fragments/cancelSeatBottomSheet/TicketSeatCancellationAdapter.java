/*
 * Binds a list of TripChart rows into a RecyclerView of rows with a passenger name, seat label and
 * checkbox, and turns checkbox toggles into a refund figure. Selection is kept in seatsToCancel as
 * tripChartCode values and in checked as seatLabel values. Each bind sets the checkbox from
 * seatsToCancel, so selection survives view recycling. Every toggle updates the running refund
 * total and recomputes the amount. It then reports that amount with the checked count through
 * TicketSeatCancellationListener.updateAmount and logs the event through MixPanelHelper. For the
 * "GDS" booking type every seat is preselected and the checkbox is hidden.
 */
package com.weltavik.zingbus.Fragments.cancelSeatBottomSheet;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.weltavik.zingbus.Model.BookingConfirmed.BookingConfirmedData;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.MixPanelHelper;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.storage.ZingbusAppStorage;

import java.util.ArrayList;
import java.util.List;

public class TicketSeatCancellationAdapter extends RecyclerView.Adapter<TicketSeatCancellationAdapter.MyViewHolder> {


    /**
     * Rows shown by the adapter; the bound position indexes into it, and its size is the item
     * count.
     */
    private final List<TripChart> arrayList;
    /**
     * tripChartCode of each selected seat; the bind step and both refund loops test membership in
     * it.
     */
    public List<String> seatsToCancel  = new ArrayList<>();

    TicketSeatCancellationListener listener;
    /**
     * Running sum of paidAmount minus travelInsuranceAmount minus climes over the seats the user
     * has checked; the GDS preselection in the constructor does not add to it.
     */
    private int refund = 0;
    /**
     * Percentage taken off the base refund with integer math, so a deduction of 20 on 1000 gives
     * 80*1000/100 = 800.
     */
    int deduction;
    String bookingType;
    /**
     * seatLabel of each checked seat; only its size is passed on, as the count in updateAmount.
     */
    List<String> checked = new ArrayList<>();

    /**
     * Read once in each MyViewHolder constructor, so it must be set before holders are created if
     * they are to get it.
     */
    private View.OnClickListener mOnItemClickListener;
    private int recyclecount = 0;
    MixPanelHelper mixPanelHelper;

    BookingConfirmedData bookingConfirmedData;
    ZingbusAppStorage zingbusAppStorage;


    /**
     * Stores the inputs and, for "GDS", fills seatsToCancel with every row's code so all seats
     * start selected; the comparison is written so that a null bookingType skips this step.
     */
    public TicketSeatCancellationAdapter(List<TripChart> arrayList,int deduction, TicketSeatCancellationListener listener, String bookingType, BookingConfirmedData bookingConfirmedData) {
        this.listener = listener;
        this.arrayList = arrayList;
        this.deduction = deduction;
        this.bookingType = bookingType;
        this.bookingConfirmedData  = bookingConfirmedData;
        mixPanelHelper = new MixPanelHelper(FacebookSdk.getApplicationContext());
        zingbusAppStorage = new ZingbusAppStorage();
        if(seatsToCancel!=null){
            seatsToCancel.clear();
        }
        if ("GDS".equals(bookingType)){
            for (int i = 0; i < arrayList.size(); i++) {
                seatsToCancel.add(arrayList.get(i).tripChartCode);
            }
        }
    }

    /**
     * Each row inflates a_ticket_canellation_item, and the holder looks up its views once.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the layout

        View listItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.a_ticket_canellation_item, parent, false);

        return new MyViewHolder(listItem);
    }


    /**
     * bookingType must be non-null here because equals is called on it.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (bookingType.equals("GDS")){
            // GDS bookings cancel every seat, so the checkbox is hidden
            if (!seatsToCancel.contains(arrayList.get(position).tripChartCode)) {
                // The contains check stops repeated binds of the same row from adding its code
                // again.
                seatsToCancel.add(arrayList.get(position).tripChartCode);
            }
            holder.cb_seat_cancel.setVisibility(View.GONE);
            // Copies the row's current constraints, anchors the right edge of tv_seat_no to the
            // right edge of rootLay with zero margin and drops its START link, then writes the set
            // back to this holder's layout.
            ConstraintSet set = new ConstraintSet();
            set.clone(holder.cl);

            set.connect(R.id.tv_seat_no, ConstraintSet.RIGHT, R.id.rootLay, ConstraintSet.RIGHT, 0);
            set.clear(R.id.tv_seat_no, ConstraintSet.START);

            set.applyTo(holder.cl);

        }
        // Numbering is 1-based, so position 0 shows as "1. " followed by the name.
        holder.tv_passenger_name.setText((position+1)+". "+arrayList.get(position).name);
        holder.tv_seat_no.setText(arrayList.get(position).seatLabel);
        // The listener is cleared before setChecked so that restoring state on a recycled holder
        // does not fire the previous row's listener and shift refund.
        holder.cb_seat_cancel.setOnCheckedChangeListener(null);
        holder.cb_seat_cancel.setChecked(seatsToCancel.contains(arrayList.get(position).tripChartCode));


        // The listener uses the position captured at bind time for every lookup.
        holder.cb_seat_cancel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Selected State
                if(isChecked){
                    checked.add(arrayList.get(position).seatLabel);
                    seatsToCancel.add(arrayList.get(position).tripChartCode);

                    // Adds this seat's base amount: paid 1000, insurance 50 and climes 20 add 930.
                    refund = refund + arrayList.get(position).paidAmount - arrayList.get(position).travelInsuranceAmount - arrayList.get(position).climes;

                    // With deduction 10 and refund 930 this is 90*930/100 = 837; the division
                    // truncates.
                    int result = (100-deduction)*refund/100;

                    // insurance and claims of selected seats are refunded in full
                    for (int i = 0; i < arrayList.size(); i++) {
                        // Insurance and climes go back unreduced for every code in seatsToCancel,
                        // so the example becomes 837 + 50 + 20 = 907.
                        if (seatsToCancel.contains(arrayList.get(i).tripChartCode)) {
                            result += arrayList.get(i).travelInsuranceAmount + arrayList.get(i).climes;
                        }
                    }

                    // Sends the amount and the number of checked seat labels.
                    listener.updateAmount(result,checked.size());



                    // Analytics failures, including missing fields on bookingConfirmedData, are
                    // only logged, so the toggle still completes.
                    try {
                        mixPanelHelper.checkbox_selected(
                        arrayList.get(position).tripChartCode,
                        bookingConfirmedData.boardingPoint.name,
                        bookingConfirmedData.dropPoint.name,
                        StaticFields.getServiceName(),
                        zingbusAppStorage.getFinalDate(),
                        bookingConfirmedData.busType.name,
                        bookingConfirmedData.boardingPoint.name,
                        bookingConfirmedData.dropPoint.name,
                        arrayList.get(position).seatLabel,
                        arrayList.get(position).paidAmount,
                        result,
                        deduction
                        );
                    }catch (Exception e){
                        UsedMethods.exceptionLog(e);
                    }

                }else{
                    checked.remove(arrayList.get(position).seatLabel);
                    seatsToCancel.remove(arrayList.get(position).tripChartCode);

                    // Takes back the base amount this seat added when it was checked.
                    refund = refund - arrayList.get(position).paidAmount + arrayList.get(position).travelInsuranceAmount + arrayList.get(position).climes;

                    // A positive total means some user-checked seats remain; unchecking the last
                    // one brings refund back to 0 and falls through to the all-seats branch.
                    if(refund>0){

                        // Same formula as the checked branch, over the seats still selected.
                        int result = (100-deduction)*refund/100;

                        for (int i = 0; i < arrayList.size(); i++) {
                            if (seatsToCancel.contains(arrayList.get(i).tripChartCode)) {
                                result += arrayList.get(i).travelInsuranceAmount + arrayList.get(i).climes;
                            }
                        }
                        listener.updateAmount(result,checked.size());
                        try{

                            mixPanelHelper.checkbox_unselected(
                                    arrayList.get(position).tripChartCode,
                                    bookingConfirmedData.boardingPoint.name,
                                    bookingConfirmedData.dropPoint.name,
                                    StaticFields.getServiceName(),
                                    zingbusAppStorage.getFinalDate(),
                                    bookingConfirmedData.busType.name,
                                    bookingConfirmedData.boardingPoint.name,
                                    bookingConfirmedData.dropPoint.name,
                                    arrayList.get(position).seatLabel,
                                    arrayList.get(position).paidAmount,
                                    result,
                                    deduction
                            );




                        }catch (Exception e){
                            UsedMethods.exceptionLog(e);
                        }


                    }else {
                        // nothing selected: show the refund for all seats
                        int totalRefund  = 0,travelInsurance = 0, climes = 0;

                        // Example: two seats paid 1000 and 500, with insurance 50 and 0 and climes
                        // 20 and 0, give totalRefund 1430, travelInsurance 50 and climes 20.
                        for (int i = 0; i < arrayList.size(); i++) {
                            totalRefund = totalRefund + arrayList.get(i).paidAmount - arrayList.get(i).travelInsuranceAmount-arrayList.get(i).climes;
                            travelInsurance = travelInsurance + arrayList.get(i).travelInsuranceAmount;
                            climes = climes +arrayList.get(i).climes;
                        }

                        // With deduction 10 the example gives 90*1430/100 = 1287, plus 50 and 20,
                        // for 1357; refund itself is left unchanged here.
                        int result = (100-deduction)*totalRefund/100 + travelInsurance + climes;


                        listener.updateAmount(
                                result,
                                checked.size()
                        );

                        try {
                            mixPanelHelper.checkbox_unselected(
                                    arrayList.get(position).tripChartCode,
                                    bookingConfirmedData.boardingPoint.name,
                                    bookingConfirmedData.dropPoint.name,
                                    StaticFields.getServiceName(),
                                    zingbusAppStorage.getFinalDate(),
                                    bookingConfirmedData.busType.name,
                                    bookingConfirmedData.boardingPoint.name,
                                    bookingConfirmedData.dropPoint.name,
                                    arrayList.get(position).seatLabel,
                                    arrayList.get(position).paidAmount,
                                    result,
                                    deduction
                            );
                        }catch (Exception e){
                            UsedMethods.exceptionLog(e);
                        }

                    }

                }

            }

        });



    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Caches the row's views and tags the row view with the holder, so a shared click listener can
     * reach it through getTag.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView tv_passenger_name,tv_seat_no;
        private final CheckBox cb_seat_cancel;
        private final ConstraintLayout cl;
        public MyViewHolder(View listItemView) {

            super(listItemView);
            tv_passenger_name = listItemView.findViewById(R.id.tv_passenger_name);
            tv_seat_no = listItemView.findViewById(R.id.tv_seat_no);
            cb_seat_cancel = listItemView.findViewById(R.id.cb_seat_cancel);
            cl = listItemView.findViewById(R.id.rootLay);

            listItemView.setTag(this);
            // Takes whatever mOnItemClickListener holds at creation; a later
            // setOnItemClickListener call does not reach this holder.
            listItemView.setOnClickListener(mOnItemClickListener);
        }

    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    /**
     * Only counts recycled holders; the checkbox listener is detached on rebind instead.
     */
    @Override
    public void onViewRecycled(MyViewHolder holder) { ++recyclecount; }

    /**
     * Receives the computed amount as cnamt and the number of checked seat labels as chkedsize
     * after every toggle.
     */
    public interface TicketSeatCancellationListener{
        public void updateAmount(int cnamt, int chkedsize);
    }

}
