package com.weltavik.zingbus.filtersModule.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.activity.Search;
import com.weltavik.zingbus.activity.TripSearchActivityV3;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Filter own-fleet trips: Delhi to Manali has a sleeper and a seater; the sleeper filter keeps one. */
@RunWith(RobolectricTestRunner.class)
public class FiltersBottomSheetV2Test {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Search.login();
    }

    static com.weltavik.zingbus.viewmodels.TripSearchVM vm(TripSearchActivityV3 a) {
        return new androidx.lifecycle.ViewModelProvider(a).get(com.weltavik.zingbus.viewmodels.TripSearchVM.class);
    }

    @Test
    public void theSleeperFilterKeepsOnlyTheSleeperBus() throws Exception {
        TripSearchActivityV3 search = Search.open(Search.tomorrow(), "delhi", "manali", false);
        Search.card(search.findViewById(R.id.view_pager), R.id.ll_result_trips, R.id.header);
        RecyclerView list = search.findViewById(R.id.ll_result_trips);
        assertEquals(2, vm(search).getZingBusData().getValue().data.size());
        search.findViewById(R.id.cvFiltersLayZB).performClick();
        Fragment[] sheet = new Fragment[1];
        Backend.await(() -> {
            for (Fragment f : search.getSupportFragmentManager().getFragments())
                if (f instanceof FiltersBottomSheetV2 && f.getView() != null) sheet[0] = f;
            return sheet[0] != null;
        });
        View v = sheet[0].getView();
        v.findViewById(R.id.chipSleeper).performClick();
        v.findViewById(R.id.tvApply).performClick();
        Backend.await(() -> vm(search).getZingBusData().getValue().data.size() == 1);
        assertEquals("Delhi - Manali Volvo Sleeper", vm(search).getZingBusData().getValue().data.get(0).serviceName);
    }
}
