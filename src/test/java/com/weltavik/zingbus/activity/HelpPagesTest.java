/*
 * Robolectric tests that drive the contact, FAQ, about and policy screens and the older account
 * screens against a backend started before each test, with a token saved so screens that need a
 * signed-in user can load. The host helper puts a fragment into a DetailActivity's frame and
 * drains the main looper so its first work has run before any assertion. Tests tap views, read the
 * intents the shadow application records as started, and wait on backend replies with
 * Backend.await. The last test counts Volley dispatcher threads before and after a save to check
 * that its requests reuse one queue.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Fragments.AboutUsFragment;
import com.weltavik.zingbus.Fragments.AccountFragment;
import com.weltavik.zingbus.Fragments.SampleFragment;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Contact us, FAQ, about us and the policy page; the old account screens (no route reaches them) open. */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {
    /**
     * The Robolectric application, whose shadow records each started activity so tests can read
     * them in order.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The backend must be running before Backend.token is called, and the token is saved
        // before any activity is built, so every screen built in a test finds it.
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        new ZingbusAppStorage().saveToken(Backend.token("9123400006"));
    }

    /**
     * Builds a DetailActivity through its full setup, swaps the given fragment into
     * R.id.frameLayout with commitNow so it is attached at once rather than later, and returns the
     * host for view lookups.
     */
    private DetailActivity host(Fragment fragment) {
        DetailActivity host = Robolectric.buildActivity(DetailActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commitNow();
        // Robolectric's main looper stays paused, so work posted during the commit, such as a
        // fragment's first load, would stay pending without this idle.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void contactUsWritesToSupportOrOpensWhatsApp() {
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        assertEquals("Email us", ((android.widget.TextView) contact.findViewById(R.id.email_image)).getText().toString());
        HomeRoute.tap(contact.findViewById(R.id.rl_email));
        // The email row starts a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT rather than from the started intent itself.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        HomeRoute.tap(contact.findViewById(R.id.rl_whatsapp));
        // The chat row's view intent is started directly, with no chooser around it.
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getData().toString().contains("whatsapp"));
    }

    @Test
    public void faqAnswersOpenAndCloseAndTheInfoPagesLoad() {
        Faq faq = Robolectric.buildActivity(Faq.class).setup().get();
        // The same row is tapped twice: the first tap must expand its answer and the second
        // collapse it again.
        com.weltavik.zingbus.HomeRoute.tap(faq.findViewById(R.id.rl_one));
        assertEquals(View.VISIBLE, faq.findViewById(R.id.tv_answer_one).getVisibility());
        assertTrue(Search.texts(faq.findViewById(R.id.tv_answer_one)).startsWith("Search your route and date"));
        com.weltavik.zingbus.HomeRoute.tap(faq.findViewById(R.id.rl_one));
        assertEquals(View.GONE, faq.findViewById(R.id.tv_answer_one).getVisibility());

        DetailActivity about = host(new AboutUsFragment());
        assertEquals(MyUrls.ABOUT_US_URL, shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());
        com.weltavik.zingbus.HomeRoute.assertFillsToTheBottom(about.findViewById(R.id.webview));
        // Search.texts gathers the text under the policy screen's content view, and that whole
        // text is the assertion message so a failure shows what the page said.
        String policy = Search.texts(Robolectric.buildActivity(PolicyActivity.class).setup().get().findViewById(android.R.id.content));
        assertTrue(policy, policy.contains("nothing is deducted more than 6 hours before departure"));
    }

    @Test
    public void theOldAccountScreensOpen() {
        ProfileActivity old = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        old.findViewById(R.id.bt_account).performClick();
        // The account button is checked only through the whichFragment extra of the intent it
        // starts, which names the fragment a host screen should show.
        assertEquals("AccountFragment", shadowOf(app).getNextStartedActivity().getStringExtra("whichFragment"));
        // Each host call builds a fresh DetailActivity, so the account and sample fragments are
        // checked in separate hosts.
        assertNotNull(host(new AccountFragment()).getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView());
        assertNotNull(host(new SampleFragment()).findViewById(R.id.bt_account));
    }

    @Test
    public void theOldAccountScreenShowsTheEmailItLoads() throws Exception {
        StaticFields.token = Backend.token("9876543210"); // as the splash reads it; no email cached yet
        TextView email = host(new AccountFragment()).findViewById(R.id.tv_email);
        // The email arrives asynchronously, so the test polls until the text view holds it before
        // checking that it is shown.
        Backend.await(() -> email.getText().toString().equals("asha@mail.test"));
        assertTrue(email.isShown());
    }

    @Test
    public void theOldAccountScreenShowsTheNameItSavesThroughOneRequestQueue() throws Exception {
        // Uses the profile-edit test's helper to prepare the backend for the update request this
        // test sends.
        com.weltavik.zingbus.profile.ui.EditProfileFragmentTest.allowPatch();
        StaticFields.token = new ZingbusAppStorage().getToken(); // as the splash reads it
        DetailActivity account = host(new AccountFragment());
        // Waiting for the mobile number proves the first profile fetch has finished, so the
        // dispatcher count taken next already includes any queue that fetch started.
        Backend.await(() -> ((TextView) account.findViewById(R.id.tv_mobile_no)).getText().toString().equals("9123400006")); // fetched
        long dispatchers = dispatchers();
        HomeRoute.tap(account.findViewById(R.id.iv_edit));
        ((EditText) account.findViewById(R.id.et_name)).setText("Ravi Kumar");
        ((EditText) account.findViewById(R.id.et_email)).setText("ravi@mail.test");
        HomeRoute.tap(account.findViewById(R.id.bt_update)); // the update, the rebuilt view's fetch and the fetch after it
        Backend.await(() -> ((TextView) account.findViewById(R.id.tv_name)).getText().toString().equals("Ravi Kumar"));
        // An equal count means the update and the fetches after it ran on existing dispatchers;
        // each new request queue started per call would add its own threads and raise the count.
        assertEquals(dispatchers, dispatchers());
    }

    /**
     * Counts live threads that are Volley NetworkDispatcher instances; each started RequestQueue
     * runs its own set of them, so the number grows with every new queue.
     */
    private static long dispatchers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
    }
}
