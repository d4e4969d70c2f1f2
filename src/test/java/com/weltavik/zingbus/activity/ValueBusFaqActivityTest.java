/*
 * Follows the value-bus learning path from the partner page of a delhi to jaipur search. The
 * page's know-more area opens StoriesViewActivity, whose show-more opens ValueBusFaqActivity. The
 * FAQ's first answer starts open and its header toggles it. The terms link passes a T&C URL built
 * on MyUrls.HOST.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Learn about value buses: the partner page's "know more" stories, whose "show more" opens the FAQ; its questions open and close; T&C. */
@RunWith(RobolectricTestRunner.class)
public class ValueBusFaqActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Search.login();
    }

    @Test
    public void theStoriesOpenTheFaqWhoseQuestionsOpenAndClose() throws Exception {
        TripSearchActivityV3 search = Search.delhiJaipur();
        // The know-more area is on the partner page, page 1 of the pager.
        search.vp.setCurrentItem(1, false);
        HomeRoute.tap(search.findViewById(R.id.know_more_partner_lay));
        Intent stories = Search.next();
        assertEquals(StoriesViewActivity.class.getName(), stories.getComponent().getClassName());
        StoriesViewActivity story = Robolectric.buildActivity(StoriesViewActivity.class, stories).setup().get();
        story.findViewById(R.id.showMore).performClick();
        Intent next = Search.next();
        assertEquals(ValueBusFaqActivity.class.getName(), next.getComponent().getClassName());
        ValueBusFaqActivity faq = Robolectric.buildActivity(ValueBusFaqActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, faq.findViewById(R.id.desc1).getVisibility());
        org.junit.Assert.assertTrue(Search.texts(faq.findViewById(R.id.desc1)).contains("partner operators"));
        // Each tap on the header flips the first answer between GONE and VISIBLE.
        com.weltavik.zingbus.HomeRoute.tap(faq.findViewById(R.id.hdr1));
        assertEquals(View.GONE, faq.findViewById(R.id.desc1).getVisibility());
        com.weltavik.zingbus.HomeRoute.tap(faq.findViewById(R.id.hdr1));
        assertEquals(View.VISIBLE, faq.findViewById(R.id.desc1).getVisibility());
        faq.findViewById(R.id.term_cond).performClick();
        Intent terms = Search.next();
        assertEquals(TermsAndConditionsActivity.class.getName(), terms.getComponent().getClassName());
        // The url extra is the host followed by /valuebus-tnc.
        assertEquals(com.weltavik.zingbus.Utils.MyUrls.HOST + "/valuebus-tnc", terms.getStringExtra("url"));
    }
}
