package com.weltavik.zingbus.Model.BookingTrip;

import java.util.List;

/**
 * The boarding and drop stations a search offers as filters.
 */
public class BoardDropMaster {

    public List<StationMaster> boardStationList;
    public List<StationMaster> dropStationList;
}
