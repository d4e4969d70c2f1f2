/*
 * Robolectric tests of ViewOffersActivity, started with a booking and paid amount of 1200. Before
 * each test, setUp saves a token and posts the trip amount to the offers endpoint with plain
 * HttpURLConnection. It then parses the answer with OffersParser and stores it through
 * CouponsStorage, and only then builds the activity, so the screen reads the stored offers. The
 * tests check four things: blank codes are refused with a toast, a typed or listed code ends in
 * the "select your seats again" dialog, the gold coupon's buy button asks for confirmation, and
 * the refusal dialog's layout is sound. refusal is public and static, so other test classes can
 * call it.
 */
package com.weltavik.zingbus.viewOffersPackage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.NetworkConnect.ArgumentData;
import com.weltavik.zingbus.Parse.OffersParser;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.checkoutPackage.storage.CouponsStorage;
import com.weltavik.zingbus.storage.SharedPreferencesManager;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The checkout's offers screen: the coupon box's refusals (its coupon lists and applying a listed
 * coupon on a held trip are in CheckOutActivityTest, reached from the checkout).
 */
@RunWith(RobolectricTestRunner.class)
public class ViewOffersActivityTest {
    /**
     * A new activity is built for every test in setUp, so no test sees another's typed code or
     * dialogs.
     */
    private ViewOffersActivity offers;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        ZingbusAppStorage storage = new ZingbusAppStorage();
        // The token must be saved before the post below, because post reads it back through
        // storage.getToken().
        storage.saveToken(Backend.token("9123400007"));
        // what the checkout does with the trip's offers answer before it opens this screen
        String answer = post("/v1/coupon/offers", "{\"tripDetails\":{\"amount\":1200}}", storage.getToken());
        // The offers are stored before the activity is built, so they are in place when the screen
        // is created.
        new CouponsStorage(SharedPreferencesManager.getInstance(app)).setOffersData(OffersParser.parseData(new ArgumentData(answer), storage));
        // The 1200 in both extras matches the amount posted to the offers endpoint above.
        offers = Robolectric.buildActivity(ViewOffersActivity.class,
                new Intent(app, ViewOffersActivity.class).putExtra("booking_amount", 1200).putExtra("paid_amount", 1200)).setup().get();
    }

    /**
     * Posts body as UTF-8 JSON with a bearer token to the path under the example host, and returns
     * the whole response body as a string. getInputStream throws an IOException on an HTTP error
     * status, so a refused request fails setUp instead of returning an error body.
     */
    private static String post(String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.coachline.example" + path).openConnection();
        c.setRequestMethod("POST");
        // Without setDoOutput(true), getOutputStream below throws a ProtocolException.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + token);
        // The output stream is closed before the response is read, so the whole body has been
        // written when getInputStream sends the request.
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void anEmptyCodeOrOneWithoutHeldSeatsIsRefused() throws Exception {
        // The coupon box is still empty here, so the refusal is the toast and no request is made.
        HomeRoute.tap(offers.findViewById(R.id.btnApply));
        assertEquals("Enter Coupon first", ShadowToast.getTextOfLatestToast());
        ((EditText) offers.findViewById(R.id.et_enter_coupon)).setText(" FIRST100 ");
        // The code is padded with spaces, yet it gets past the empty check: the answer is the
        // seats dialog, not the toast.
        HomeRoute.tap(offers.findViewById(R.id.btnApply));
        // The wait needs a dialog that contains btnDone, so an unrelated dialog does not end it.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnDone) != null);
        refusal(ShadowDialog.getLatestDialog(), "Please select your seats again");
        // A refused code leaves the offers screen open.
        assertTrue(!offers.isFinishing());
    }

    /** A refused coupon's dialog as a user reads it: 300 dp or wider, on its own background, the message whole above Done. */
    public static void refusal(android.app.Dialog d, String message) {
        // tvDescription holds the refusal text. It must be shown and must equal message exactly.
        TextView words = d.findViewById(R.id.tvDescription);
        HomeRoute.assertShown(words);
        HomeRoute.assertShown(d.findViewById(R.id.btnDone));
        assertEquals(message, words.getText().toString());
        int wide = d.getWindow().getDecorView().getWidth();
        // 300 dp is converted to pixels with the display density. At density 2.0, for example, the
        // decor view must be at least 600 px wide.
        assertTrue("the dialog is " + wide + " px wide", wide >= 300 * words.getResources().getDisplayMetrics().density);
        // The first child of the dialog's content frame must draw its own background.
        assertTrue(((android.view.ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
        android.graphics.Rect seen = new android.graphics.Rect();
        // Two checks together mean that no part of the message is cut off. First, a visible rect
        // equal to the view's full size means the view is not clipped by its parents. Second, the
        // text layout's height must fit inside the view's height minus its top and bottom compound
        // padding.
        assertTrue(message + " is shown whole", words.getGlobalVisibleRect(seen) && seen.width() == words.getWidth() && seen.height() == words.getHeight()
                && words.getLayout().getHeight() <= words.getHeight() - words.getCompoundPaddingTop() - words.getCompoundPaddingBottom());
        // The bottom of the message must be at or above the top of Done, so the two do not
        // overlap.
        assertTrue("the message, then Done", HomeRoute.top(words) + words.getHeight() <= HomeRoute.top(d.findViewById(R.id.btnDone)));
    }

    /** The row of that code in a list of the page (laid out whole: the page scrolls). */
    private static android.view.View row(int list, int codeView, String code, ViewOffersActivity page) throws Exception {
        // Waits until the list's adapter has items, then lets layout finish through
        // HomeRoute.settle. Only child views the RecyclerView has attached are scanned, so a row
        // that was never laid out is reported as not listed.
        androidx.recyclerview.widget.RecyclerView rv = page.findViewById(list);
        Backend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        HomeRoute.settle();
        for (int i = 0; i < rv.getChildCount(); i++)
            if (code.equals(((TextView) rv.getChildAt(i).findViewById(codeView)).getText().toString())) return rv.getChildAt(i);
        throw new AssertionError(code + " is not listed");
    }

    @Test
    public void theBankOfferAndTheGoldCouponBelowTheTripCouponsAreReachedAndTapped() throws Exception {
        // The bank offer's apply button ends in the same seats refusal as a typed code.
        HomeRoute.tap(row(R.id.bankOffersRv, R.id.offerTextTv, "BANK15", offers).findViewById(R.id.applyBtnTv));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnDone) != null);
        assertEquals("Please select your seats again",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDescription)).getText().toString());
        // The refusal is dismissed first. The next wait tells the dialogs apart by btnYes, because
        // getLatestDialog keeps returning this one until another is shown.
        ShadowDialog.getLatestDialog().dismiss();
        HomeRoute.tap(row(R.id.goldCouponsRv, R.id.couponCode, "GOLD200", offers).findViewById(R.id.buyBtnTv));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnYes) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the purchase asks first
    }

    @Test
    public void aCodeOfOnlySpacesIsRefusedBeforeItIsSent() throws Exception {
        ((EditText) offers.findViewById(R.id.et_enter_coupon)).setText("   ");
        // A code made only of spaces gets the same toast as an empty box.
        HomeRoute.tap(offers.findViewById(R.id.btnApply));
        assertEquals("Enter Coupon first", ShadowToast.getTextOfLatestToast());
    }
}
