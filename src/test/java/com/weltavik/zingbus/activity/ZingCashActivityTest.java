/*
 * Signs a new user up with a referral code, saves the returned token, then builds the wallet
 * screen and checks the balance, the two credit rows and the earn link. setUp starts the backend
 * before each test. The token is saved before the activity is built so that the screen opens as
 * that new user.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ZingCash wallet: the server's balance and transactions, and its way to refer-and-earn. */
@RunWith(RobolectricTestRunner.class)
public class ZingCashActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Signs a new user up with a friend's referral code, as the login screen does. */
    private static String signUpWithReferral(String mobile, String code) throws Exception {
        // The first login call sends only the mobile number and source. The second repeats it with
        // the OTP that Backend.otp gives for that number and with the friend's code, and its
        // "data" field is the token the caller saves.
        Backend.call("POST", "/v1/login", "{\"mobileNo\":\"" + mobile + "\",\"source\":\"B2CANDROID\"}");
        return new JSONObject(Backend.call("POST", "/v1/login", "{\"mobileNo\":\"" + mobile + "\",\"otp\":\"" + Backend.otp(mobile)
                + "\",\"referralCode\":\"" + code + "\",\"source\":\"B2CANDROID\"}")).getString("data");
    }

    /**
     * Asks the adapter for a fresh view of that position instead of reading a laid-out child, so
     * the row can be read whether or not the ListView has drawn it yet.
     */
    private static String row(ListView list, int position, int id) {
        View v = list.getAdapter().getView(position, null, list);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void theWalletShowsTheBalanceAndEachCredit() throws Exception {
        new ZingbusAppStorage().saveToken(signUpWithReferral("9123400003", "ASHA250REF"));
        ZingCashActivity wallet = Robolectric.buildActivity(ZingCashActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_zc);
        // The balance text is empty until the server's answer is shown, so the test waits for a
        // non-empty value before reading it.
        Backend.await(() -> balance.getText().length() > 0);
        assertEquals("150", balance.getText().toString());
        ListView list = wallet.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Wallet Credited", row(list, 0, R.id.tv_status));
        assertEquals("50", row(list, 0, R.id.tv_amount));
        // Each credit's expiry line ends with "| " and its reason. Position 0 holds the referral
        // credit and position 1 the welcome gift, so the order of the list is checked too.
        assertTrue(row(list, 0, R.id.tv_expiry).endsWith("| Referral bonus (code ASHA250REF)"));
        assertTrue(row(list, 1, R.id.tv_expiry).endsWith("| Welcome gift"));
        HomeRoute.tap(wallet.findViewById(R.id.howToEarn));
        // getNextStartedActivity gives the intent the tap started, so its class name shows that
        // the earn link opens the invite screen.
        assertEquals(InviteAndReferActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
