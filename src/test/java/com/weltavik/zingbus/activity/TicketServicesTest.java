package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Trips;
import com.weltavik.zingbus.Utils.MyUrls;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** After-booking services opened from the ticket: first-mile cab (E57), payment details, on-time guarantee, tracking; insurance and climate pages. */
@RunWith(RobolectricTestRunner.class)
public class TicketServicesTest {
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

    private Intent click(int id) throws InterruptedException {
        HomeRoute.tap(ticket.findViewById(id));
        return next();
    }

    private Intent next() throws InterruptedException {
        Intent[] n = new Intent[1];
        Backend.await(() -> (n[0] = shadowOf(app).getNextStartedActivity()) != null);
        return n[0];
    }

    @Test
    public void requestsAFirstMileCabFromAnotherStopOfTheCity() throws Exception {
        Intent i = click(R.id.clCabPickUpPoints);
        assertEquals("CabBoardingPointFragment", i.getStringExtra("whichFragment"));
        DetailActivity d = Robolectric.buildActivity(DetailActivity.class, i).setup().get();
        com.weltavik.zingbus.HomeRoute.tap(d.findViewById(R.id.btnProceed)); // nothing picked yet
        assertEquals("Please select boarding point", ShadowToast.getTextOfLatestToast());
        RecyclerView rv = d.findViewById(R.id.lvBoardingPoints);
        Backend.await(() -> rv.getChildCount() == 2);
        assertEquals("Kashmere Gate ISBT", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_station_name)).getText().toString());
        HomeRoute.tap(rv.getChildAt(0).findViewById(R.id.ll_station));
        HomeRoute.tap(d.findViewById(R.id.btnProceed));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnDone) != null);
        assertTrue(Trips.fetch(token, pnr).getJSONObject("userAlternatePickupIntent").getBoolean("isIntentSet"));
    }

    @Test
    public void paymentDetailsShowTheFareThePassengerPaid() throws Exception {
        Intent i = click(R.id.clAmountPaid);
        assertEquals(1035, i.getIntExtra("paidAmount", 0));
        DetailActivity d = Robolectric.buildActivity(DetailActivity.class, i).setup().get();
        assertEquals("\u20B9 1035", ((TextView) d.findViewById(R.id.tvAmountPaid)).getText().toString());
        assertEquals("\u20B9 986", ((TextView) d.findViewById(R.id.tvBaseFare)).getText().toString());
    }

    @Test
    public void onTimeGuaranteeOpensTheClaimForm() throws Exception {
        // the ticket of a trip not yet made hides the claim (BookingsHistoryFragmentTest taps it on the late trip); this checks the form it opens
        ticket.findViewById(R.id.claimOnTimeLay).performClick();
        Intent i = next();
        assertEquals("OnTimeGuaranteeFragment", i.getStringExtra("whichFragment"));
        assertEquals("Raise Request", i.getStringExtra("OnTimeGuaranteeType"));
        DetailActivity d = Robolectric.buildActivity(DetailActivity.class, i).setup().get();
        assertEquals(app.getString(R.string.was_your_bus_delayed), ((TextView) d.findViewById(R.id.OnTimeGuarantee)).getText().toString());
    }

    @Test
    public void trackingOpensTheServersTrackingPage() throws Exception {
        Intent i = click(R.id.btnTrack);
        assertTrue(i.getStringExtra("trackingUrl").contains(pnr));
        Robolectric.buildActivity(BusTrackingActivity.class, i).setup();
    }

    @Test
    public void insuranceTermsAndClimatePagesOpen() {
        InsuranceWebActivity web = Robolectric.buildActivity(InsuranceWebActivity.class).setup().get();
        assertEquals(MyUrls.INSURANCE_TNC, shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        ClimesActivity climes = Robolectric.buildActivity(ClimesActivity.class,
                new Intent(app, ClimesActivity.class).putExtra("checked", "yes").putExtra("climesamount", 50)).setup().get();
        assertEquals("You've opted for a Climate \nconscious Journey!", ((TextView) climes.findViewById(R.id.txt_opttext)).getText().toString());
    }

    @Test
    public void cancellationPolicyOpensThePolicySheet() throws Exception {
        HomeRoute.tap(ticket.findViewById(R.id.clCancellationPolicy));
        Backend.await(() -> {
            androidx.fragment.app.Fragment f = ticket.getSupportFragmentManager().findFragmentByTag("TAG");
            return f != null && f.isResumed() && f.getClass().getSimpleName().equals("AmenitiesBottomSheetFragment");
        });
    }
}
