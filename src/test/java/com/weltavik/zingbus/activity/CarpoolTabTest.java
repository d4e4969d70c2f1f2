package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.Fragments.CarpoolFragment;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.carpoolPackage.activity.ZingPoolTermsCondActivity;
import com.weltavik.zingbus.databinding.ActivityExplainCarpoolBinding;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The carpool tab of the trip list (register as a ride publisher) and the carpool explainer with its terms. */
@RunWith(RobolectricTestRunner.class)
public class CarpoolTabTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        new ZingbusAppStorage().saveToken(Backend.token("9876543210"));
    }

    private Intent next() throws InterruptedException {
        Intent[] i = new Intent[1];
        Backend.await(() -> (i[0] = shadowOf(app).getNextStartedActivity()) != null);
        return i[0];
    }

    @Test
    public void theCarpoolTabOffersRegistrationWhichOpensThePublisherPageWithAToken() throws Exception {
        Intent search = new Intent(app, TripSearchActivityV3.class).putExtra("fromCity", "Delhi").putExtra("toCity", "Chandigarh")
                .putExtra("from_id", "c_del").putExtra("to_id", "c_chd").putExtra("from_value", "delhi").putExtra("to_value", "chandigarh");
        TripSearchActivityV3 trips = Robolectric.buildActivity(TripSearchActivityV3.class, search).setup().get();
        trips.findViewById(R.id.carpool).performClick();
        CarpoolFragment[] tab = new CarpoolFragment[1];
        Backend.await(() -> {
            for (androidx.fragment.app.Fragment f : trips.getSupportFragmentManager().getFragments())
                if (f instanceof CarpoolFragment && f.getView() != null) tab[0] = (CarpoolFragment) f;
            return tab[0] != null;
        });
        assertEquals(View.VISIBLE, tab[0].getBinding().register.getVisibility());
        shadowOf(app).clearNextStartedActivities();
        tab[0].getBinding().register.performClick();
        Intent web = next();
        assertEquals(ZingbusWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(MyUrls.CARPOOL_REGISTER, web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("token", false));

        ZingbusWebViewActivity page = Robolectric.buildActivity(ZingbusWebViewActivity.class, web).setup().get();
        WebView view = page.findViewById(R.id.web_view);
        Backend.await(() -> shadowOf(view).getLastLoadedUrl() != null);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(MyUrls.CARPOOL_REDIRECTION2));
        assertEquals(MyUrls.CARPOOL_REDIRECTION2.length() + 32, shadowOf(view).getLastLoadedUrl().length());
    }

    @Test
    public void theExplainerOpensItsAnswersOneAtATimeAndShowsTheTerms() throws Exception {
        ExplainCarpoolActivity a = Robolectric.buildActivity(ExplainCarpoolActivity.class).setup().get();
        ActivityExplainCarpoolBinding b = a.getBinding();
        b.hdr1.performClick();
        assertEquals(View.VISIBLE, b.desc1.getVisibility());
        b.hdr2.performClick();
        assertEquals(View.VISIBLE, b.desc2.getVisibility());
        assertEquals(View.GONE, b.desc1.getVisibility());

        b.termCond.performClick();
        Intent terms = next();
        assertEquals(ZingPoolTermsCondActivity.class.getName(), terms.getComponent().getClassName());
        ZingPoolTermsCondActivity t = Robolectric.buildActivity(ZingPoolTermsCondActivity.class, terms).setup().get();
        assertEquals(MyUrls.ZINGPOOL_TNC, shadowOf((WebView) t.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
