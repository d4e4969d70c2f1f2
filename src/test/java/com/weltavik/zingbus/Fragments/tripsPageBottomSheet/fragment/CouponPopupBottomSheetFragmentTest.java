/*
 * Shows the coupon sheet over the Delhi–Jaipur search screen with fixed text and code, waits for
 * it to attach, taps the copy icon, and checks the system clipboard and the toast.
 */
package com.weltavik.zingbus.Fragments.tripsPageBottomSheet.fragment;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.activity.Search;
import com.weltavik.zingbus.activity.TripSearchActivityV3;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Copy the exclusive coupon from its sheet on the search screen (shown as the search screen shows it). */
@RunWith(RobolectricTestRunner.class)
public class CouponPopupBottomSheetFragmentTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Search.login();
    }

    @Test
    public void copyPutsTheCouponOnTheClipboard() throws Exception {
        TripSearchActivityV3 search = Search.delhiJaipur();
        // The third argument is the code expected on the clipboard. show() commits asynchronously,
        // so the sheet is looked up by its tag in the wait below.
        new CouponPopupBottomSheetFragment("Exclusive offer", "Flat 100 off", "FIRST100", "9876543210", "delhi", "jaipur")
                .show(search.getSupportFragmentManager(), "Config popup");
        CouponPopupBottomSheetFragment[] sheet = new CouponPopupBottomSheetFragment[1];
        // The assignment inside the condition keeps the found sheet in the array, and the wait
        // ends only once the sheet also has a view to tap.
        Backend.await(() -> (sheet[0] = (CouponPopupBottomSheetFragment) search.getSupportFragmentManager().findFragmentByTag("Config popup")) != null
                && sheet[0].getView() != null);
        com.weltavik.zingbus.HomeRoute.tap(sheet[0].getView().findViewById(R.id.ivCopy));
        ClipboardManager clip = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, where the copy put the code.
        assertEquals("FIRST100", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Coupon code Copied", ShadowToast.getTextOfLatestToast());
    }
}
