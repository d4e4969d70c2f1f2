/*
 * Lets the user manage the account's saved passengers and, in checkout mode, assign ticked
 * passengers to the seats already chosen. onCreate reads the mode and trip labels from the
 * launching intent, resets the shared selection state in SeatAndPassengerDetailStorageManager,
 * derives allEqual from the seats' gender reservations, then requests the saved list through
 * CheckOutApiController. Every server reply arrives in getApiData, which rebuilds the RecyclerView
 * adapter or, after a successful add, edit or delete, fetches the list again two seconds later.
 * Ticks from the adapter reach checkBoxClick, which applies the seat-count and gender rules and
 * writes each passenger into a numbered slot through addUser and removeUser, keeping the parallel
 * lists occupied and occupiedremove in step.
 */
package com.weltavik.zingbus.checkoutPackage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.weltavik.zingbus.Model.AllPassenger;
import com.weltavik.zingbus.Model.SeatGraphModel;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.NetworkConnect.ArgumentData;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.FirebaseHelper;
import com.weltavik.zingbus.Utils.MixPanelHelper;
import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.Utils.ZingbusProgressHelper;
import com.weltavik.zingbus.checkoutPackage.model.GenderModel;
import com.weltavik.zingbus.checkoutPackage.storage.BookingDataFieldsStorage;
import com.weltavik.zingbus.checkoutPackage.storage.SeatAndPassengerDetailStorageManager;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.SharedPreferencesManager;
import com.weltavik.zingbus.storage.ZingbusAppStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as both the adapter's callback target (editClick, removeClick, checkBoxClick) and the
 * controller's response sink, so row events and network results all run through this one instance
 * and share its fields.
 */
public class CheckPassengerHistoryActivity extends AppCompatActivity implements CheckPassengerHistoryAdapter.AllPassengerListener, ApiResponse {
    private RelativeLayout tv_back_button = null;

    MixPanelHelper mixPanelHelper = new MixPanelHelper(this);
    LinearLayout ll_passenger_add_fromcheckout, ll_passenger_add, ll_passenger_procced, ll_checkout_passenger;
    RecyclerView rv_all_passenger;
    SharedPreferencesManager sharedPreferencesManager;
    CheckOutApiController controller;
    /**
     * Holds the list parsed from the last list response; filter searches only this copy, and
     * getApiData clears and refills it each time the list comes back.
     */
    ArrayList<AllPassenger> passengerArrayList = new ArrayList<>();
    /**
     * Gender code sent with add and edit requests, "M" or "F" from either dialog's radio listener;
     * both dialogs write the same field, so opening one replaces the other's choice.
     */
    String selectedgender = "M";
    /**
     * Last passenger values handed to editPassenger, removePassenger, removeDialog or
     * editPassengerDialog; the delayed success handlers in getApiData read these fields for
     * analytics, so they see whatever was stored most recently when the handler runs.
     */
    String name;
    int age;
    String gender;
    EditText et_passenger_search;
    CheckPassengerHistoryAdapter checkPassengerAdapter;
    private BookingDataFieldsStorage bookingDataFieldsStorage = null;
    private SeatAndPassengerDetailStorageManager passengerDetailStorageManager = null;
    Dialog countDialog;
    Dialog removeDialog;
    Dialog genderCheckDialog;
    /**
     * Seat indices that already hold a passenger; kept parallel to occupiedremove, so position k
     * in both lists describes one placement.
     */
    ArrayList<Integer> occupied;
    /**
     * Passenger ids in the same order as occupied; removeUser finds an id here and uses its
     * position to locate and drop the matching seat index.
     */
    ArrayList<Integer> occupiedremove;

    //checkout
    TextView txt_noheading, txt_checkout_date, txt_checkout_trip;
    String tripsBookingTitle = "";
    String checkout_date = "";
    String checkout_time = "";
    /**
     * Mode string from the intent; only "checkout" turns on the seat-assignment layout, while any
     * other value or null shows the plain list layout.
     */
    String PASSENGER_UI_CHECK = "";
    /**
     * True when every selected seat carries the same reservation code; starts from the intent
     * extra and is recomputed in checkout mode, and checkBoxClick uses it to decide whether the
     * gender-match rule applies.
     */
    boolean allEqual = false;

    private SelectedBusStorageManager selectedBusStorageManager = null;
    private ZingbusAppStorage zingbusAppStorage = null;
    private ZingbusProgressHelper zingbusProgressHelper = null;
    /**
     * Travel date attached to the proceed analytics events, read once in onCreate.
     */
    String finalDate = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_list);

        // Placement bookkeeping starts empty for each new activity instance, so it tracks only
        // ticks made on this screen.
        occupied = new ArrayList<>();
        occupiedremove = new ArrayList<>();
        // Must exist before getPassenger runs further down; every request in this class goes
        // through it, with this activity passed as both context and response listener.
        if (controller == null) {
            controller = new CheckOutApiController(this, this);
        }

        // getStringExtra yields null for a missing key, so the labels and mode may be null;
        // allEqual falls back to false when the extra is absent.
        Intent i = getIntent();
        tripsBookingTitle = i.getStringExtra("tripsBookingTitle");
        checkout_date = i.getStringExtra("checkout_date");
        checkout_time = i.getStringExtra("checkout_time");
        PASSENGER_UI_CHECK = i.getStringExtra("PASSENGER_UI_CHECK");
        allEqual = i.getBooleanExtra("allEqual", false);
        sharedPreferencesManager = SharedPreferencesManager.getInstance(this);
        selectedBusStorageManager = new SelectedBusStorageManager(this, sharedPreferencesManager);
        passengerDetailStorageManager = new SeatAndPassengerDetailStorageManager(this, sharedPreferencesManager);
        bookingDataFieldsStorage = new BookingDataFieldsStorage(this, sharedPreferencesManager);
        // Records the incoming mode in shared storage; the proceed button later overwrites it with
        // "checkout" before the screen closes.
        passengerDetailStorageManager.setPassengerUiCheck(PASSENGER_UI_CHECK);
        zingbusAppStorage = new ZingbusAppStorage();
        zingbusProgressHelper = new ZingbusProgressHelper();
        finalDate = zingbusAppStorage.getFinalDate();

        tv_back_button = findViewById(R.id.tv_back_button);
        ll_passenger_add_fromcheckout = findViewById(R.id.ll_pessanger_add_fromcheckout);
        ll_passenger_procced = findViewById(R.id.ll_pessanger_procced);
        ll_passenger_add = findViewById(R.id.ll_pessanger_add);
        rv_all_passenger = findViewById(R.id.rv_all_passenger);
        et_passenger_search = findViewById(R.id.et_passenger_search);
        ll_checkout_passenger = findViewById(R.id.ll_checkout_addpassenger);

        txt_noheading = findViewById(R.id.txt_noheading);
        txt_checkout_trip = findViewById(R.id.txt_checkout_trip);
        txt_checkout_date = findViewById(R.id.txt_checkout_date);

        //Reset the passenger selection state
        passengerDetailStorageManager.setPassengerCount(0);
        passengerDetailStorageManager.setDraw("selected");
        // The checkout branch below appends one entry per seat, so the list has to be emptied
        // first or the new codes would be added to whatever the storage already held and skew
        // allEqual.
        passengerDetailStorageManager.setCheckGenderList(new ArrayList<>());

        // Constant-free comparison is guarded against a null mode, which simply selects the plain
        // layout below.
        if (PASSENGER_UI_CHECK != null && PASSENGER_UI_CHECK.equals("checkout")) {
            ll_passenger_add_fromcheckout.setVisibility(View.VISIBLE);
            ll_passenger_procced.setVisibility(View.VISIBLE);
            ll_passenger_add.setVisibility(View.GONE);
            txt_checkout_trip.setVisibility(View.VISIBLE);
            txt_checkout_date.setVisibility(View.VISIBLE);

            txt_noheading.setVisibility(View.GONE);
            txt_checkout_trip.setText(tripsBookingTitle);
            txt_checkout_date.setText(checkout_date + " | " + checkout_time);

            // Produces one code per seat in seat order: "M" for a male-reserved seat, "F" for a
            // female-reserved one, "FM" for an open seat; the male flag is tested first, so a seat
            // flagged both ways counts as "M".
            for (int i2 = 0; i2 < passengerDetailStorageManager.getMySeatGraphModelList().size(); i2++) {
                if (passengerDetailStorageManager.getMySeatGraphModelList().get(i2).isReservedForMale) {
                    passengerDetailStorageManager.addToCheckGenderList(new GenderModel("M"));
                } else if (passengerDetailStorageManager.getMySeatGraphModelList().get(i2).isReservedForFemale) {
                    passengerDetailStorageManager.addToCheckGenderList(new GenderModel("F"));
                } else {
                    passengerDetailStorageManager.addToCheckGenderList(new GenderModel("FM"));

                }
            }
            // Skipped when there are no seats, leaving allEqual at the intent value.
            if (passengerDetailStorageManager.getCheckGenderList().size() != 0) {
                final List<String> genderList = new ArrayList<>();
                for (int i2 = 0; i2 < passengerDetailStorageManager.getCheckGenderList().size(); i2++) {
                    genderList.add(passengerDetailStorageManager.getCheckGenderList().get(i2).getGender());
                }
                // Counts distinct codes; the limit never cuts the count because genderList has
                // exactly one entry per seat. Example: seats [M, M] give 1 distinct code, so
                // allEqual is true; [M, FM] give 2, so false; [FM, FM] also gives true, and
                // checkBoxClick then matches neither "M" nor "F" at index 0 and falls through to
                // the count rule.
                allEqual = genderList.stream().distinct().limit(passengerDetailStorageManager.getMySeatGraphModelList().size()).count() <= 1;
            }

        } else {
            // Outside checkout mode only the add button and the plain heading are shown; the
            // proceed button and trip labels stay hidden.
            ll_passenger_add_fromcheckout.setVisibility(View.GONE);
            ll_passenger_procced.setVisibility(View.GONE);
            ll_passenger_add.setVisibility(View.VISIBLE);
            txt_checkout_trip.setVisibility(View.GONE);
            txt_checkout_date.setVisibility(View.GONE);
            txt_noheading.setVisibility(View.VISIBLE);

        }


        // The progress dialog opened here is closed by getApiData or getApiError when the list
        // request answers.
        zingbusProgressHelper.showProgressDialog(this);
        getPassenger();


        // Routes the on-screen back button through the same path as the system back key.
        tv_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Analytics calls sit in their own try so a failing tracker is logged and the add dialog
        // still opens.
        ll_passenger_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FirebaseHelper.add_passenger_click();
                    mixPanelHelper.passenger_add_clicked();
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }
                addPassengerDialog();

            }
        });
        // Filtering runs on every keystroke in onTextChanged. Clearing the box sends a fresh list
        // request instead of restoring the cached list, and that request opens no progress dialog.
        et_passenger_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("")) {
                    getPassenger();
                } else {
                    filter(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same action as ll_passenger_add, used by the checkout layout where that button is
        // hidden.
        ll_checkout_passenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    FirebaseHelper.add_passenger_click();
                    mixPanelHelper.passenger_add_clicked();
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }
                addPassengerDialog();
            }
        });
        // No request is sent here: the chosen passengers already sit in the storage manager's
        // numbered slots, written by addUser as each box was ticked. finish() only schedules the
        // close, so the second analytics call after it still runs with the same values.
        ll_passenger_procced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    FirebaseHelper.view_passengers_proceed_click(bookingDataFieldsStorage.getBookingFromCity(), bookingDataFieldsStorage.getBookingToCity(), bookingDataFieldsStorage.getBoardingPoint(), bookingDataFieldsStorage.getDropPoint(), finalDate, selectedBusStorageManager.getSelectedBusObject().type, bookingDataFieldsStorage.getServiceName(), bookingDataFieldsStorage.getConnectionName(), selectedBusStorageManager.getSelectedBusObject().vehicleType, "" + passengerDetailStorageManager.getPassengerCount());
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }
                passengerDetailStorageManager.setPassengerUiCheck("checkout");
                finish();
                try {
                    FirebaseHelper.passenger_selection_success(bookingDataFieldsStorage.getBookingFromCity(), bookingDataFieldsStorage.getBookingToCity(), bookingDataFieldsStorage.getBoardingPoint(), bookingDataFieldsStorage.getDropPoint(), finalDate, selectedBusStorageManager.getSelectedBusObject().type, bookingDataFieldsStorage.getServiceName(), bookingDataFieldsStorage.getConnectionName(), selectedBusStorageManager.getSelectedBusObject().vehicleType, "" + passengerDetailStorageManager.getPassengerCount());
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);

                }

            }
        });
    }

    /**
     * super already finishes the activity for a plain back press; the extra finish() keeps the
     * screen closing even if an override higher up changed that.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Rebound by every addPassengerDialog call; the add-success branch in getApiData reads
     * et_name_add_passenger, et_age_add_passenger and addPassengerDialog, so they must still refer
     * to the dialog that sent the request.
     */
    Dialog addPassengerDialog;
    ImageView imv_add_close;
    RadioGroup rg_gender_add_passenger;
    EditText et_age_add_passenger, et_name_add_passenger;
    TextView txt_add_passenger;

    /**
     * Builds a new bottom-anchored dialog on each call. Only a form that passes the checks on the
     * add button reaches addPassenger; the dialog stays open while the request runs and is
     * dismissed by the success branch in getApiData.
     */
    public void addPassengerDialog() {
        try {
            addPassengerDialog = new Dialog(new ContextThemeWrapper(this, R.style.my_dialog));
            // Has to precede setContentView, because the platform rejects window feature requests
            // once content has been added.
            addPassengerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            addPassengerDialog.getWindow().setGravity(Gravity.BOTTOM);
            addPassengerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            addPassengerDialog.setContentView(R.layout.dialog_add_passenger);
            // Set after the content so the dialog spans the full width while keeping its own
            // height.
            addPassengerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addPassengerDialog.setCancelable(true);
            imv_add_close = addPassengerDialog.findViewById(R.id.imv_add_close);

            txt_add_passenger = addPassengerDialog.findViewById(R.id.txt_add_passenger);
            rg_gender_add_passenger = addPassengerDialog.findViewById(R.id.rg_gender_add_passenger);
            et_age_add_passenger = addPassengerDialog.findViewById(R.id.et_age_add_passenger);
            et_name_add_passenger = addPassengerDialog.findViewById(R.id.et_name_add_passenger);
            // Resets the shared gender code so a value left by the edit dialog does not carry into
            // a new passenger.
            selectedgender = "M";

            LinearLayout root = addPassengerDialog.findViewById(R.id.root);
            // Returning false leaves the touch unconsumed, so child views still receive it after
            // the keyboard is hidden.
            root.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v instanceof EditText) {

                    } else {
                        InputMethodManager imm = (InputMethodManager) CheckPassengerHistoryActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    return false;
                }
            });
            // Only a label exactly equal to "Female" maps to "F"; any other checked label maps to
            // "M".
            rg_gender_add_passenger.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton radioButton = group.findViewById(checkedId);
                    if (radioButton.isChecked()) {
                        selectedgender = radioButton.getText().toString();
                        if (selectedgender.equals("Female")) {
                            selectedgender = "F";
                        } else {
                            selectedgender = "M";
                        }
                    }

                }
            });
            imv_add_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    addPassengerDialog.dismiss();
                }
            });

            txt_add_passenger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order: empty name, empty age, an age of one space, then the
                    // trimmed number. Example: " 30" passes as 30, 95 passes, 96 is rejected with
                    // the limit message.
                    if (et_name_add_passenger.getText().toString().equals("")) {
                        Toast.makeText(CheckPassengerHistoryActivity.this, "Please Enter Name", Toast.LENGTH_SHORT).show();
                    } else if (et_age_add_passenger.getText().toString().equals("")) {
                        Toast.makeText(CheckPassengerHistoryActivity.this, "Please Enter Age", Toast.LENGTH_SHORT).show();
                    } else if (et_age_add_passenger.getText().toString().equals(" ")) {
                        Toast.makeText(CheckPassengerHistoryActivity.this, "Please Enter Age", Toast.LENGTH_SHORT).show();
                    }else if (Integer.parseInt(et_age_add_passenger.getText().toString().trim()) > 95) {
                        Toast.makeText(CheckPassengerHistoryActivity.this, "Age should not be greated than 95.", Toast.LENGTH_SHORT).show();
                    } else {
                        // The age text is parsed again here after the check above, and the
                        // analytics event is sent before the request.
                        mixPanelHelper.passenger_added(et_name_add_passenger.getText().toString(), selectedgender, Integer.parseInt(et_age_add_passenger.getText().toString().trim()));
                        addPassenger();
                    }
                }
            });
            addPassengerDialog.show();
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Sends the stored token as a bearer header; the reply is handled in getApiData, and an
     * exception while building the call is only logged.
     */
    public void getPassenger() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("Authorization", "Bearer " + zingbusAppStorage.getToken());
            controller.getAllPassenger(MyUrls.ALL_PASSENGER_GET, map);
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Name goes out as typed, age as trimmed text rather than a number, and gender as the shared
     * code; the progress dialog opened here closes in getApiData or getApiError.
     */
    private void addPassenger() {
        try {
            zingbusProgressHelper.showProgressDialog(this);
            JSONObject object = new JSONObject();
            object.put("name", et_name_add_passenger.getText().toString());
            object.put("age", et_age_add_passenger.getText().toString().trim());
            object.put("gender", selectedgender);
            controller.addPassenger(object, zingbusAppStorage.getToken());
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }

    }

    /**
     * Matches case-insensitively against both name and gender code. Example: text "f" keeps every
     * passenger coded "F" plus any whose name contains an f, and text "m" keeps every "M"
     * passenger the same way.
     */
    private void filter(String text) {
        try {
            ArrayList<AllPassenger> filterdNames = new ArrayList<>();
            HashSet<AllPassenger> set = new HashSet<>();
            for (AllPassenger s : passengerArrayList) {
                if (s.getName().toLowerCase().contains(text.toLowerCase())) {
                    filterdNames.add(s);
                }
                if (s.getGender().toLowerCase().contains(text.toLowerCase())) {
                    filterdNames.add(s);
                }
                // The set gathers every match so far, and copying it back each pass makes the
                // final list the set's contents, in HashSet iteration order rather than the
                // server's order; a passenger matched by both tests appears once because adding
                // the same object twice leaves the set unchanged.
                set.addAll(filterdNames);

                filterdNames.clear();
                filterdNames.addAll(set);
            }
            // A new adapter is built for every search, replacing the one made by getApiData.
            checkPassengerAdapter = new CheckPassengerHistoryAdapter(filterdNames, this, this, PASSENGER_UI_CHECK);
            rv_all_passenger.setAdapter(checkPassengerAdapter);
            checkPassengerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Stores the new values for the delayed success handler, then sends them with the record id;
     * age goes in as a JSON number, unlike addPassenger which sends text.
     */
    public void editPassenger(String name, int age, String gender, int id) {
        this.name = name;
        this.age = age;
        this.gender = gender;
        try {
            zingbusProgressHelper.showProgressDialog(this);
            JSONObject object = new JSONObject();
            object.put("name", name);
            object.put("age", age);
            object.put("gender", gender);
            object.put("id", id);
            controller.updatePassenger(object, zingbusAppStorage.getToken());
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Builds the delete parameter from the id, for example id 42 gives "id=42"; the caller opens
     * the progress dialog before this runs.
     */
    public void removePassenger(int id, String name, String gender, int age) {
        this.name = name;
        this.age = age;
        this.gender = gender;
        String param = "id=" + id;
        controller.deletePassenger(param, zingbusAppStorage.getToken());
    }

    /**
     * Confirmation step before deletion. The dialog cannot be cancelled by back or outside taps,
     * so only yes, no or the close icon end it.
     */
    public void removeDialog(int id, String name, String gender, int age) {
        this.name = name;
        this.age = age;
        this.gender = gender;
        try {
            removeDialog = new Dialog(this, R.style.DialogTheme);
            removeDialog.getWindow().setGravity(Gravity.CENTER);
            removeDialog.setContentView(R.layout.dialog_offer);
            removeDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            removeDialog.setCancelable(false);
            // This second call replaces the layout set above, so the views looked up next come
            // from the remove layout.
            removeDialog.setContentView(R.layout.custom_passenger_remove_dialog);

            ImageView delete_close = removeDialog.findViewById(R.id.delete_close);
            TextView delete_text = removeDialog.findViewById(R.id.delete_text);
            TextView delete_yes = removeDialog.findViewById(R.id.delete_yes);
            TextView delete_no = removeDialog.findViewById(R.id.delete_no);
            // The name is set into the prompt text before the dialog is shown.
            delete_text.setText("Are you sure you want to remove \n  \" " + name + " \" from your passenger\n list?");
            // Yes keeps the dialog open and starts the delete; the delete branch in getApiData
            // dismisses it once the server answers ok.
            delete_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mixPanelHelper.passenger_remove_confirmed(name, gender, age);
                    } catch (Exception e) {
                        UsedMethods.exceptionLog(e);
                    }
                    delete_yes.setBackgroundResource(R.drawable.purple_border);
                    delete_no.setBackgroundResource(R.drawable.grey_border);
                    zingbusProgressHelper.showProgressDialog(CheckPassengerHistoryActivity.this);
                    removePassenger(id, name, gender, age);
                }
            });
            // The highlight swap is visible only briefly because the dialog closes in the same
            // click.
            delete_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete_no.setBackgroundResource(R.drawable.purple_border);
                    delete_yes.setBackgroundResource(R.drawable.grey_border);
                    removeDialog.dismiss();
                }
            });
            delete_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeDialog.dismiss();
                }
            });
            removeDialog.show();
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    Dialog editPassengerDialog;

    /**
     * Prefills a fresh dialog with the row's current values; the edited fields go to editPassenger
     * only after the checks on the save button pass.
     */
    public void editPassengerDialog(String name, String gender, int age, int id) {
        this.name = name;
        this.age = age;
        this.gender = gender;
        try {
            editPassengerDialog = new Dialog(new ContextThemeWrapper(this, R.style.my_dialog));
            editPassengerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            editPassengerDialog.getWindow().setGravity(Gravity.BOTTOM);
            editPassengerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            editPassengerDialog.setContentView(R.layout.dialog_edit_passenger);
            editPassengerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            editPassengerDialog.setCancelable(true);
            ImageView imv_edit_close = editPassengerDialog.findViewById(R.id.imv_edit_close);
            TextView txt_edit_passenger = editPassengerDialog.findViewById(R.id.txt_edit_passenger);
            RadioGroup rg_gender_edit_passenger = editPassengerDialog.findViewById(R.id.rg_gender_edit_passenger);
            EditText et_age_edit_passenger = editPassengerDialog.findViewById(R.id.et_age_edit_passenger);
            EditText et_name_edit_passenger = editPassengerDialog.findViewById(R.id.et_name_edit_passenger);
            LinearLayout root = editPassengerDialog.findViewById(R.id.root);
            root.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v instanceof EditText) {

                    } else {
                        InputMethodManager imm = (InputMethodManager) CheckPassengerHistoryActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    return false;
                }
            });
            // A gender of "M" checks the male button and anything else checks the female one; for
            // an unexpected code such as "Other" the female button shows while selectedgender
            // keeps "Other" until the user picks a button.
            et_name_edit_passenger.setText(name);
            et_age_edit_passenger.setText(String.valueOf(age));
            if (gender.equals("M")) {
                rg_gender_edit_passenger.check(R.id.rb_male_edit_passenger);
                selectedgender = gender;
            } else {
                rg_gender_edit_passenger.check(R.id.rb_female_edit_passenger);
                selectedgender = gender;
            }
            // Attached after the prefill check() call, so the prefill does not fire it; here the
            // "Female" match ignores case, unlike the add dialog.
            rg_gender_edit_passenger.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    RadioButton radioButton = group.findViewById(checkedId);
                    if (radioButton.isChecked()) {
                        if (radioButton.getText().toString().equalsIgnoreCase("Female")) {
                            selectedgender = "F";
                        } else {
                            selectedgender = "M";
                        }

                    }

                }
            });
            imv_edit_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editPassengerDialog.dismiss();
                }
            });
            txt_edit_passenger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // These analytics values are the ones the dialog opened with, taken from
                        // the method parameters, not the edited fields.
                        FirebaseHelper.edit_passenger_details_click(name, "" + age, selectedgender);
                        mixPanelHelper.passenger_edit_confirmed(name, selectedgender, age);
                    } catch (Exception e) {
                        UsedMethods.exceptionLog(e);
                    }
                    // The order differs from the add dialog: empty age, then age over 95, then
                    // empty name. Example: a blank name with age "40" passes the first two checks
                    // and stops at the third.
                    if (et_age_edit_passenger.getText().toString().equals("")) {
                        Toast.makeText(CheckPassengerHistoryActivity.this, "Please Enter Age.", Toast.LENGTH_SHORT).show();
                    }else if (Integer.parseInt(et_age_edit_passenger.getText().toString().trim()) > 95) {
                        Toast.makeText(CheckPassengerHistoryActivity.this, "Age should not be greated than 95.", Toast.LENGTH_SHORT).show();
                    }else if (et_name_edit_passenger.getText().toString().equals("")) {
                        Toast.makeText(CheckPassengerHistoryActivity.this, "Please Enter Name.", Toast.LENGTH_SHORT).show();
                    } else {
                        zingbusProgressHelper.showProgressDialog(CheckPassengerHistoryActivity.this);
                        editPassenger(et_name_edit_passenger.getText().toString(), Integer.parseInt(et_age_edit_passenger.getText().toString().trim()), selectedgender, id);
                    }
                }
            });
            editPassengerDialog.show();
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }

    }

    /**
     * Sends the tap to analytics in its own try, then opens the edit dialog with the row's values
     * and id.
     */
    @Override
    public void editClick(int position, AllPassenger passenger) {
        try {
            mixPanelHelper.passenger_edit_clicked(passenger.getName(), passenger.getGender(), passenger.getAge());
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
        editPassengerDialog(passenger.getName(), passenger.getGender(), passenger.getAge(), passenger.getId());
    }


    /**
     * Unlike editClick, the analytics calls share one try with removeDialog, so an exception from
     * either tracker skips the confirmation dialog.
     */
    @Override
    public void removeClick(int position, AllPassenger passenger) {
        try {
            int id = passenger.getId();
            FirebaseHelper.remove_passenger_click(passenger.getName(), "" + passenger.getAge(), passenger.getGender());
            mixPanelHelper.passenger_remove_clicked(passenger.getName(), passenger.getGender(), passenger.getAge());
            removeDialog(id, passenger.getName(), passenger.getGender(), passenger.getAge());
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);

        }
    }

    /**
     * Called for each tick or untick of a row. It reads the current count once, rejects a tick
     * that breaks the gender rule or the seat limit by unticking the box and showing a dialog, and
     * otherwise adjusts the count and places or frees the passenger through addUser or removeUser.
     */
    @Override
    public void checkBoxClick(int position, AllPassenger passenger, boolean isCheckedS, CheckPassengerHistoryAdapter.CheckPassengerHolder holder) {
        // Every count update below is relative to this snapshot, so each call moves the count by
        // at most one.
        int pasC = passengerDetailStorageManager.getPassengerCount();
        // Gender rule applies only when all seats share one reservation; index 0 then stands for
        // every seat.
        if (allEqual) {
            // Example: two male-reserved seats give list [M, M]; ticking an "F" passenger unticks
            // the box and shows the male-only message, and this check comes before the count
            // limit, so the rejected tick is never counted.
            if (passengerDetailStorageManager.getCheckGenderList().get(0).getGender().equals("M") && passenger.getGender().equals("F")) {
                holder.chk_passenger_check.setChecked(false);
                genderCheckDialogg("M");
            } else if (passengerDetailStorageManager.getCheckGenderList().get(0).getGender().equals("F") && passenger.getGender().equals("M")) {
                holder.chk_passenger_check.setChecked(false);
                genderCheckDialogg("F");
            } else if (pasC >= passengerDetailStorageManager.getMySeatGraphModelList().size()) {
                if (!isCheckedS) {
                    passengerDetailStorageManager.setPassengerCount(pasC - 1);
                    removeUser(passenger.getName(), passenger.getGender(), passenger.getAge() + "", passenger.getId());
                } else {
                    holder.chk_passenger_check.setChecked(false);
                    countDialog();
                }
            } else {
                // Under the limit a tick raises the count and places the passenger, an untick
                // lowers it and frees the slot.
                if (isCheckedS) {
                    passengerDetailStorageManager.setPassengerCount(pasC + 1);
                    addUser(passenger.getName(), passenger.getGender(), passenger.getAge() + "", passenger.getId());

                } else {
                    passengerDetailStorageManager.setPassengerCount(pasC - 1);
                    removeUser(passenger.getName(), passenger.getGender(), passenger.getAge() + "", passenger.getId());

                }
            }
        } else {
            // Seats with mixed or no reservations: only the count limit is checked here, while
            // addUser matches each passenger to a seat whose reservation fits.
            if (pasC >= passengerDetailStorageManager.getMySeatGraphModelList().size()) {
                if (!isCheckedS) {
                    passengerDetailStorageManager.setPassengerCount(pasC - 1);
                    removeUser(passenger.getName(), passenger.getGender(), passenger.getAge() + "", passenger.getId());

                } else {
                    holder.chk_passenger_check.setChecked(false);
                    countDialog();
                }
            } else {
                if (isCheckedS) {
                    // Snapshot of placements before addUser, so the size check below can tell
                    // whether a seat was found.
                    int placed = occupied.size();
                    passengerDetailStorageManager.setPassengerCount(pasC + 1);
                    addUser(passenger.getName(), passenger.getGender(), passenger.getAge() + "", passenger.getId());
                    if (occupied.size() == placed) {
                        // unticking calls back here and takes the count down again
                        holder.chk_passenger_check.setChecked(false);
                    }

                } else {
                    passengerDetailStorageManager.setPassengerCount(pasC - 1);
                    removeUser(passenger.getName(), passenger.getGender(), passenger.getAge() + "", passenger.getId());

                }
            }

        }
        // Re-read after the updates above; reaching exactly ten shows the count dialog.
        if (passengerDetailStorageManager.getPassengerCount() == 10) {
            countDialog();

        }
    }

    /**
     * Builds a non-cancellable notice each time it is called, replacing the reference in
     * countDialog.
     */
    public void countDialog() {
        try {
            countDialog = new Dialog(this, R.style.DialogTheme);
            countDialog.getWindow().setGravity(Gravity.CENTER);
            countDialog.setContentView(R.layout.dialog_offer);
            countDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            countDialog.setCancelable(false);
            // This second call replaces the layout set above, so the views looked up next come
            // from the count layout.
            countDialog.setContentView(R.layout.custom_passenger_count_dialog);
            ImageView count_close = countDialog.findViewById(R.id.count_close);
            TextView txt_count = countDialog.findViewById(R.id.count_text);
            TextView txt_ok = countDialog.findViewById(R.id.count_ok);
            // Reads both numbers when the dialog is built. Example: a count of 2 with 2 seats
            // gives "You have selected 2 seats. So, you can select only 2 passengers from list."
            txt_count.setText("OH,oh! You have selected " + passengerDetailStorageManager.getPassengerCount() + " seats. So, you can select only " + passengerDetailStorageManager.getMySeatGraphModelList().size() + " passengers from list.");
            txt_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countDialog.dismiss();
                }
            });
            count_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    countDialog.dismiss();
                }
            });
            countDialog.show();
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Non-cancellable notice shown when a passenger's gender does not match the shared reservation
     * of all seats.
     */
    public void genderCheckDialogg(String gender) {
        try {
            genderCheckDialog = new Dialog(this, R.style.DialogTheme);
            genderCheckDialog.getWindow().setGravity(Gravity.CENTER);
            genderCheckDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            genderCheckDialog.setCancelable(false);
            genderCheckDialog.setContentView(R.layout.custom_passenger_gender_check);
            ImageView count_close = genderCheckDialog.findViewById(R.id.gendercheck_close);
            TextView txt_count = genderCheckDialog.findViewById(R.id.gendercheck_text);
            TextView txt_ok = genderCheckDialog.findViewById(R.id.gendercheck_ok);
            // Only "M" and "F" set a message; any other argument leaves the layout's own text.
            if (gender.equals("M")) {
                txt_count.setText("OH,oh! You have selected all Male Reserved seats. So, you can select only Male passanger from list");
            } else if (gender.equals("F")) {
                txt_count.setText("OH,oh! You have selected all Female Reserved seats. So, you can select only Female passanger from list");
            }
            txt_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    genderCheckDialog.dismiss();
                }
            });
            count_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    genderCheckDialog.dismiss();
                }
            });
            genderCheckDialog.show();
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Scans seats in order and gives the passenger the first free seat whose reservation fits,
     * recording the seat index in occupied, the id in occupiedremove, and the details in the
     * matching numbered slot of the storage manager. When no seat fits, nothing is recorded, which
     * checkBoxClick detects by the unchanged size of occupied.
     */
    public void addUser(String name, String gender, String age, int id) {
        List<SeatGraphModel> mSeats = passengerDetailStorageManager.getMySeatGraphModelList();
        // Example: seats [female-reserved, open] and an "M" passenger; index 0 is skipped because
        // the gender does not match, index 1 is open and free, so occupied becomes [1] and slot
        // two receives the data.
        for (int i = 0; i < mSeats.size(); i++) {
            // Male-reserved seat: only an "M" passenger is placed, and only if the index is not
            // taken; each branch breaks out after the first placement.
            if (mSeats.get(i).isReservedForMale) {
                if (gender.equals("M") && i == 0) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerOneData(name, age, gender);
                        break;
                    }
                } else if (gender.equals("M") && i == 1) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerTwoData(name, age, gender);
                        break;
                    }
                } else if (gender.equals("M") && i == 2) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerThreeData(name, age, gender);
                        break;
                    }
                } else if (gender.equals("M") && i == 3) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerFourData(name, age, gender);
                        break;
                    }
                } else if (gender.equals("M") && i == 4) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerFiveData(name, age, gender);
                        break;
                    }
                } else if (gender.equals("M") && i == 5) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerSixData(name, age, gender);
                        break;
                    }
                } else if (gender.equals("M") && i == 6) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerSevenData(name, age, gender);
                        break;
                    }
                } else if (gender.equals("M") && i == 7) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerEightData(name, age, gender);
                        break;
                    }
                } else if (gender.equals("M") && i == 8) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerNineData(name, age, gender);
                        break;
                    }
                } else if (gender.equals("M") && i == 9) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerTenData(name, age, gender);
                        break;
                    }
                }
            } else if (mSeats.get(i).isReservedForFemale) {
                if (gender.equals("F") && i == 0) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerOneData(name, age, gender);
                        break;
                    }
                } else if (gender.equals("F") && i == 1) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerTwoData(name, age, gender);
                        break;

                    }

                } else if (gender.equals("F") && i == 2) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerThreeData(name, age, gender);
                        break;
                    }
                } else if (gender.equals("F") && i == 3) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerFourData(name, age, gender);
                        break;
                    }
                } else if (gender.equals("F") && i == 4) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerFiveData(name, age, gender);
                        break;
                    }
                } else if (gender.equals("F") && i == 5) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerSixData(name, age, gender);
                        break;
                    }
                } else if (gender.equals("F") && i == 6) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerSevenData(name, age, gender);
                        break;
                    }
                } else if (gender.equals("F") && i == 7) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerEightData(name, age, gender);
                        break;
                    }
                } else if (gender.equals("F") && i == 8) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerNineData(name, age, gender);
                        break;
                    }
                } else if (gender.equals("F") && i == 9) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerTenData(name, age, gender);
                        break;
                    }
                }
            } else {
                if (i == 0) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerOneData(name, age, gender);
                        break;
                    }
                } else if (i == 1) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerTwoData(name, age, gender);
                        break;

                    }

                } else if (i == 2) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerThreeData(name, age, gender);
                        break;

                    }
                } else if (i == 3) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerFourData(name, age, gender);
                        break;
                    }
                } else if (i == 4) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerFiveData(name, age, gender);
                        break;
                    }
                } else if (i == 5) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerSixData(name, age, gender);
                        break;
                    }
                } else if (i == 6) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerSevenData(name, age, gender);
                        break;
                    }
                } else if (i == 7) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerEightData(name, age, gender);
                        break;
                    }
                } else if (i == 8) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerNineData(name, age, gender);
                        break;
                    }
                } else if (i == 9) {
                    if (!occupied.contains(i)) {
                        occupied.add(i);
                        occupiedremove.add(id);
                        passengerDetailStorageManager.setPassengerTenData(name, age, gender);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Frees the seat this passenger holds by looking up the id in occupiedremove and clearing the
     * slot at the seat index stored at the same position.
     */
    public void removeUser(String name, String gender, String age, int id) {
        try {
            // If the id was never placed, indexOf returns -1, the removal below throws, and the
            // catch only logs it, leaving both lists unchanged.
            int sIn = occupiedremove.indexOf(id);
            // the seat slot this passenger was placed in
            int seat = occupied.remove(sIn);
            // Removing by the same position keeps the two lists aligned; sIn is an int, so
            // ArrayList.remove(int) removes by index rather than searching for an equal Integer.
            occupiedremove.remove(sIn);
            // Clears the slot with empty strings for name, age and gender; a seat index above 9
            // matches no branch, so nothing is cleared.
            if (seat == 0) {
                passengerDetailStorageManager.setPassengerOneData("", "", "");
            } else if (seat == 1) {
                passengerDetailStorageManager.setPassengerTwoData("", "", "");
            } else if (seat == 2) {
                passengerDetailStorageManager.setPassengerThreeData("", "", "");
            } else if (seat == 3) {
                passengerDetailStorageManager.setPassengerFourData("", "", "");
            } else if (seat == 4) {
                passengerDetailStorageManager.setPassengerFiveData("", "", "");
            } else if (seat == 5) {
                passengerDetailStorageManager.setPassengerSixData("", "", "");
            } else if (seat == 6) {
                passengerDetailStorageManager.setPassengerSevenData("", "", "");
            } else if (seat == 7) {
                passengerDetailStorageManager.setPassengerEightData("", "", "");
            } else if (seat == 8) {
                passengerDetailStorageManager.setPassengerNineData("", "", "");
            } else if (seat == 9) {
                passengerDetailStorageManager.setPassengerTenData("", "", "");
            }
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Single handler for all replies, chosen by request code. Each branch parses data.response as
     * JSON and treats a statusCode of "ok", in any case, as success.
     */
    @Override
    public void getApiData(int requestcode, ArgumentData data) {

        // Closed first for every code, so whichever request opened the progress dialog ends it
        // here.
        zingbusProgressHelper.dismissProgressDialog();
        switch (requestcode) {
            case 23:
                try {
                    // The cached list is cleared before parsing, so a failed or not-ok reply
                    // leaves it empty.
                    passengerArrayList.clear();
                    JSONObject object = new JSONObject(data.response);
                    if (object.getString("statusCode").equalsIgnoreCase("ok")) {
                        // Each history entry must provide gender, name, id and age; a missing key
                        // throws and jumps to the catch below.
                        JSONArray jsonArray = object.getJSONObject("data").getJSONArray("history");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String gender = jsonArray.getJSONObject(i).getString("gender");
                            String name = jsonArray.getJSONObject(i).getString("name");
                            int id = jsonArray.getJSONObject(i).getInt("id");
                            int age = jsonArray.getJSONObject(i).getInt("age");
                            AllPassenger allPassenger = new AllPassenger();
                            // Converts the full words to codes case-insensitively, for example
                            // "male" becomes "M"; any other value is kept as received.
                            if (gender.equalsIgnoreCase("Female")) {
                                allPassenger.setGender("F");
                            } else if (gender.equalsIgnoreCase("Male")) {
                                allPassenger.setGender("M");
                            } else {
                                allPassenger.setGender(gender);
                            }
                            allPassenger.setName(name);
                            allPassenger.setAge(age);
                            allPassenger.setId(id);
                            passengerArrayList.add(allPassenger);

                        }
                    } else {
                        Toast.makeText(this, "No Data Found", Toast.LENGTH_LONG).show();
                    }
                    // A new layout manager and adapter are set on every list reply, including the
                    // not-ok case, which then shows an empty list.
                    rv_all_passenger.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                    checkPassengerAdapter = new CheckPassengerHistoryAdapter(passengerArrayList, this, this, PASSENGER_UI_CHECK);
                    rv_all_passenger.setAdapter(checkPassengerAdapter);
                    checkPassengerAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                    Toast.makeText(this, "No Data Found", Toast.LENGTH_LONG).show();
                }
                break;
            // Add reply: the analytics calls read the add dialog's fields, which still hold the
            // submitted values because the dialog is dismissed only after them.
            case 31:
                try {
                    JSONObject object = new JSONObject(data.response);
                    if (object.getString("statusCode").equalsIgnoreCase("ok")) {
                        Toast.makeText(this, "Passenger Added Successfully.", Toast.LENGTH_SHORT).show();
                        FirebaseHelper.view_passengers_add_confirmation(et_name_add_passenger.getText().toString(), et_age_add_passenger.getText().toString(), selectedgender);
                        mixPanelHelper.passenger_add_confirmed(et_name_add_passenger.getText().toString(), selectedgender, Integer.parseInt(et_age_add_passenger.getText().toString().trim()));
                        // A Handler built here uses the current thread's looper, so the re-fetch
                        // runs on that thread two seconds later, while the dismiss below happens
                        // at once.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                getPassenger();
                            }
                        }, 2000);
                        addPassengerDialog.dismiss();
                    } else {

                        Toast.makeText(this, "Error occur, Please Try Again after Sometime.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);

                    Toast.makeText(this, "Error occur, Please Try Again after Sometime.", Toast.LENGTH_SHORT).show();
                }

                break;
            // Edit reply: the dialog closes immediately, and the list refresh, toast and analytics
            // wait two seconds.
            case 32:
                try {
                    JSONObject object = new JSONObject(data.response);
                    if (object.getString("statusCode").equalsIgnoreCase("ok")) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                getPassenger();
                                Toast.makeText(CheckPassengerHistoryActivity.this, "Passenger Updated Successfully", Toast.LENGTH_LONG).show();
                                // name, age and gender are fields read when the runnable runs, so
                                // they carry whatever editPassenger or a later call stored.
                                FirebaseHelper.view_passengers_edit_confirmation(name, "" + age, gender);
                                mixPanelHelper.passenger_edited(name, gender, age);
                            }
                        }, 2000);
                        editPassengerDialog.dismiss();
                    } else {

                        Toast.makeText(this, "Error occur, Please Try Again after Sometime.", Toast.LENGTH_SHORT).show();
                    }
                } catch (
                        Exception e) {
                    UsedMethods.exceptionLog(e);

                    Toast.makeText(this, "Error occur, Please Try Again after Sometime.", Toast.LENGTH_SHORT).show();
                }
                break;
            // Delete reply: the confirmation dialog closes now, and the refresh, toast and
            // analytics follow two seconds later.
            case 33:
                try {
                    JSONObject object = new JSONObject(data.response);
                    if (object.getString("statusCode").equalsIgnoreCase("ok")) {

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                getPassenger();
                                Toast.makeText(CheckPassengerHistoryActivity.this, "Passenger Deleted Successfully", Toast.LENGTH_LONG).show();
                                mixPanelHelper.passenger_removed(name, gender, age);
                                removeDialog.dismiss();
                            }
                        }, 2000);

                        // Dismissed here at once; the runnable above calls dismiss on the same
                        // dialog again when it runs.
                        removeDialog.dismiss();
                        FirebaseHelper.view_passengers_remove_confirmation(name, "" + age, gender);
                    } else {
                        Toast.makeText(this, "Please Try After Sometime .", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                    Toast.makeText(this, "Please Try Again", Toast.LENGTH_LONG).show();
                }

                break;
        }
    }

    /**
     * Failures only close the progress dialog; any open add, edit or remove dialog stays up with
     * its input so the user can try again.
     */
    @Override
    public void getApiError(int requestcode, VolleyError error) {
        zingbusProgressHelper.dismissProgressDialog();

    }

    /**
     * Hides the keyboard on any touch while a view has focus, then passes the event on unchanged
     * so the touched view still receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }
}
