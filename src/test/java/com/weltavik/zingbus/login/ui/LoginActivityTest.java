/*
 * Tests the login screen's number step and OTP step against the local backend. setUp builds
 * LoginActivity and checks that only the number step's views are shown. It then enters MOBILE,
 * taps Get OTP, and waits for the OTP container, so every test starts on the OTP step. Tests type
 * the backend's OTP, a wrong one, or wait out the resend timer.
 */
package com.weltavik.zingbus.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.activity.HomeActivity;
import com.weltavik.zingbus.databinding.LoginActivityBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The newer login screen: number, the server's OTP typed into four boxes, then the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The same number is entered on screen and used to ask the backend which OTP it issued.
     */
    private static final String MOBILE = "9123456781";
    private LoginActivityBinding ui;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        ui = Robolectric.buildActivity(LoginActivity.class).setup().get().getBinding();
        // the number step shows none of the OTP step's views
        HomeRoute.assertShown(ui.etNumber);
        assertEquals("Mobile number", ui.etNumber.getHint().toString());
        assertFalse(ui.tvBack.isShown());
        assertFalse(ui.etOtp1.isShown());
        assertFalse(ui.tvResendNow.isShown());
        HomeRoute.assertShown(ui.tvTnc);
        ui.etNumber.setText(MOBILE);
        HomeRoute.tap(ui.tvGetOtp);
        // The OTP step appears only after the server answers the request, hence the wait on the
        // container's visibility.
        Backend.await(() -> ui.clOtp.getVisibility() == View.VISIBLE);
        // and the OTP step none of the number step's
        HomeRoute.assertShown(ui.etOtp4);
        HomeRoute.assertShown(ui.tvBack);
        assertFalse(ui.tvGetOtp.isShown());
        assertFalse(ui.etNumber.isShown());
    }

    /**
     * Puts one character in each of the four boxes in order. A code shorter than four characters
     * throws StringIndexOutOfBoundsException, and characters after the fourth are ignored.
     */
    private void type(String otp) {
        ui.etOtp1.setText(otp.substring(0, 1));
        ui.etOtp2.setText(otp.substring(1, 2));
        ui.etOtp3.setText(otp.substring(2, 3));
        ui.etOtp4.setText(otp.substring(3, 4));
    }

    @Test
    public void theFourthDigitLogsInAndTheChainEndsOnHome() throws Exception {
        type(Backend.otp(MOBILE));
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        // The start of the home screen follows the server's verification, so the started activity
        // is polled for and kept in the array.
        Backend.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());

        // the next start still finds the user logged in, and the zingFirst tab opens the prime home
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = HomeRoute.restart(app, null);
        TextView offer = HomeRoute.primeHome(app, home).getBinding().tvZingPrimeAddDiscountedAmount;
        // Only the prefix is checked; the amount after the rupee sign comes from the server.
        assertTrue(offer.getText().toString().startsWith("Get zingprime for \u20B9"));
    }

    @Test
    public void afterHalfAMinuteResendNowAsksForANewOtp() throws Exception {
        assertFalse(ui.tvResendNow.isShown());
        // Advances the main looper's clock 31 seconds, one past half a minute, so the resend
        // countdown has run out. Resend Now is hidden before this and tapped after it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        assertFalse(ui.tvResendOptIn.isShown());
        HomeRoute.tap(ui.tvResendNow);
        Backend.await(() -> ui.tvResendOptIn.getVisibility() == View.VISIBLE);
        assertFalse(ui.tvResendNow.isShown());
        HomeRoute.assertShown(ui.tvTnc);
    }

    @Test
    public void aWrongOtpShowsTheServersMessage() throws Exception {
        String otp = Backend.otp(MOBILE);
        // Picks a code that cannot match: "0000", or "1111" when the issued code is "0000".
        type(otp.equals("0000") ? "1111" : "0000");
        Backend.await(() -> ui.tvIncorrectOtp.getVisibility() == View.VISIBLE);
        assertEquals("Incorrect OTP", ui.tvIncorrectOtp.getText().toString());
    }
}
