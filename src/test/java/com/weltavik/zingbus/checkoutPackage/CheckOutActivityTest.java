package com.weltavik.zingbus.checkoutPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.activity.DetailActivity;
import in.dortarix.hypersdk.core.HyperServices;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Checkout: passengers and contact, coupon, zingcash, add-ons, book and pay. */
@RunWith(RobolectricTestRunner.class)
public class CheckOutActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    static void passenger(CheckOutActivity c, int n, String name, String age, boolean female) {
        int[] names = {R.id.et_booking_name1, R.id.et_booking_name2};
        int[] ages = {R.id.et_age_1, R.id.et_age_2};
        int[][] genders = {{R.id.rb_male_1, R.id.rb_female_1}, {R.id.rb_male_2, R.id.rb_female_2}};
        ((EditText) c.findViewById(names[n])).setText(name);
        ((EditText) c.findViewById(ages[n])).setText(age);
        ((RadioButton) c.findViewById(genders[n][female ? 1 : 0])).performClick();
    }

    static Intent book(CheckOutActivity c) throws InterruptedException {
        ((EditText) c.findViewById(R.id.et_booking_number)).setText(CheckoutRoute.MOBILE);
        // the app takes top-level domains of 2 to 4 letters, so the seeded ".example" address is retyped
        ((EditText) c.findViewById(R.id.et_booking_mail)).setText("asha@mail.test");
        c.findViewById(R.id.bt_book_now).performClick();
        return CheckoutRoute.nextScreen();
    }

    @Test
    public void twoPassengersBookedButNotPaidEndOnThePaymentFailedPage() throws Exception {
        CheckOutActivity c = CheckoutRoute.open(2);
        passenger(c, 0, "Asha Verma", "29", true);
        passenger(c, 1, "Rohan Verma", "33", false);
        Intent next = book(c);
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PaymentFailedMarketPlaceFragment", next.getStringExtra("whichFragment"));
    }

    @Test
    public void aPaidBookingGoesOnToPaymentProcessing() throws Exception {
        CheckOutActivity c = CheckoutRoute.open(1);
        passenger(c, 0, "Asha Verma", "29", true);
        HyperServices.payNext("http://www.coachline.example/stub/pay");
        Intent next = book(c);
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PaymentProcessingFragment", next.getStringExtra("whichFragment"));
    }

    @Test
    public void aPassengerWithoutANameIsAskedForItAndNothingIsBooked() throws Exception {
        CheckOutActivity c = CheckoutRoute.open(1);
        ((EditText) c.findViewById(R.id.et_age_1)).setText("29");
        ((EditText) c.findViewById(R.id.et_booking_number)).setText(CheckoutRoute.MOBILE);
        c.findViewById(R.id.bt_book_now).performClick();
        assertEquals("Enter Name first", ShadowToast.getTextOfLatestToast());
        android.content.Intent started;
        while ((started = org.robolectric.Shadows.shadowOf(c.getApplication()).getNextStartedActivity()) != null)
            assertNull(started.getComponent());
    }
}
