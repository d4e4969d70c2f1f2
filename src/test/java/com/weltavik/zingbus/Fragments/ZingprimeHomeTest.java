/*
 * Tests the zingprime page reached from the home screen's zingFirst tab, using HomeRoute to log
 * in, run the splash and open the page. setUp keeps the application, the home activity and the
 * saved token. profile() and pageOfStore() call the server directly with that token, so the
 * server's state can be checked against what the page shows. The tests cover a purchase through
 * the payment SDK after an abandoned one, redeeming a coupon after a wrong code, the terms and
 * history screens, and how the offer text follows the profile's status and price.
 */
package com.weltavik.zingbus.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.activity.DetailActivity;
import com.weltavik.zingbus.activity.HomeActivity;
import com.weltavik.zingbus.activity.Search;
import com.weltavik.zingbus.databinding.BottomsheetZingprimeCouponCodeBinding;
import com.weltavik.zingbus.databinding.FragmentZingprimeHomeBinding;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.zingFirst.activity.ZingFirstTermsCondActivityV2;
import com.weltavik.zingbus.zingFirst.activity.ZingPrimeRedemptionActivityV2;
import com.weltavik.zingbus.zingFirst.parser.ZingPrimeBenefitsParser;
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;
import in.dortarix.hypersdk.core.HyperServices;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The zingprime page of the zingFirst tab: buy prime through the payment SDK, redeem a code, terms and history. */
@RunWith(RobolectricTestRunner.class)
public class ZingprimeHomeTest {
    private Application app;
    private HomeActivity home;
    private String token;

    @Before
    public void setUp() throws Exception {
        app = HomeRoute.begin();
        home = HomeRoute.open(app, null);
        // This is the token HomeRoute.open saved at login; reading it back lets the direct HTTP
        // calls below act as the same user.
        token = new ZingbusAppStorage().getToken();
    }

    /**
     * Fetches the user's profile from the server with a bearer header and parses the body as UTF-8
     * JSON. The tests use it to read the membership status apart from the screen.
     */
    private JSONObject profile() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.coachline.example/v1/zingstore/profile").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** The zingFirst tab of the home screen: the store's answer opens the page, which asks for the profile. */
    private FragmentZingprimeHomeBinding open() throws Exception {
        FragmentZingprimeHomeBinding b = HomeRoute.primeHome(app, home).getBinding();
        // The discounted-amount text is filled only once the profile answer arrives, so non-empty
        // text marks the page as loaded.
        HomeRoute.await(() -> b.tvZingPrimeAddDiscountedAmount.getText().length() > 0);
        return b;
    }

    /** Like Backend.await, but lets the screen's delayed status polls fall due. */
    private static void awaitTicking(BooleanSupplier condition) throws InterruptedException {
        HomeRoute.await(() -> {
            // Each round moves the main looper on by one second so delayed callbacks fall due;
            // HomeRoute.await alone moves it only 200 ms a round through settle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void primeIsBoughtOnlyOnceThePaymentIsMade() throws Exception {
        FragmentZingprimeHomeBinding b = open();
        assertTrue(b.tvZingPrimeAddDiscountedAmount.getText().toString().startsWith("Get zingprime for \u20B9"));

        // the user backs out of the payment page: no membership
        StaticFields.setSession(null);
        HomeRoute.tap(b.clZingPrimeAdd);
        awaitTicking(() -> StaticFields.getSession() != null);
        // Five more simulated seconds let any delayed status poll run, so a late activation would
        // show before the status is checked.
        for (int k = 0; k < 5; k++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No payment was made, so the server still reports NEW.
        assertEquals("NEW", profile().getJSONObject("data").getJSONObject("zingstore").getString("status"));
        assertNotEquals("Congratulations! You are a zingprime user", b.tvZingPrimeStatus.getText().toString());

        // Unlike the first attempt, the next payment is now given a URL, and this time the
        // membership must become ACTIVE.
        HyperServices.payNext("http://www.coachline.example/stub/pay");
        HomeRoute.tap(b.clZingPrimeAdd);
        awaitTicking(() -> "Congratulations! You are a zingprime user".equals(b.tvZingPrimeStatus.getText().toString()));
        assertEquals("ACTIVE", profile().getJSONObject("data").getJSONObject("zingstore").getString("status"));
        assertEquals(View.VISIBLE, b.clPurchaseDetails.getVisibility());
        // the membership covers the server's 10 rides, none taken yet; the savings under their label
        HomeRoute.assertShown(b.tvAvailable);
        // 10 of 10: the server's ride count, with none used yet.
        assertEquals("10 of 10 uses available", b.tvAvailable.getText().toString());
        HomeRoute.assertShown(b.tvTotalSaving);
        // The label and the zero amount, each followed by a bar in the joined text.
        assertEquals("Total savings|\u20B90|", Search.texts(b.clTotalSaving));
    }

    @Test
    public void aCouponCodeIsRedeemedAfterAWrongOne() throws Exception {
        FragmentZingprimeHomeBinding b = open();
        assertEquals("Have a coupon code?|", Search.texts(b.clRedeemCoupon));
        HomeRoute.tap(b.clRedeemCoupon);
        DetailActivity a = (DetailActivity) b.getRoot().getContext();
        HomeRoute.await(() -> a.getSupportFragmentManager().findFragmentByTag("ZingprimeCouponCodeBottomSheet") != null);
        ZingprimeCouponCodeBottomSheet sheet = (ZingprimeCouponCodeBottomSheet) a.getSupportFragmentManager().findFragmentByTag("ZingprimeCouponCodeBottomSheet");
        BottomsheetZingprimeCouponCodeBinding s = sheet.getBinding();
        // Apply with an empty field gives only a toast; the expired line stays hidden.
        s.btnApply.performClick();
        assertEquals("Please enter coupon code", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, s.tvCouponExpired.getVisibility());
        // type sends key events through the window once the field has focus, so the field gets
        // them as typed input; here there are no backspaces and the code is one the server
        // rejects.
        HomeRoute.type(s.etCouponCode, 0, "ZPFREX");
        s.btnApply.performClick();
        HomeRoute.await(() -> s.tvCouponExpired.getVisibility() == View.VISIBLE);
        assertEquals("This coupon code is invalid or has expired", s.tvCouponExpired.getText().toString());

        // One backspace removes the final X and then E is typed, giving ZPFREE, as the next
        // assertion confirms.
        HomeRoute.type(s.etCouponCode, 1, "E"); // the typo mended with a backspace
        assertEquals("ZPFREE", s.etCouponCode.getText().toString());
        s.btnApply.performClick();
        // On success the sheet dismisses itself; being removed or already detached both count.
        HomeRoute.await(() -> sheet.isRemoving() || !sheet.isAdded());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("You have successfully redeemed your coupon. Your Zingprime membership is now active.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvYouHaveSuccessfully)).getText().toString());
        // The store endpoint, read directly, confirms the redemption switched the pass on at the
        // server.
        assertTrue(pageOfStore().getJSONObject("data").getBoolean("isZingpassActive"));
        // the page, and the prime home opened again, show the membership the code gave, as a paid one
        HomeRoute.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOkay));
        HomeRoute.await(() -> "Congratulations! You are a zingprime user".equals(b.tvZingPrimeStatus.getText().toString()));
        // A second prime home is opened from the home activity to check that a fresh load shows
        // the same membership.
        FragmentZingprimeHomeBinding again = HomeRoute.primeHome(app, home).getBinding();
        HomeRoute.await(() -> "Congratulations! You are a zingprime user".equals(again.tvZingPrimeStatus.getText().toString()));
        assertEquals("10 of 10 uses available", again.tvAvailable.getText().toString());
        // The bottom buy bar is hidden for an active member.
        assertEquals(View.GONE, again.clBottom.getVisibility());
    }

    /**
     * Like profile(), but it reads the store endpoint.
     */
    private JSONObject pageOfStore() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.coachline.example/v1/zingstore").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void termsAndRedemptionHistoryOpenFromThePage() throws Exception {
        FragmentZingprimeHomeBinding b = open();
        b.tvZingPrimeTermsAndConditions.performClick();
        // The click only records an intent in Robolectric; the screen is built separately on the
        // next line.
        assertEquals(ZingFirstTermsCondActivityV2.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Built without the intent, since only the title and the web view's height are checked.
        ZingFirstTermsCondActivityV2 terms = Robolectric.buildActivity(ZingFirstTermsCondActivityV2.class).setup().get();
        assertEquals("Terms and conditions", ((android.widget.TextView) terms.findViewById(R.id.textView8)).getText().toString());
        HomeRoute.assertFillsToTheBottom(terms.findViewById(R.id.webView));

        b.clPurchaseDetails.performClick();
        Intent history = shadowOf(app).getNextStartedActivity();
        assertEquals(ZingPrimeRedemptionActivityV2.class.getName(), history.getComponent().getClassName());
        // Built with the started intent so it gets the extras the page passed. The wait checks
        // only that the list received an adapter.
        ZingPrimeRedemptionActivityV2 h = Robolectric.buildActivity(ZingPrimeRedemptionActivityV2.class, history).setup().get();
        HomeRoute.await(() -> h.getBinding().redeemedPrimeRv.getAdapter() != null);
    }

    @Test
    public void theOfferFollowsTheProfileStatusAndPrice() throws Exception {
        FragmentZingprimeHomeBinding b = open(); // NEW, from the server: 499 offered at 299
        HomeRoute.assertShown(b.tvTitle);
        assertEquals("zingprime", b.tvTitle.getText().toString());
        assertEquals("Usage is valid for 10 bus rides", b.tvExpirydate.getText().toString());
        assertEquals(View.GONE, b.clTotalSaving.getVisibility());
        assertEquals("40% OFF", b.tvDiscountPercentage.getText().toString());
        assertEquals("Limited Time Offer. Valid for 6 months", b.tvLimitedTime.getText().toString());
        assertEquals(View.GONE, b.clPurchaseDetails.getVisibility());

        // a lapsed member (the server's answer after expiry) is offered a renewal and keeps the history
        JSONObject lapsed = profile().getJSONObject("data");
        // Takes the server's profile data, marks it RENEW with an expiry one day back (86,400,000
        // ms), and parses it into local storage, so the next open reads a lapsed member.
        lapsed.getJSONObject("zingstore").put("status", "RENEW").put("pastPrimeExpiredDate", System.currentTimeMillis() - 86400000L);
        ZingPrimeBenefitsParser.parseProfileData(lapsed, new ZingFirstStorage());
        // Reopened so the page reads what the parser stored.
        b = open();
        assertEquals("Renew zingprime for \u20B9299", b.tvZingPrimeAddDiscountedAmount.getText().toString());
        assertEquals(View.VISIBLE, b.clPurchaseDetails.getVisibility());
        assertEquals("Purchase history|", Search.texts(b.clPurchaseDetails));

        // an offer priced at nothing reads as free
        lapsed.getJSONObject("zingstore").put("status", "NEW").put("discountedPrice", 0);
        // Same data with status NEW and a discounted price of 0, parsed again before the page
        // reopens.
        ZingPrimeBenefitsParser.parseProfileData(lapsed, new ZingFirstStorage());
        // A zero price shows as "Free" rather than a rupee amount.
        assertEquals("Get zingprime for Free", open().tvZingPrimeAddDiscountedAmount.getText().toString());
    }
}
