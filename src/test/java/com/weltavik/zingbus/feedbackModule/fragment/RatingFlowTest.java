/*
 * Drives trip rating end to end against the local backend. setUp logs in and makes a paid booking
 * whose code becomes the rating target, unless a test overwrites pnr first. details() starts the
 * basic rating screen with that code in its extras, taps a star, and builds the detail screen from
 * the intent the tap started. One test submits an own booking and follows it to the thank-you
 * screen. The other submits a code this user doesn't own and checks the failure dialog.
 */
package com.weltavik.zingbus.feedbackModule.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Trips;
import com.weltavik.zingbus.activity.DetailActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rate a trip as the booking list's "Rate now" opens it: stars, details with tags, submit, thanks. */
@RunWith(RobolectricTestRunner.class)
public class RatingFlowTest {
    private Application app;
    /**
     * pnr is read by details(), so a test that reassigns it before calling details() rates that
     * code instead of setUp's booking.
     */
    private String token, pnr;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        token = Trips.login();
        pnr = Trips.paidBooking(token);
    }

    /**
     * Polls until the shadow application has a started activity. getNextStartedActivity removes
     * the intent it returns, so the lambda stores it in the one-element array rather than asking
     * again.
     */
    private Intent next() throws InterruptedException {
        Intent[] n = new Intent[1];
        Backend.await(() -> (n[0] = shadowOf(app).getNextStartedActivity()) != null);
        return n[0];
    }

    private DetailActivity details(int stars) throws Exception {
        // The extras select the basic rating fragment and carry the booking code twice, as id and
        // as bookingCode, so both lookups name the same booking.
        Intent rate = new Intent(app, DetailActivity.class).putExtra("whichFragment", "BasicRatingFragment").putExtra("id", pnr)
                .putExtra("bookingType", "ZINGBUS").putExtra("bookingCode", pnr).putExtra("fromCity", "Delhi").putExtra("toCity", "Jaipur")
                .putExtra("fromHome", false);
        DetailActivity basic = Robolectric.buildActivity(DetailActivity.class, rate).setup().get();
        assertEquals("Rate your trip", ((android.widget.TextView) basic.findViewById(R.id.rating_title)).getText().toString());
        // Only 5 and 3 map to their own star views; any other count taps the first star. So
        // details(2) would tap one star and then fail the starsGiven check below.
        HomeRoute.tap(basic.findViewById(stars == 5 ? R.id.llStar5 : stars == 3 ? R.id.llStar3 : R.id.llStar1));
        Intent detail = next();
        assertEquals("GiveRatingDetailsFragment", detail.getStringExtra("whichFragment"));
        // A missing extra reads as 0, which matches no star count here, so an absent value fails.
        assertEquals(stars, detail.getIntExtra("starsGiven", 0));
        // The detail screen is built from the intent the star tap started, not a hand-made one, so
        // it receives exactly the extras checked above.
        return Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
    }

    @Test
    public void fiveStarsWithATagAreSentAndThanked() throws Exception {
        DetailActivity d = details(5);
        android.widget.TextView tag = d.findViewById(R.id.tag0);
        // The tag is selected before the "Tell us more" check, because the test expects that field
        // to be shown once a tag is picked.
        tag.performClick();
        android.widget.TextView more = d.findViewById(R.id.tell_Us_More);
        HomeRoute.assertShown(more);
        assertEquals("Tell us more", more.getText().toString());
        android.widget.EditText review = d.findViewById(R.id.custom_review_et);
        assertEquals("Write a review", String.valueOf(review.getHint()));
        com.weltavik.zingbus.HomeRoute.tap(d.findViewById(R.id.submit));
        Intent thanks = next();
        assertEquals("ThankYouFeedbackFragment", thanks.getStringExtra("whichFragment"));
        assertEquals(5, thanks.getIntExtra("starsGiven", 0));
        assertEquals("Ratings Submitted Successfully", ShadowToast.getTextOfLatestToast());
        // Setting up the thank-you activity from the submitted intent only has to succeed; nothing
        // on it is asserted.
        Robolectric.buildActivity(DetailActivity.class, thanks).setup();
    }

    @Test
    public void aRatingTheServerRefusesShowsTheFailureDialog() throws Exception {
        // With this code the server finds no booking of the logged-in user, so the submit below
        // fails.
        pnr = "ZBNOSUCH1"; // not a booking of this user
        DetailActivity d = details(1);
        com.weltavik.zingbus.HomeRoute.tap(d.findViewById(R.id.submit));
        // The dialog exists only after the server answers, so the wait needs it both created and
        // showing.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Something went wrong. Try again later",
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        android.app.Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("Oops! Something went wrong", ((android.widget.TextView) failed.findViewById(R.id.refundAmountTxt)).getText().toString());
        assertEquals(android.view.View.GONE, failed.findViewById(R.id.imageClose).getVisibility());
        assertEquals(android.view.View.GONE, failed.findViewById(R.id.cancel).getVisibility());
        assertEquals("Close", ((android.widget.TextView) failed.findViewById(R.id.btnYes)).getText().toString());
        com.weltavik.zingbus.HomeRoute.tap(failed.findViewById(R.id.btnYes));
        // Close on the failure dialog finishes the whole detail activity, not only the dialog.
        assertTrue(d.isFinishing());
    }
}
