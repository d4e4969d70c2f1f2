/*
 * Test helper that drives the app through the screens before checkout and hands back a started
 * CheckOutActivity or its controller. toCheckout logs in, opens the profile, starts the stops
 * screen for a trip from Delhi, and picks both stops. It then opens the seat-type screen, adds
 * seats on the first type and taps next. Each screen change comes from the started intent that
 * nextScreen waits for. The seat screen's footer total is kept in seatFooter for later checks, and
 * texts() gathers visible texts for assertion messages.
 */
package com.weltavik.zingbus.checkoutPackage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.activity.PartnerBusSeatSelectionActivity;
import com.weltavik.zingbus.activityV2.BoardingDropActivityV2;
import com.weltavik.zingbus.activityV2.StopsPicker;
import com.weltavik.zingbus.activityV2.TripPick;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The way to checkout: log in, pick the value bus Delhi - Jaipur (or to another city), its stops, seats of its first type. */
final class CheckoutRoute {
    static final String MOBILE = "9876543210";
    /** The total the seat screen's footer showed when the last checkout was opened. */
    static String seatFooter;

    private CheckoutRoute() {}

    /**
     * Takes started intents off the application's queue until one with a component appears; an
     * intent without a component is taken off and passed over, and the returned intent is
     * consumed.
     */
    static Intent nextScreen() throws InterruptedException {
        // The one-element array lets the lambda hand the found intent out, since a local captured
        // by a lambda must be effectively final.
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    /** The intent PartnerBusSeatSelectionActivity starts checkout with, for that many seats. */
    static Intent toCheckout(String toCity, int seats) throws Exception {
        TripPick.openProfile(TripPick.logIn(MOBILE));
        BoardingDropActivityV2 stops = Robolectric.buildActivity(BoardingDropActivityV2.class,
                TripPick.pick("delhi", toCity, true)).setup().get();
        StopsPicker.pickBoth(stops);
        PartnerBusSeatSelectionActivity types = Robolectric.buildActivity(PartnerBusSeatSelectionActivity.class, nextScreen()).setup().get();
        RecyclerView rv = types.findViewById(R.id.rvSeatType);
        Backend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // The first seat is added with addSeat and each further one with tvAdd on the same first
        // row; for example, 3 seats tap addSeat once, then tvAdd twice.
        for (int i = 0; i < seats; i++) {
            // Layout is redone before each tap so the holder at adapter position 0 is bound and
            // not null.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            View row = rv.findViewHolderForAdapterPosition(0).itemView;
            row.findViewById(i == 0 ? R.id.addSeat : R.id.tvAdd).performClick();
        }
        // Read by reflection from the activity's private binding field.
        seatFooter = ((com.weltavik.zingbus.databinding.ActivityPartnerBusSeatSelectionBinding) org.robolectric.util.ReflectionHelpers.getField(types, "binding"))
                .tvDiscountFare.getText().toString(); // the footer, not a seat type row's fare of the same id
        HomeRoute.tap(types.findViewById(R.id.clNextStep));
        return nextScreen();
    }

    static CheckOutActivity open(int seats) throws Exception {
        return open("jaipur", seats);
    }

    static CheckOutActivity open(String toCity, int seats) throws Exception {
        return controller(toCity, seats).get();
    }

    static ActivityController<CheckOutActivity> controller(int seats) throws Exception {
        return controller("jaipur", seats);
    }

    static ActivityController<CheckOutActivity> controller(String toCity, int seats) throws Exception {
        ActivityController<CheckOutActivity> c = Robolectric.buildActivity(CheckOutActivity.class, toCheckout(toCity, seats)).setup();
        // setup runs create, start and resume; idling the main looper afterwards runs the work
        // posted during them before the caller reads the form.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return c;
    }

    /** Visible texts of a screen, for messages. */
    static String texts(Activity a) {
        StringBuilder b = new StringBuilder();
        texts(a.getWindow().getDecorView(), b);
        return b.toString();
    }

    private static void texts(View v, StringBuilder b) {
        // A view that is not visible is skipped with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Each non-empty TextView is written as entry-name=text followed by a bar. A view without
        // an id is named with the platform's text1 id, so getResourceEntryName always has an id to
        // resolve.
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0)
            b.append(v.getResources().getResourceEntryName(v.getId() == View.NO_ID ? android.R.id.text1 : v.getId())).append('=')
                    .append(((android.widget.TextView) v).getText()).append(" | ");
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), b);
    }
}
