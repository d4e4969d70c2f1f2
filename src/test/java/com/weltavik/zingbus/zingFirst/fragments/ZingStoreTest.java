/*
 * Robolectric tests of ZingPrimeFragmentV2, the store page, placed into DetailActivity's
 * frameLayout. setUp stores the zingstore answer first, so the page reads it when it is created.
 * One test buys the pass. It sets a payment URL with HyperServices.payNext and taps redeemNow. It
 * then checks the purchased dialog, taps Okay, and expects the after-purchase section with an
 * expiry date 90 days from today. The other test runs these steps in order: it sees the empty
 * purchased-coupons toast, buys the only gold coupon through the purchase sheet, and checks the
 * success dialog. It then opens PurchasedCouponActivity from the intent the store started and
 * expects one coupon.
 */
package com.weltavik.zingbus.zingFirst.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.activity.DetailActivity;
import com.weltavik.zingbus.databinding.FragmentZingFirstV2Binding;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.zingFirst.activity.PurchasedCouponActivity;
import com.weltavik.zingbus.zingFirst.parser.ZingFirstStoreDataParser;
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The zingstore page (nothing in the program hosts it: hosted here in the detail screen): gold coupons bought with zingcash, then the purchased coupons. */
@RunWith(RobolectricTestRunner.class)
public class ZingStoreTest {
    /**
     * Kept as a field because the tests read strings, display density and started activities from
     * it.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        String token = Backend.token("9876543210");
        new ZingbusAppStorage().saveToken(token);
        // what the home screen stores from the store answer before opening the store
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.coachline.example/v1/zingstore").openConnection();
        // A GET with the bearer token. getInputStream throws on an error status, so setUp fails
        // instead of storing an error body.
        c.setRequestProperty("Authorization", "Bearer " + token);
        JSONObject store = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        ZingFirstStorage storage = new ZingFirstStorage();
        // The parser is given the storage, and its result is stored there before any fragment is
        // created.
        storage.storeListData(ZingFirstStoreDataParser.parseData(store.getJSONObject("data"), storage));
    }

    @Test
    public void theZingpassIsBoughtThroughThePaymentPageAndShowsItsExpiryDate() throws Exception {
        DetailActivity a = Robolectric.buildActivity(DetailActivity.class).setup().get();
        ZingPrimeFragmentV2 store = new ZingPrimeFragmentV2();
        // commitNow attaches the fragment synchronously, so getBinding() on the next line already
        // has views.
        a.getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, store).commitNow();
        FragmentZingFirstV2Binding b = store.getBinding();
        // Before any purchase, only the before-purchase section is expected to be shown.
        assertEquals(View.VISIBLE, b.beforePurchase.getVisibility());
        // The payment URL is set before the tap, so it is in place when the purchase starts.
        in.dortarix.hypersdk.core.HyperServices.payNext("http://www.coachline.example/stub/pay");
        HomeRoute.tap(HomeRoute.reach(b.redeemNow));
        // the payment is captured: the store says so and shows the pass instead of its Buy button
        Backend.await(() -> {
            // Each check moves the paused main looper's clock forward by one second, so tasks
            // posted with a delay run. Without this, the dialog could never appear.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The wait needs btnOkay, so only the purchase result dialog ends it.
            return d != null && d.isShowing() && d.findViewById(R.id.btnOkay) != null;
        });
        android.app.Dialog done = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.value_card_purchased), ((android.widget.TextView) done.findViewById(R.id.tvDescription)).getText().toString());
        HomeRoute.assertShown(done.findViewById(R.id.tvDescription));
        // 250 dp in pixels. At density 3.0, for example, the decor view must be at least 750 px
        // wide.
        assertTrue("the dialog is " + done.getWindow().getDecorView().getWidth() + " px wide", done.getWindow().getDecorView().getWidth() >= 250 * app.getResources().getDisplayMetrics().density);
        // All three must be in order by top position: title, then description, then Okay.
        assertTrue("title, words, then Okay", HomeRoute.top(done.findViewById(R.id.tvTitle)) < HomeRoute.top(done.findViewById(R.id.tvDescription))
                && HomeRoute.top(done.findViewById(R.id.tvDescription)) < HomeRoute.top(done.findViewById(R.id.btnOkay)));
        HomeRoute.tap(done.findViewById(R.id.btnOkay));
        // Only tapping Okay is expected to switch the page to the after-purchase section.
        Backend.await(() -> b.afterPurchase.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.beforePurchase.getVisibility());
        // The expected date uses the same pattern as the page: a two-digit day, English short
        // month, a comma and a four-digit year. It is taken 90 days after today's local date.
        String expiry = java.time.format.DateTimeFormatter.ofPattern("dd MMM, yyyy", java.util.Locale.ENGLISH).format(java.time.LocalDate.now().plusDays(90));
        HomeRoute.assertShown(HomeRoute.reach(b.primeValidityDate));
        assertEquals("till " + expiry, b.primeValidityDate.getText().toString());
    }

    @Test
    public void aGoldCouponIsBoughtWithZingcashAndListedAmongThePurchased() throws Exception {
        DetailActivity a = Robolectric.buildActivity(DetailActivity.class).setup().get();
        ZingPrimeFragmentV2 store = new ZingPrimeFragmentV2();
        a.getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, store).commitNow();
        FragmentZingFirstV2Binding b = store.getBinding();
        RecyclerView coupons = b.couponsRecycler;
        assertEquals(View.VISIBLE, coupons.getVisibility());
        // The stored store data yields exactly one gold coupon.
        assertEquals(1, coupons.getAdapter().getItemCount());

        // nothing bought yet
        b.viewRedeemedCoupon.performClick();
        Backend.await(() -> "No Coupons Found!!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // The first row must be attached before getChildAt(0) can be used.
        Backend.await(() -> coupons.getChildCount() == 1);
        HomeRoute.tap(HomeRoute.reach(coupons.getChildAt(0).findViewById(R.id.couponLayout)));
        shadowOf(Looper.getMainLooper()).idle();
        // The purchase sheet is found by the tag "TAG" in the activity's fragment manager, not the
        // store fragment's own manager.
        ZingPrimePurchaseCouponsBottomSheetFragment sheet = (ZingPrimePurchaseCouponsBottomSheetFragment) a.getSupportFragmentManager().findFragmentByTag("TAG");
        // The balance text is cleared first. The wait below then passes only after the purchase
        // writes a new "Zingcash Balance" text, not on the old one.
        b.zingcashBalanceTxt.setText("");
        sheet.requireView().findViewById(R.id.btnProceed).performClick();
        Backend.await(() -> b.zingcashBalanceTxt.getText().toString().startsWith("Zingcash Balance"));
        // the bought coupon's dialog: wide enough, on its own background, its words above the code to copy
        android.app.Dialog success = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        HomeRoute.assertShown(success.findViewById(R.id.couponCodeTv));
        // The same 250 dp minimum width as the pass dialog.
        assertTrue(success.getWindow().getDecorView().getWidth() >= 250 * app.getResources().getDisplayMetrics().density);
        assertNotNull(((android.view.ViewGroup) success.findViewById(android.R.id.content)).getChildAt(0).getBackground());
        // The description must sit above the coupon code the user copies.
        assertTrue(HomeRoute.top(success.findViewById(R.id.tvDescription)) < HomeRoute.top(success.findViewById(R.id.couponCodeTv)));

        // After a purchase, the same button starts PurchasedCouponActivity instead of showing the
        // toast.
        HomeRoute.tap(HomeRoute.reach(b.viewRedeemedCoupon));
        Intent[] next = new Intent[1];
        // A one-element array, because the lambda can only capture effectively final locals.
        Backend.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(PurchasedCouponActivity.class.getName(), next[0].getComponent().getClassName());
        // The activity is built from the captured intent, so it gets the same extras the store
        // passed.
        PurchasedCouponActivity bought = Robolectric.buildActivity(PurchasedCouponActivity.class, next[0]).setup().get();
        // Exactly one purchased coupon is listed: the one bought above.
        assertEquals(1, bought.getBinding().rvCoupons.getAdapter().getItemCount());
    }
}
