/*
 * Tests the offers tab: a user logged in by saved token opens HomeActivity on tab 3, the offers
 * from the Backend load, filtering by the BANK category leaves one offer, and its details page
 * copies the coupon code. Frame callbacks are paused, so list() moves the main looper's clock 200
 * ms before each lookup to let pending work run. Rows are built by row() straight from the adapter
 * rather than read from the laid-out list.
 */
package com.weltavik.zingbus.Fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.activity.DetailActivity;
import com.weltavik.zingbus.activity.HomeActivity;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import java.time.Duration;

/** The offers tab of the home screen: the server's offers, the category filter and an offer's details. */
@RunWith(RobolectricTestRunner.class)
public class OffersFragmentTest {
    private Application app;
    /**
     * Built in setUp and shared by the helpers and the test.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // The token and the logged-in flag are set before the activity is built, so it starts as a
        // logged-in user.
        new ZingbusAppStorage().saveToken(Backend.token("9123400004"));
        StaticFields.setIsLogegdIn(true);
        // the home screen's explore icon flips without end: frames run only when the clock is moved
        ShadowChoreographer.setPaused(true);
        // The "tab" extra 3 opens home on offers; setup() takes the activity through create, start
        // and resume.
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("tab", 3)).setup().get();
    }

    private RecyclerView list(int id) {
        // Each call advances the paused looper by 200 ms, running any tasks due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return home.findViewById(id);
    }

    /** A row as the list's adapter makes and binds it (the test window gives the lists no room to lay rows out). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private View row(RecyclerView list, int position) {
        RecyclerView.Adapter a = list.getAdapter();
        // Creating and binding a holder repeats what the RecyclerView itself does for a row; raw
        // types let any adapter pass.
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void theOffersAreListedFilteredAndOpenWithTheirCouponCode() throws Exception {
        // Repeats until the offers list exists and has its adapter; every check moves the clock
        // further on.
        Backend.await(() -> list(R.id.rvOffers) != null && list(R.id.rvOffers).getAdapter() != null);
        RecyclerView offers = list(R.id.rvOffers);
        // The Backend serves two offers in three categories.
        assertEquals(2, offers.getAdapter().getItemCount());
        RecyclerView categories = list(R.id.rvOffersCategory);
        assertEquals(3, categories.getAdapter().getItemCount());
        View bank = null;
        // Each row() call builds a fresh view, and bank keeps the one last built; if no category
        // is BANK, bank stays null and the click below throws.
        for (int i = 0; i < 3; i++) if (text(row(categories, i), R.id.tvOfferCategory).equals("BANK")) bank = row(categories, i);
        bank.findViewById(R.id.clMain).performClick();
        assertEquals(1, list(R.id.rvOffers).getAdapter().getItemCount());
        assertEquals("Bank offer", text(row(list(R.id.rvOffers), 0), R.id.tvOfferTitle));

        // Clicking an offer starts DetailActivity with OfferDetailsFragment.
        row(list(R.id.rvOffers), 0).findViewById(R.id.clOffer).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("OfferDetailsFragment", next.getStringExtra("whichFragment"));
        DetailActivity details = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        View page = details.getWindow().getDecorView();
        assertEquals("Bank offer", text(page, R.id.tvOfferTitle));
        assertEquals("Coupon Code : BANK15", text(page, R.id.tvCouponCode));
        page.findViewById(R.id.tvCopyCode).performClick();
        assertEquals("Coupon code Copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the bare code, without the "Coupon Code : " label.
        assertEquals("BANK15", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
