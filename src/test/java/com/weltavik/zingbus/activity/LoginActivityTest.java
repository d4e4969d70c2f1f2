/*
 * Drives the login screen against the local Backend under Robolectric. A number is typed and the
 * OTP button tapped, then the OTP that Backend returns for that number is typed into four boxes,
 * and the results are read from started intents, toasts, dialogs and shared preferences. setUp
 * clears the static zingcash, starts the backend and builds a new LoginActivity, so each test
 * begins on the number step. Two tests carry on past login into HomeActivity through HomeRoute,
 * one entering by a friend's invite link through the splash. The other two check a refusal by the
 * server and refusals made before any request.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in with a mobile number and the OTP the server sends. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Ten digits, unlike the empty and five-digit numbers the last test expects to be refused; it
     * is also the new user whose wallet the invite test reads.
     */
    private static final String MOBILE = "9123456780";
    private Application app;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        com.weltavik.zingbus.Utils.StaticFields.zingCash = 0; // a fresh start of the app: no wallet read yet
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Only types and taps, with no wait. For a valid number, callers then await the OTP layout.
     * For a refused number, the toast is read right after, so that refusal must come within the
     * tap.
     */
    private void askForOtp(String number) throws InterruptedException {
        ((EditText) login.findViewById(R.id.et_mobile_no)).setText(number);
        HomeRoute.tap(login.findViewById(R.id.bt_get_otp));
    }

    /**
     * The OTP must have at least four characters or substring throws; "4821" fills the boxes with
     * "4", "8", "2", "1". Login is pressed by a direct performClick.
     */
    private void typeOtp(String otp) {
        int[] boxes = {R.id.et_otp_one, R.id.et_otp_two, R.id.et_otp_three, R.id.et_otp_four};
        for (int i = 0; i < 4; i++) ((EditText) login.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        login.findViewById(R.id.bt_login).performClick();
    }

    @Test
    public void theServersOtpLogsInStoresTheTokenAndOpensHome() throws Exception {
        // the number step shows no referral field; the OTP step offers it behind "Have a referral code?"
        EditText referral = login.findViewById(R.id.et_referralcode);
        assertFalse(referral.isShown());
        assertFalse(login.findViewById(R.id.iv_yes_referal).isShown());
        askForOtp(MOBILE);
        // The OTP request answers asynchronously, so the test polls until the OTP layout turns
        // visible before touching anything on that step.
        Backend.await(() -> login.findViewById(R.id.ll_Otp).getVisibility() == View.VISIBLE);
        assertFalse(referral.isShown());
        // The same control toggles the referral field: the first tap shows it and the second tap
        // below hides it again.
        HomeRoute.tap(login.findViewById(R.id.iv_yes_referal));
        HomeRoute.assertShown(referral);
        assertEquals("Referral code", referral.getHint().toString());
        HomeRoute.tap(login.findViewById(R.id.iv_yes_referal));
        assertFalse(referral.isShown());
        typeOtp(Backend.otp(MOBILE));
        // A one-element array, because the lambda may only capture effectively final locals yet
        // must hand back the class name it found.
        String[] next = new String[1];
        Backend.await(() -> {
            android.content.Intent i = shadowOf(app).getNextStartedActivity();
            // getNextStartedActivity takes the intent off the queue, so each poll sees a newer
            // one. The assignment inside the condition records the name once an intent appears.
            return i != null && (next[0] = i.getComponent().getClassName()) != null;
        });
        assertEquals(HomeActivity.class.getName(), next[0]);
        // With "" as the default, a missing token fails the test just as an empty one would.
        assertFalse(app.getSharedPreferences("myapp", Context.MODE_PRIVATE).getString("idToken", "").isEmpty());

        // the next start still finds the user logged in; the zingFirst tab's prime home asks for the profile itself
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = HomeRoute.restart(app, null);
        // a new user: the sign-up gift in a dialog of its own, left only by its close
        android.app.Dialog[] gift = new android.app.Dialog[1];
        // Polled until the newest dialog has the gift's close button and is showing, so other
        // dialogs the home opens cannot match.
        HomeRoute.await(() -> (gift[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog()) != null
                && gift[0].findViewById(R.id.iv_close_signupgift) != null && gift[0].isShowing());
        TextView heading = gift[0].findViewById(R.id.txt_first_zingcash_heading);
        assertEquals("Wohoo! You got 100 zingcash in \nyour wallet", heading.getText().toString());
        HomeRoute.assertShown(heading);
        // Two lines means only the embedded \n breaks the heading; any wrapping from a narrow view
        // would add a third.
        assertEquals(2, heading.getLayout().getLineCount()); // wide enough: only its own line break
        assertNull(gift[0].findViewById(R.id.calendarView)); // no calendar or offer views of other dialogs
        assertNull(gift[0].findViewById(R.id.imgb_offer_close));
        HomeRoute.tap(gift[0].findViewById(R.id.iv_close_signupgift));
        assertFalse(gift[0].isShowing());
        // After the gift is closed, the prime home's offer line is awaited until it begins with
        // the rupee price.
        TextView offer = HomeRoute.primeHome(app, home).getBinding().tvZingPrimeAddDiscountedAmount;
        HomeRoute.await(() -> offer.getText().toString().startsWith("Get zingprime for \u20B9"));
    }

    @Test
    public void aFriendsShareLinkPrefillsTheirCodeAndTheLoginCreditsBothWallets() throws Exception {
        // A second number, so the friend and the new user each have a wallet of their own.
        String friend = "9123456701";
        // the invite the friend's refer page shares: their code, and the link carrying it
        String invite = new org.json.JSONObject(com.weltavik.zingbus.Trips.call("GET", "/v1/referral/invite", null, Backend.token(friend))).getString("data");
        // Keeps the word after "Use my code ". For example, "... Use my code AB12 to ..." gives
        // "AB12". If the pattern is absent, replaceAll returns the whole message and the later
        // equality fails.
        String code = invite.replaceAll(".*Use my code (\\S+) .*", "$1");
        // the link, tapped: the splash opens the login with the code filled in
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(SplashActivity.class, new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse(invite.substring(invite.indexOf("https://"))))).setup();
        android.content.Intent next = HomeRoute.nextStarted(app);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent the splash started, which is what brings the code to the referral
        // field.
        login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        askForOtp(MOBILE);
        Backend.await(() -> login.findViewById(R.id.ll_Otp).getVisibility() == View.VISIBLE);
        EditText referral = login.findViewById(R.id.et_referralcode);
        HomeRoute.assertShown(referral);
        assertEquals(code, referral.getText().toString());
        typeOtp(Backend.otp(MOBILE));
        assertEquals(HomeActivity.class.getName(), HomeRoute.nextStarted(app).getComponent().getClassName());

        // both wallets: the sign-up gift (100) and the referee's 50; the friend's gift and the referrer's 100
        TextView wallet = HomeRoute.restart(app, null).findViewById(R.id.txt_home_zingcash);
        HomeRoute.await(() -> wallet.getText().toString().equals("150"));
        TextView friends = HomeRoute.open(app, friend, null).findViewById(R.id.txt_home_zingcash);
        HomeRoute.await(() -> friends.getText().toString().equals("200"));
    }

    @Test
    public void aWrongOtpShowsTheServersRefusalAndClearsTheBoxes() throws Exception {
        askForOtp(MOBILE);
        Backend.await(() -> login.findViewById(R.id.ll_Otp).getVisibility() == View.VISIBLE);
        String otp = Backend.otp(MOBILE);
        // Always wrong: "1111" when the real OTP is "0000", and "0000" otherwise.
        typeOtp(otp.equals("0000") ? "1111" : "0000");
        // Awaited because the refusal comes back from the server, not from a local check.
        Backend.await(() -> "Invalid OTP".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("", ((EditText) login.findViewById(R.id.et_otp_one)).getText().toString());
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // the login spinner is gone
        // With a null default, this passes only if no token was written at all.
        assertNull(app.getSharedPreferences("myapp", Context.MODE_PRIVATE).getString("idToken", null));
    }

    @Test
    public void anEmptyOrShortNumberIsRefusedBeforeAnyRequest() throws Exception {
        // No await follows either call, since both refusals are toasts raised during the tap. The
        // OTP layout stays GONE afterwards.
        askForOtp("");
        assertEquals("Enter Mobile number first", ShadowToast.getTextOfLatestToast());
        askForOtp("98765");
        assertEquals("Invalid Mobile No.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.ll_Otp).getVisibility());
    }
}
