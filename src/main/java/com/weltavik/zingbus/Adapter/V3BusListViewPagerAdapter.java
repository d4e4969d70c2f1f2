/*
 * Provides the three pages of a ViewPager2 that lists buses and carpools for one search. The
 * constructor stores the search results, the analytics helpers, the KYC flag, the date and the
 * selected cities. createFragment then hands each page the part it needs when ViewPager2 asks for
 * it. Because the data is passed in at creation time, changing a field later only affects pages
 * that are built afterwards.
 */
package com.weltavik.zingbus.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.weltavik.zingbus.Fragments.CarpoolFragment;
import com.weltavik.zingbus.Fragments.PartnerBusFragment;
import com.weltavik.zingbus.Fragments.ZingFulfilledFragment;
import com.weltavik.zingbus.Model.BookingTrip.BookingTripData;
import com.weltavik.zingbus.Model.CityResponse.Cities;
import com.weltavik.zingbus.Utils.HitEventHelper;
import com.weltavik.zingbus.Utils.MixPanelHelper;
import com.weltavik.zingbus.carpoolPackage.model.CarpoolTripModel;
import com.weltavik.zingbus.zingFirst.PrimeBannerClicked;

import java.util.ArrayList;
import java.util.List;

public class V3BusListViewPagerAdapter extends FragmentStateAdapter {
    MixPanelHelper mixPanelHelper;
    HitEventHelper hitEventHelper;
    boolean isKYCCompleted;
    String finalDate;
    PrimeBannerClicked primeBannerClicked;
    Cities finalFromCitySelected,finalToCitySelected;
    private final BookingTripData zingBusData;
    private final BookingTripData partenrBusData;
    /**
     * The page count is fixed, and createFragment must cover every position from 0 up to SIZE - 1.
     */
    private static final int SIZE = 3;
    public List<CarpoolTripModel> carpoolTripModelArrayList;


    public V3BusListViewPagerAdapter(FragmentManager fm, Lifecycle lifecycle, BookingTripData zingBusData,
                                     BookingTripData partnerBusData,
                                     ArrayList<CarpoolTripModel> carpoolTripModelArrayList,
                                     MixPanelHelper mixPanelHelper,
                                     HitEventHelper hitEventHelper,
                                     boolean isKYCCompleted,
                                     String finalDate,
                                     PrimeBannerClicked primeBannerClicked,
                                     Cities finalFromCitySelected, Cities finalToCitySelected) {
        super(fm, lifecycle);
        this.partenrBusData = partnerBusData;
        this.zingBusData = zingBusData;
        this.carpoolTripModelArrayList = carpoolTripModelArrayList;
        this.mixPanelHelper = mixPanelHelper;
        this.hitEventHelper = hitEventHelper;
        this.isKYCCompleted = isKYCCompleted;
        this.finalDate = finalDate;
        this.primeBannerClicked = primeBannerClicked;
        this.finalFromCitySelected = finalFromCitySelected;
        this.finalToCitySelected = finalToCitySelected;

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 is the page for Zing-operated buses. It is the only page that gets the banner
        // callback and both selected cities.
        if (position == 0) {
            return new ZingFulfilledFragment(zingBusData,mixPanelHelper,hitEventHelper,
                    primeBannerClicked,finalDate,finalFromCitySelected,finalToCitySelected);
        }
        if (position == 2) {
            // The cast works only while the field still holds an ArrayList, as the constructor
            // supplies. Assigning some other List to this public field would make this line throw.
            return new CarpoolFragment((ArrayList<CarpoolTripModel>) carpoolTripModelArrayList, mixPanelHelper, hitEventHelper, isKYCCompleted);
        }
        // Position 1, and any other position, falls through to the partner-bus page.
        return new PartnerBusFragment(partenrBusData,mixPanelHelper,hitEventHelper,finalDate);
    }

    @Override
    public int getItemCount() {
        return SIZE;
    }
}
