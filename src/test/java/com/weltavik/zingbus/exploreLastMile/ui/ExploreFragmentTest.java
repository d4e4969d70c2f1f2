package com.weltavik.zingbus.exploreLastMile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.activity.DetailActivity;
import com.weltavik.zingbus.activity.HomeActivity;
import com.weltavik.zingbus.activity.TripSearchActivityV3;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The explore tab (E95): places by state and city, FAQs, a place's page and its "book now". */
@RunWith(RobolectricTestRunner.class)
public class ExploreFragmentTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = HomeRoute.begin();
    }

    private static RecyclerView filled(View root, int id) throws InterruptedException {
        Backend.await(() -> {
            HomeRoute.settle();
            RecyclerView rv = root.findViewById(id);
            return rv != null && rv.getVisibility() == View.VISIBLE && rv.getChildCount() > 0;
        });
        return root.findViewById(id);
    }

    private static String label(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tvLabel)).getText().toString();
    }

    private static View exploreTab(HomeActivity home) {
        home.findViewById(R.id.explore).performClick();
        HomeRoute.settle();
        return home.getSupportFragmentManager().findFragmentByTag("EXPLORE").getView();
    }

    @Test
    public void statesListTheirCitiesAndTheFaqOpens() throws Exception {
        View explore = exploreTab(HomeRoute.open(app, null));
        RecyclerView states = filled(explore, R.id.rvTabs);
        assertEquals("Himachal Pradesh", label(states, 0));
        assertEquals("Manali", label(filled(explore, R.id.rvCities), 0));
        assertEquals(View.VISIBLE, filled(explore, R.id.rvfaq).getVisibility());

        states.getChildAt(1).findViewById(R.id.tvLabel).performClick();
        HomeRoute.settle();
        assertEquals("Jaipur", label(filled(explore, R.id.rvCities), 0));
    }

    @Test
    public void aPlaceOpensItsPageWhoseBookNowSearchesTomorrowsTrips() throws Exception {
        View explore = exploreTab(HomeRoute.open(app, null));
        RecyclerView places = filled(filled(explore, R.id.rvCities).getChildAt(0), R.id.rvCityImages);
        shadowOf(app).clearNextStartedActivities();
        places.getChildAt(1).findViewById(R.id.clMain).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ExploreDetailFragment", next.getStringExtra("whichFragment"));
        assertEquals(1, next.getIntExtra("explorePosition", -1));

        DetailActivity detail = HomeRoute.start(DetailActivity.class, next);
        ExploreDetailsFragment page = null;
        for (Fragment host : detail.getSupportFragmentManager().getFragments())
            for (Fragment f : host.getChildFragmentManager().getFragments())
                if (f instanceof ExploreDetailsFragment && "Old Manali".equals(((ExploreDetailsFragment) f).getLocationData().getName()))
                    page = (ExploreDetailsFragment) f;
        assertEquals("Old Manali", ((TextView) page.getView().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Cafes along the river", ((TextView) page.getView().findViewById(R.id.tvDescription)).getText().toString());

        page.getView().findViewById(R.id.btnBookNow).performClick();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(TripSearchActivityV3.class.getName(), search.getComponent().getClassName());
        assertEquals("c_del", search.getStringExtra("from_id"));
        assertEquals("c_man", search.getStringExtra("to_id"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L)),
                search.getStringExtra("selectedDate"));
    }

    @Test
    public void withoutTheServerTheTabSaysItCouldNotLoad() throws Exception {
        HomeActivity home = HomeRoute.open(app, null);
        Backend.stop();
        try {
            View explore = exploreTab(home);
            Backend.await(() -> {
                HomeRoute.settle();
                return explore.findViewById(R.id.tvUnableToLoadData).getVisibility() == View.VISIBLE;
            });
            assertTrue(explore.findViewById(R.id.scrollview).getVisibility() != View.VISIBLE);
        } finally {
            Backend.start();
        }
    }
}
