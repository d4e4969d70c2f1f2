package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Trips;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ticket of a paid booking, opened as the booking list opens it (pnr, bookingCollection). */
@RunWith(RobolectricTestRunner.class)
public class TicketDetailsActivityTest {
    private Application app;
    private String token, pnr;
    private TicketDetailsActivity ticket;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        token = Trips.login();
        pnr = Trips.paidBooking(token);
        Intent i = new Intent(app, TicketDetailsActivity.class).putExtra("pnr", pnr).putExtra("bookingCollection", "ZINGBUS");
        ticket = Robolectric.buildActivity(TicketDetailsActivity.class, i).setup().get();
        Backend.await(() -> "Delhi".equals(((TextView) ticket.findViewById(R.id.tvFromStation)).getText().toString()));
    }

    private String next() throws InterruptedException {
        Intent[] n = new Intent[1];
        Backend.await(() -> (n[0] = shadowOf(app).getNextStartedActivity()) != null);
        return n[0].getComponent() == null ? n[0].getAction() : n[0].getComponent().getClassName().replaceAll(".*\\.", "") + ":" + n[0].getStringExtra("whichFragment");
    }

    @Test
    public void showsTheBookingAndOpensPaymentDetailsTrackingAndStopChange() throws Exception {
        assertEquals("Jaipur", ((TextView) ticket.findViewById(R.id.tvToStation)).getText().toString());
        ticket.findViewById(R.id.clAmountPaid).performClick();
        assertEquals("DetailActivity:PaymentDetailsFragment", next());
        ticket.findViewById(R.id.btnTrack).performClick();
        assertEquals("BusTrackingActivity:null", next());
        ticket.findViewById(R.id.boardingChange).performClick();
        assertEquals("ChangeBpDpActivity:null", next());
    }
}
