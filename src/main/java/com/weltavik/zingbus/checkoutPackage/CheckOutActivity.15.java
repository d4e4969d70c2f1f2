package com.weltavik.zingbus.checkoutPackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.weltavik.zingbus.Fragments.FemaleSeatsInfoBottomSheetFragment;
import com.weltavik.zingbus.Model.BookingPostData;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.NetworkConnect.ArgumentData;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.FirebaseHelper;
import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.Utils.ZingbusProgressHelper;
import com.weltavik.zingbus.activity.TicketDetailsActivity;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.singular.CreateSingularBodies;
import com.weltavik.zingbus.singular.SingularDateMethods;
import com.weltavik.zingbus.singular.SingularEvents;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener;
import org.json.JSONObject;

/**
 * Checkout screen. It handles the book-now, zing-cash and coupon-removal replies and reacts to
 * coupon, insurance, feedback and fare-breakup callbacks.
 */
public class CheckOutActivity extends AppCompatActivity implements BuyCouponListener, ApiResponse, CheckoutCouponsAdapter.CouponClickListener, FreeInsuranceDetailListener, WhatWentWrongBottomSheetFragment.WhatWentWrongInterface, FareBreakupInterface {
    BookingPostData bookingPostData;
    public Button bt_book_now = null;
    boolean isCouponApplied;
    int flag;
    private ZingbusProgressHelper zingbusProgressHelper;
    private SelectedBusStorageManager selectedBusStorageManager;
    private PriceData priceObject;
    private String pnr, order, email;
    String fromStnName;
    String toStnName;
    private boolean isClimesChecked;
    private long mobileNo;
    private TextView tv_total_fare = null;
    private TextView tv_total_seat = null;
    private TextView tvSavedValue, tvTotalFareValue, tvTotalFareDiscountedValue;
    String finalDate;

    /**
     * Reuses the purchase confirmation layout to show a failure. Its background image is hidden.
     * Touching outside does not close it; only the close icon or the okay button does.
     */
    private void failedToPurchaseValueCard() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.zing_first_purchase_conf_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        ImageView success_iV = dialog.findViewById(R.id.success_iV);
        TextView tvDescription = dialog.findViewById(R.id.tvDescription);
        ImageView bgImg = dialog.findViewById(R.id.bgImg);
        bgImg.setVisibility(View.GONE);

        tvTitle.setText(getString(R.string.oops));
        tvDescription.setText(getString(R.string.zing_card_purchase_failed));
        success_iV.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.failed_coupon_ic));

        ImageView imageClose = dialog.findViewById(R.id.imageClose);
        imageClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        TextView btnOkay = dialog.findViewById(R.id.btnOkay);
        btnOkay.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Shows the server's details text in a bottom sheet. Used when the status is gdsFailed.
     */
    private void openFemaleBottomSheet(String description) {
        FemaleSeatsInfoBottomSheetFragment bottomSheetDialogFragment = new FemaleSeatsInfoBottomSheetFragment(description);
        bottomSheetDialogFragment.show(getSupportFragmentManager(), "tag");
    }

    /**
     * Handles the book-now reply. Checks run in this order: limit exceeded, already confirmed,
     * amount to pay, then payment.
     */
    public void parseBookNow(ArgumentData argumentData) {
        try {
            JSONObject jsonObject = new JSONObject(argumentData.response);
            String statusCode = jsonObject.getString("statusCode");

            // The progress dialog is closed before any branching, so every path below leaves it
            // closed. If statusCode is missing, the outer catch closes it instead.
            zingbusProgressHelper.dismissProgressDialog();

            if (statusCode.equalsIgnoreCase("ok")) {
                JSONObject dataObject = new JSONObject(jsonObject.getString("data"));

                try {
                    // The mere presence of limitExceeded wins over every other field. Its value is
                    // never read; only the details text is shown.
                    if (dataObject.has("limitExceeded")) {
                        Toast.makeText(this, "" + dataObject.getString("details"), Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (dataObject.has("bookingStatus")) {
                        // A null bookingStatus is treated like a booking that is not confirmed and
                        // falls through to the payment path.
                        if (!dataObject.isNull("bookingStatus")) {
                            String bookingStatus = dataObject.getString("bookingStatus");
                            if (bookingStatus.equalsIgnoreCase("CONFIRMED")) {
                                bookingStatus = dataObject.getString("bookingStatus");
                                String bookingCode = dataObject.getString("bookingCode");
                                String bookingCollection = dataObject.getString("bookingType");
                                pnr = bookingCode;
                                String sessionId = dataObject.getString("sessionId");
                                StaticFields.setSession(sessionId);

                                String url = MyUrls.BOOKING_DETAILS;
                                Intent goToMyTickets = new Intent(this, TicketDetailsActivity.class);
                                goToMyTickets.putExtra("bookingCollection", bookingCollection);
                                goToMyTickets.putExtra("pnr", bookingCode);
                                goToMyTickets.putExtra("isFromBooking", true);
                                startActivity(goToMyTickets);
                                return;
                            }
                        }
                    }
                    // A payable amount that is not above zero ends here: no order is stored, no
                    // checkout event is sent and no payment sheet opens.
                    if (!(priceObject.totalPayablePrice > 0)) return;

                    // getString throws when a key is missing, which lands in the inner catch and
                    // skips both the event and the payment.
                    order = dataObject.getString("order");
                    StaticFields.setSession(dataObject.getString("sessionId"));
                    pnr = dataObject.getString("bookingCode");

                    //Singular checkout event
                    String boardingPoint = selectedBusStorageManager.getSelectedBusObject().fromCity;
                    String droppingPoint = selectedBusStorageManager.getSelectedBusObject().toCity;
                    String boardingPointID = fromStnName;
                    String droppingPointID = toStnName;
                    String travelDate = SingularDateMethods.getTripDateFromMillies(selectedBusStorageManager.getSelectedBusObject().startTimeInMillscity);
                    String busType = selectedBusStorageManager.getSelectedBusObject().vehicleType;
                    String operatorName = selectedBusStorageManager.getSelectedBusObject().serviceName;
                    String connectionID = StaticFields.getConnectionName();
                    String price = String.valueOf(priceObject.totalPayablePrice);
                    String phoneNo = bookingPostData.mobileNo;
                    String emailAddress = bookingPostData.email;
                    String promoCode = bookingPostData.couponCode;


                    // This checkout event is sent only on the payment path, never for confirmed or
                    // zero-amount bookings. The two flags are "not a zingbus service" and "partial
                    // payment allowed".
                    SingularEvents.hitSingularEvent("booking_checkout", CreateSingularBodies.createBookingCheckout(
                            boardingPoint,
                            droppingPoint,
                            boardingPointID,
                            droppingPointID,
                            travelDate,
                            busType,
                            operatorName,
                            connectionID,
                            price,
                            phoneNo,
                            emailAddress,
                            promoCode,
                            !selectedBusStorageManager.getSelectedBusObject().isZingbus,
                            selectedBusStorageManager.getSelectedBusObject().isPartialPaymentAllowed
                    ));

                    // Without sdkPayload nothing more happens and the user stays on this screen.
                    if (dataObject.has("sdkPayload")) {
                        //Starting method to display DortarixView

                        JSONObject sdkPayload = dataObject.getJSONObject("sdkPayload");
                        startDortaRixPayments(sdkPayload);
                    }

                } catch (Exception e) {
                    zingbusProgressHelper.dismissProgressDialog();
                    UsedMethods.exceptionLog(e);
                    Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                }

            } else {
                // gdsFailed keeps the screen and shows the server's details text. Any other status
                // shows a toast and rebuilds the activity.
                if (statusCode.equalsIgnoreCase("gdsFailed")) {
                    openFemaleBottomSheet(jsonObject.getString("details"));
                    return;
                }
                Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                recreate();
            }
        } catch (Exception e) {
            zingbusProgressHelper.dismissProgressDialog();
            UsedMethods.exceptionLog(e);
            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Unlike parseBookNow, this redraws the fare summary and sends both events before the data
     * object is read. They are sent even when the booking turns out to be already confirmed.
     */
    @SuppressLint("SetTextI18n")
    public void parseBookNowZingCash(ArgumentData argumentData) {
        try {
            JSONObject jsonObject = new JSONObject(argumentData.response);
            String status = jsonObject.getString("statusCode");

            zingbusProgressHelper.dismissProgressDialog();

            if (status.equalsIgnoreCase("ok")) {
                int rupeesSaved = 0;
                // Each price part is cast to int on its own before adding, so fractions drop per
                // term: 500.7 base, 20 insurance and 25.6 GST give 500 + 20 + 25 = 545, not 546.
                int totalFare = (int) priceObject.basePrice + (int) priceObject.travelInsurancePrice + (int) priceObject.gst
                        + priceObject.zingpassPrice + priceObject.loyaltyPassPrice + priceObject.earlyAccessCardPrice;

                if (isClimesChecked) {
                    totalFare += priceObject.climes;
                }

                tvTotalFareValue.setText("₹" + totalFare);
                // Both labels are hidden first so a saving shown by an earlier response does not
                // stay visible when this one has none.
                tvTotalFareValue.setVisibility(View.GONE);
                tvSavedValue.setVisibility(View.GONE);
                tvTotalFareDiscountedValue.setText("₹" + (int) priceObject.totalPayablePrice);
                // Saving is the truncated full fare minus the truncated payable amount: 545 - 495
                // shows "You saved ₹50". When it is zero or negative, both extra labels stay
                // hidden.
                rupeesSaved = totalFare - (int) priceObject.totalPayablePrice;
                if (rupeesSaved > 0) {
                    // The strike-through flag is OR-ed in and never cleared here, so it stays on
                    // the view once set.
                    tvTotalFareValue.setPaintFlags(tvTotalFareValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvSavedValue.setVisibility(View.VISIBLE);
                    tvTotalFareValue.setVisibility(View.VISIBLE);
                    tvTotalFareDiscountedValue.setText("₹" + (int) priceObject.totalPayablePrice);
                    tvSavedValue.setText("You saved ₹" + rupeesSaved);
                }
                tv_total_fare.setText("₹" + (int) priceObject.totalPayablePrice);
                int selectedSeats = StaticFields.getSelectedSeatNumber().size();
                tv_total_seat.setText("for " + selectedSeats + " Seat");
                bt_book_now.setText("Pay Now");

                SingularEvents.hitSingularEvent("booking_checkout", CreateSingularBodies.createBookingCheckout(
                        selectedBusStorageManager.getSelectedBusObject().fromCity,
                        selectedBusStorageManager.getSelectedBusObject().toCity,
                        fromStnName,
                        toStnName,
                        SingularDateMethods.getTripDateFromMillies(selectedBusStorageManager.getSelectedBusObject().startTimeInMillscity),
                        selectedBusStorageManager.getSelectedBusObject().vehicleType,
                        selectedBusStorageManager.getSelectedBusObject().serviceName,
                        StaticFields.getConnectionName(),
                        String.valueOf(priceObject.totalPayablePrice),
                        bookingPostData.mobileNo,
                        bookingPostData.email,
                        bookingPostData.couponCode,
                        !selectedBusStorageManager.getSelectedBusObject().isZingbus,
                        selectedBusStorageManager.getSelectedBusObject().isPartialPaymentAllowed
                ));

                // The discount is sent as a whole number; any fractional part is dropped.
                SingularEvents.hitSingularEvent("zingcash_apply", CreateSingularBodies.createZingcashApply("" + (int) priceObject.zingCashDiscount));

                JSONObject dataObject = new JSONObject(jsonObject.getString("data"));

                // Confirmed goes straight to the ticket. Otherwise payment starts only for a
                // positive amount. A zero amount that is not confirmed does nothing further.
                if (dataObject.has("bookingStatus") && !dataObject.isNull("bookingStatus")
                        && dataObject.getString("bookingStatus").equalsIgnoreCase("CONFIRMED")) {
                    String sessionId = dataObject.getString("sessionId");
                    StaticFields.setSession(sessionId);
                    String bookingCode = dataObject.getString("bookingCode");
                    String bookingCollection = dataObject.getString("bookingType");
                    pnr = bookingCode;
                    String url = MyUrls.BOOKING_DETAILS;
                    zingbusProgressHelper.dismissProgressDialog();

                    Intent goToMyTickets = new Intent(this, TicketDetailsActivity.class);
                    goToMyTickets.putExtra("bookingCollection", bookingCollection);
                    goToMyTickets.putExtra("pnr", bookingCode);
                    goToMyTickets.putExtra("isFromBooking", true);
                    startActivity(goToMyTickets);
                } else if (priceObject.totalPayablePrice > 0) {
                    order = dataObject.getString("order");
                    StaticFields.setSession(dataObject.getString("sessionId"));
                    pnr = dataObject.getString("bookingCode");
                    if (dataObject.has("sdkPayload")) {
                        JSONObject sdkPayload = dataObject.getJSONObject("sdkPayload");
                        startDortaRixPayments(sdkPayload);
                    }
                }

            } else {
                if (status.equalsIgnoreCase("gdsFailed")) {
                    openFemaleBottomSheet(jsonObject.getString("details"));
                    return;
                }
                zingbusProgressHelper.dismissProgressDialog();
                Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                recreate();
            }
        } catch (Exception e) {
            zingbusProgressHelper.dismissProgressDialog();
            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
        }
    }

    public void parseRemoveCoupon(ArgumentData argumentData) {
        try {
            // Service and connection names are set before the response is parsed, so they change
            // even when the call failed.
            StaticFields.setServiceName(selectedBusStorageManager.getSelectedBusObject().serviceName);
            // The connection name is built as "<from> - <to>", for example "A - B".
            StaticFields.setConnectionName(StaticFields.getBOOKING_fromCity() + " - " + StaticFields.getBOOKING_toCity());
            JSONObject jsonObject = new JSONObject(argumentData.response);
            String status = jsonObject.getString("statusCode");

            if (status.equalsIgnoreCase("ok")) {
                // Only the first entry of data is used. An empty array throws into the outer catch
                // and leaves the coupon state unchanged.
                JSONObject dataObject = jsonObject.getJSONArray("data").getJSONObject(0);

                String couponCode = dataObject.getString("couponCode");
                String couponDesc = dataObject.getString("description");
                String couponType = dataObject.getString("couponType");
                // couponValue is an empty string when the response has no such key.
                String couponValue = "";
                if (dataObject.has("couponValue")) {
                    couponValue = dataObject.getString("couponValue");
                }
                // Analytics is wrapped on its own so a failure there does not stop the coupon
                // reset below.
                try {
                    FirebaseHelper.booking_checkout_coupon_remove(couponCode,
                            couponValue, couponType, couponDesc, StaticFields.getBOOKING_fromCity(), StaticFields.getBOOKING_toCity(), fromStnName, toStnName,
                            finalDate, selectedBusStorageManager.getSelectedBusObject().type, StaticFields.getServiceName(),
                            StaticFields.getConnectionName(), priceObject.basePrice + "", priceObject.totalPayablePrice + "");
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }

                // The reset happens only on an ok status. Any other status is ignored and the
                // coupon stays marked as applied.
                isCouponApplied = false;
                flag = 0;

                // Prices are fetched again so the totals no longer include the removed coupon.
                hitZingCashApi();
            }


        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }
}
