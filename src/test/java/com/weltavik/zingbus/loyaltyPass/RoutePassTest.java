/*
 * Tests the route pass screens and a purchase through the payment SDK against the local backend.
 * setUp issues a token and stores it, so the app's calls are authorised. purchases() reads the
 * user's pass transactions straight from the backend and is the check on whether a buy happened.
 * The one test runs in order on the same activity: coupon checks, an abandoned payment, a paid
 * purchase, the listing of it, and a refused second purchase.
 */
package com.weltavik.zingbus.loyaltyPass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.loyaltyPass.ui.LoyaltyPassActivity;
import com.weltavik.zingbus.loyaltyPass.ui.RoutePassCouponPurchaseBottomSheet;
import com.weltavik.zingbus.loyaltyPass.ui.RoutePassPurchaseDetailsFragment;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Route passes: the list, a pass's page, a coupon on it, and buying it through the payment SDK. */
@RunWith(RobolectricTestRunner.class)
public class RoutePassTest {
    private String token;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        token = Backend.token("9876543210");
        // The same token is stored for the app and kept in the field for purchases(), so both see
        // the same user.
        new ZingbusAppStorage().saveToken(token);
    }

    /**
     * A plain GET with the bearer token that returns the raw body; callers only look for the
     * substring "ACTIVE". An error status makes getInputStream throw an IOException.
     */
    private String purchases() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.coachline.example/v1/loyaltyPass/transactions").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private RoutePassCouponPurchaseBottomSheet openFirstPassAndBuy(LoyaltyPassActivity a) throws InterruptedException {
        RecyclerView list = a.findViewById(R.id.rvRoutePass);
        // The pass list is filled from the server, so rows are awaited before the first is tapped.
        Backend.await(() -> list.getChildCount() > 0);
        HomeRoute.tap(list.getChildAt(0).findViewById(R.id.clRoutePass));
        // Runs the pending main-thread work so the pass page is shown before its name and price
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = a.findViewById(R.id.tvPassName);
        assertEquals("Delhi Manali Pass", name.getText().toString());
        TextView buy = a.findViewById(R.id.btnPurchase);
        assertEquals("Buy route pass for \u20B93999", buy.getText().toString());
        com.weltavik.zingbus.HomeRoute.tap(buy);
        shadowOf(Looper.getMainLooper()).idle();
        // Looks the sheet up by tag after idling. It returns null if no fragment with that tag has
        // been added.
        return (RoutePassCouponPurchaseBottomSheet) a.getSupportFragmentManager().findFragmentByTag("RoutePassCouponPurchaseBottomSheet");
    }

    @Test
    public void aPassIsBoughtWithACouponOnlyOncePaid() throws Exception {
        LoyaltyPassActivity a = Robolectric.buildActivity(LoyaltyPassActivity.class).setup().get();
        RoutePassCouponPurchaseBottomSheet sheet = openFirstPassAndBuy(a);
        View v = sheet.requireView();
        HomeRoute.tap(v.findViewById(R.id.tvRedeemCoupon));
        // With the field empty, Redeem shows this prompt at once, with no wait for a server reply.
        assertEquals("Add coupon code", ((TextView) v.findViewById(R.id.tvErrorMessage)).getText().toString());
        ((EditText) v.findViewById(R.id.et_coupon)).setText("WRONG1");
        HomeRoute.tap(v.findViewById(R.id.tvRedeemCoupon));
        TextView error = v.findViewById(R.id.tvErrorMessage);
        Backend.await(() -> error.getVisibility() == View.VISIBLE && "Invalid coupon code".equals(error.getText().toString()));

        ((EditText) v.findViewById(R.id.et_coupon)).setText("pass500");
        HomeRoute.tap(v.findViewById(R.id.tvRedeemCoupon));
        TextView pay = v.findViewById(R.id.tvPay);
        Backend.await(() -> pay.getText().toString().startsWith("Pay Remaining \u20B93499"));

        // backing out of the payment page buys nothing
        pay.performClick();
        Backend.await(() -> !sheet.isAdded());
        for (int k = 0; k < 5; k++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(purchases().contains("ACTIVE"));

        // The pass page on the same activity is still open, so its purchase button starts a new
        // sheet.
        com.weltavik.zingbus.HomeRoute.tap(a.findViewById(R.id.btnPurchase));
        shadowOf(Looper.getMainLooper()).idle();
        View w = ((RoutePassCouponPurchaseBottomSheet) a.getSupportFragmentManager().findFragmentByTag("RoutePassCouponPurchaseBottomSheet")).requireView();
        ((EditText) w.findViewById(R.id.et_coupon)).setText("PASS500");
        HomeRoute.tap(w.findViewById(R.id.tvRedeemCoupon));
        TextView pay2 = w.findViewById(R.id.tvPay);
        Backend.await(() -> pay2.getText().toString().startsWith("Pay Remaining"));
        // Unlike the first attempt, the payment SDK is given a pay URL before this click; the wait
        // below then expects the pass to become active.
        HyperServices.payNext("http://www.coachline.example/stub/pay");
        pay2.performClick();
        // Each poll advances the main looper a second, then queries the backend. A failed query
        // counts as not yet active instead of ending the wait.
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            try { return purchases().contains("ACTIVE"); } catch (Exception e) { return false; }
        });

        // the purchase is listed under the pass list's purchase details
        LoyaltyPassActivity list = Robolectric.buildActivity(LoyaltyPassActivity.class).setup().get();
        com.weltavik.zingbus.HomeRoute.tap(list.findViewById(R.id.tvViewMore));
        shadowOf(Looper.getMainLooper()).idle();
        HomeRoute.tap(((androidx.fragment.app.DialogFragment) list.getSupportFragmentManager().findFragmentByTag("RoutePassPurchaseDetailBottomSheet"))
                .requireView().findViewById(R.id.clViewPurchaseDetails));
        shadowOf(Looper.getMainLooper()).idle();
        RoutePassPurchaseDetailsFragment details = (RoutePassPurchaseDetailsFragment) list.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        RecyclerView bought = details.requireView().findViewById(R.id.rvRoutePass);
        // Exactly one purchase: the abandoned first attempt must not have added another.
        Backend.await(() -> bought.getAdapter() != null && bought.getAdapter().getItemCount() == 1);

        // buying it again from the same page is refused with a message, and no spinner is left over the page
        HomeRoute.tap(a.findViewById(R.id.btnPurchase));
        shadowOf(Looper.getMainLooper()).idle();
        View x = ((RoutePassCouponPurchaseBottomSheet) a.getSupportFragmentManager().findFragmentByTag("RoutePassCouponPurchaseBottomSheet")).requireView();
        ((EditText) x.findViewById(R.id.et_coupon)).setText("PASS500");
        HomeRoute.tap(x.findViewById(R.id.tvRedeemCoupon));
        TextView pay3 = x.findViewById(R.id.tvPay);
        Backend.await(() -> pay3.getText().toString().startsWith("Pay Remaining"));
        pay3.performClick();
        Backend.await(() -> "You already have an active pass on this route".equals(ShadowToast.getTextOfLatestToast()));
        // Each dialog that was ever shown must not still be showing with a loader in it; dialogs
        // already dismissed pass.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing() && d.findViewById(R.id.loader) != null);
    }
}
