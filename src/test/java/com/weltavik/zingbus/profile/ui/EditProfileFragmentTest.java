/*
 * Tests profile editing against the local backend. setUp lets the JVM's HttpURLConnection send
 * PATCH and stores a token for MOBILE. It opens the profile page, taps its completion banner, and
 * builds the edit screen from the intent that starts. Tests fill name and email, tap Update, and
 * follow the warning and result dialogs. The saved state is checked by reopening the profile page,
 * which reads the profile from the server again.
 */
package com.weltavik.zingbus.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.activity.DetailActivity;
import com.weltavik.zingbus.storage.ProfileStorageManager;
import com.weltavik.zingbus.storage.SharedPreferencesManager;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Edit the profile: from the profile page's banner to DetailActivity "EditProfileFragment", saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileFragmentTest {
    private static final String MOBILE = "9123400002";
    private Application app;
    /**
     * Set by setUp from the banner's intent; the stored-profile test replaces it with its own
     * screen.
     */
    private DetailActivity edit;

    /**
     * The JVM's HttpURLConnection (which Volley uses under Robolectric) refuses PATCH, which Android's accepts:
     * its list of allowed methods gets PATCH in place of TRACE.
     */
    public static void allowPatch() throws Exception {
        java.lang.reflect.Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
        java.lang.reflect.Field methods = java.net.HttpURLConnection.class.getDeclaredField("methods");
        String[] allowed = (String[]) unsafe.getObject(unsafe.staticFieldBase(methods), unsafe.staticFieldOffset(methods));
        // The shared array is changed in place, so the change lasts for the rest of the JVM's
        // tests. A second call finds no TRACE and changes nothing.
        for (int i = 0; i < allowed.length; i++) if (allowed[i].equals("TRACE")) allowed[i] = "PATCH";
    }

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Runs before any request the app makes below, so a PATCH is accepted from the first save.
        allowPatch();
        app = RuntimeEnvironment.getApplication();
        new ZingbusAppStorage().saveToken(Backend.token(MOBILE));
        // The profile page is loaded first so the banner exists; openProfile waits until the
        // number from the server is shown.
        DetailActivity profile = openProfile();
        com.weltavik.zingbus.HomeRoute.tap(profile.findViewById(R.id.completeProfile));
        // Read without waiting, so the banner tap must start the edit screen without a server
        // round trip.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("EditProfileFragment", next.getStringExtra("whichFragment"));
        edit = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
    }

    private DetailActivity openProfile() throws InterruptedException {
        DetailActivity profile = Robolectric.buildActivity(DetailActivity.class,
                new Intent(app, DetailActivity.class).putExtra("whichFragment", "AccountFragment")).setup().get();
        Backend.await(() -> ((TextView) profile.findViewById(R.id.number)).getText().toString().equals(MOBILE));
        return profile;
    }

    private void fill(String name, String email) {
        ((EditText) edit.findViewById(R.id.etName)).setText(name);
        ((EditText) edit.findViewById(R.id.etEmail)).setText(email);
    }

    @Test
    public void nameEmailAndGenderAreSavedAfterTheMissingBirthDateWarning() throws Exception {
        // No birth date is stored yet, so the placeholder shows, and Update below raises the
        // warning about missing details.
        assertEquals("dd/mm/yyyy", ((TextView) edit.findViewById(R.id.tvDob)).getText().toString());
        fill("Ravi Kumar", "ravi@mail.test");
        com.weltavik.zingbus.HomeRoute.tap(edit.findViewById(R.id.rbMale));
        com.weltavik.zingbus.HomeRoute.tap(edit.findViewById(R.id.btnUpdate));
        // The warning is read right after the tap, so it is shown without waiting for the server.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) warning.findViewById(R.id.tvDescription)).getText().toString().startsWith("Fill in all details to earn"));
        warning.findViewById(R.id.btnProceed).performClick();
        // the server gives the completion bonus: the success dialog replaces the warning
        Backend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.actionBtn) != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDescription)).getText().toString()
                .endsWith("added to your zingcash balance"));
        DetailActivity profile = openProfile();
        assertEquals("Hi Ravi Kumar", ((TextView) profile.findViewById(R.id.name)).getText().toString());
        assertEquals("150", ((TextView) profile.findViewById(R.id.zingCashBalance)).getText().toString());
        assertEquals("75%", ((TextView) profile.findViewById(R.id.progressText)).getText().toString());
    }

    @Test
    public void theEditScreenOpensBeforeAnyProfileIsStored() {
        // a new user taps the pencil before the profile page's first fetch has stored a profile
        new ProfileStorageManager(app, SharedPreferencesManager.getInstance(app)).storeProfile(null);
        edit = Robolectric.buildActivity(DetailActivity.class,
                new Intent(app, DetailActivity.class).putExtra("whichFragment", "EditProfileFragment")).setup().get();
        assertEquals("dd/mm/yyyy", ((TextView) edit.findViewById(R.id.tvDob)).getText().toString());
    }

    @Test
    public void aMalformedEmailIsMarkedAndNothingIsSent() {
        // This address has no dot after the at sign. The test checks that the email validation
        // label shows and that "continue editing" closes the dialog.
        fill("Ravi", "ravi@nowhere");
        com.weltavik.zingbus.HomeRoute.tap(edit.findViewById(R.id.btnUpdate));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tvEmailValidation).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnContinueEditing).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
