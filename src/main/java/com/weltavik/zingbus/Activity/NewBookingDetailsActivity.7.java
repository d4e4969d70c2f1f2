package com.weltavik.zingbus.activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.razorpay.PaymentResultWithDataListener;
import com.weltavik.zingbus.Model.SeatGraphModel;
import com.weltavik.zingbus.Model.SeatsToBook;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

import java.util.ArrayList;
import java.util.List;

/**
 * Passenger details screen that collects a name, age and gender for each selected seat and turns
 * them into SeatsToBook entries. Form rows are numbered 1 to 10 and row n serves the seat at index
 * n - 1.
 */
public class NewBookingDetailsActivity extends AppCompatActivity implements PaymentResultWithDataListener {

    /**
     * Row containers, hidden until displayPassengerDetailCards shows one per selected seat.
     */
    LinearLayout ll_seat1 = null, ll_seat2 = null, ll_seat3 = null, ll_seat4 = null,
            ll_seat5 = null, ll_seat6 = null, ll_seat7 = null, ll_seat8  = null, ll_seat9 = null,
            ll_seat10 = null;

    private TextView tv_seat_number1 = null, tv_seat_number2 = null, tv_seat_number3 = null, tv_seat_number4 = null,
            tv_seat_number5 = null, tv_seat_number6 = null, tv_seat_number7 = null, tv_seat_number8 = null,
            tv_seat_number9 = null, tv_seat_number10 = null;

    /**
     * Scratch reference to the checked gender button of the row being read.
     */
    private RadioButton rb_button_selected = null;
    /**
     * Gender choice per row; the checked button's text decides both validation and the stored
     * gender code.
     */
    private RadioGroup rg_1 = null, rg_2 = null, rg_3 = null, rg_4 = null, rg_5 = null, rg_6 = null,
            rg_7 = null, rg_8 = null, rg_9 = null, rg_10 = null;

    EditText  et_age_1, et_age_2, et_age_3, et_age_4, et_age_5,
            et_age_6, et_age_7, et_age_8, et_age_9, et_age_10;

    /**
     * Filled by getListofNamesAndGender in seat order; emptied whenever a row fails validation.
     */
    private List<SeatsToBook> seatsToBookList = new ArrayList<>();

    private EditText et_booking_name1 = null, et_booking_name2 = null, et_booking_name3 = null, et_booking_name4 = null,
            et_booking_name5 = null, et_booking_name6 = null, et_booking_name7 = null, et_booking_name8 = null,
            et_booking_name9 = null, et_booking_name10 = null;

    /**
     * Returns false when no seat is selected, because isValid starts false and only the loop sets
     * it. Row i of the form is read against entry i of StaticFields.mySeatGraphModelList, so that
     * list must hold the seats in the same order as BookSeatsActivity.selectedSeatNumber.
     */
    private boolean getListofNamesAndGender() {
        boolean isValid = false;
        for(int i = 0; i < BookSeatsActivity.selectedSeatNumber.size(); i++) {
            SeatsToBook seatsToBook = new SeatsToBook();
            if(i == 0) {
                isValid = checkValidations(et_age_1, et_booking_name1,
                        rg_1, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    // Clearing on the first invalid row means a failed attempt leaves no partial
                    // passenger list behind, so the next attempt starts from an empty list.
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name1.getText().toString().trim();
                seatsToBook.age = et_age_1.getText().toString().trim();

                rb_button_selected = (RadioButton) findViewById(rg_1.getCheckedRadioButtonId());
                // Any checked button whose text is not "Male" (trimmed, case ignored) is stored as
                // "F", so the two-letter code depends on the button labels in the layout.
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            } else if (i == 1) {
                isValid = checkValidations(et_age_2, et_booking_name2,
                        rg_2, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name2.getText().toString().trim();
                seatsToBook.age = et_age_2.getText().toString().trim();

                rb_button_selected = (RadioButton) findViewById(rg_2.getCheckedRadioButtonId());
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            } else if (i == 2) {
                isValid = checkValidations(et_age_3, et_booking_name3,
                        rg_3, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name3.getText().toString().trim();
                seatsToBook.age = et_age_3.getText().toString().trim();

                rb_button_selected = (RadioButton) findViewById(rg_3.getCheckedRadioButtonId());
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            } else if (i == 3) {
                isValid = checkValidations(et_age_4, et_booking_name4,
                        rg_4, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name4.getText().toString().trim();
                seatsToBook.age = et_age_4.getText().toString().trim();

                rb_button_selected = (RadioButton) findViewById(rg_4.getCheckedRadioButtonId());
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            } else if (i == 4) {
                isValid = checkValidations(et_age_5, et_booking_name5,
                        rg_5, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name5.getText().toString().trim();
                seatsToBook.age = et_age_5.getText().toString().trim();

                rb_button_selected = (RadioButton) findViewById(rg_5.getCheckedRadioButtonId());
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            } else if (i == 5) {
                isValid = checkValidations(et_age_6, et_booking_name6,
                        rg_6, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name6.getText().toString().trim();
                seatsToBook.age = et_age_6.getText().toString().trim();

                rb_button_selected = (RadioButton) findViewById(rg_6.getCheckedRadioButtonId());
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            } else if (i == 6) {
                isValid = checkValidations(et_age_7, et_booking_name7,
                        rg_7, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name7.getText().toString().trim();
                seatsToBook.age = et_age_7.getText().toString().trim();

                rb_button_selected = (RadioButton) findViewById(rg_7.getCheckedRadioButtonId());
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            } else if (i == 7) {
                isValid = checkValidations(et_age_8, et_booking_name8,
                        rg_8, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name8.getText().toString().trim();
                seatsToBook.age = et_age_8.getText().toString().trim();

                rb_button_selected = (RadioButton) findViewById(rg_8.getCheckedRadioButtonId());
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            } else if (i == 8) {
                isValid = checkValidations(et_age_9, et_booking_name9,
                        rg_9, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name9.getText().toString().trim();
                seatsToBook.age = et_age_9.getText().toString().trim();

                rb_button_selected = (RadioButton) findViewById(rg_9.getCheckedRadioButtonId());
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            } else if (i == 9) {
                isValid = checkValidations(et_age_10, et_booking_name10,
                        rg_10, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name10.getText().toString().trim();
                seatsToBook.age = et_age_10.getText().toString().trim();

                rb_button_selected = (RadioButton) findViewById(rg_10.getCheckedRadioButtonId());
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            }
            // Fare and seat chart id come from the seat model at the same index, not from the
            // form, so each entry's amount follows the seat order shared with the name and age
            // rows.
            seatsToBook.seatAmount = StaticFields.mySeatGraphModelList.get(i).fare;
            seatsToBook.seatChartId = StaticFields.mySeatGraphModelList.get(i).seatChartId;
            seatsToBookList.add(seatsToBook);
        }
        // Reached after every row passed validation, so this is true whenever at least one seat
        // was processed.
        return isValid;
    }

    // Checks name and age are filled in and the chosen gender fits a seat reserved for women or men.
    private boolean checkValidations(EditText age,EditText et_booking_name,
                                     RadioGroup radioGroup, SeatGraphModel seatGraphModel) {
        try {
            if (et_booking_name.getText().toString().trim().equalsIgnoreCase("") || et_booking_name.getText().toString().trim().equalsIgnoreCase(null)) {
                Toast.makeText(NewBookingDetailsActivity.this, "Enter Name first", Toast.LENGTH_SHORT).show();
                StaticFields.pay = "no";
                // Only marks the name field focusable; it does not move focus to it.
                et_booking_name.setFocusable(true);
                return false;
            } else if (age.getText().toString().trim().equalsIgnoreCase("") || age.getText().toString().trim().equalsIgnoreCase(null)) {
                Toast.makeText(NewBookingDetailsActivity.this, "Enter Age", Toast.LENGTH_SHORT).show();
                StaticFields.pay = "no";
                return false;
            } else {
                // pay is set to "no" only when name or age is missing; a gender mismatch below
                // returns false with pay left as the empty string set here.
                StaticFields.pay = "";
            }

            // Reuses the shared rb_button_selected field, which getListofNamesAndGender also
            // overwrites; it holds only the button of the row checked last.
            rb_button_selected = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());

            // The female reservation is tested first, so a seat flagged both ways is checked only
            // against "Male".
            if(seatGraphModel.isReservedForFemale) {
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male")) {
                    Toast.makeText(NewBookingDetailsActivity.this, "Seat number " + seatGraphModel.seatLabel
                            + " is reserved for women only", Toast.LENGTH_SHORT).show();
                    // Only marks the group focusable; the toast names the seat by its label so the
                    // user can find the row.
                    radioGroup.setFocusable(true);
                    return false;
                }
            } else if(seatGraphModel.isReservedForMale) {
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Female")) {
                    Toast.makeText(NewBookingDetailsActivity.this, "Seat number " + seatGraphModel.seatLabel
                            + " is reserved for men only", Toast.LENGTH_SHORT).show();
                    radioGroup.setFocusable(true);
                    return false;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Shows one card per selected seat with its seat number and, for reserved seats, the reserved
     * gender already checked.
     */
    private void displayPassengerDetailCards() {
        // A null selection closes the screen with a toast. An empty list shows no cards and keeps
        // the screen open.
        if(BookSeatsActivity.selectedSeatNumber != null) {
            if(BookSeatsActivity.selectedSeatNumber.size() > 0) {

                // Only the first ten selected seats get a card, one per ll_seat, tv_seat_number
                // and rg row; later indices match no branch.
                for(int i = 0; i < BookSeatsActivity.selectedSeatNumber.size(); i++) {
                    if(i == 0) {
                        ll_seat1.setVisibility(View.VISIBLE);
                        // With a single seat, the card title leaves out the passenger number, so
                        // "Passenger 1" appears only when two or more seats are selected.
                        if(BookSeatsActivity.selectedSeatNumber.size() == 1) {
                            tv_seat_number1.setText("Passenger" + " | Seat  " + BookSeatsActivity.selectedSeatNumber.get(i));
                        } else
                            tv_seat_number1.setText("Passenger 1" + " | Seat  " + BookSeatsActivity.selectedSeatNumber.get(i));

                        // Pre-checking the reserved gender makes the default choice pass
                        // checkValidations for that seat; the user can still change it, and the
                        // check runs again on submit.
                        if (StaticFields.mySeatGraphModelList.get(0).isReservedForFemale)
                            rg_1.check(R.id.rb_female_1);
                        else if (StaticFields.mySeatGraphModelList.get(0).isReservedForMale)
                            rg_1.check(R.id.rb_male_1);

                    } else if(i == 1) {
                        ll_seat2.setVisibility(View.VISIBLE);
                        tv_seat_number2.setText("Passenger 2" + " | Seat   " + BookSeatsActivity.selectedSeatNumber.get(i));

                        if (StaticFields.mySeatGraphModelList.get(1).isReservedForFemale)
                            rg_2.check(R.id.rb_female_2);
                        else if (StaticFields.mySeatGraphModelList.get(1).isReservedForMale)
                            rg_2.check(R.id.rb_male_2);
                    } else if(i == 2) {
                        ll_seat3.setVisibility(View.VISIBLE);
                        tv_seat_number3.setText("Passenger 3" + " | Seat  " + BookSeatsActivity.selectedSeatNumber.get(i));

                        if (StaticFields.mySeatGraphModelList.get(2).isReservedForFemale)
                            rg_3.check(R.id.rb_female_3);
                        else if (StaticFields.mySeatGraphModelList.get(2).isReservedForMale)
                            rg_3.check(R.id.rb_male_3);
                    } else if(i == 3) {
                        ll_seat4.setVisibility(View.VISIBLE);
                        tv_seat_number4.setText("Passenger 4" + " | Seat  " + BookSeatsActivity.selectedSeatNumber.get(i));

                        if (StaticFields.mySeatGraphModelList.get(3).isReservedForFemale)
                            rg_4.check(R.id.rb_female_4);
                        else if (StaticFields.mySeatGraphModelList.get(3).isReservedForMale)
                            rg_4.check(R.id.rb_male_4);
                    } else if(i == 4) {
                        ll_seat5.setVisibility(View.VISIBLE);
                        tv_seat_number5.setText("Passenger 5" + " | Seat  " + BookSeatsActivity.selectedSeatNumber.get(i));

                        if (StaticFields.mySeatGraphModelList.get(4).isReservedForFemale)
                            rg_5.check(R.id.rb_female_5);
                        else if (StaticFields.mySeatGraphModelList.get(4).isReservedForMale)
                            rg_5.check(R.id.rb_male_5);
                    } else if(i == 5) {
                        ll_seat6.setVisibility(View.VISIBLE);
                        tv_seat_number6.setText("Passenger 6" + " | Seat  " + BookSeatsActivity.selectedSeatNumber.get(i));

                        if (StaticFields.mySeatGraphModelList.get(5).isReservedForFemale)
                            rg_6.check(R.id.rb_female_6);
                        else if (StaticFields.mySeatGraphModelList.get(5).isReservedForMale)
                            rg_6.check(R.id.rb_male_6);
                    } else if(i == 6) {
                        ll_seat7.setVisibility(View.VISIBLE);
                        tv_seat_number7.setText("Passenger 7" + " | Seat  " + BookSeatsActivity.selectedSeatNumber.get(i));

                        if (StaticFields.mySeatGraphModelList.get(6).isReservedForFemale)
                            rg_7.check(R.id.rb_female_7);
                        else if (StaticFields.mySeatGraphModelList.get(6).isReservedForMale)
                            rg_7.check(R.id.rb_male_7);
                    } else if(i == 7) {
                        ll_seat8.setVisibility(View.VISIBLE);
                        tv_seat_number8.setText("Passenger 8" + " | Seat  " + BookSeatsActivity.selectedSeatNumber.get(i));

                        if (StaticFields.mySeatGraphModelList.get(7).isReservedForFemale)
                            rg_8.check(R.id.rb_female_8);
                        else if (StaticFields.mySeatGraphModelList.get(7).isReservedForMale)
                            rg_8.check(R.id.rb_male_8);
                    } else if(i == 8) {
                        ll_seat9.setVisibility(View.VISIBLE);
                        tv_seat_number9.setText("Passenger 9" + " | Seat  " + BookSeatsActivity.selectedSeatNumber.get(i));

                        if (StaticFields.mySeatGraphModelList.get(8).isReservedForFemale)
                            rg_9.check(R.id.rb_female_9);
                        else if (StaticFields.mySeatGraphModelList.get(8).isReservedForMale)
                            rg_9.check(R.id.rb_male_9);
                    } else if(i == 9) {
                        ll_seat10.setVisibility(View.VISIBLE);
                        tv_seat_number10.setText("Passenger 10" + " | Seat " + BookSeatsActivity.selectedSeatNumber.get(i));

                        if (StaticFields.mySeatGraphModelList.get(9).isReservedForFemale)
                            rg_10.check(R.id.rb_female_10);
                        else if (StaticFields.mySeatGraphModelList.get(9).isReservedForMale)
                            rg_10.check(R.id.rb_male_10);
                    }
                }
            }
        } else {
            Toast.makeText(this, "Try Again", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
