/*
 * Helpers the activity tests share to reach the trip search and see what it starts. login puts a
 * token into the "myapp" preferences, runs the splash and waits for HomeActivity; open stores the
 * travel date and builds TripSearchActivityV3 from a small city table. card, next and nextStarted
 * poll through Backend.await until a view or a started intent shows up. login, next and
 * nextStarted take intents off the application's queue of started activities, so each reading
 * removes what it reads.
 */
package com.weltavik.zingbus.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import java.time.LocalDate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The way to the search results: log in through the splash, pick a date, open the search with the cities. */
public final class Search {
    private Search() {}

    /**
     * LocalDate.toString gives the ISO year-month-day form, one day after today on the JVM's
     * default clock and zone.
     */
    public static String tomorrow() {
        return LocalDate.now().plusDays(1).toString();
    }

    /** Stores the server's token as the login does and lets the splash accept it (HomeActivity next). */
    public static void login() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the token is in place before the splash is built below.
        app.getSharedPreferences("myapp", Context.MODE_PRIVATE).edit()
                .putString("idToken", Backend.token("9876543210")).commit();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Each poll removes the next started intent from the queue, so intents the splash starts
        // before HomeActivity are dropped while waiting.
        Backend.await(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(HomeActivity.class.getName());
        });
    }

    /** Delhi to Jaipur (own bus and partner bus), or the given route, on the given date. */
    public static TripSearchActivityV3 open(String date, String from, String to, boolean valueBus) {
        // Stored before the activity is built, so it is already there when setup creates the
        // search.
        new ZingbusAppStorage().storeFinalDate(date);
        // Rows are slug, id and display name. A slug not in the table adds no extras for that
        // side; "delhi" as from gives from_value "delhi", from_id "c_del" and fromCity "Delhi,
        // Delhi".
        String[][] c = {{"delhi", "c_del", "Delhi, Delhi"}, {"jaipur", "c_jai", "Jaipur, Rajasthan"},
                {"manali", "c_man", "Manali, Himachal Pradesh"}, {"agra", "c_agr", "Agra, Uttar Pradesh"}, {"chandigarh", "c_chd", "Chandigarh, Chandigarh"}};
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TripSearchActivityV3.class);
        for (String[] city : c) {
            if (city[0].equals(from)) i.putExtra("from_value", from).putExtra("from_id", city[1]).putExtra("fromCity", city[2]);
            if (city[0].equals(to)) i.putExtra("to_value", to).putExtra("to_id", city[1]).putExtra("toCity", city[2]);
        }
        if (valueBus) i.putExtra("isEnableValueBus", true);
        return Robolectric.buildActivity(TripSearchActivityV3.class, i).setup().get();
    }

    public static TripSearchActivityV3 delhiJaipur() {
        return open(tomorrow(), "delhi", "jaipur", false);
    }

    /** Waits until the list shows a card holding that view, then returns that view. */
    public static View card(View root, int listId, int viewId) throws InterruptedException {
        // A one-cell array lets the lambda hand the found view back out.
        View[] found = new View[1];
        Backend.await(() -> {
            RecyclerView rv = root.findViewById(listId);
            if (rv == null || rv.getAdapter() == null) return false;
            // Measured 1080 wide with unbounded height and then laid out, so holders get bound;
            // findViewHolderForAdapterPosition gives null for positions that were not laid out.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            // Walks the positions in order and stops at the first whose item holds the view.
            for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(p);
                if (h != null && (found[0] = h.itemView.findViewById(viewId)) != null) return true;
            }
            return false;
        });
        return found[0];
    }

    /** The page fragment of the search pager (0: own buses, 1: partner buses). */
    public static androidx.fragment.app.Fragment page(TripSearchActivityV3 search, int n) {
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id; the result is
        // null until that page has been created.
        return search.getSupportFragmentManager().findFragmentByTag("f" + n);
    }

    public static android.content.Intent next() throws InterruptedException {
        Intent[] next = new Intent[1];
        // Waits for the next started intent and takes it off the queue.
        Backend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    public static String nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Same wait as next; the intent must name a component, since its class name is read.
        return next[0].getComponent().getClassName();
    }

    public static com.weltavik.zingbus.viewmodels.TripSearchVM vm(TripSearchActivityV3 a) {
        // The provider returns the instance the activity already holds for this class, so the test
        // reads the activity's own state.
        return new androidx.lifecycle.ViewModelProvider(a).get(com.weltavik.zingbus.viewmodels.TripSearchVM.class);
    }

    /** The texts a view shows, joined with '|'. */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        // Depth first: every TextView adds its text and a '|', and each group adds its children's
        // texts in order, so a layout holding TextViews "A" and "B" gives "A|B|".
        if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
