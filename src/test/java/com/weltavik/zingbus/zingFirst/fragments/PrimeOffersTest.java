/*
 * A Robolectric test of ZingprimeBenefitsCheckoutBottomSheet shown over a bare DetailActivity. It
 * first fetches /v1/zingstore with a saved token, parses the answer's "data" object with
 * ZingFirstStoreDataParser, and stores the result in ZingFirstStorage. It then shows the sheet
 * with the arguments the checkout passes. It checks the benefit list, including a first title that
 * carries the store's pass discount. Finally it checks that "know more" starts
 * ZingFirstTermsCondActivityV2.
 */
package com.weltavik.zingbus.zingFirst.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.Fragments.ZingprimeBenefitsCheckoutBottomSheet;
import com.weltavik.zingbus.activity.DetailActivity;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.zingFirst.activity.ZingFirstTermsCondActivityV2;
import com.weltavik.zingbus.zingFirst.parser.ZingFirstStoreDataParser;
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The prime benefits sheet the checkout opens ("view benefits"), with the store's pass discount. */
@RunWith(RobolectricTestRunner.class)
public class PrimeOffersTest {

    @Test
    public void theCheckoutBenefitsSheetListsFourBenefitsWithTheStoresDiscountAndOpensTheTerms() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        String token = Backend.token("9876543210");
        new ZingbusAppStorage().saveToken(token);
        // No request method is set, so this is a GET. getInputStream throws on an error status,
        // which fails the test here.
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.coachline.example/v1/zingstore").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        ZingFirstStorage storage = new ZingFirstStorage();
        // The parser is handed the storage as well as the JSON, and its result is then stored in
        // that same storage.
        storage.storeListData(ZingFirstStoreDataParser.parseData(
                new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data"), storage));

        DetailActivity host = Robolectric.buildActivity(DetailActivity.class).setup().get();
        ZingprimeBenefitsCheckoutBottomSheet sheet = new ZingprimeBenefitsCheckoutBottomSheet();
        Bundle b = new Bundle(); // as the checkout passes them
        b.putBoolean("viewDet", true);
        // basePrice is passed as an int, in the same unit as the 1200 used by the other checkout
        // tests.
        b.putInt("basePrice", 1200);
        b.putBoolean("addValueCardForPurchase", false);
        sheet.setArguments(b);
        sheet.show(host.getSupportFragmentManager(), "TAG");
        // DialogFragment.show commits its transaction asynchronously. Idling the main looper
        // creates the sheet's view, so getBinding() below is not null.
        shadowOf(Looper.getMainLooper()).idle();
        // Four rows are expected in the benefits list.
        assertEquals(4, sheet.getBinding().rvZingPrimeBenefits.getAdapter().getItemCount());
        assertEquals("Additional 10% OFF", ((com.weltavik.zingbus.adapter.ZingprimeBenefitsCheckoutBottomsheetAdapter)
                sheet.getBinding().rvZingPrimeBenefits.getAdapter()).getList().get(0).getTitle());

        sheet.getBinding().tvKnowMore.performClick();
        // getNextStartedActivity takes the next intent started on the application, so it is the
        // one the "know more" click just launched.
        assertEquals(ZingFirstTermsCondActivityV2.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
