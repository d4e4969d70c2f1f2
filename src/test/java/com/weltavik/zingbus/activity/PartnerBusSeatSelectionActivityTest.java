/*
 * Tests the partner-bus seat screen, where seats are chosen per seat type with a counter. setUp
 * logs in, opens the Delhi–Jaipur search, clicks the partner trip on its second page, then fetches
 * the boarding and drop stations itself. It builds the activity with the extras and static station
 * ids that the boarding step would supply. The tests work on the first seat-type card found
 * through Search.card. They check the next started activity, toasts, the counter's limit, the fare
 * under an oversized zingcash offer, the policy sheet and the partner-bus explainer.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.fragment.AmenitiesBottomSheetFragment;
import com.weltavik.zingbus.Model.BoardDropStationListModel.StationModels;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.checkoutPackage.CheckOutActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Seats on a partner bus: seat types, then availability and checkout; policy sheet; "know more". */
@RunWith(RobolectricTestRunner.class)
public class PartnerBusSeatSelectionActivityTest {
    private PartnerBusSeatSelectionActivity seats;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Search.login();
        // the partner bus picked on the search's second page
        TripSearchActivityV3 search = Search.delhiJaipur();
        // The second argument false switches to the partner page without the smooth-scroll
        // animation.
        search.vp.setCurrentItem(1, false);
        Search.card(search.findViewById(R.id.view_pager), R.id.ll_partner_trips, R.id.constraintLayout).performClick();
        Search.nextStarted();
        // then, as BoardingDropActivityV2 does, its stations and the first boarding and drop points
        String trip = "pj1_" + Search.tomorrow().replace("-", "");
        // The token written by Search.login, or "" if none was stored.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("myapp", 0).getString("idToken", "");
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://www.coachline.example/v1/search/bus/bp-dp/?demandSource=B2CANDROID&fromCityId=c_del&toCityId=c_jai&tripId="
                + trip + "&scheduleId=undefined&tripDate=" + Search.tomorrow() + "&tripInventoryType=MARKETPLACE").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        // The whole body is read and decoded as UTF-8. An error status makes getInputStream throw,
        // so setUp fails rather than building the screen from nothing.
        String json = new String(c.getInputStream().readAllBytes(), "UTF-8");
        JSONObject data = new JSONObject(json).getJSONObject("data");
        // Only the first boarding and first drop point are used. Their ids go to StaticFields and
        // to the extras below.
        JSONObject bp = data.getJSONArray("fromStation").getJSONObject(0), dp = data.getJSONArray("toStation").getJSONObject(0);
        com.weltavik.zingbus.Utils.StaticFields.setBOOKING_fromStationId(bp.getString("_id"));
        com.weltavik.zingbus.Utils.StaticFields.setBOOKING_toStationId(dp.getString("_id"));
        // The full response is passed as parsed StationModels, and "key" joins the two ids as "bp
        // - dp".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PartnerBusSeatSelectionActivity.class)
                .putExtra("BpDpResponse", new Gson().fromJson(json, StationModels.class))
                .putExtra("key", bp.getString("_id") + " - " + dp.getString("_id"))
                .putExtra("bpId", bp.getString("_id")).putExtra("dpId", dp.getString("_id"))
                .putExtra("fromStnName", bp.getString("name")).putExtra("toStnName", dp.getString("name"));
        // setup() takes the activity through create, start and resume, so the seat types can load
        // before any test acts.
        seats = Robolectric.buildActivity(PartnerBusSeatSelectionActivity.class, i).setup().get();
    }

    @Test
    public void choosingASeatAndGoingOnHoldsItAndOpensCheckout() throws Exception {
        Search.card(seats.getWindow().getDecorView(), R.id.rvSeatType, R.id.addSeat).performClick();
        HomeRoute.tap(seats.findViewById(R.id.clNextStep));
        assertEquals(CheckOutActivity.class.getName(), Search.nextStarted());
    }

    /** Someone else holds every seat between the seat map and "next": the server says no, the app goes home. */
    @Test
    public void seatsTakenMeanwhileSendTheUserHome() throws Exception {
        // One seat is added first, so the screen has a valid choice when next is tapped.
        Search.card(seats.getWindow().getDecorView(), R.id.rvSeatType, R.id.addSeat).performClick();
        String trip = "pj1_" + Search.tomorrow().replace("-", "");
        // The seat layout lists each seat type with its totalCount. The loop below repeats each
        // type that many times, so types A with 2 and B with 1 give "A,A,B".
        JSONArray types = new JSONObject(Backend.call("GET", "/v1/search/seatLayout?fromCityId=c_del&toCityId=c_jai&tripId=" + trip
                + "&tripInventoryType=MARKETPLACE&tripDate=" + Search.tomorrow(), null)).getJSONObject("data").getJSONArray("seatTypes");
        StringBuilder all = new StringBuilder();
        for (int k = 0; k < types.length(); k++)
            for (int n = 0; n < types.getJSONObject(k).getInt("totalCount"); n++)
                all.append(all.length() == 0 ? "" : ",").append(types.getJSONObject(k).getString("seatType"));
        // Another user asks for every seat of the trip at once. The assertion that they were
        // available proves the hold took them all before this user taps next.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://www.coachline.example/v1/search/bus/route/seat?fromCity=delhi&toCity=jaipur&tripId="
                + trip + "&tripDate=" + Search.tomorrow() + "&seats=" + all + "&isMarketPlace=true&demandSource=B2CANDROID").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + Backend.token("9123456780"));
        assertTrue(new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8")).getJSONObject("data").getBoolean("isSeatAvailable"));
        HomeRoute.tap(seats.findViewById(R.id.clNextStep));
        assertEquals(HomeActivity.class.getName(), Search.nextStarted());
        assertEquals("No seats Available please select some other day ", ShadowToast.getTextOfLatestToast());
        assertTrue(seats.isFinishing());
    }

    @Test
    public void goingOnWithoutASeatOnlyAsksForOne() throws Exception {
        // The card is only located and Add is not clicked, so next is tapped with no seat chosen.
        Search.card(seats.getWindow().getDecorView(), R.id.rvSeatType, R.id.addSeat);
        HomeRoute.tap(seats.findViewById(R.id.clNextStep));
        assertEquals("Select seat(s) to book", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noMoreThanTheServersLimitOfSixSeatsAtOnce() throws Exception {
        View root = seats.getWindow().getDecorView();
        View add = Search.card(root, R.id.rvSeatType, R.id.addSeat);
        // before Add, the counter (-, count, +) is not shown
        for (int id : new int[]{R.id.tvMinus, R.id.tvCount, R.id.tvAdd}) {
            // The list is settled before each lookup, so the hidden state is read from laid-out
            // rows.
            HomeRoute.settle();
            assertTrue(!Search.card(root, R.id.rvSeatType, id).isShown());
        }
        HomeRoute.tap(add);
        // The six taps on + after Add end at the limit. The count stays at 6, and the refusal
        // toast is the latest one shown.
        for (int n = 0; n < 6; n++) HomeRoute.tap(Search.card(root, R.id.rvSeatType, R.id.tvAdd));
        assertEquals("“Sorry, you are only allowed to book maximum 6 seats at once“", ShadowToast.getTextOfLatestToast());
        assertEquals("6 Seat", ((TextView) Search.card(root, R.id.rvSeatType, R.id.tvCount)).getText().toString());
        // Minus still works at the limit and lowers the count by one.
        HomeRoute.tap(Search.card(root, R.id.rvSeatType, R.id.tvMinus));
        assertEquals("5 Seat", ((TextView) Search.card(root, R.id.rvSeatType, R.id.tvCount)).getText().toString());
    }

    /** An absolute zingcash offer larger than the wallet takes off the wallet, not the whole fare. */
    @Test
    public void anAbsoluteZingcashOfferAboveTheWalletTakesOffTheWallet() throws Exception {
        Gson gson = new Gson();
        // The parcelled response is turned back into a JSON tree, so single fields can be changed
        // before it is passed to a second screen.
        com.google.gson.JsonObject models = gson.toJsonTree(seats.getIntent().getParcelableExtra("BpDpResponse")).getAsJsonObject();
        com.google.gson.JsonObject data = models.getAsJsonObject("data");
        data.addProperty("useZingCash", true);
        data.addProperty("useCoupon", false);
        // An ABSOLUTE offer of 100000 is far above any wallet the backend holds for the user.
        data.add("zingcash", gson.toJsonTree(new com.weltavik.zingbus.Model.BoardDropStationListModel.Zingcash("ABSOLUTE", 100000, 100000)));
        PartnerBusSeatSelectionActivity a = Robolectric.buildActivity(PartnerBusSeatSelectionActivity.class,
                new Intent(seats.getIntent()).putExtra("BpDpResponse", gson.fromJson(models, StationModels.class))).setup().get();
        Backend.await(() -> !a.getSeatTypeList().isEmpty());
        com.weltavik.zingbus.Model.PartnerBusSeatType type = a.getSeatTypeList().get(0);
        // The discount is capped by the wallet. A fare of 500 with a wallet of 100 and a discount
        // of 20 gives 380, not a fare cut by 100000.
        assertEquals(type.actualFare - a.getZingCashWalletAmount() - type.valuebusDiscount, type.discountedFare, 0.001);
    }

    @Test
    public void theCancellationPolicyOpensThePolicySheet() throws Exception {
        Search.card(seats.getWindow().getDecorView(), R.id.rvSeatType, R.id.addSeat);
        HomeRoute.tap(seats.findViewById(R.id.tvCancellationPolicy));
        // Polled until the fragment tagged "TAG" is the amenities sheet and its view exists, since
        // both come after the tap.
        Backend.await(() -> seats.getSupportFragmentManager().findFragmentByTag("TAG") instanceof AmenitiesBottomSheetFragment
                && seats.getSupportFragmentManager().findFragmentByTag("TAG").getView() != null);
        Fragment sheet = seats.getSupportFragmentManager().findFragmentByTag("TAG");
        String shown = Search.texts(sheet.getView());
        // Search.texts joins the shown texts with "|", so the row label and its percentage appear
        // next to each other.
        assertTrue(shown, shown.contains("Cancellation and Luggage Policy") && shown.contains("Between 6-24 hrs|75%"));
    }

    @Test
    public void knowMoreExplainsPartnerBuses() throws Exception {
        HomeRoute.tap(seats.findViewById(R.id.cl_choose_type));
        Intent next = Search.next();
        assertEquals(ExplainPartnerBusActivity.class.getName(), next.getComponent().getClassName());
        ExplainPartnerBusActivity explain = Robolectric.buildActivity(ExplainPartnerBusActivity.class, next).setup().get();
        // Visibility is read before the header tap, so the assertion holds whether the section
        // starts open or closed.
        int before = explain.findViewById(R.id.desc2).getVisibility();
        com.weltavik.zingbus.HomeRoute.tap(explain.findViewById(R.id.hdr2));
        assertTrue(before != explain.findViewById(R.id.desc2).getVisibility());
        assertTrue(Search.texts(explain.findViewById(R.id.desc2)).contains("the operator confirms your booking"));
        // Proceed finishes the explainer.
        explain.findViewById(R.id.btnProceed).performClick();
        assertTrue(explain.isFinishing());
    }
}
