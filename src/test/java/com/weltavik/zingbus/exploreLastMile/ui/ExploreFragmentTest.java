/*
 * Robolectric tests of the explore tab and the place pages it opens, at phone size. exploreTab
 * taps the tab on a HomeActivity opened by HomeRoute and returns the view of the fragment tagged
 * EXPLORE. filled waits for a RecyclerView to be shown with rows, and state and city read a row's
 * label through its view holder. firstPlace taps the first place of the first city and returns the
 * started intent, which the page tests start DetailActivity with; page then finds the resumed page
 * fragment inside the pager's child fragments. The last test calls the fragment's response
 * callbacks directly.
 */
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
import com.android.volley.VolleyError;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.NetworkConnect.ArgumentData;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.activity.DetailActivity;
import com.weltavik.zingbus.activity.HomeActivity;
import com.weltavik.zingbus.activity.TripSearchActivityV3;
import com.weltavik.zingbus.exploreLastMile.adapters.CityTagAdapter;
import com.weltavik.zingbus.exploreLastMile.adapters.StateTagAdapter;
import com.weltavik.zingbus.exploreLastMile.model.ExploreResponse;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The explore tab: places by state and city, FAQs, a place's page and its "book now", at the
 * phone size: the page scrolls, and each control is scrolled to before it is tapped or read.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreFragmentTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // HomeRoute.begin supplies the application that each test opens screens with.
        app = HomeRoute.begin();
    }

    private static RecyclerView filled(View root, int id) throws InterruptedException {
        HomeRoute.await(() -> {
            // The list is looked up again on each check, since it may not exist yet while the tab
            // loads; it must be visible and have at least one row.
            RecyclerView rv = root.findViewById(id);
            return rv != null && rv.getVisibility() == View.VISIBLE && rv.getChildCount() > 0;
        });
        return root.findViewById(id);
    }

    private static String state(RecyclerView rv, int i) {
        // Reads the i-th laid-out child through the adapter's view holder, so i counts rows on
        // screen, not adapter positions.
        return ((StateTagAdapter.ViewHolder) rv.getChildViewHolder(rv.getChildAt(i))).getTvLabel().getText().toString();
    }

    private static String city(RecyclerView rv, int i) {
        return ((CityTagAdapter.ViewHolder) rv.getChildViewHolder(rv.getChildAt(i))).getTvLabel().getText().toString();
    }

    private static View exploreTab(HomeActivity home) {
        HomeRoute.tap(home.findViewById(R.id.explore));
        HomeRoute.settle();
        // The fragment is found by its EXPLORE tag after settling, once the tab change has run.
        return home.getSupportFragmentManager().findFragmentByTag("EXPLORE").getView();
    }

    @Test
    public void statesListTheirCitiesAndTheFaqOpens() throws Exception {
        View explore = exploreTab(HomeRoute.open(app, null));
        RecyclerView states = filled(explore, R.id.rvTabs);
        // The first state is listed first, with its first city below it.
        assertEquals("Himachal Pradesh", state(states, 0));
        assertEquals("Manali", city(filled(explore, R.id.rvCities), 0));
        assertEquals(View.VISIBLE, filled(explore, R.id.rvfaq).getVisibility());
        HomeRoute.assertShown(HomeRoute.reach(filled(explore, R.id.rvfaq).getChildAt(0)));

        HomeRoute.reach(states);
        // The second state is scrolled into the list so its holder exists before its label is
        // tapped, which swaps in that state's cities.
        states.scrollToPosition(1);
        HomeRoute.settle();
        HomeRoute.tap(HomeRoute.reach(((StateTagAdapter.ViewHolder) states.findViewHolderForAdapterPosition(1)).getTvLabel()));
        HomeRoute.settle();
        assertEquals("Jaipur", city(filled(explore, R.id.rvCities), 0));
    }

    /** The intent a tap on the first city's first place opens its page with. */
    private Intent firstPlace() throws Exception {
        View explore = exploreTab(HomeRoute.open(app, null));
        RecyclerView places = filled(filled(explore, R.id.rvCities).getChildAt(0), R.id.rvCityImages);
        // Older started intents are cleared, so the next one read is the place's page.
        shadowOf(app).clearNextStartedActivities();
        HomeRoute.tap(HomeRoute.reach(places.getChildAt(0)));
        return shadowOf(app).getNextStartedActivity();
    }

    /** The page of that place in view; the pages sit in the pager fragment's child fragment manager. */
    private static ExploreDetailsFragment page(DetailActivity detail, String place) {
        ExploreDetailsFragment page = null;
        // Searches each top-level fragment's child fragments; the last matching resumed page wins,
        // and null comes back when none matches.
        for (Fragment host : detail.getSupportFragmentManager().getFragments())
        for (Fragment f : host.getChildFragmentManager().getFragments())
            if (f instanceof ExploreDetailsFragment && f.isResumed() && place.equals(((ExploreDetailsFragment) f).getLocationData().getName()))
                page = (ExploreDetailsFragment) f;
        return page;
    }

    @Test
    public void aPlaceOpensItsPageWhoseBookNowSearchesTomorrowsTrips() throws Exception {
        Intent next = firstPlace();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ExploreDetailFragment", next.getStringExtra("whichFragment"));
        // The page gets position 0 and the city's two places.
        assertEquals(0, next.getIntExtra("explorePosition", -1));
        assertEquals(2, next.<ExploreResponse.Data.OffBeatData.City.Location>getParcelableArrayListExtra("exploreLocationData").size());

        ExploreDetailsFragment page = page(HomeRoute.start(DetailActivity.class, next), "Solang Valley");
        assertEquals("Solang Valley", ((TextView) page.getView().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Paragliding and snow in winter", ((TextView) page.getView().findViewById(R.id.tvDescription)).getText().toString());

        HomeRoute.tap(HomeRoute.reach(page.getView().findViewById(R.id.btnBookNow)));
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(TripSearchActivityV3.class.getName(), search.getComponent().getClassName());
        assertEquals("c_del", search.getStringExtra("from_id"));
        assertEquals("c_man", search.getStringExtra("to_id"));
        // 86400000 ms is one day, so the expected date is tomorrow in the default time zone,
        // formatted as yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L)),
                search.getStringExtra("selectedDate"));
    }

    @Test
    public void aPlacesPageIsShownAgainWhenTheScreenIsRecreated() throws Exception {
        // The page must still be found by its name after startAgain builds the activity.
        DetailActivity detail = HomeRoute.startAgain(DetailActivity.class, firstPlace());
        assertEquals("Solang Valley", ((TextView) page(detail, "Solang Valley").getView().findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void aPlaceWithAnEmptyPhotoListOpensItsPage() throws Exception {
        Intent next = firstPlace();
        for (ExploreResponse.Data.OffBeatData.City.Location place : next.<ExploreResponse.Data.OffBeatData.City.Location>getParcelableArrayListExtra("exploreLocationData"))
            place.setCarousalPhotos(new ArrayList<>()); // the list present, but no photo in it
        DetailActivity detail = HomeRoute.start(DetailActivity.class, next);
        HomeRoute.settle(); // the carousel's first turn
        assertEquals("Solang Valley", ((TextView) page(detail, "Solang Valley").getView().findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void anErrorAnswerABrokenOneOrNoAnswerSayTheTabCouldNotLoad() throws Exception {
        HomeActivity home = HomeRoute.open(app, null);
        View view = exploreTab(home);
        // Waits for the first successful load, so each later answer lands on a loaded tab.
        filled(view, R.id.rvTabs);
        ExploreFragment explore = (ExploreFragment) home.getSupportFragmentManager().findFragmentByTag("EXPLORE");
        View unable = view.findViewById(R.id.tvUnableToLoadData);
        // An error status and a body that is not JSON each go to getApiData, and the notice is
        // hidden first so each must show it again.
        for (String answer : new String[] {"{\"statusCode\":\"error\",\"data\":\"down\"}", "<html>502</html>"}) {
            unable.setVisibility(View.GONE);
            explore.getApiData(0, new ArgumentData(answer));
            // The answer is the assertion message, so a failure names which answer it was.
            assertEquals(answer, View.VISIBLE, unable.getVisibility());
        }
        unable.setVisibility(View.GONE);
        // A Volley error with no answer goes through the error callback instead.
        explore.getApiError(0, new VolleyError("no connection"));
        assertEquals(View.VISIBLE, unable.getVisibility());
        // The error also hides the scroll view that holds the content.
        assertEquals(View.GONE, view.findViewById(R.id.scrollview).getVisibility());
    }
}
