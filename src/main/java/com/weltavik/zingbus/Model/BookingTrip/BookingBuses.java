/*
 * Carries one bus of a search result as public fields and supplies four orderings for the result
 * list. Each getter returns a new comparator. The cheapest ordering ranks by the fare the list
 * shows and the fastest by trip length in millis. The two departure orderings rank by start time
 * in opposite directions.
 */
package com.weltavik.zingbus.Model.BookingTrip;

import java.util.Comparator;
import java.util.List;

/**
 * One bus of a search result (TRIP), filled by ParseTripSearch; stored as the selected bus with
 * Gson. isPhotosShow / isAmenitiesShow are list-row UI state.
 */
public class BookingBuses {

    public String stationOneImg;
    public String stationTwoImg;
    public String id;
    public String serviceName;
    public String serviceId;
    public boolean isAc;
    public String vehicleType;
    public boolean useZingCash;
    public String busStatus;
    public String name;
    public String type;
    public String brandName;
    public String startTime;
    public String endTime;
    public String timeDifference;
    public int fare;
    public int discountFare;
    public int gstFare;
    public String couponCode;
    public int seatsAvailable;
    public String fromCity;
    public String toCity;
    public boolean isVirtualTrip;
    /**
     * This epoch-millis pair drives the fastest and departure orderings; the String startTime and
     * endTime fields play no part in sorting.
     */
    public long startTimeInMills;
    public long endTimeInMills;
    public String toCityId;
    public String fromCityId;
    public long changeStationEndDate;
    public long changeStationStartDate;
    public String changeCity;
    public String timeDifference2;
    public String layOffTime;
    public String changeTime;
    public String scheduleId;
    public String className;

    // V3 search
    public boolean isZingbus;
    public boolean isGdsTrip;
    public String gdsType;
    public boolean isCoreConnectingTrip;
    public boolean isGdsConnectingTrip;
    public String csid;
    public String tripId;
    public String loungeId;
    public boolean isWaitingLoungeAvailable;
    public String lobTag;
    public List<String> tripTags;
    public boolean isMaxxService;
    public boolean isBharatService;
    public long startTimeInMillscity;
    public boolean isPartialPaymentAllowed;
    public String partialPaymentText;
    public boolean isPayAtBoardingAvailable;
    public String payAtBoardingTitle;
    public boolean isLoyaltyPassEligibleForTrip;
    public boolean isLoyaltyPassAppliedOnTrip;
    public boolean isEarlyAccessCardApplicableOnTrip;
    public int earlyAccessCardDiscount;
    public int zingpassDiscount;
    public boolean useZingpass;
    public int discountPercentage;
    public int singleSeatsCount;
    public boolean isSeaterAvailable;
    public boolean isSleeperAvailable;
    public boolean isSemiSleeperAvailable;
    public boolean isLaunchOfferApplicable;
    public boolean isAlternatePickupsAvailable;
    public List<String> alternatePickups;
    public List<String> photos;
    public boolean showOnTimeClaimBanner;
    public boolean isLiveTrackingAvailable;
    public String dOJ;
    public AvailableSeatType availableSeatType;
    public AvailableSeatTypeVB availableSeatTypeVb;
    // time-of-day slot 0 early, 1 morning, 2 afternoon, 3 evening
    public int departureTimeFilter;
    public int arrivalTimeFilter;

    /**
     * Both start false and take no part in any ordering below.
     */
    public boolean isPhotosShow;
    public boolean isAmenitiesShow;

    /**
     * The fare the list shows: the discounted fare, or the fare with GST when there is none.
     */
    private static int shownFare(BookingBuses bus) {
        // For example, discountFare 0 with gstFare 850 gives 850, and discountFare 799 gives 799
        // whatever gstFare holds.
        return bus.discountFare == 0 ? bus.gstFare : bus.discountFare;
    }

    public static Comparator<BookingBuses> getCheapestFirst() {
        // Integer.compare orders any int fares correctly. Ties such as two 850 fares return 0, so
        // a stable sort like Collections.sort leaves them in their incoming order.
        return (b1, b2) -> Integer.compare(shownFare(b1), shownFare(b2));
    }

    public static Comparator<BookingBuses> getFastestFirst() {
        // Duration is end minus start in millis: a 10:00 to 18:00 trip (28,800,000) sorts before a
        // 9-hour one (32,400,000), whatever their departure times.
        return (b1, b2) -> Long.compare(b1.endTimeInMills - b1.startTimeInMills, b2.endTimeInMills - b2.startTimeInMills);
    }

    public static Comparator<BookingBuses> getEarlyDeparture() {
        return (b1, b2) -> Long.compare(b1.startTimeInMills, b2.startTimeInMills);
    }

    public static Comparator<BookingBuses> getLateDeparture() {
        // The arguments are swapped relative to getEarlyDeparture, which reverses the order so the
        // latest start comes first.
        return (b1, b2) -> Long.compare(b2.startTimeInMills, b1.startTimeInMills);
    }
}
