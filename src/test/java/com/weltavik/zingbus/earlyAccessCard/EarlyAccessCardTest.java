/*
 * Robolectric test of buying an early access card against the test backend, with a saved token as
 * the signed-in user. It opens the recommended list, explores the first card and taps buy twice.
 * The first tap has no payment queued on the SDK stub and checks that the server history gains no
 * active card. The second tap has a payment queued and waits for the history to show one. Fresh
 * activities then check the active-card banner and its details page, and the purchase history
 * reached from the overflow popup.
 */
package com.weltavik.zingbus.earlyAccessCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.earlyAccessCard.ui.EarlyAccessCardActivity;
import com.weltavik.zingbus.earlyAccessCard.ui.EarlyAccessPurchaseHistoryFragment;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import in.dortarix.hypersdk.core.HyperServices;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Early access cards: the recommended list, a card's page, buying it through the payment SDK, the purchase history. */
@RunWith(RobolectricTestRunner.class)
public class EarlyAccessCardTest {
    private String token;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // A token issued for the test mobile is saved in app storage, so the screens send it with
        // their requests.
        token = Backend.token("9876543210");
        new ZingbusAppStorage().saveToken(token);
    }

    private String history() throws Exception {
        // Reads the purchase history straight over HTTP with the bearer token and returns the raw
        // body, which the test searches for ACTIVE.
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.coachline.example/v1/eac/history").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void aCardIsBoughtOnlyOncePaidAndShowsInTheHistory() throws Exception {
        EarlyAccessCardActivity a = Robolectric.buildActivity(EarlyAccessCardActivity.class).setup().get();
        RecyclerView recommended = a.findViewById(R.id.rvRecommended);
        Backend.await(() -> recommended.getChildCount() > 0);
        assertEquals("HILLS EARLY ACCESS", ((TextView) recommended.getChildAt(0).findViewById(R.id.tvCardName)).getText().toString());
        recommended.getChildAt(0).findViewById(R.id.tvExplore).performClick();
        // Runs the fragment change queued by the explore tap.
        shadowOf(Looper.getMainLooper()).idle();
        TextView buy = a.findViewById(R.id.tvBuy);
        Backend.await(() -> buy.isShown());

        // backing out of the payment page buys nothing
        StaticFields.setSession(null);
        com.weltavik.zingbus.HomeRoute.tap(buy);
        Backend.await(() -> StaticFields.getSession() != null);
        // Five seconds are moved on one at a time, giving any delayed step a chance to run before
        // checking that nothing was bought.
        for (int k = 0; k < 5; k++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(history().contains("ACTIVE"));

        // Queues a successful payment on the SDK stub for the next buy.
        HyperServices.payNext("http://www.coachline.example/stub/pay");
        com.weltavik.zingbus.HomeRoute.tap(buy);
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // A failed request counts as not yet, so the wait goes on.
            try { return history().contains("ACTIVE"); } catch (Exception e) { return false; }
        });

        // A new activity loads the card list again, now with the purchase.
        a = Robolectric.buildActivity(EarlyAccessCardActivity.class).setup().get();
        // the bought card is shown in the banner, its "View details" with a size
        EarlyAccessCardActivity cards = a;
        Backend.await(() -> cards.findViewById(R.id.clActiveCard).getVisibility() == View.VISIBLE);
        HomeRoute.settle();
        // The details link is looked up inside the banner view, not anywhere in the activity.
        TextView details = cards.findViewById(R.id.InfiniteBannerView).findViewById(R.id.tvViewDetails);
        assertEquals("View details", details.getText().toString());
        HomeRoute.tap(details);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(com.weltavik.zingbus.earlyAccessCard.ui.EarlyAccessDetailFragment.class, a.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass());
        a = Robolectric.buildActivity(EarlyAccessCardActivity.class).setup().get();
        HomeRoute.tap(a.findViewById(R.id.tvViewMore));
        // The menu opened by view more is a PopupWindow, taken from the application's shadow.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView historyItem = menu.getContentView().findViewById(R.id.filterItemNameTV1);
        assertEquals("Purchase history", historyItem.getText().toString());
        historyItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EarlyAccessPurchaseHistoryFragment.class, a.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass());
        RecyclerView bought = a.findViewById(R.id.rvEac);
        Backend.await(() -> bought.getAdapter() != null && bought.getAdapter().getItemCount() == 1);
        // Laid out so the adapter's single item gets a row view to read.
        bought.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        bought.layout(0, 0, 1080, 1920);
        assertEquals(1, bought.getChildCount()); // the purchase is drawn as a row
        assertEquals("HILLS EARLY ACCESS", ((TextView) bought.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("Active", ((TextView) bought.getChildAt(0).findViewById(R.id.tvActive)).getText().toString());
    }
}
