/*
 * Binds booking history records to booking card rows in a list, and turns server booking history
 * JSON back into those records. getView picks the buttons from the adapter's status string, where
 * "PAST" shows "book again" and any other value shows "view details". It derives the status badge
 * from the seat rows and formats the boarding time. Tapping a card hands the booking to
 * TicketActivity through StaticFields. "Book again" fills StaticFields, HomeFragment.finalData and
 * shared preferences, then opens GetTripsForSearchActivity with a search URL. hitIniialUrl fetches
 * history with a bearer token, parses it with the parse helpers, splits it into
 * StaticFields.upcomingList and StaticFields.pastList, then dismisses a dialog and navigates.
 */
package com.weltavik.zingbus.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.weltavik.zingbus.activity.GetTripsForSearchActivity;
import com.weltavik.zingbus.activity.HomeActivity;
import com.weltavik.zingbus.activity.LoginActivity;
import com.weltavik.zingbus.activity.TicketActivity;
import com.weltavik.zingbus.Fragments.HomeFragment;
import com.weltavik.zingbus.Model.BookingConfirmed.BoardingPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.BusType;
import com.weltavik.zingbus.Model.BookingConfirmed.DropPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.Price;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.Model.BookingHistoryData;
import com.weltavik.zingbus.Model.ChangePoint;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentBookingHAdapter extends BaseAdapter{

    private Context context;
    /**
     * The list is stored as given, not copied, so getCount and getView read whatever it holds at
     * bind time; it must not be null.
     */
    private List<BookingHistoryData> arrlist;
    private LayoutInflater inflater;
    private int lastPosition = -1;
    /**
     * Compared case-insensitively against "PAST" in getView; inside getView a local variable of
     * the same name hides this field once the badge label is declared.
     */
    private String status;


    /**
     * The inflater is created once here and reused for every row that needs a new view.
     */
    public FragmentBookingHAdapter(Context context, List<BookingHistoryData> arrlist,String status) {
        this.context = context;
        this.arrlist = arrlist;
        inflater = LayoutInflater.from(context);
        this.status = status;
    }
    @Override
    public int getCount() {
        return arrlist.size();
    }

    @Override
    public Object getItem(int position) {
        // getView reads rows straight from arrlist, so no item object is returned here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyViewHolder holder = null;
        BookingHistoryData _bookingList = arrlist.get(i);
        // A null view means the list has no row to recycle, so the card layout is inflated and its
        // child views are looked up once.
        if (view == null) {
            view = inflater.inflate(R.layout.a_booking_card, viewGroup, false);
            holder = new MyViewHolder();
            holder.tv_from_to = view.findViewById(R.id.tv_from_to);
            holder.tv_date = view.findViewById(R.id.tv_date);
            holder.tv_time = view.findViewById(R.id.tv_time);
            holder.tv_pnr = view.findViewById(R.id.tv_pnr);
            holder.tv_price = view.findViewById(R.id.tv_price);
            holder.tv_view_details = view.findViewById(R.id.tv_view_details);
            holder.book_again = view.findViewById(R.id.book_again);
            holder.tv_status = view.findViewById(R.id.tv_status);
            holder.cv_master_card = view.findViewById(R.id.cv_master_card);
            holder.tv_bus_type = view.findViewById(R.id.tv_bus_type);
            holder.tv_is_interchange = view.findViewById(R.id.tv_is_interchange);

            // The holder is kept on the view so the recycled-row branch below can fetch it without
            // repeating findViewById.
            view.setTag(holder);

        } else {
            holder = (MyViewHolder) view.getTag();
        }
        // Both branches set both buttons, because a recycled row may come from the other mode's
        // state.
        if (status.equalsIgnoreCase("PAST")){
            holder.book_again.setVisibility(View.VISIBLE);
            holder.tv_view_details.setVisibility(View.GONE);
        }else {
            holder.book_again.setVisibility(View.GONE);
            holder.tv_view_details.setVisibility(View.VISIBLE);
        }
        if (arrlist.get(i).isVirtualTrip){
            holder.tv_is_interchange.setVisibility(View.VISIBLE);
        }else {
            holder.tv_is_interchange.setVisibility(View.GONE);
        }
        // For an interchange trip parseBookingConfirmation keeps only the first leg's bus type, so
        // that is the name shown.
        holder.tv_bus_type.setText(_bookingList.busType.name);
        // The booking is passed through the static StaticFields.ticket, not through Intent extras,
        // so it must be assigned before startActivity.
        holder.tv_view_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               StaticFields.ticket = _bookingList;
               Intent intent = new Intent(context,TicketActivity.class);
               context.startActivity(intent);
            }
        });

        holder.book_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context , GetTripsForSearchActivity.class);
                // Joins the two city names, for example boarding "Pune" and drop "Nashik" give
                // "Pune to Nashik".
                StaticFields.getTripsBookingTitle = _bookingList.boardingPoint.city +" to "+ _bookingList.dropPoint.city;
                Calendar calendar = Calendar.getInstance();
                // The search date is always tomorrow, counted from today on each tap, and other
                // readers of StaticFields.myCalenderInstance see the same date.
                calendar.add(Calendar.DAY_OF_YEAR,1);
                StaticFields.myCalenderInstance.setTime(calendar.getTime());
                Date somedate = calendar.getTime();
                // Tomorrow is formatted as dd-MMM-yyyy here, and StringToDate re-reads it into
                // yyyy-MM-dd in HomeFragment.finalData. The URL below reads finalData, so this
                // call has to come before the URL is built.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                String dateInString =  simpleDateFormat.format(somedate);
                try {
                    StringToDate(dateInString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // If a city has no entry in StaticFields.citiesLists, an empty string is saved for
                // it.
                String from = "";
                String to = "";
                // The application context is used, so the preferences do
                // not depend on the row's context.
                SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("myapp", Context.MODE_PRIVATE).edit();
                // Linear scan over every city entry, with no early exit. When several entries
                // share a name, the last match wins, and one entry can fill both from and to.
                for (int j = 0; j<StaticFields.citiesLists.size();j++){
                    if (StaticFields.citiesLists.get(j).city.equalsIgnoreCase(_bookingList.boardingPoint.city)){
                        from = StaticFields.citiesLists.get(j).cityState;
                    }
                    if (StaticFields.citiesLists.get(j).city.equalsIgnoreCase(_bookingList.dropPoint.city)){
                        to = StaticFields.citiesLists.get(j).cityState;
                    }
                }
                editor.putString("from", from);
                editor.putString("to", to);
                // apply() writes the preferences in the background and does not report failure.
                editor.apply();
                StaticFields.getTripsBookingTitle = _bookingList.boardingPoint.city +" to "+ _bookingList.dropPoint.city;
                // City names are percent-encoded with Uri.encode. The trip date is added as is, in
                // yyyy-MM-dd form, followed by a fixed demand source.
                String url = "https://www.busapp.example/v1/search/buses?fromCity=" + Uri.encode(_bookingList.boardingPoint.city)
                        + "&toCity=" + Uri.encode(_bookingList.dropPoint.city)
                        + "&tripDate=" + HomeFragment.finalData
                        + "&demandSource=B2CANDROID";
                StaticFields.BOOKING_fromCity =  _bookingList.boardingPoint.city;
                StaticFields.BOOKING_toCity =  _bookingList.dropPoint.city;
                // If a city is not found, the matching StaticFields id keeps the value it had from
                // an earlier search; it is not reset.
                for (int j = 0; j < StaticFields.citiesLists.size(); j++){
                    if (StaticFields.citiesLists.get(j).city.equalsIgnoreCase(StaticFields.BOOKING_fromCity)){
                        StaticFields.from_city_id = StaticFields.citiesLists.get(j)._id;
                    }
                    if (StaticFields.citiesLists.get(j).city.equalsIgnoreCase(StaticFields.BOOKING_toCity)){
                        StaticFields.to_city_id = StaticFields.citiesLists.get(j)._id;
                    }
                }
                intent.putExtra("url" , url);
                // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing search activity
                // in the task, so repeated rebooking does not stack search screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });
        // A new cancellation dialog is created on every bind of every row, with a transparent
        // window background and full screen width.
        final Dialog dialog = new Dialog(context, R.style.my_dialog);
        dialog.setContentView(R.layout.cancelation_dialog);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final ListView lv = dialog.findViewById(R.id.lv);
        final ListView lv_connecting = dialog.findViewById(R.id.lv_connecting);
        LinearLayout ll_3 = dialog.findViewById(R.id.ll_for_connecting);
        TextView tv_fromto = dialog.findViewById(R.id.tv_tofrom);
        if (!status.equalsIgnoreCase("PAST")) {
            if (_bookingList.status.equalsIgnoreCase("CANCELLED")) {

            }else if(_bookingList.status.equalsIgnoreCase("CONFIRMED")){

            }
            UsedMethods.getCurrentMillies();
        }
        for (int j = 0; j<_bookingList.tripChart.size();j++){
            int amt_paid = _bookingList.tripChart.get(j).paidAmount;
            if(_bookingList.tripChart.get(j).status.equals("CONFIRMED")){

            }
        }


        // The booking code is shown as the PNR.
        holder.tv_pnr.setText(_bookingList.bookingCode);
        // paidAmount is a float, so concatenation prints a decimal, for example 450 gives "₹
        // 450.0". Other demand sources are reformatted near the end of getView.
        holder.tv_price.setText("₹ "+_bookingList.price.paidAmount);
        float price = _bookingList.price.paidAmount;
        holder.tv_status.setText(_bookingList.status);
        if (_bookingList.status.equals("NOTREPORTED")){
            holder.tv_status.setText("   CONFIRMED   ");
        }
        if (_bookingList.status.equals("LINKBOOKED")){
            holder.tv_status.setText("   CONFIRMED   ");
        }
        // The booking shows as confirmed while at least one seat is still confirmed
        String status = "   CANCELLED   ";
        // equals is case-sensitive, so only the exact text "CONFIRMED" counts. An empty trip chart
        // leaves the badge as CANCELLED.
        for (int j = 0; j<_bookingList.tripChart.size();j++){
            if (_bookingList.tripChart.get(j).status.equals("CONFIRMED")){
                status = "   CONFIRMED   ";
            }
        }
        // The padded label text is compared, so both literals must keep the same spaces. Cancelled
        // gets a red text colour and background, anything else gets green.
        if (status.equalsIgnoreCase("   CANCELLED   ")){
            holder.tv_status.setText(status);
            holder.tv_status.setTextColor(Color.parseColor("#FF4D4D"));
            holder.tv_status.setBackgroundResource(R.drawable.confirm_textview_red);
        }else {
            holder.tv_status.setText(status);
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.Green));
            holder.tv_status.setBackgroundResource(R.drawable.confirm_textview_green);
        }
        // changePoint is set only for interchange trips, which is why it is read only in this
        // branch.
        if (_bookingList.isVirtualTrip){
            holder.tv_from_to.setText(_bookingList.boardingPoint.city + " to "+_bookingList.changePoint.city +" to "+_bookingList.dropPoint.city);

        }else {
            holder.tv_from_to.setText(_bookingList.boardingPoint.city + " to "+_bookingList.dropPoint.city);
        }
        // boardingPoint.time is taken as epoch milliseconds and shown in the device's default time
        // zone and locale. The two patterns begin with a space, which gives the gaps around the
        // "|" separator.
        SimpleDateFormat simpleDateFormat_date = new SimpleDateFormat(" dd MMMM yyyy");
        SimpleDateFormat simpleDateFormat_day = new SimpleDateFormat(" EE");
        String date = simpleDateFormat_date.format(new Date(_bookingList.boardingPoint.time));
        String day_name = simpleDateFormat_day.format(new Date(_bookingList.boardingPoint.time));
        holder.tv_date.setText(date + " |" +day_name);
        SimpleDateFormat simpleDateFormat_time = new SimpleDateFormat("hh:mm aa");
        String time = simpleDateFormat_time.format(new Date(_bookingList.boardingPoint.time));
        // Splits off the last two characters as the AM/PM marker. For "09:30 PM", time_hh is
        // "09:30 " with its trailing space, so the text becomes "09:30  PM". This depends on the
        // marker being two characters long.
        String time_hh = time.substring(0,time.length()-2);
        String time_aa = time.substring(time.length()-2,time.length());
        holder.tv_time.setText(time_hh+" "+time_aa);

        UsedMethods.getCurrentMillies();

        // Collects labels of seats whose status is anything but CANCELLED, in any letter case.
        List<String> seatNames = new ArrayList<>();
        for (int j  = 0; j<_bookingList.tripChart.size();j++){
            if (! _bookingList.tripChart.get(j).status.equalsIgnoreCase("CANCELLED")){
                seatNames.add(_bookingList.tripChart.get(j).seatLabel);
            }
        }
        // Tapping anywhere on the card does the same as "view details", in every mode.
        holder.cv_master_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticFields.ticket = _bookingList;
                Intent intent = new Intent(context, TicketActivity.class);
                context.startActivity(intent);
            }
        });


        // Bookings from B2CWEB or B2CANDROID keep the decimal text. For any other source the int
        // cast cuts toward zero, so 449.75 is shown as "₹ 449". parseBookingConfirmation stores an
        // empty demandSource when the key is missing, which falls into this second branch.
        if (_bookingList.demandSource.equalsIgnoreCase("B2CWEB") || _bookingList.demandSource.equalsIgnoreCase("B2CANDROID")){
        }else{
            holder.tv_price.setText("₹ "+(int) _bookingList.price.paidAmount);
        }

        return view;
    }
    /**
     * Converts a dd-MMM-yyyy string to yyyy-MM-dd and stores it in HomeFragment.finalData. Both
     * formats use the default locale, so month names written by the caller's formatter parse back
     * the same way. If parsing fails, the exception is logged and finalData keeps its earlier
     * value.
     */
    private void StringToDate(String date) throws ParseException {
        try {
            SimpleDateFormat curFormater = new SimpleDateFormat("dd-MMM-yyyy");
            Date dateObj = curFormater.parse(date);
            curFormater = new SimpleDateFormat("yyyy-MM-dd");
            HomeFragment.finalData = curFormater.format(dateObj);
            curFormater = new SimpleDateFormat("dd-MM\n EEE");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the card's child views so a recycled row skips the lookups.
     */
    private class MyViewHolder{
        private TextView tv_from_to, tv_date, tv_time, tv_pnr, tv_price, tv_view_details, book_again,
                tv_status ;
        LinearLayout cv_master_card;
        TextView tv_bus_type;
        TextView tv_is_interchange;
    }
    /**
     * Sends a GET for booking history with the given bearer token. Every outcome dismisses the
     * dialog and shows the same toast: ok with data, ok without data, "expired", any other status,
     * a parse exception or a network error. "expired" opens LoginActivity; every other outcome
     * opens HomeActivity with CLEAR_TOP.
     */
    private void hitIniialUrl(String url, final String accessToken, final Dialog dialog) {
        // A new request queue is created for each call.
        RequestQueue queue = Volley.newRequestQueue(context);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("","onResponse==== : "+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String statusCode = jsonObject.getString("statusCode");
                    if (statusCode.equalsIgnoreCase("ok")){
                        // "data" is read as a string and parsed again into an array.
                        JSONArray data = new JSONArray(jsonObject.getString("data"));
                        if (data.length() > 0){
                            // clear() empties the old list object itself, so any other holder of
                            // that same list, such as an adapter built on it, sees it empty too.
                            if (StaticFields.bookingHistoryDataList != null){
                                StaticFields.bookingHistoryDataList.clear();
                            }
                            List<BookingHistoryData> list = new ArrayList<>();
                            List<BookingHistoryData> tripUpcomingBookingHistoryDataList = new ArrayList<>();
                            List<BookingHistoryData> tripPastBookingHistoryDataList = new ArrayList<>();
                            for (int j = 0;j < data.length();j++){
                                Log.e("","onResponse: Length"+j);
                                JSONObject object = data.getJSONObject(j);
                                // Each booking is parsed on its own. One with a missing or
                                // mistyped field is logged and dropped, and the rest are kept.
                                try {
                                    BookingHistoryData bookingHistoryData = parseBookingConfirmation(object);
                                    list.add(bookingHistoryData);
                                }catch (Exception ex){
                                    Log.e("","onResponse: exce "+ex.toString());
                                }
                            }
                            StaticFields.bookingHistoryDataList = list;
                            if (StaticFields.upcomingList != null) {
                                StaticFields.upcomingList.clear();
                            }
                            if (StaticFields.pastList != null){
                                StaticFields.pastList.clear();
                            }
                            List<BookingHistoryData> A_WAITING = new ArrayList<>();
                            // Three groups, checked against the time taken in each pass. Boarding
                            // still ahead goes to waiting. Boarded but drop still ahead counts as
                            // in progress. Otherwise the trip is past. For example with now =
                            // 1000: boarding 900 and drop 1100 is in progress, boarding 1200 is
                            // waiting, and drop 950 is past.
                            for (int g = 0; g< StaticFields.bookingHistoryDataList.size(); g++){
                                long currentMillies = UsedMethods.getCurrentMillies();
                                if (StaticFields.bookingHistoryDataList.get(g).boardingPoint.time > currentMillies){
                                    A_WAITING.add(StaticFields.bookingHistoryDataList.get(g));
                                }else if(StaticFields.bookingHistoryDataList.get(g).dropPoint.time > currentMillies){
                                    tripUpcomingBookingHistoryDataList.add(StaticFields.bookingHistoryDataList.get(g));
                                }else {
                                    tripPastBookingHistoryDataList.add(StaticFields.bookingHistoryDataList.get(g));
                                }
                            }
                            if (A_WAITING.size() > 0){
                                // Waiting trips are appended after in-progress ones, so trips
                                // under way come first in the upcoming list.
                                tripUpcomingBookingHistoryDataList.addAll(A_WAITING);
                            }
                            StaticFields.upcomingList = tripUpcomingBookingHistoryDataList;
                            StaticFields.pastList = tripPastBookingHistoryDataList;
                            dialog.dismiss();
                            Intent intent = new Intent(context, HomeActivity.class);
                            Toast.makeText(context, "Cancellation Successful", Toast.LENGTH_SHORT).show();
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);


                        }else {
                            // An empty history sets all three lists to null rather than empty, so
                            // readers must handle null.
                            StaticFields.bookingHistoryDataList =  null;
                            StaticFields.upcomingList = null;
                            StaticFields.pastList = null;
                            dialog.dismiss();
                            Intent intent = new Intent(context, HomeActivity.class);
                            Toast.makeText(context, "Cancellation Successful", Toast.LENGTH_SHORT).show();
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                    }else if(statusCode.equalsIgnoreCase("expired")){
                        dialog.dismiss();
                        Intent intent = new Intent(context, LoginActivity.class);
                        Toast.makeText(context, "Cancellation Successful", Toast.LENGTH_SHORT).show();
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }else {
                        dialog.dismiss();
                        Intent intent = new Intent(context, HomeActivity.class);
                        Toast.makeText(context, "Cancellation Successful", Toast.LENGTH_SHORT).show();
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }



                }catch (Exception ex){
                    dialog.dismiss();
                    Intent intent = new Intent(context, HomeActivity.class);
                    Toast.makeText(context, "Cancellation Successful", Toast.LENGTH_SHORT).show();
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    Log.e("","exception: "+ex.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("", "onErrorResponse: "+error.toString());
                dialog.dismiss();
                Intent intent = new Intent(context, HomeActivity.class);
                Toast.makeText(context, "Cancellation Successful", Toast.LENGTH_SHORT).show();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }){
            // Every request sends JSON content headers and the access token as a bearer
            // Authorization header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + accessToken);
                return params;
            }
        };
        // The first argument is the initial timeout in milliseconds, here 0. The retry count and
        // backoff multiplier keep Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy
                        .DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy
                        .DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }


    /**
     * getString, getLong and getBoolean throw JSONException when a key is missing, which abandons
     * the whole booking. Only returnJourneyCouponCode, demandSource and otaPartner are checked
     * with has() first. When missing, the last two become empty strings and the coupon code is
     * left unset.
     */
    private BookingHistoryData parseBookingConfirmation(JSONObject data) throws JSONException {

        BookingHistoryData bookingHistoryData = new BookingHistoryData();

        bookingHistoryData.name = data.getString("name");
        bookingHistoryData.mobileNo = data.getLong("mobileNo");
        bookingHistoryData.email = data.getString("email");
        bookingHistoryData.bookingCode = data.getString("bookingCode");
        // getString returns a nested object as its JSON text, which is then parsed into an object
        // again; other nested values are read the same way.
        JSONObject price = new JSONObject(data.getString("price"));
        bookingHistoryData.price = parsePrice(price);
        bookingHistoryData.status = data.getString("status");
        bookingHistoryData.createdOn = data.getLong("createdOn");
        JSONObject boardingPoint = new JSONObject(data.getString("boardingPoint"));
        bookingHistoryData.boardingPoint = parseBoardingPoint(boardingPoint);
        JSONObject dropPoint = new JSONObject(data.getString("dropPoint"));
        bookingHistoryData.dropPoint = parseDropPoint(dropPoint);
        bookingHistoryData.departureDate = data.getLong("departureDate");
        JSONArray tripChart = new JSONArray(data.getString("tripChart"));
        bookingHistoryData.tripChart = bookingHistoryData(tripChart);
        bookingHistoryData.transactionType = data.getString("transactionType");
        bookingHistoryData.id = data.getString("id");


        bookingHistoryData.returnCouponDescription = data.getString("returnCouponDescription");
        if (data.has("returnJourneyCouponCode")){
            bookingHistoryData.returnJourneyCouponCode = data.getString("returnJourneyCouponCode");
        }
        if (data.has("demandSource")){
            bookingHistoryData.demandSource = data.getString("demandSource");
        }else {
            bookingHistoryData.demandSource = "";
        }
        if (data.has("otaPartner")){
            bookingHistoryData.otaPartner = data.getString("otaPartner");
        }else {
            bookingHistoryData.otaPartner = "";
        }
        // isVirtualTrip decides the shape of busType: a single object for a direct trip, an array
        // with one entry per leg for an interchange trip.
        bookingHistoryData.isVirtualTrip = data.getBoolean("isVirtualTrip");
        if (!bookingHistoryData.isVirtualTrip){

            JSONObject busTypeObj = new JSONObject(data.getString("busType"));
            bookingHistoryData.busType = parsebusType(busTypeObj);
            // Second-leg fields are set to null for direct trips, so code reading them must check
            // isVirtualTrip first.
            bookingHistoryData.secongBookingCode = null;
            bookingHistoryData.changePoint = null;
            bookingHistoryData.secongTripChart = null;

        }else {
            bookingHistoryData.changeStationStartDate = data.getLong("changeStationStartDate");
            bookingHistoryData.changeStationEndDate = data.getLong("changeStationEndDate");
            JSONArray busType = data.getJSONArray("busType");
            // Only the first element of the array is kept; an empty array throws, and the booking
            // is dropped.
            JSONObject busType1Obj = busType.getJSONObject(0);
            bookingHistoryData.busType = parsebusType(busType1Obj);
            JSONObject changePoint = new JSONObject(data.getString("changePoint"));
            bookingHistoryData.changePoint = parseChangePoint(changePoint);
            // The second leg holds its own booking code and seat rows, parsed with the same
            // seat-row helper as the first leg.
            JSONObject secondLegBooking = new JSONObject(data.getString("secondLegBooking"));
            JSONArray tripChart1 = secondLegBooking.getJSONArray("tripChart");
            bookingHistoryData.secongTripChart = bookingHistoryData(tripChart1);
            String bookingCode = secondLegBooking.getString("bookingCode");
            bookingHistoryData.secongBookingCode = bookingCode;
        }

        return bookingHistoryData;
    }

    /**
     * Reads name, address, city, state and time; time is epoch milliseconds, as getView and the
     * upcoming/past split expect.
     */
    private BoardingPoint parseBoardingPoint(JSONObject data) throws JSONException {
        BoardingPoint boardingPoint = new BoardingPoint();
        boardingPoint.name = data.getString("name");
        Log.e("","parseBoardingPoint: "+boardingPoint.name);
        boardingPoint.address = data.getString("address");
        Log.e("","parseBoardingPoint: "+boardingPoint.name);
        boardingPoint.city = data.getString("city");
        boardingPoint.state = data.getString("state");
        Log.e("","parseBoardingPoint: city"+boardingPoint.city);
        boardingPoint.time = data.getLong("time");
        Log.e("","parseBoardingPoint: time"+boardingPoint.time);
        return boardingPoint;
    }
    private DropPoint parseDropPoint(JSONObject data) throws JSONException {
        DropPoint dropPoint = new DropPoint();
        dropPoint.name = data.getString("name");
        Log.e("","parseDropPoint: "+dropPoint.name);
        dropPoint.address = data.getString("address");
        Log.e("","parseDropPoint: "+dropPoint.address);
        dropPoint.city = data.getString("city");
        dropPoint.state = data.getString("state");
        Log.e("","parseDropPoint: "+dropPoint.city);
        dropPoint.time = data.getLong("time");
        Log.e("","parseDropPoint: "+dropPoint.time);
        return dropPoint;
    }
    /**
     * Same as the boarding and drop parsers but with no state field, because ChangePoint has none
     * here.
     */
    private ChangePoint parseChangePoint(JSONObject data) throws JSONException {
        ChangePoint changePoint = new ChangePoint();
        changePoint.name = data.getString("name");
        Log.e("","parseChangePoint: "+changePoint.name);
        changePoint.address = data.getString("address");
        Log.e("","parseChangePoint: "+changePoint.name);
        changePoint.city = data.getString("city");
        Log.e("","parseChangePoint: city"+changePoint.city);
        changePoint.time = data.getLong("time");
        Log.e("","parseChangePoint: time"+changePoint.time);
        return changePoint;
    }
    /**
     * Amounts are read as doubles and narrowed to float, so very precise values may be rounded.
     */
    private Price parsePrice(JSONObject data) throws JSONException {
        Price price = new Price();
        price.totalPrice = (float) data.getDouble("totalPrice");
        price.basePrice = (float) data.getDouble("basePrice");
        price.gst = (float) data.getDouble("gst");
        price.couponValue = (float) data.getDouble("couponValue");
        price.paidAmount = (float) data.getDouble("paidAmount");
        return price;
    }

    /**
     * Turns an array of seat rows into TripChart objects in array order; an empty array gives an
     * empty list, not null.
     */
    private List<TripChart> bookingHistoryData(JSONArray data) throws JSONException {
        List<TripChart> tripChartList = new ArrayList<>();
        if (data.length() > 0) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject obj = data.getJSONObject(i);
                TripChart tripChart = new TripChart();
                tripChart.id = obj.getString("id");
                Log.e("","parseTripChart: id"+tripChart.id);
                tripChart.gender = obj.getString("gender");
                Log.e("","parseTripChart: gender "+tripChart.gender);
                tripChart.name = obj.getString("name");
                Log.e("","parseTripChart: name"+tripChart.name);
                tripChart.seatLabel = obj.getString("seatLabel");
                // getInt cuts a fractional amount, so 449.5 becomes 449.
                tripChart.paidAmount = obj.getInt("paidAmount");
                Log.e("","parseTripChart: seatLabel"+tripChart.seatLabel);

                tripChart.status = obj.getString("status");
                Log.e("","parseTripChart: status"+tripChart.status);
                tripChart.tripChartCode = obj.getString("tripChartCode");
                Log.e("","parseTripChart: tripChartCode"+tripChart.tripChartCode);
                tripChartList.add(tripChart);
            }
        }
        return tripChartList;
    }
    /**
     * All four keys are required, including the boolean isAc; a missing one throws and the
     * enclosing booking is dropped.
     */
    private BusType parsebusType(JSONObject data) throws JSONException {
        BusType busType = new BusType();
        busType.name = data.getString("name");
        Log.e("","parseDropPoint: "+busType.name);
        busType._id = data.getString("_id");
        Log.e("","parseDropPoint: "+busType._id);
        busType.isAc = data.getBoolean("isAc");
        Log.e("","parseDropPoint: "+busType.isAc);
        busType.seatArrangementTypeId = data.getString("seatArrangementTypeId");
        Log.e("","parseDropPoint: "+busType.seatArrangementTypeId);
        return busType;
    }


}
