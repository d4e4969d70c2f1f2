/*
 * Tests the checkout screen end to end against the stub backend, resetting trip state with
 * TripPick.freshStart before and after each test. CheckoutRoute opens a checkout for a route and
 * seat count. The static helpers fill passenger rows, check which rows are shown, check that a
 * label sits beside its amount, type the contact number and press book, and read the server's
 * payment record for the session the checkout used. The tests cover unpaid and paid bookings,
 * validation toasts, the coupon and offers page, email OTP, zingcash with insurance and part
 * payment, the fare breakup sheet and the exit survey sheet. rows and labelBesideAmount are public
 * so other checkout tests can reuse them.
 */
package com.weltavik.zingbus.checkoutPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.checkoutPackage.fragment.FareBreakupBottomSheet;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.viewOffersPackage.activity.ViewOffersActivity;
import com.weltavik.zingbus.viewOffersPackage.activity.ViewOffersActivityTest;
import android.widget.EditText;
import android.widget.RadioButton;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Trips;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.activityV2.TripPick;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.activity.DetailActivity;
import in.dortarix.hypersdk.core.HyperServices;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Checkout: passengers and contact, coupon, zingcash, add-ons, book and pay. */
@RunWith(RobolectricTestRunner.class)
public class CheckOutActivityTest {

    @After
    public void tearDown() {
        // Resetting after each test as well as before it leaves no trip state from this class for
        // whatever test runs next.
        TripPick.freshStart();
    }

    @Before
    public void setUp() throws Exception {
        Backend.start();
        TripPick.freshStart();
    }

    /**
     * n is zero-based: 0 fills the first row's fields and 1 the second; any other value runs past
     * the two-element id arrays. female picks column 1 of the gender pair and false picks column
     * 0. Each field is asserted shown before typing, so a hidden field fails the test instead of
     * being filled in silently.
     */
    static void passenger(CheckOutActivity c, int n, String name, String age, boolean female) {
        int[] names = {R.id.et_booking_name1, R.id.et_booking_name2};
        int[] ages = {R.id.et_age_1, R.id.et_age_2};
        int[][] genders = {{R.id.rb_male_1, R.id.rb_female_1}, {R.id.rb_male_2, R.id.rb_female_2}};
        HomeRoute.assertShown(c.findViewById(names[n]));
        ((EditText) c.findViewById(names[n])).setText(name);
        HomeRoute.assertShown(c.findViewById(ages[n]));
        ((EditText) c.findViewById(ages[n])).setText(age);
        HomeRoute.tap(c.findViewById(genders[n][female ? 1 : 0]));
    }

    /** As many passenger rows as seats are shown, each with its named fields; the other rows are not (both checkouts' ids). */
    public static void rows(android.app.Activity c, int seats) {
        // Walks ten rows, looking their ids up by name, so the helper works on any activity that
        // uses the same naming. Rows above the seat count must not be shown, with a failure
        // message such as "3 of 2". Rows within the count must be shown, with their hints reading
        // "Name" and "Age".
        for (int i = 1; i <= 10; i++) {
            View row = c.findViewById(id(c, "ll_seat" + i));
            if (i > seats) {
                assertFalse(i + " of " + seats, row.isShown());
                continue;
            }
            HomeRoute.assertShown(row);
            assertEquals("Name", ((EditText) c.findViewById(id(c, "et_booking_name" + i))).getHint().toString());
            assertEquals("Age", ((EditText) c.findViewById(id(c, "et_age_" + i))).getHint().toString());
        }
    }

    /** A row as a user reads it: its label (with words) and, beside it on the same line, its amount, both in the window. */
    public static void labelBesideAmount(View label, View amount) {
        HomeRoute.reach(label);
        HomeRoute.reach(amount);
        assertFalse(((TextView) label).getText().toString().isEmpty());
        int[] l = new int[2], a = new int[2];
        label.getLocationInWindow(l);
        amount.getLocationInWindow(a);
        // The label's right edge must not pass the amount's left edge, and their vertical spans
        // must overlap. For example, a label at y 100 with height 40 and an amount at y 110 with
        // height 30 pass, because 110 < 140 and 100 < 140.
        assertTrue(label + " beside " + amount, l[0] + label.getWidth() <= a[0] && a[1] < l[1] + label.getHeight() && l[1] < a[1] + amount.getHeight());
    }

    /**
     * Resolves a view id from its resource name within the activity's own package.
     */
    private static int id(android.app.Activity c, String name) {
        return c.getResources().getIdentifier(name, "id", c.getPackageName());
    }

    /** The server's payment state for the checkout's session (X-SESSION). */
    static String paymentStatus() throws Exception {
        // Returns only the status field of the payment record, for example "created" or
        // "captured".
        return payment().getString("status");
    }

    static org.json.JSONObject payment() throws Exception {
        // Sends a plain GET with the X-SESSION header set to StaticFields.getSession(), so the
        // server answers for the same session the checkout paid in. The whole body is read as
        // UTF-8 and parsed, and its "data" object is returned. The try-with-resources block closes
        // the stream.
        java.net.HttpURLConnection h = (java.net.HttpURLConnection) new java.net.URL("http://www.coachline.example/v1/payment/status").openConnection();
        h.setRequestProperty("X-SESSION", StaticFields.getSession());
        try (java.io.InputStream in = h.getInputStream()) {
            return new org.json.JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getJSONObject("data");
        }
    }

    /**
     * Types CheckoutRoute.MOBILE as the contact number, taps book, and returns the intent of
     * whatever screen opens next.
     */
    static Intent book(CheckOutActivity c) throws InterruptedException {
        ((EditText) c.findViewById(R.id.et_booking_number)).setText(CheckoutRoute.MOBILE);
        HomeRoute.tap(c.findViewById(R.id.bt_book_now));
        return CheckoutRoute.nextScreen();
    }

    @Test
    public void twoPassengersBookedButNotPaidEndOnThePaymentFailedPage() throws Exception {
        // Two seats, so rows() expects exactly rows 1 and 2 to be shown.
        CheckOutActivity c = CheckoutRoute.open(2);
        rows(c, 2);
        passenger(c, 0, "Asha Verma", "29", true);
        passenger(c, 1, "Rohan Verma", "33", false);
        Intent next = book(c);
        // Unlike the paid test, no payment result is queued with HyperServices.payNext before
        // booking, and the flow ends on the payment-failed fragment of DetailActivity.
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PaymentFailedMarketPlaceFragment", next.getStringExtra("whichFragment"));
        assertEquals("created", paymentStatus()); // booked on the server, not paid
    }

    @Test
    public void aPaidBookingGoesOnToPaymentProcessing() throws Exception {
        CheckOutActivity c = CheckoutRoute.open(1);
        rows(c, 1);
        passenger(c, 0, "Asha Verma", "29", true);
        // Queues the stub pay address as the next payment result, which lets this booking reach
        // "captured".
        HyperServices.payNext("http://www.coachline.example/stub/pay");
        // a contact number typed over the prefilled one is the booking's
        HomeRoute.assertShown(c.findViewById(R.id.et_booking_number));
        ((EditText) c.findViewById(R.id.et_booking_number)).setText("9812345670");
        HomeRoute.tap(c.findViewById(R.id.bt_book_now));
        Intent next = CheckoutRoute.nextScreen();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PaymentProcessingFragment", next.getStringExtra("whichFragment"));
        assertEquals("captured", paymentStatus());
        // The booking code comes from the session's payment record. That booking is then fetched,
        // and its stored mobile number is compared as a long against the number typed over the
        // prefilled one.
        assertEquals(9812345670L, Trips.fetch(StaticFields.token, payment().getString("bookingCode")).getLong("mobileNo"));
    }

    @Test
    public void aPassengerWithoutANameIsAskedForItAndNothingIsBooked() throws Exception {
        // Age and contact are filled but the name is not, so the missing name is the only check
        // that can stop the booking.
        CheckOutActivity c = CheckoutRoute.open(1);
        ((EditText) c.findViewById(R.id.et_age_1)).setText("29");
        ((EditText) c.findViewById(R.id.et_booking_number)).setText(CheckoutRoute.MOBILE);
        HomeRoute.tap(c.findViewById(R.id.bt_book_now));
        assertEquals("Enter Name first", ShadowToast.getTextOfLatestToast());
        // Drains every intent the app started. Each one must have no component, so no screen of
        // the app was opened.
        android.content.Intent started;
        while ((started = org.robolectric.Shadows.shadowOf(c.getApplication()).getNextStartedActivity()) != null)
            assertNull(started.getComponent());
    }

    private static int total(CheckOutActivity c) {
        // Keeps only the digits of the total fare text; for example, "₹1,234" becomes 1234.
        return Integer.parseInt(((TextView) c.findViewById(R.id.tv_total_fare)).getText().toString().replaceAll("[^0-9]", ""));
    }

    @Test
    public void removingTheCouponRaisesTheTotalAddingTheRoutePassRepricesAndOffersOpen() throws Exception {
        CheckOutActivity c = CheckoutRoute.open(1);
        // The checkout opens with FIRST100 already applied. Its value of 100 is what the total
        // rises by once it is removed.
        assertEquals("FIRST100 Applied!", ((TextView) c.findViewById(R.id.tv_used_coupon)).getText().toString());
        // Each of these views must be hidden for this route's bus.
        for (int id : new int[]{R.id.chxbox_checkout_insurance, R.id.cbAtBus, R.id.tvTitleUnavailable, R.id.cbPartialBook, R.id.verifyEmailBtnTv, R.id.et_otp_one})
            assertFalse(c.findViewById(id).isShown()); // Shree Travels offers none of these
        int withCoupon = total(c);
        HomeRoute.tap(c.findViewById(R.id.tv_remove));
        // Waits for the total to rise by exactly the coupon's 100.
        Backend.await(() -> total(c) == withCoupon + 100);
        assertEquals("Save upto \u20b9500 with these offers", ((TextView) c.findViewById(R.id.coupon_saved_amount)).getText().toString());

        // the route pass add-on: the seat is repriced by the server with the pass bought along
        c.findViewById(R.id.tvAdd).performClick();
        // The pass price comes from the server, so the wait only requires the total to move away
        // from the coupon-free amount.
        Backend.await(() -> total(c) != withCoupon + 100);
        assertEquals(View.VISIBLE, c.findViewById(R.id.tvRemove).getVisibility());

        assertEquals("View offers", ((TextView) c.findViewById(R.id.tv_my_offers)).getText().toString());
        HomeRoute.tap(c.findViewById(R.id.tv_my_offers));
        Intent offers = CheckoutRoute.nextScreen();
        assertEquals(ViewOffersActivity.class.getName(), offers.getComponent().getClassName());
        // The trip id extra is "pj1_" followed by TripPick.DATE with its dashes removed.
        assertEquals("pj1_" + TripPick.DATE.replace("-", ""), offers.getStringExtra("BOOKING_tripId"));

        // the offers page draws the trip and bank coupons the checkout loaded; a tapped one applies
        ViewOffersActivity page = Robolectric.buildActivity(ViewOffersActivity.class, offers).setup().get();
        RecyclerView coupons = page.findViewById(R.id.couponsRv), bank = page.findViewById(R.id.bankOffersRv);
        for (RecyclerView rv : new RecyclerView[] {coupons, bank}) {
            // Measures and lays out each list at a fixed 1080 by 1920 so it creates child rows
            // that getChildCount can count.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            assertTrue(rv.getChildCount() > 0);
        }
        View back = coupons.getChildAt(coupons.getChildCount() - 1); // listed last as not valid: the return coupon of Jaipur to Delhi
        assertEquals("JAIPURBACK", ((TextView) back.findViewById(R.id.couponCode)).getText().toString());
        assertEquals("This coupon is not valid on this route", ((TextView) back.findViewById(R.id.descTv)).getText().toString());
        assertEquals(View.INVISIBLE, back.findViewById(R.id.applyBtnTv).getVisibility());
        // The first coupon's code is kept, so its "Applied!" text can be checked on the checkout
        // later.
        String code = ((TextView) coupons.getChildAt(0).findViewById(R.id.couponCode)).getText().toString();
        assertEquals("Apply", ((TextView) coupons.getChildAt(0).findViewById(R.id.applyBtnTv)).getText().toString());
        HomeRoute.tap(coupons.getChildAt(0).findViewById(R.id.applyBtnTv));
        // Tapping Apply has to both finish the offers page and show the applied code on the
        // checkout, so the choice reaches the checkout.
        Backend.await(() -> page.isFinishing() && ((TextView) c.findViewById(R.id.tv_used_coupon)).getText().toString().equals(code + " Applied!"));
        // the applied coupon's dialog draws on its own background over the checkout
        android.app.Dialog applied = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        HomeRoute.assertShown(applied.findViewById(R.id.appliedCouponHeaderTV));
        // The dialog's content root must have a background of its own.
        assertNotNull(((android.view.ViewGroup) applied.findViewById(android.R.id.content)).getChildAt(0).getBackground());
    }

    @Test
    public void aRefusedCouponReadsItsMessageAndTheFreeReturnCouponItsDialogTopDown() throws Exception {
        CheckOutActivity c = CheckoutRoute.open(1);
        HomeRoute.tap(c.findViewById(R.id.tv_my_offers));
        ViewOffersActivity page = Robolectric.buildActivity(ViewOffersActivity.class, CheckoutRoute.nextScreen()).setup().get();
        ((EditText) page.findViewById(R.id.et_enter_coupon)).setText("SAVE99");
        HomeRoute.tap(page.findViewById(R.id.btnApply));
        // Waits for a dialog that has a btnDone, which is the refusal dialog for the unknown code.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnDone) != null);
        // Checks the refusal dialog against the message "Not a Valid Coupon" using the helper from
        // the offers page tests.
        ViewOffersActivityTest.refusal(ShadowDialog.getLatestDialog(), "Not a Valid Coupon");
        // Closes the refusal before the second code is tried on the same page.
        HomeRoute.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDone));
        // JAIPURRETURN (Delhi to Jaipur) is a free-return coupon: its dialog reads close, title, then Okay
        ((EditText) page.findViewById(R.id.et_enter_coupon)).setText("JAIPURRETURN");
        HomeRoute.tap(page.findViewById(R.id.btnApply));
        Backend.await(() -> page.isFinishing() && ((TextView) c.findViewById(R.id.tv_used_coupon)).getText().toString().equals("JAIPURRETURN Applied!"));
        android.app.Dialog free = ShadowDialog.getLatestDialog();
        View close = free.findViewById(R.id.cross), title = free.findViewById(R.id.tvTitle), okay = free.findViewById(R.id.btnOkay);
        // The close button, title and Okay button must appear from top to bottom in that order.
        HomeRoute.assertReadsDown(close, title, okay);
        assertEquals("JAIPURRETURN Applied!", ((TextView) title).getText().toString());
        assertNotNull(((View) title.getParent()).getBackground()); // on its own card over the checkout
    }

    /**
     * Puts one character of otp into each of the four boxes, so otp needs at least four characters
     * or substring throws. Then taps verify.
     */
    private static void otp(CheckOutActivity c, String otp) {
        int[] boxes = {R.id.et_otp_one, R.id.et_otp_two, R.id.et_otp_three, R.id.et_otp_four};
        for (int i = 0; i < 4; i++) ((EditText) c.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        HomeRoute.tap(c.findViewById(R.id.verifyOtpBtnTv));
    }

    @Test
    public void onDehradunsPartnerBusACorporateEmailIsVerifiedByTheMailedOtpNotByAWrongOne() throws Exception {
        CheckOutActivity c = CheckoutRoute.open("dehradun", 1);
        ((EditText) c.findViewById(R.id.et_booking_mail)).setText("asha@acme.test");
        // Asks for an email OTP after typing the address. The OTP boxes appear only once their
        // layout turns visible.
        HomeRoute.tap(c.findViewById(R.id.verifyEmailBtnTv));
        Backend.await(() -> c.findViewById(R.id.verifyEmailOtpLayout).getVisibility() == View.VISIBLE);
        // Reads the OTP the stub backend issued for this address, so the test knows the right
        // code.
        String sent = new org.json.JSONObject(Backend.call("GET", "/stub/otp?emailId=asha@acme.test", null)).getJSONObject("data").getString("otp");
        // Picks a wrong code that surely differs from the issued one: 4321 if the issued code is
        // 1234, otherwise 1234.
        otp(c, sent.equals("1234") ? "4321" : "1234");
        Backend.await(() -> "Incorrect OTP".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong code the verified layout stays gone. Only the issued code, entered next,
        // makes it visible.
        assertEquals(View.GONE, c.findViewById(R.id.emailVerifiedLayout).getVisibility());
        otp(c, sent);
        Backend.await(() -> c.findViewById(R.id.emailVerifiedLayout).getVisibility() == View.VISIBLE);
        assertEquals("Email verified", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dehradunsPartnerBusOffersZingcashInsuranceAndPartPaymentThatChangeWhatIsPaid() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the home first, whose icon flips for as long as it lives (HomeRoute)
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        com.weltavik.zingbus.activity.HomeActivity home = HomeRoute.open(org.robolectric.RuntimeEnvironment.getApplication(), null);
        // The zingcash balance of 250 on the home screen shows that the profile was loaded and
        // stored before checkout is opened.
        HomeRoute.await(() -> "250".equals(((TextView) home.findViewById(R.id.txt_home_zingcash)).getText().toString())); // the home tab loaded the profile
        // Reads the home screen's private animator field by reflection, so the endless icon
        // animation can be stopped.
        android.animation.Animator flip = org.robolectric.util.ReflectionHelpers.getField(home, "animator");
        flip.removeAllListeners(); // the icon's endless flip stops, so frames run freely again on the way to checkout
        flip.cancel();
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        HomeRoute.settle();
        // Builds the checkout intent for the route and two seats only after the home screen has
        // stored the profile.
        Intent checkout = CheckoutRoute.toCheckout("dehradun", 2);
        CheckOutActivity c = Robolectric.buildActivity(CheckOutActivity.class, checkout).setup().get();
        HomeRoute.await(() -> total(c) > 0);
        // The checkout shows the balance of 250 that the home screen loaded.
        assertEquals("250 zingcash available", ((TextView) c.findViewById(R.id.txt_checkout_zingbalance)).getText().toString());
        assertEquals(CheckoutRoute.seatFooter.replaceAll("[^0-9]", ""), String.valueOf(total(c))); // one amount, zingcash and coupon taken off
        assertEquals(CheckoutRoute.MOBILE, ((EditText) c.findViewById(R.id.et_booking_number)).getText().toString()); // the profile's, as the home stored it
        assertEquals("Pay at boarding", ((TextView) c.findViewById(R.id.tvTitleAvailable)).getText().toString());
        CheckBox zingcash = c.findViewById(R.id.zingcash_checkbox);
        // Zingcash starts checked, and unchecking it must raise the total, since zingcash was
        // taken off it.
        assertTrue(zingcash.isChecked());
        int withZingcash = total(c);
        zingcash.performClick();
        HomeRoute.await(() -> total(c) > withZingcash);
        int withoutZingcash = total(c);
        // Passengers with their ages are entered before insurance is added, because insurance is
        // priced per passenger age.
        passenger(c, 0, "Asha Verma", "29", true);
        passenger(c, 1, "Rohan Verma", "33", false);
        assertEquals("Add travel insurance", ((TextView) c.findViewById(R.id.chxbox_checkout_insurance)).getText().toString());
        HomeRoute.tap(c.findViewById(R.id.chxbox_checkout_insurance));
        // Two passengers at 15 each add 30 to the total without zingcash.
        HomeRoute.await(() -> total(c) == withoutZingcash + 2 * 15); // priced for both ages the app sends
        HomeRoute.tap(c.findViewById(R.id.cbPartialBook));
        // The advance amount shown once part payment is ticked is saved as digits, to compare with
        // what the server captured.
        String advance = ((TextView) c.findViewById(R.id.tv_adv_pay_amt)).getText().toString().replaceAll("[^0-9]", "");
        HyperServices.payNext("http://www.coachline.example/stub/pay");
        HomeRoute.tap(c.findViewById(R.id.bt_book_now)); // with the number the checkout showed
        HomeRoute.nextStarted(c.getApplication()); // as book(), with the clock moving as the home needs
        org.json.JSONObject paid = payment();
        assertEquals("captured", paid.getString("status"));
        // The captured amount equals the advance and not the full total, which proves part payment
        // changed what was paid.
        assertEquals(advance, String.valueOf(paid.getInt("amount")));
        org.json.JSONObject booked = Trips.fetch(StaticFields.token, paid.getString("bookingCode"));
        assertTrue(booked.getBoolean("isPartialPayment"));
        // The stored booking keeps the insurance amount of 30 for the two passengers.
        assertEquals(2 * 15, booked.getJSONObject("price").getInt("travelInsuranceAmount"));
    }

    @Test
    public void theFareBreakupRowOpensTheBreakupOfTheServersPrice() throws Exception {
        CheckOutActivity c = CheckoutRoute.open(2);
        assertEquals(CheckoutRoute.seatFooter.replaceAll("[^0-9]", ""), String.valueOf(total(c))); // two seats: the seat screen's total
        HomeRoute.tap(c.findViewById(R.id.rvFareBreakup));
        // Runs pending main-looper work, so the sheet's fragment transaction completes before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Looks the sheet up by the tag "FareBreatup", exactly as written.
        Fragment sheet = c.getSupportFragmentManager().findFragmentByTag("FareBreatup");
        assertTrue(sheet instanceof FareBreakupBottomSheet);
        View v = sheet.getView();
        // The applied coupon of 100 appears as a negative amount, and the net amount must match
        // the checkout's total text.
        assertEquals("-\u20b9100", ((TextView) v.findViewById(R.id.tvCouponValue)).getText().toString());
        assertEquals(((TextView) c.findViewById(R.id.tv_total_fare)).getText().toString(),
                ((TextView) v.findViewById(R.id.tvNetAmountValue)).getText().toString());
        // each row shown reads its label beside its amount; the rows of what wasn't taken stay hidden
        for (int row : new int[]{R.id.rlBaseFare, R.id.rlCoupon, R.id.rLGst, R.id.rlNetAmount}) {
            android.view.ViewGroup r = v.findViewById(row);
            // The first two children of each row are taken as its label and its amount.
            labelBesideAmount(r.getChildAt(0), r.getChildAt(1));
        }
        // The pass, eac and climes rows must stay hidden, since none of those was bought; a
        // failure names the row by its resource name.
        for (int row : new int[]{R.id.rlPassPurchase, R.id.rlEacPurchase, R.id.rlClimes})
            assertFalse(v.getResources().getResourceEntryName(row), v.findViewById(row).isShown());
    }

    @Test
    public void leavingCheckoutAfterSeveralSearchesAsksWhatWentWrongAndSendsTheAnswer() throws Exception {
        ZingbusAppStorage storage = new ZingbusAppStorage();
        CheckOutActivity c = CheckoutRoute.open(1);
        // Stored after the checkout opens and before the back press.
        storage.storeSearchCount(2); // as TripSearchActivityV3 counts the user's searches
        // A search count of 2 together with a popup time of 0 is the stored state under which this
        // back press shows the sheet.
        storage.storeCheckoutPopupTime(0);
        c.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The survey sheet is looked up by the tag "TAG".
        Fragment sheet = c.getSupportFragmentManager().findFragmentByTag("TAG");
        assertTrue(sheet instanceof WhatWentWrongBottomSheetFragment);
        View v = sheet.getView();
        int[] entry = {R.id.imageView36, R.id.headerTv, R.id.opt_tv1, R.id.opt_tv2, R.id.opt_tv3, R.id.opt_tv4,
                R.id.opt_tv5, R.id.opt_tv6, R.id.notInterestedBtn, R.id.submitBtn};
        int[] success = {R.id.successLottie, R.id.successTitle};
        // The entry views must read top-down, from the image to the submit button, while both
        // success views stay hidden.
        HomeRoute.assertReadsDown(views(v, entry));
        for (View s : views(v, success)) assertFalse(s.isShown());
        assertFalse(((TextView) v.findViewById(R.id.headerTv)).getText().toString().isEmpty());
        // Submit starts disabled, and picking an option comes before the submit tap.
        assertFalse(v.findViewById(R.id.submitBtn).isEnabled());
        com.weltavik.zingbus.HomeRoute.tap(v.findViewById(R.id.opt_tv2));
        HomeRoute.tap(v.findViewById(R.id.submitBtn));
        HomeRoute.assertReadsDown(views(v, success));
        // After submit the success views take over and every entry view is hidden.
        for (View e : views(v, entry)) assertFalse(e.isShown());
        assertFalse(((TextView) v.findViewById(R.id.successTitle)).getText().toString().isEmpty());
        // a second back press within a day leaves without asking again
        c.onBackPressed();
        // This time the back press finishes the checkout instead of showing the sheet again.
        assertTrue(c.isFinishing());
    }

    private static View[] views(View root, int[] ids) {
        // Returns the views in the same order as ids, which keeps the order that assertReadsDown
        // checks.
        View[] found = new View[ids.length];
        for (int k = 0; k < ids.length; k++) found[k] = root.findViewById(ids[k]);
        return found;
    }

    @Test
    public void passengerAndContactRulesStopTheBookingWithTheirMessages() throws Exception {
        CheckOutActivity c = CheckoutRoute.open(1);
        // Age 96 is one over the limit of 95 given in the toast.
        passenger(c, 0, "Asha Verma", "96", true);
        ((EditText) c.findViewById(R.id.et_booking_number)).setText(CheckoutRoute.MOBILE);
        HomeRoute.tap(c.findViewById(R.id.bt_book_now));
        // The toast text is compared exactly as the app writes it.
        assertEquals("Age should not be greated than 95.", ShadowToast.getTextOfLatestToast());

        ((EditText) c.findViewById(R.id.et_age_1)).setText("29");
        ((EditText) c.findViewById(R.id.et_booking_number)).setText("5123456789");
        HomeRoute.tap(c.findViewById(R.id.bt_book_now));
        assertEquals("Mobile no. field should start with digit 6 or more  ", ShadowToast.getTextOfLatestToast());

        ((EditText) c.findViewById(R.id.et_booking_number)).setText(CheckoutRoute.MOBILE);
        ((EditText) c.findViewById(R.id.et_booking_mail)).setText("asha@mail");
        HomeRoute.tap(c.findViewById(R.id.bt_book_now));
        assertEquals("Enter Valid Email address", ShadowToast.getTextOfLatestToast());
        Intent started;
        while ((started = shadowOf(c.getApplication()).getNextStartedActivity()) != null) assertNull(started.getComponent());
    }
}
