package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertTrue;

import com.weltavik.zingbus.Backend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The value-bus FAQ, as the stories screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class ValueBusFaqActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Search.login();
    }

    @Test
    public void theFaqShowsItsQuestions() throws Exception {
        ValueBusFaqActivity faq = Robolectric.buildActivity(ValueBusFaqActivity.class).setup().get();
        assertTrue(TripSearchActivityV3Test.texts(faq.getWindow().getDecorView()).length() > 0);
    }
}
