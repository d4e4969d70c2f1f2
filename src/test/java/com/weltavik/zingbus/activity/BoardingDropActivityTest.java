/*
 * Drives BoardingDropActivity, reached as a user reaches it: a search for tomorrow, a tap on the
 * first result's show-seats button, then the intent that tap starts. Tests pick stations by
 * clicking rows the adapters build. They read the picks from the activity's static fields and from
 * StaticFields, which carry the boarding and drop names, the time and the station ids on to the
 * seat screen.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The old boarding/drop picker, opened from a bus card of the old search results. */
@RunWith(RobolectricTestRunner.class)
public class BoardingDropActivityTest {
    private Application app;
    private BoardingDropActivity picker;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // The login token is written both to the myapp preferences under idToken and to
        // StaticFields.token before any screen is built.
        String token = Backend.token("9876543210");
        app.getSharedPreferences("myapp", Context.MODE_PRIVATE).edit().putString("idToken", token).commit();
        StaticFields.token = token;
        picker = open(app, "delhi", "manali");
    }

    /** Searches, taps the first bus card and opens the picker it starts, with its stations loaded. */
    static BoardingDropActivity open(Application app, String from, String to) throws Exception {
        // GetTripsForSearchActivityTest.day(1) gives tomorrow's date. This helper relies on that
        // test's search and awaitResults to get a filled results list.
        GetTripsForSearchActivity results = GetTripsForSearchActivityTest.search(from, to, GetTripsForSearchActivityTest.day(1));
        ListView list = GetTripsForSearchActivityTest.awaitResults(results);
        HomeRoute.settle();
        HomeRoute.tap(list.getChildAt(0).findViewById(R.id.cv_show_seats));
        Intent intent = shadowOf(app).getNextStartedActivity();
        BoardingDropActivity picker = Robolectric.buildActivity(BoardingDropActivity.class, intent).setup().get();
        ListView boarding = picker.findViewById(R.id.lv_boarding_new);
        // Both the boarding adapter and the static drop time line list must be filled before
        // returning, because the tests pick rows from them straight away.
        Backend.await(() -> boarding.getAdapter() != null && !BoardingDropActivity.drop_time_line_list.isEmpty());
        return picker;
    }

    /**
     * Builds the row's view fresh from the adapter and clicks its station layout, so the click
     * handler set up in getView runs without the list being laid out.
     */
    private void pick(int listId, int row) {
        ListView list = picker.findViewById(listId);
        list.getAdapter().getView(row, null, list).findViewById(R.id.ll_station).performClick();
    }

    @Test
    public void pickingBoardingThenDropOpensTheSeatMapWithBothStations() throws Exception {
        // The first delhi-manali bus offers two boarding rows; row 1 is picked.
        assertEquals(2, picker.<ListView>findViewById(R.id.lv_boarding_new).getAdapter().getCount());
        pick(R.id.lv_boarding_new, 1);
        String boarding = BoardingDropActivity.boardingStationName;
        assertEquals(boarding, ((TextView) picker.findViewById(R.id.tv_board_station)).getText().toString());
        // Proceed on the boarding tab moves on to the drop list. The second proceed, with a drop
        // chosen, starts BookSeatsActivity, whose key extra joins the two station ids with " - ".
        HomeRoute.tap(picker.findViewById(R.id.bt_proceed));
        pick(R.id.lv_drop_new, 0);
        String drop = BoardingDropActivity.dropStationName;
        HomeRoute.tap(picker.findViewById(R.id.bt_proceed));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BookSeatsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(StaticFields.BOOKING_fromStationId + " - " + StaticFields.BOOKING_toStationId, next.getStringExtra("key"));
        assertEquals(boarding, StaticFields.BOARDING_POINT);
        assertEquals(drop, StaticFields.DROP_POINT);
    }

    @Test
    public void theListDrawnAgainKeepsThePickedBoardingTime() throws Exception {
        pick(R.id.lv_boarding_new, 1);
        ListView list = picker.findViewById(R.id.lv_boarding_new);
        String time = ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_station_time)).getText().toString();
        // Building row 0 again must not overwrite StaticFields.checkout_time with that row's time.
        // The time of the picked row 1 has to survive.
        list.getAdapter().getView(0, null, list);
        assertEquals(time, StaticFields.checkout_time);
    }

    @Test
    public void goingStraightToTheDropTabWithoutADropAsksForOne() throws Exception {
        assertEquals("Drop Point", ((TextView) picker.findViewById(R.id.tv_drop_tittle)).getText().toString());
        HomeRoute.tap(picker.findViewById(R.id.ll_drop));
        HomeRoute.settle();
        // The drop name is cleared after the tab switch, so proceed meets an empty drop and must
        // refuse with a toast and start nothing.
        BoardingDropActivity.dropStationName = "";
        HomeRoute.tap(picker.findViewById(R.id.bt_proceed));
        assertEquals("Choose Drop Point", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
