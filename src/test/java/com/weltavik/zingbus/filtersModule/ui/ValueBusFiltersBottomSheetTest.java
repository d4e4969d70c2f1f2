package com.weltavik.zingbus.filtersModule.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.fragment.app.Fragment;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.activity.Search;
import com.weltavik.zingbus.activity.TripSearchActivityV3;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Filter value-bus trips: the only partner bus Delhi to Jaipur is a sleeper, so the seater filter leaves none. */
@RunWith(RobolectricTestRunner.class)
public class ValueBusFiltersBottomSheetTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Search.login();
    }

    @Test
    public void theSeaterFilterLeavesNoPartnerBusAndSaysSo() throws Exception {
        TripSearchActivityV3 search = Search.delhiJaipur();
        search.vp.setCurrentItem(1, false);
        Search.card(search.findViewById(R.id.view_pager), R.id.ll_partner_trips, R.id.constraintLayout);
        search.findViewById(R.id.cvFiltersLayVb).performClick();
        Fragment[] sheet = new Fragment[1];
        Backend.await(() -> {
            for (Fragment f : search.getSupportFragmentManager().getFragments())
                if (f instanceof ValueBusFiltersBottomSheet && f.getView() != null) sheet[0] = f;
            return sheet[0] != null;
        });
        sheet[0].getView().findViewById(R.id.chipSeater).performClick();
        sheet[0].getView().findViewById(R.id.tvApply).performClick();
        View page = Search.page(search, 1).getView();
        Backend.await(() -> page.findViewById(R.id.no_filter_trip_available).getVisibility() == View.VISIBLE);
        assertEquals(0, Search.vm(search).getPartenrBusData().getValue().data.size());
    }
}
