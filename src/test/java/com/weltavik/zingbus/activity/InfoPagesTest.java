/*
 * Robolectric tests for information pages: the explain screen's guarantee carousel and FAQ, three
 * guarantee detail pages, and the offerings page that loads from the backend. Pages hosted by
 * DetailActivity are picked by a whichFragment extra; hosted builds the activity from an intent
 * and returns the fragment in its frame once the main looper is idle. Carousel cards are built by
 * calling the adapter directly, and shows walks a view tree for a text view with an exact text.
 * setUp starts the backend and saves a token before any page is built.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.Fragments.LastMinuteFreeCancellationFragment;
import com.weltavik.zingbus.Fragments.OnTimeGuaranteeFragment;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Information pages: why this service and its guarantee cards, and a service offering's page. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // The token is saved before any page is built, so pages that read it while loading find
        // it.
        new ZingbusAppStorage().saveToken(Backend.token("9123400005"));
    }

    /** A card as the carousel's adapter makes and binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View card(RecyclerView list, int position) {
        // The adapter is used raw so createViewHolder and bindViewHolder accept the holder without
        // a typed adapter; the suppressions cover those unchecked calls.
        RecyclerView.Adapter a = list.getAdapter();
        // Creating and binding the holder directly gives the card for any position whether or not
        // the list has laid it out, doing for one item what the RecyclerView would.
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    /**
     * Depth-first search that returns true if v or any descendant is a TextView whose whole text
     * equals the given text; a partial match does not count, so searching for "ab" misses a view
     * showing "ab cd".
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Builds DetailActivity from the intent, idles the main looper so the fragment transaction and
     * posted work finish, then returns the fragment in R.id.frameLayout, or null if there is none.
     */
    private Fragment hosted(Intent intent) {
        DetailActivity page = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void theGuaranteeCardsOpenTheirPagesAndTheFaqExpands() {
        // as the trip list's "know more" starts it
        ExplainZingbusActivity explain = Robolectric.buildActivity(ExplainZingbusActivity.class).setup().get();
        RecyclerView cards = explain.findViewById(R.id.rvGuarantee);
        // The carousel must hold exactly two cards, matched in order to the on-time and
        // last-minute cancellation pages below.
        assertEquals(2, cards.getAdapter().getItemCount());
        // Clicking the card's root layout starts the next activity; that intent is then hosted so
        // the fragment it names can be checked.
        card(cards, 0).findViewById(R.id.clMain).performClick();
        assertTrue(hosted(shadowOf(app).getNextStartedActivity()) instanceof OnTimeGuaranteeFragment);
        card(cards, 1).findViewById(R.id.clMain).performClick();
        assertTrue(hosted(shadowOf(app).getNextStartedActivity()) instanceof LastMinuteFreeCancellationFragment);

        // Reading the state first makes the check independent of whether the answer starts open or
        // closed: the tap must flip it.
        int before = explain.findViewById(R.id.desc1).getVisibility();
        com.weltavik.zingbus.HomeRoute.tap(explain.findViewById(R.id.hdr1));
        assertEquals(before == View.VISIBLE ? View.GONE : View.VISIBLE, explain.findViewById(R.id.desc1).getVisibility());
        assertTrue(shows(explain.findViewById(R.id.desc1), "Redeem a 50% refund coupon if your bus is delayed by 45 minutes."));
    }

    /** The lowest price, last-minute free cancellation and assured trips pages read their heading and card words. */
    @Test
    public void theGuaranteePagesShowTheirHeadingsAndWords() {
        // Each pair is a whichFragment value and the heading that page must show in its
        // assured_trips view.
        String[][] pages = {{"LowestPriceGuaranteeFragment", "Lowest Price Guarantee"},
                {"LastMinuteFreeCancellationFragment", "Last Minute Free Cancellation"}, {"AssuredTripsFragment", "100% Assured Trips"}};
        for (String[] p : pages) {
            Fragment page = hosted(new Intent(app, DetailActivity.class).putExtra("whichFragment", p[0]));
            View v = page.getView();
            assertEquals(p[1], ((TextView) v.findViewById(R.id.assured_trips)).getText().toString());
            // Every page must show all five text views with non-empty text; the page name is the
            // failure message.
            for (int id : new int[] {R.id.assured_trips, R.id.tvWhatDoWeOffer, R.id.tvAssuredTrips, R.id.tvCashBack, R.id.tvRandomFaq}) {
                com.weltavik.zingbus.HomeRoute.assertShown(v.findViewById(id));
                assertTrue(p[0], ((TextView) v.findViewById(id)).getText().length() > 0);
            }
        }
    }

    @Test
    public void anOfferingsPageShowsTheServersOffering() throws Exception {
        DetailActivity page = Robolectric.buildActivity(DetailActivity.class, new Intent(app, DetailActivity.class)
                .putExtra("whichFragment", "ZingbusOfferingsDetailFragment").putExtra("offeringsType", "MAXX")).setup().get();
        // The scroll view turning visible is waited on as the sign that the offering has loaded,
        // before its texts are searched.
        Backend.await(() -> page.findViewById(R.id.scroll).getVisibility() == View.VISIBLE);
        // Searching from the decor view lets texts anywhere in the window count.
        assertTrue(shows(page.getWindow().getDecorView(), "Maxx: the premium sleeper"));
        assertTrue(shows(page.getWindow().getDecorView(), "Search your route and pick a maxx bus."));
    }

    @Test
    public void anUnknownOfferingSaysSoAndCloses() throws Exception {
        DetailActivity page = Robolectric.buildActivity(DetailActivity.class, new Intent(app, DetailActivity.class)
                .putExtra("whichFragment", "ZingbusOfferingsDetailFragment").putExtra("offeringsType", "NOSUCH")).setup().get();
        // The test polls until the error toast appears, then expects the activity to be finishing.
        Backend.await(() -> "Something went wrong".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(page.isFinishing());
    }
}
