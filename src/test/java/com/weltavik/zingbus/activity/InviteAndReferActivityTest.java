/*
 * Robolectric tests for the invite-and-refer screen, reached as a user reaches it. setUp opens the
 * account page, waits for the profile fetch to show the mobile number, taps the refer row and
 * builds the refer screen from the intent that tap started. It then waits for the referral texts
 * to load, so each test starts with the server's bonus texts and code in place. The tests cover
 * copying the code, sharing the message to a chat app and opening the referral terms.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.TextView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Invite and refer, opened from the profile page (with the user's referral code). */
@RunWith(RobolectricTestRunner.class)
public class InviteAndReferActivityTest {
    private Application app;
    /**
     * The refer screen built in setUp, which every test reads from.
     */
    private InviteAndReferActivity refer;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        new ZingbusAppStorage().saveToken(Backend.token("9876543210"));
        // from the profile page, which also keeps the profile the sharing events read
        DetailActivity profile = Robolectric.buildActivity(DetailActivity.class,
                new Intent(app, DetailActivity.class).putExtra("whichFragment", "AccountFragment")).setup().get();
        // The number must be shown before refer is tapped, since the sharing events read the
        // profile this page loads.
        Backend.await(() -> ((TextView) profile.findViewById(R.id.number)).getText().toString().equals("9876543210"));
        com.weltavik.zingbus.HomeRoute.tap(profile.findViewById(R.id.clRefer));
        refer = Robolectric.buildActivity(InviteAndReferActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // A non-empty referrer text is taken as the sign that the referral details have arrived.
        Backend.await(() -> text(R.id.refererTxt).length() > 0);
    }

    /**
     * Reads the current text of a view on the refer screen by its id.
     */
    private String text(int id) {
        return ((TextView) refer.findViewById(id)).getText().toString();
    }

    @Test
    public void theServersBonusesAndTheCodeAreShownAndTheCodeCopies() {
        assertEquals("ASHA250REF", text(R.id.tv_referal_code));
        assertEquals("You get 100 zingcash in your app wallet", text(R.id.refererTxt));
        assertEquals("Your friend gets 50 zingcash as well", text(R.id.refereeTxt));
        assertEquals("Refer up to 10 friends and start earning", text(R.id.tvYouCanReferUp));
        assertEquals("Copy code", ((TextView) ((android.view.ViewGroup) refer.findViewById(R.id.ll_share)).getChildAt(0)).getText().toString());
        HomeRoute.tap(refer.findViewById(R.id.ll_share));
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the code itself, not the button's label.
        assertEquals("ASHA250REF", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void inviteSharesTheServersMessageOverWhatsApp() throws Exception {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registering a package under that name makes the app installed for the share step, so the
        // share intent can be aimed at it.
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        HomeRoute.tap(refer.findViewById(R.id.invite));
        Intent[] chooser = new Intent[1];
        // The share intent is started only after a backend round trip, so the test polls until an
        // activity is started; the array lets the lambda keep what it found.
        Backend.await(() -> (chooser[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The started intent is a chooser, and the share intent itself is its EXTRA_INTENT.
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Use my code ASHA250REF"));
    }

    @Test
    public void theTermsLinkOpensTheReferralTermsPage() {
        HomeRoute.tap(refer.findViewById(R.id.termsAndCondTv));
        Intent next = shadowOf(app).getNextStartedActivity();
        // The link passes its address in the url extra, and the terms screen is then built from
        // that same intent to check its web view loads it.
        assertEquals(MyUrls.TERMS_REFER_AND_EARN, next.getStringExtra("url"));
        TermsAndConditionsActivity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class, next).setup().get();
        WebView page = terms.findViewById(R.id.webView);
        assertEquals(MyUrls.TERMS_REFER_AND_EARN, shadowOf(page).getLastLoadedUrl());
    }
}
