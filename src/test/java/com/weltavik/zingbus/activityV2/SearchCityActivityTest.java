/*
 * Opens the city picker either directly or from the trip search screen. It checks the popular,
 * typed-search and recent-search lists, and the result intent returned when a row is clicked.
 * HomeRoute.begin prepares each test. The list helper waits until a RecyclerView is visible with
 * laid-out children, and row reads a child by index, so only rows that are currently laid out are
 * read.
 */
package com.weltavik.zingbus.activityV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Model.CityResponse.Cities;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.activity.Search;
import com.weltavik.zingbus.activity.TripSearchActivityV3;
import com.weltavik.zingbus.storage.citySearchStorage.CitySearchStorageModal;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Picking a city, as the trip search's city fields open it. */
@RunWith(RobolectricTestRunner.class)
public class SearchCityActivityTest {

    @Before
    public void setUp() throws Exception {
        HomeRoute.begin();
    }

    private static SearchCityActivity open(Intent extras) {
        // Copies the caller's extras onto an explicit intent for SearchCityActivity, as the trip
        // search would start it.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchCityActivity.class).putExtras(extras);
        return HomeRoute.start(SearchCityActivity.class, i);
    }

    private static RecyclerView list(Activity a, int id) throws InterruptedException {
        RecyclerView rv = a.findViewById(id);
        // Lists fill after the screen starts, so the helper waits until the list is visible and
        // has at least one child view.
        HomeRoute.await(() -> {
            return rv.getVisibility() == View.VISIBLE && rv.getChildCount() > 0;
        });
        return rv;
    }

    private static String row(RecyclerView rv, int i, int textId) {
        // getChildAt counts laid-out children, not adapter positions. Index 0 is the first row on
        // screen, which matches position 0 only while the list is unscrolled.
        return ((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString();
    }

    @Test
    public void theFromPickShowsPopularCitiesAndReturnsATypedOne() throws Exception {
        SearchCityActivity search = open(new Intent().putExtra(SearchCityActivity.INTENT_KEY_SEARCH, SearchCityActivity.SEARCH_TYPE_FROM));
        assertEquals("Search From City", ((TextView) search.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("delhi", row(list(search, R.id.popularCitiesRecyclerView), 0, R.id.popularCitiesItemTV));
        TextView popular = search.findViewById(R.id.popularCitiesTitleTV);
        HomeRoute.assertShown(popular);
        assertEquals("Popular cities", popular.getText().toString());

        EditText field = search.findViewById(R.id.fromCityEditText);
        HomeRoute.assertShown(field);
        assertEquals("City name", field.getHint().toString());
        field.setText("ma"); // two letters ask nothing yet
        HomeRoute.settle();
        // After settling, the results adapter must still be empty.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.searchDataRecyclerView)).getAdapter().getItemCount());
        // Four letters start a search, and the server finds a single city, Manali.
        field.setText("mana");
        RecyclerView results = list(search, R.id.searchDataRecyclerView);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Manali, Himachal Pradesh", row(results, 0, R.id.searchCityItemTV));

        // Clicking the row sets RESULT_OK with the chosen Cities parcel and the search type, then
        // finishes the picker.
        results.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("c_man", ((Cities) result.getParcelableExtra(SearchCityActivity.SEARCH_DATA))._id);
        assertEquals(SearchCityActivity.SEARCH_TYPE_FROM, result.getIntExtra(SearchCityActivity.INTENT_KEY_SEARCH, 0));
        assertTrue(search.isFinishing());
    }

    @Test
    public void theToPickOffersOnlyCitiesReachableFromTheChosenOne() throws Exception {
        // A to-city search carries the chosen from-city's id, c_del.
        SearchCityActivity search = open(new Intent().putExtra(SearchCityActivity.INTENT_KEY_SEARCH, SearchCityActivity.SEARCH_TYPE_TO)
                .putExtra(SearchCityActivity.SELECTED_FROM_CITY_ID, "c_del"));
        assertEquals("Search To City", ((TextView) search.findViewById(R.id.titleTextView)).getText().toString());
        RecyclerView popular = list(search, R.id.popularCitiesRecyclerView);
        // Checks every laid-out popular row, so delhi must be absent from all of them.
        for (int i = 0; i < popular.getChildCount(); i++) assertNotEquals("delhi", row(popular, i, R.id.popularCitiesItemTV));

        // the chosen from-city itself is no destination: the server finds nothing
        ((EditText) search.findViewById(R.id.fromCityEditText)).setText("delhi");
        // The search for the from-city itself finds nothing, and the screen says so with this
        // toast.
        HomeRoute.await(() -> "please try another one".equals(ShadowToast.getTextOfLatestToast()));

        popular.getChildAt(0).performClick();
        Intent result = shadowOf(search).getResultIntent();
        assertEquals(SearchCityActivity.SEARCH_TYPE_TO, result.getIntExtra(SearchCityActivity.INTENT_KEY_SEARCH, 0));
        // The returned city must not be the from-city.
        assertNotEquals("c_del", ((Cities) result.getParcelableExtra(SearchCityActivity.SEARCH_DATA))._id);
    }

    @Test
    public void aSearchMadeIsOfferedOnTheNextPickAndReturnedWhole() throws Exception {
        // Searches delhi to manali first so that the route is kept as a recent search. The edit
        // and from-field taps then start the picker from the trip screen.
        TripSearchActivityV3 trips = Search.open(Search.tomorrow(), "delhi", "manali", false);
        HomeRoute.tap(trips.findViewById(R.id.clEdit));
        HomeRoute.tap(trips.findViewById(R.id.from_search_et));
        // The picker is built from the intent that the from-field tap started.
        SearchCityActivity search = HomeRoute.start(SearchCityActivity.class, HomeRoute.nextStarted(RuntimeEnvironment.getApplication()));
        RecyclerView recent = list(search, R.id.recentSearchesRecyclerView);
        assertEquals("delhi", row(recent, 0, R.id.recentSearchFromTV));
        assertEquals("manali", row(recent, 0, R.id.recentSearchToTV));
        TextView heading = search.findViewById(R.id.recentSearchTitleTV);
        HomeRoute.assertShown(heading);
        assertEquals("Recent searches", heading.getText().toString());

        recent.getChildAt(0).performClick();
        // A recent row returns the whole stored search under RECENT_SEARCH, not a single city. Its
        // destination id must be c_man.
        CitySearchStorageModal picked = shadowOf(search).getResultIntent().getParcelableExtra(SearchCityActivity.RECENT_SEARCH);
        assertEquals("c_man", picked.toCity._id);
    }
}
