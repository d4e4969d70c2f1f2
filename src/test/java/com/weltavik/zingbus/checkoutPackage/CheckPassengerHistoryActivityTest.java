/*
 * Robolectric tests of the saved-passenger list screen, run against the test backend that setUp
 * starts. Two tests reach the list from checkout through CheckoutRoute and pause checkout while
 * the list is in front. They tick passengers and proceed, then resume checkout and read the seat
 * form it filled. The third test opens the list with an empty passenger-UI mode and an emptied
 * seat list, then runs add, edit and delete through dialogs and checks each step against the
 * server's passenger history. The static helpers lay the RecyclerView out so its rows exist, find
 * a row by its name text, and wait for a given item count.
 */
package com.weltavik.zingbus.checkoutPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.activityV2.TripPick;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Saved passengers: pick them for the seats in checkout; add, edit and delete them. */
@RunWith(RobolectricTestRunner.class)
public class CheckPassengerHistoryActivityTest {

    /**
     * Runs after each test as well as before it, so whatever TripPick.freshStart resets is reset
     * again when a test ends.
     */
    @After
    public void tearDown() {
        TripPick.freshStart();
    }

    @Before
    public void setUp() throws Exception {
        // The backend is started before TripPick is reset, and each test logs in against it,
        // directly or through CheckoutRoute.
        Backend.start();
        TripPick.freshStart();
    }

    static RecyclerView rows(CheckPassengerHistoryActivity a) {
        RecyclerView rv = a.findViewById(R.id.rv_all_passenger);
        // Measures and lays the list out at a fixed 1080 by 1920 size. A RecyclerView creates its
        // row views only during layout, so without this getChildCount would stay 0 in a test with
        // no real screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Returns the first laid-out row whose name-age-gender text contains the name. A row that
     * falls outside the 1920-pixel height is not a child, so it counts as not listed.
     */
    static View row(CheckPassengerHistoryActivity a, String name) {
        RecyclerView rv = rows(a);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            if (((TextView) r.findViewById(R.id.txt_passenger_nameagegen)).getText().toString().contains(name)) return r;
        }
        // Fails the test with the missing name rather than returning null.
        throw new AssertionError(name + " not listed");
    }

    static CheckPassengerHistoryActivity waitForList(CheckPassengerHistoryActivity a, int count) throws InterruptedException {
        // The adapter must be attached and hold exactly count items, so a list still loading or
        // showing another count keeps the wait going. The same activity is returned so the call
        // can wrap the builder chain.
        Backend.await(() -> rows(a).getAdapter() != null && rows(a).getAdapter().getItemCount() == count);
        return a;
    }

    /** Waits for a toast the screen shows 2 s after the server's answer (the clock is moved on). */
    private static void toast(String text) throws InterruptedException {
        Backend.await(() -> {
            // Each check moves the paused main-looper clock 500 ms on, so the delayed toast turns
            // up after a few checks instead of never.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return text.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    private static JSONArray serverPassengers(String token) throws Exception {
        // Reads the stored passengers, the data.history array, straight from the server, so
        // assertions check what was saved and not what the screen shows.
        return new JSONObject(TripPick.get("/v1/user/passengers", token)).getJSONObject("data").getJSONArray("history");
    }

    @Test
    public void inCheckoutASavedPassengerFillsTheSeatsForm() throws Exception {
        // One seat is booked, so the single pick fills row 1 of the form.
        ActivityController<CheckOutActivity> checkout = CheckoutRoute.controller(1);
        CheckOutActivity c = checkout.get();
        HomeRoute.tap(c.findViewById(R.id.tv_view_passenger));
        Intent list = CheckoutRoute.nextScreen();
        checkout.pause(); // the list covers checkout
        // The extra tells the list it was opened from checkout.
        assertEquals("checkout", list.getStringExtra("PASSENGER_UI_CHECK"));
        // The backend's two saved passengers must be listed before any row is tapped.
        CheckPassengerHistoryActivity a = waitForList(Robolectric.buildActivity(CheckPassengerHistoryActivity.class, list).setup().get(), 2);
        HomeRoute.tap(((CheckBox) row(a, "Rohan Verma").findViewById(R.id.chk_passenger_check)));
        HomeRoute.tap(a.findViewById(R.id.ll_pessanger_procced));
        // Proceeding closes the list, and resuming checkout then shows the pick in its form.
        assertTrue(a.isFinishing());
        checkout.resume();
        // The picked passenger's name, age 33 and male gender fill row 1.
        assertEquals("Rohan Verma", ((EditText) c.findViewById(R.id.et_booking_name1)).getText().toString());
        assertEquals("33", ((EditText) c.findViewById(R.id.et_age_1)).getText().toString());
        assertTrue(((RadioButton) c.findViewById(R.id.rb_male_1)).isChecked());
        HomeRoute.assertShown(c.findViewById(R.id.imv_booking_name1)); // the picked passenger's clear icon, in its row
    }

    /** One seat: ticking Rohan, unticking him and ticking Asha gives the seat to Asha. */
    @Test
    public void aPassengerUntickedFromAFullTripFreesTheSeatForTheNext() throws Exception {
        ActivityController<CheckOutActivity> checkout = CheckoutRoute.controller(1);
        CheckOutActivity c = checkout.get();
        HomeRoute.tap(c.findViewById(R.id.tv_view_passenger));
        Intent list = CheckoutRoute.nextScreen();
        checkout.pause();
        CheckPassengerHistoryActivity a = waitForList(Robolectric.buildActivity(CheckPassengerHistoryActivity.class, list).setup().get(), 2);
        HomeRoute.tap(((CheckBox) row(a, "Rohan Verma").findViewById(R.id.chk_passenger_check)));
        // The second tap on the same checkbox unticks it, so the next tick on another row finds
        // the one seat free.
        HomeRoute.tap(((CheckBox) row(a, "Rohan Verma").findViewById(R.id.chk_passenger_check)));
        HomeRoute.tap(((CheckBox) row(a, "Asha Verma").findViewById(R.id.chk_passenger_check)));
        HomeRoute.tap(a.findViewById(R.id.ll_pessanger_procced));
        checkout.resume();
        assertEquals("Asha Verma", ((EditText) c.findViewById(R.id.et_booking_name1)).getText().toString());
    }

    @Test
    public void fromTheProfileAPassengerIsAddedEditedAndDeletedOnTheServer() throws Exception {
        String token = TripPick.logIn(CheckoutRoute.MOBILE);
        // Clears the passenger-UI mode kept in StaticFields, as the intent's empty extra does, so
        // neither holds the checkout value.
        StaticFields.setPassengerUiCheck("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckPassengerHistoryActivity.class)
                .putExtra("PASSENGER_UI_CHECK", "").putExtra("allEqual", false);
        // An empty seat list is stored before the screen opens, so no seat left by another test
        // waits to be filled.
        new com.weltavik.zingbus.checkoutPackage.storage.SeatAndPassengerDetailStorageManager(RuntimeEnvironment.getApplication(),
                com.weltavik.zingbus.storage.SharedPreferencesManager.getInstance(RuntimeEnvironment.getApplication()))
                .setMySeatGraphModelList(new ArrayList<>());
        CheckPassengerHistoryActivity a = waitForList(Robolectric.buildActivity(CheckPassengerHistoryActivity.class, intent).setup().get(), 2);

        // add, first forgetting the name
        HomeRoute.tap(a.findViewById(R.id.ll_pessanger_add));
        Dialog add = ShadowDialog.getLatestDialog();
        assertEquals("Name", ((EditText) add.findViewById(R.id.et_name_add_passenger)).getHint().toString());
        assertEquals(null, add.findViewById(R.id.tv_seat_number1)); // no rows of the checkout's passenger form
        ((EditText) add.findViewById(R.id.et_age_add_passenger)).setText("61");
        // With an age but no name, the add is refused with a toast.
        add.findViewById(R.id.txt_add_passenger).performClick();
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name_add_passenger)).setText("Kamla Devi");
        ((RadioButton) add.findViewById(R.id.rb_female_add_passenger)).performClick();
        add.findViewById(R.id.txt_add_passenger).performClick();
        Backend.await(() -> "Passenger Added Successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // Moves the clock 2 s on for the screen's delayed step after the success toast; after that
        // the list should hold three passengers.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        waitForList(a, 3);
        // The new passenger is the third entry, index 2, after the two seeded ones, and the female
        // radio button is stored as gender F.
        JSONObject kamla = serverPassengers(token).getJSONObject(2);
        assertEquals("Kamla Devi", kamla.getString("name"));
        assertEquals("F", kamla.getString("gender"));

        // edit her age
        HomeRoute.tap(row(a, "Kamla Devi").findViewById(R.id.imgv_passenger_edit));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_age_edit_passenger)).setText("62");
        edit.findViewById(R.id.txt_edit_passenger).performClick();
        // This toast comes later, so toast() advances the clock while it waits.
        toast("Passenger Updated Successfully");
        // The server holds the age as a number, changed from 61 to 62.
        assertEquals(62, serverPassengers(token).getJSONObject(2).getInt("age"));

        // delete her
        HomeRoute.tap(row(a, "Kamla Devi").findViewById(R.id.txt_passenger_remove));
        Dialog remove = ShadowDialog.getLatestDialog();
        // The delete dialog shows a close control as well as the yes button.
        HomeRoute.assertShown(remove.findViewById(R.id.delete_close));
        HomeRoute.tap(remove.findViewById(R.id.delete_yes));
        toast("Passenger Deleted Successfully");
        // Back to the two seeded passengers, with none named as the deleted one.
        assertEquals(2, serverPassengers(token).length());
        assertFalse(serverPassengers(token).toString().contains("Kamla"));
    }
}
