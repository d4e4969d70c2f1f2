package com.weltavik.zingbus.checkoutPackage;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.weltavik.zingbus.Model.BookingConfirmed.BookingConfirmedData;
import com.weltavik.zingbus.Model.BookingConfirmed.SeatTypeMapping;
import com.weltavik.zingbus.Model.PayAtBoardingText;
import com.weltavik.zingbus.Model.SeatGraphModel;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checkout screen; it fills one passenger card per selected seat and turns the server's
 * booking-confirmation JSON into a BookingConfirmedData.
 */
public class CheckOutActivity extends AppCompatActivity   implements BuyCouponListener, ApiResponse, CheckoutCouponsAdapter.CouponClickListener, FreeInsuranceDetailListener, WhatWentWrongBottomSheetFragment.WhatWentWrongInterface, FareBreakupInterface {
    /**
     * The five lists below are parallel: index i in each one belongs to the same passenger card.
     * Each list needs at least as many entries as there are selected seats (up to ten), or get(i)
     * throws IndexOutOfBoundsException.
     */
    ArrayList<ConstraintLayout> ll_seat_list;
    ArrayList<RadioGroup> rg_list;
    ArrayList<TextView> seat_number_list;
    ArrayList<RadioButton> rb_male_list;
    ArrayList<RadioButton> rb_female_list;
    private boolean isMarketPlace;

    /**
     * Shows one passenger card per entry in StaticFields.getSelectedSeatNumber(), in order. Only
     * indexes 0 to 9 have a branch, so an eleventh seat or later gets no card. A null list shows
     * "Try Again" and closes the screen. An empty list shows nothing and leaves the screen open.
     * getMySeatGraphModelList() must line up with the seat list by index.
     */
    private void displayPassengerDetailCards() {
        if (StaticFields.getSelectedSeatNumber() != null) {
            if (StaticFields.getSelectedSeatNumber().size() > 0) {
                for (int i = 0; i < StaticFields.getSelectedSeatNumber().size(); i++) {
                    if (i == 0) {
                        ll_seat_list.get(0).setVisibility(View.VISIBLE);

                        // In marketplace mode the selected entry is used as a seat-type key, and
                        // the label shows the localized type name instead of "Passenger | Seat".
                        // An unknown key leaves the label empty.
                        if (isMarketPlace) {
                            String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                            if (StaticFields.getSelectedSeatNumber().size() == 1) {
                                seat_number_list.get(0).setText(seatType);
                            } else {
                                seat_number_list.get(0).setText(seatType);
                            }

                        } else {
                            // With a single seat the label has no passenger number, for example
                            // "Passenger | Seat  12". With several seats the first card reads
                            // "Passenger 1 | Seat  12".
                            if (StaticFields.getSelectedSeatNumber().size() == 1) {
                                seat_number_list.get(0).setText("Passenger | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                            } else {
                                seat_number_list.get(0).setText("Passenger 1" + " | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                            }
                        }

                        // The female flag is checked first, so a seat flagged both ways preselects
                        // female. Each branch checks the allowed option and gives the other option
                        // the blocked background. With neither flag set, the group is left as it
                        // was.
                        if (StaticFields.getMySeatGraphModelList().get(0).isReservedForFemale) {
                            rg_list.get(0).check(R.id.rb_female_1);
                            rb_male_list.get(0).setBackgroundResource(R.drawable.male_blocked);

                        } else if (StaticFields.getMySeatGraphModelList().get(0).isReservedForMale) {
                            rg_list.get(0).check(R.id.rb_male_1);
                            rb_female_list.get(0).setBackgroundResource(R.drawable.female_blocked);
                        }
                    } else if (i == 1) {
                        // valueBusSeatType runs even outside marketplace mode. It returns "" for
                        // an unknown key, but a null seat entry throws NullPointerException here.
                        String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                        ll_seat_list.get(1).setVisibility(View.VISIBLE);
                        // The default label is written first and then replaced in marketplace
                        // mode, so the card always ends with exactly one of the two texts.
                        seat_number_list.get(1).setText("Passenger 2" + " | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                        if (isMarketPlace) {
                            seat_number_list.get(1).setText(seatType);
                        }
                        if (StaticFields.getMySeatGraphModelList().get(1).isReservedForFemale) {
                            rg_list.get(1).check(R.id.rb_female_2);
                            rb_male_list.get(1).setBackgroundResource(R.drawable.male_blocked);
                        } else if (StaticFields.getMySeatGraphModelList().get(1).isReservedForMale) {
                            rg_list.get(1).check(R.id.rb_male_2);
                            rb_female_list.get(1).setBackgroundResource(R.drawable.female_blocked);
                        }
                    } else if (i == 2) {
                        String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                        ll_seat_list.get(2).setVisibility(View.VISIBLE);
                        seat_number_list.get(2).setText("Passenger 3" + " | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                        if (isMarketPlace) {
                            seat_number_list.get(2).setText(seatType);
                        }
                        if (StaticFields.getMySeatGraphModelList().get(2).isReservedForFemale) {
                            rg_list.get(2).check(R.id.rb_female_3);
                            rb_male_list.get(2).setBackgroundResource(R.drawable.male_blocked);
                        } else if (StaticFields.getMySeatGraphModelList().get(2).isReservedForMale) {
                            rg_list.get(2).check(R.id.rb_male_3);
                            rb_female_list.get(2).setBackgroundResource(R.drawable.female_blocked);
                        }
                    } else if (i == 3) {
                        String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                        ll_seat_list.get(3).setVisibility(View.VISIBLE);
                        seat_number_list.get(3).setText("Passenger 4" + " | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                        if (isMarketPlace) {
                            seat_number_list.get(3).setText(seatType);
                        }
                        if (StaticFields.getMySeatGraphModelList().get(3).isReservedForFemale) {
                            rg_list.get(3).check(R.id.rb_female_4);
                            rb_male_list.get(3).setBackgroundResource(R.drawable.male_blocked);
                        } else if (StaticFields.getMySeatGraphModelList().get(3).isReservedForMale) {
                            rg_list.get(3).check(R.id.rb_male_4);
                            rb_female_list.get(3).setBackgroundResource(R.drawable.female_blocked);
                        }
                    } else if (i == 4) {
                        String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                        ll_seat_list.get(4).setVisibility(View.VISIBLE);
                        seat_number_list.get(4).setText("Passenger 5" + " | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                        if (isMarketPlace) {
                            seat_number_list.get(4).setText(seatType);
                        }
                        if (StaticFields.getMySeatGraphModelList().get(4).isReservedForFemale) {
                            rg_list.get(4).check(R.id.rb_female_5);
                            rb_male_list.get(4).setBackgroundResource(R.drawable.male_blocked);
                        } else if (StaticFields.getMySeatGraphModelList().get(4).isReservedForMale) {
                            rg_list.get(4).check(R.id.rb_male_5);
                            rb_female_list.get(4).setBackgroundResource(R.drawable.female_blocked);
                        }
                    } else if (i == 5) {
                        String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                        ll_seat_list.get(5).setVisibility(View.VISIBLE);
                        seat_number_list.get(5).setText("Passenger 6" + " | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                        if (isMarketPlace) {
                            seat_number_list.get(5).setText(seatType);
                        }
                        if (StaticFields.getMySeatGraphModelList().get(5).isReservedForFemale) {
                            rg_list.get(5).check(R.id.rb_female_6);
                            rb_male_list.get(5).setBackgroundResource(R.drawable.male_blocked);
                        } else if (StaticFields.getMySeatGraphModelList().get(5).isReservedForMale) {
                            rg_list.get(5).check(R.id.rb_male_6);
                            rb_female_list.get(5).setBackgroundResource(R.drawable.female_blocked);
                        }
                    } else if (i == 6) {
                        String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                        ll_seat_list.get(6).setVisibility(View.VISIBLE);
                        seat_number_list.get(6).setText("Passenger 7" + " | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                        if (isMarketPlace) {
                            seat_number_list.get(6).setText(seatType);
                        }
                        if (StaticFields.getMySeatGraphModelList().get(6).isReservedForFemale) {
                            rg_list.get(6).check(R.id.rb_female_7);
                            rb_male_list.get(6).setBackgroundResource(R.drawable.male_blocked);
                        } else if (StaticFields.getMySeatGraphModelList().get(6).isReservedForMale) {
                            rg_list.get(6).check(R.id.rb_male_7);
                            rb_female_list.get(6).setBackgroundResource(R.drawable.female_blocked);
                        }
                    } else if (i == 7) {
                        String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                        ll_seat_list.get(7).setVisibility(View.VISIBLE);
                        seat_number_list.get(7).setText("Passenger 8" + " | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                        if (isMarketPlace) {
                            seat_number_list.get(7).setText(seatType);
                        }
                        if (StaticFields.getMySeatGraphModelList().get(7).isReservedForFemale) {
                            rg_list.get(7).check(R.id.rb_female_8);
                            rb_male_list.get(7).setBackgroundResource(R.drawable.male_blocked);
                        } else if (StaticFields.getMySeatGraphModelList().get(7).isReservedForMale) {
                            rg_list.get(7).check(R.id.rb_male_8);
                            rb_female_list.get(7).setBackgroundResource(R.drawable.female_blocked);
                        }
                    } else if (i == 8) {
                        String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                        ll_seat_list.get(8).setVisibility(View.VISIBLE);
                        seat_number_list.get(8).setText("Passenger 9" + " | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                        if (isMarketPlace) {
                            seat_number_list.get(8).setText(seatType);
                        }
                        if (StaticFields.getMySeatGraphModelList().get(8).isReservedForFemale) {
                            rg_list.get(8).check(R.id.rb_female_9);
                            rb_male_list.get(8).setBackgroundResource(R.drawable.male_blocked);
                        } else if (StaticFields.getMySeatGraphModelList().get(8).isReservedForMale) {
                            rg_list.get(8).check(R.id.rb_male_9);
                            rb_female_list.get(8).setBackgroundResource(R.drawable.female_blocked);
                        }
                    } else if (i == 9) {
                        String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                        ll_seat_list.get(9).setVisibility(View.VISIBLE);
                        seat_number_list.get(9).setText("Passenger 10" + " | Seat " + StaticFields.getSelectedSeatNumber().get(i));
                        if (isMarketPlace) {
                            seat_number_list.get(9).setText(seatType);
                        }
                        if (StaticFields.getMySeatGraphModelList().get(9).isReservedForFemale) {
                            rg_list.get(9).check(R.id.rb_female_10);
                            rb_male_list.get(9).setBackgroundResource(R.drawable.male_blocked);
                        } else if (StaticFields.getMySeatGraphModelList().get(9).isReservedForMale) {
                            rg_list.get(9).check(R.id.rb_male_10);
                            rb_female_list.get(9).setBackgroundResource(R.drawable.female_blocked);
                        }
                    }
                }
            }
        } else {
            // A null selection means the seat state has been lost. Finishing avoids indexing into
            // lists that were never filled.
            Toast.makeText(CheckOutActivity.this, "Try Again", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Maps a seat-type key to its display string, ignoring case; for example "SLEEPER" and
     * "sleeper" both give R.string.shared_sleeper. The keys match the field names of
     * SeatTypeMapping. Any other key gives "". A null argument throws NullPointerException.
     */
    private String valueBusSeatType(String data) {
        if (data.equalsIgnoreCase("sleeper")) {
            return getString(R.string.shared_sleeper);
        } else if (data.equalsIgnoreCase("sideSleeper")) {
            return getString(R.string.single_sleeper);

        } else if (data.equalsIgnoreCase("seater")) {
            return getString(R.string.seater);

        } else if (data.equalsIgnoreCase("semiSleeper")) {
            return getString(R.string.semi_sleeper);

        } else if (data.equalsIgnoreCase("lastRowSeat")) {
            return getString(R.string.last_row);

        } else if (data.equalsIgnoreCase("lastRowSleeper")) {
            return getString(R.string.last_row_sleeper);

        }
        return "";
    }

    /**
     * Fields read with get* are required, and a missing one throws JSONException, which aborts the
     * whole parse. Optional fields are set to a default first and then overwritten only when the
     * key is present and not JSON null.
     */
    private BookingConfirmedData parseBookingConfirmation(JSONObject jsonObject) throws JSONException {
        BookingConfirmedData bookingConfirmedData = new BookingConfirmedData();
        bookingConfirmedData.name = jsonObject.getString("name");
        // These defaults make an absent or null value read as false or 0 instead of throwing.
        bookingConfirmedData.showChangeBp = false;
        bookingConfirmedData.showChangeDp = false;
        bookingConfirmedData.toStationDate = 0;
        if (jsonObject.has("showChangeBp") && !jsonObject.isNull("showChangeBp"))
            bookingConfirmedData.showChangeBp = jsonObject.getBoolean("showChangeBp");
        if (jsonObject.has("showChangeDp") && !jsonObject.isNull("showChangeDp"))
            bookingConfirmedData.showChangeDp = jsonObject.getBoolean("showChangeDp");
        if (jsonObject.has("toStationDate") && !jsonObject.isNull("toStationDate"))
            bookingConfirmedData.toStationDate = jsonObject.getLong("toStationDate");
        bookingConfirmedData.mobileNo = jsonObject.getLong("mobileNo");
        bookingConfirmedData.returnCouponDescription = jsonObject.getString("returnCouponDescription");
        // This check, and the ones for payAtBoardingText, cancellationPolicy, refundAmount,
        // cancellationReason and changePoint, uses only has(). So a key present with a JSON null
        // value is read rather than treated as absent.
        if (jsonObject.has("returnJourneyCouponCode")) {
            bookingConfirmedData.returnJourneyCouponCode = jsonObject.getString("returnJourneyCouponCode");
        }
        bookingConfirmedData.email = jsonObject.getString("email");
        bookingConfirmedData.bookingCode = jsonObject.getString("bookingCode");
        // Nested values are read as a string and parsed again. This works whether the server sends
        // an embedded object or a JSON-encoded string, because getString on an object returns its
        // serialized text.
        bookingConfirmedData.price = parsePrice(new JSONObject(jsonObject.getString("price")));
        bookingConfirmedData.status = jsonObject.getString("status");
        bookingConfirmedData.createdOn = jsonObject.getLong("createdOn");
        bookingConfirmedData.boardingPoint = parseBoardingPoint(new JSONObject(jsonObject.getString("boardingPoint")));
        bookingConfirmedData.dropPoint = parseDropPoint(new JSONObject(jsonObject.getString("dropPoint")));
        bookingConfirmedData.departureDate = jsonObject.getLong("departureDate");
        bookingConfirmedData.tripChart = parseTripChart(new JSONArray(jsonObject.getString("tripChart")));
        bookingConfirmedData.couponApplied = jsonObject.getString("couponApplied");
        bookingConfirmedData.transactionType = jsonObject.getString("transactionType");
        bookingConfirmedData.id = jsonObject.getString("id");
        bookingConfirmedData.canCancel = jsonObject.getBoolean("canCancel");
        bookingConfirmedData.isCashCollectionAvailable = jsonObject.getBoolean("isCashCollectionAvailable");
        bookingConfirmedData.isPartialCancellationAllowed = jsonObject.getBoolean("isPartialCancellationAllowed");
        bookingConfirmedData.amountToCollect = 0;
        if (jsonObject.has("amountToCollect") && !jsonObject.isNull("amountToCollect"))
            bookingConfirmedData.amountToCollect = (float) jsonObject.getDouble("amountToCollect");
        bookingConfirmedData.isMarketPlaceBooking = false;
        if (jsonObject.has("isMarketPlaceBooking") && !jsonObject.isNull("isMarketPlaceBooking"))
            bookingConfirmedData.isMarketPlaceBooking = jsonObject.getBoolean("isMarketPlaceBooking");
        bookingConfirmedData.isPartialPayment = false;
        if (jsonObject.has("isPartialPayment") && !jsonObject.isNull("isPartialPayment"))
            bookingConfirmedData.isPartialPayment = jsonObject.getBoolean("isPartialPayment");
        bookingConfirmedData.marketPlaceText = "";
        if (jsonObject.has("marketPlaceText") && !jsonObject.isNull("marketPlaceText"))
            bookingConfirmedData.marketPlaceText = jsonObject.getString("marketPlaceText");
        bookingConfirmedData.fromStationStartDate = "";
        if (jsonObject.has("fromStationStartDate") && !jsonObject.isNull("fromStationStartDate"))
            bookingConfirmedData.fromStationStartDate = jsonObject.getString("fromStationStartDate");
        bookingConfirmedData.fromStationEndDate = "";
        if (jsonObject.has("fromStationEndDate") && !jsonObject.isNull("fromStationEndDate"))
            bookingConfirmedData.fromStationEndDate = jsonObject.getString("fromStationEndDate");

        // When seatTypeMapping is absent or null the field is left untouched; it is not set to an
        // empty mapping.
        if (jsonObject.has("seatTypeMapping") && !jsonObject.isNull("seatTypeMapping")) {
            bookingConfirmedData.seatTypeMapping = parseSeatTypeMapping(jsonObject.getJSONObject("seatTypeMapping"));
        }

        if (jsonObject.has("payAtBoardingText")) {
            bookingConfirmedData.payAtBoardingText = payAtBoardingText(new JSONObject(jsonObject.getString("payAtBoardingText")));
        }

        if (jsonObject.has("cancellationPolicy")) {
            bookingConfirmedData.cancellationPolicy = jsonObject.getString("cancellationPolicy");
        } else {
            bookingConfirmedData.cancellationPolicy = "";
        }
        bookingConfirmedData.refundAmount = 0;
        if (jsonObject.has("refundAmount")) {
            // getInt drops any fraction; for example 120.75 becomes 120.
            bookingConfirmedData.refundAmount = jsonObject.getInt("refundAmount");
        } else {
            bookingConfirmedData.refundAmount = 0;
        }
        if (jsonObject.has("cancellationReason")) {
            bookingConfirmedData.cancellationReason = jsonObject.getString("cancellationReason");
        } else {
            bookingConfirmedData.cancellationReason = "";
        }
        bookingConfirmedData.isVirtualTrip = jsonObject.getBoolean("isVirtualTrip");
        if (jsonObject.has("changePoint")) {
            bookingConfirmedData.changePoint = parseChangePoint(new JSONObject(jsonObject.getString("changePoint")));
        }
        // The shape of busType depends on isVirtualTrip, so isVirtualTrip must be read before this
        // point. Virtual trips send an array and only its first element is used; an empty array
        // throws JSONException. Other trips send a single object.
        if (jsonObject.has("busType")) {
            if (bookingConfirmedData.isVirtualTrip) {
                JSONArray bustTypeArray = jsonObject.getJSONArray("busType");
                bookingConfirmedData.busType = parseBusType(bustTypeArray.getJSONObject(0));
            } else {
                bookingConfirmedData.busType = parseBusType(new JSONObject(jsonObject.getString("busType")));
            }
        }


        // This block reads busType without a has() check, so busType is effectively required for
        // every booking. A non-virtual booking always ends with changePoint null, even if the
        // payload carried one.
        if (!bookingConfirmedData.isVirtualTrip) {
            bookingConfirmedData.busType = parseBusType(new JSONObject(jsonObject.getString("busType")));
            bookingConfirmedData.changePoint = null;
        } else {
            // Virtual trips also require changeStationStartDate, changeStationEndDate, changePoint
            // and secondLegBooking; if any is missing, the parse throws.
            bookingConfirmedData.changeStationStartDate = jsonObject.getLong("changeStationStartDate");
            bookingConfirmedData.changeStationEndDate = jsonObject.getLong("changeStationEndDate");

            JSONArray bustTypeArray = jsonObject.getJSONArray("busType");
            bookingConfirmedData.busType = parseBusType(bustTypeArray.getJSONObject(0));

            bookingConfirmedData.changePoint = parseChangePoint(new JSONObject(jsonObject.getString("changePoint")));

            // Fails with a JSONException when the second leg has no trip chart
            JSONObject secondLegBookingObject = new JSONObject(jsonObject.getString("secondLegBooking"));
            secondLegBookingObject.getJSONArray("tripChart");
        }
        return bookingConfirmedData;
    }

    /**
     * Every seat-type count defaults to 0 when its key is absent. A key present with a JSON null
     * value makes getInt throw JSONException.
     */
    private SeatTypeMapping parseSeatTypeMapping(JSONObject jsonObject) throws JSONException {
        SeatTypeMapping seatTypeMapping = new SeatTypeMapping();
        seatTypeMapping.seater = 0;
        if (jsonObject.has("seater")) {
            seatTypeMapping.seater = jsonObject.getInt("seater");
        }
        seatTypeMapping.lastRowSeat = 0;
        if (jsonObject.has("lastRowSeat")) {
            seatTypeMapping.lastRowSeat = jsonObject.getInt("lastRowSeat");
        }

        seatTypeMapping.semiSleeper = 0;
        if (jsonObject.has("semiSleeper")) {
            seatTypeMapping.semiSleeper = jsonObject.getInt("semiSleeper");
        }
        seatTypeMapping.sideSleeper = 0;
        if (jsonObject.has("sideSleeper")) {
            seatTypeMapping.sideSleeper = jsonObject.getInt("sideSleeper");
        }

        seatTypeMapping.sleeper = 0;
        if (jsonObject.has("sleeper")) {
            seatTypeMapping.sleeper = jsonObject.getInt("sleeper");
        }

        seatTypeMapping.lastRowSleeper = 0;
        if (jsonObject.has("lastRowSleeper")) {
            seatTypeMapping.lastRowSleeper = jsonObject.getInt("lastRowSleeper");
        }
        return seatTypeMapping;
    }


    /**
     * All four keys are required; if any is missing, the parse throws JSONException, and that
     * aborts the booking parse that called this method.
     */
    private static PayAtBoardingText payAtBoardingText(JSONObject paymentModes) throws JSONException {
        PayAtBoardingText paymentModel = new PayAtBoardingText();
        paymentModel.paymentMode = paymentModes.getString("paymentMode");
        paymentModel.tagName = paymentModes.getString("tagName");
        paymentModel.subtext = paymentModes.getString("subtext");
        paymentModel.payButtonText = paymentModes.getString("payButtonText");
        return paymentModel;
    }

}
