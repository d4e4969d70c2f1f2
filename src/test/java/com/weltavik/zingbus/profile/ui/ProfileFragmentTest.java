/*
 * Tests the profile page (the AccountFragment screen in DetailActivity) against the local backend
 * for a user with nothing filled in. setUp stores a token for MOBILE, builds the page, and waits
 * for the server's number to appear, so the profile is bound before any test reads it. text and
 * clickAndNext read labels and the activity each link starts. Other tests apply referral codes,
 * open the referral sheet's entry form, and log out.
 */
package com.weltavik.zingbus.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.Fragments.AboutUsFragment;
import com.weltavik.zingbus.Fragments.referAndEarn.EnterReferalCodeBottomSheetFragment;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.activity.ContactUsActivity;
import com.weltavik.zingbus.activity.DetailActivity;
import com.weltavik.zingbus.activity.InviteAndReferActivity;
import com.weltavik.zingbus.activity.SplashActivity;
import com.weltavik.zingbus.activity.ZingCashActivity;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The profile page (DetailActivity "AccountFragment"): the server's profile, its links, referral and logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /**
     * setUp waits for this number on screen as the sign that the server's profile has been bound.
     */
    private static final String MOBILE = "9123400001";
    private Application app;
    private DetailActivity profile;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        new ZingbusAppStorage().saveToken(Backend.token(MOBILE));
        profile = Robolectric.buildActivity(DetailActivity.class,
                new Intent(app, DetailActivity.class).putExtra("whichFragment", "AccountFragment")).setup().get();
        Backend.await(() -> text(R.id.number).equals(MOBILE));
    }

    /**
     * Casts to TextView, so a non-text id throws ClassCastException, and an id missing from the
     * page throws NullPointerException.
     */
    private String text(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    /**
     * Reads the next started activity without waiting, so it only suits links that start an
     * activity at once. A link that starts nothing leaves next null and throws.
     */
    private String clickAndNext(int id) {
        com.weltavik.zingbus.HomeRoute.tap(profile.findViewById(id));
        Intent next = shadowOf(app).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void aNewUsersProfileShowsWalletCompletionAndLinks() {
        // For a new user: the default name, a balance of 100, 0% completion and the Complete now
        // call to action.
        assertEquals("Hi Traveller", text(R.id.name));
        assertEquals("100", text(R.id.zingCashBalance));
        assertEquals("0%", text(R.id.progressText));
        assertEquals("Complete now", text(R.id.completeButton));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.completeProfile).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.clHaveReferral).getVisibility());
        assertEquals("Have a referral code?", text(R.id.haveAReferral));
        assertEquals("Referral code", ((EditText) profile.findViewById(R.id.etReferral)).getHint().toString());
        for (int id : new int[]{R.id.haveAReferral, R.id.etReferral, R.id.tvApply})
            com.weltavik.zingbus.HomeRoute.assertShown(com.weltavik.zingbus.HomeRoute.reach(profile.findViewById(id)));
        assertEquals(ZingCashActivity.class.getName(), clickAndNext(R.id.clZingCash));
        assertEquals(ContactUsActivity.class.getName(), clickAndNext(R.id.clContactUs));
        com.weltavik.zingbus.HomeRoute.tap(profile.findViewById(R.id.clRefer));
        Intent refer = shadowOf(app).getNextStartedActivity();
        assertEquals(InviteAndReferActivity.class.getName(), refer.getComponent().getClassName());
        // Only the prefix of the referral code is checked.
        assertTrue(refer.getStringExtra("referralCode").startsWith("ZB0001"));
        com.weltavik.zingbus.HomeRoute.tap(profile.findViewById(R.id.clAboutUs));
        // About Us swaps a fragment into frameLayout in the same activity instead of starting one,
        // so the looper is idled and the container checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(profile.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof AboutUsFragment);
    }

    @Test
    public void anotherUsersReferralCodeIsAppliedAndCredited() throws Exception {
        ((EditText) profile.findViewById(R.id.etReferral)).setText(" asha250ref ");
        com.weltavik.zingbus.HomeRoute.tap(profile.findViewById(R.id.tvApply));
        Backend.await(() -> "Referral Applied successfully".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The balance goes from the new user's 100 to 150 once the credit is reflected.
        Backend.await(() -> text(R.id.zingCashBalance).equals("150"));
        assertEquals(View.GONE, profile.findViewById(R.id.clHaveReferral).getVisibility());
        for (int id : new int[]{R.id.haveAReferral, R.id.etReferral, R.id.tvApply})
            assertFalse(profile.findViewById(id).isShown()); // the applied code is not offered again
        androidx.fragment.app.Fragment page = profile.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // The success sheet is a child of the page fragment, added under the tag "TAG".
        androidx.fragment.app.Fragment sheet = page.getChildFragmentManager().findFragmentByTag("TAG");
        assertTrue(sheet instanceof EnterReferalCodeBottomSheetFragment);
        TextView won = sheet.requireView().findViewById(R.id.zingcashTxtTxt);
        // The amount won is the wallet's rise: 150 − 100 = 50.
        assertEquals("You won " + (150 - 100) + " Zingcash", won.getText().toString()); // what the wallet was credited
        for (int id : new int[]{R.id.referralCodeWinAmtTxt, R.id.etRefCode, R.id.btnApply})
            assertFalse(sheet.requireView().findViewById(id).isShown()); // the success sheet shows only its own state
        com.weltavik.zingbus.HomeRoute.assertReadsDown(sheet.requireView().findViewById(R.id.closeIv), won, sheet.requireView().findViewById(R.id.btnDone));
    }

    @Test
    public void theReferralSheetsEntryStateTakesATypedCode() {
        EnterReferalCodeBottomSheetFragment sheet = new EnterReferalCodeBottomSheetFragment(); // no arguments: the entry form
        sheet.show(profile.getSupportFragmentManager(), "entry");
        com.weltavik.zingbus.HomeRoute.settle();
        View prompt = sheet.requireView().findViewById(R.id.referralCodeWinAmtTxt), field = sheet.requireView().findViewById(R.id.etRefCode);
        View apply = sheet.requireView().findViewById(R.id.btnApply);
        com.weltavik.zingbus.HomeRoute.assertReadsDown(prompt, field, apply);
        for (int id : new int[]{R.id.zingcashTxtTxt, R.id.btnDone})
            assertFalse(sheet.requireView().findViewById(id).isShown());
        com.weltavik.zingbus.HomeRoute.type(field, 0, "ASHA250REF");
        assertEquals("ASHA250REF", ((TextView) field).getText().toString()); // typed, as a user types a code
    }

    @Test
    public void anEmptyOrUnknownReferralCodeIsRefused() throws Exception {
        com.weltavik.zingbus.HomeRoute.tap(profile.findViewById(R.id.tvApply));
        // An empty field is refused at once with a toast; no wait is needed.
        assertEquals("Enter Referral Code first", ShadowToast.getTextOfLatestToast());
        ((EditText) profile.findViewById(R.id.etReferral)).setText("NOSUCH1");
        com.weltavik.zingbus.HomeRoute.tap(profile.findViewById(R.id.tvApply));
        // An unknown code gets the server's refusal, so the toast is awaited.
        Backend.await(() -> "Invalid Referral Code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refused code leaves the balance at the new user's 100.
        assertEquals("100", text(R.id.zingCashBalance));
    }

    @Test
    public void logoutDropsTheTokenAndRestartsFromSplash() {
        assertEquals(SplashActivity.class.getName(), clickAndNext(R.id.btnLogout));
        // After logout the stored token reads "data" instead of the issued token.
        assertEquals("data", new ZingbusAppStorage().getToken());
        assertTrue(profile.isFinishing());
    }
}
