/*
 * Holds one booking's details as public fields with no logic. The fields cover identity and
 * status, service and timing, contact data, boarding and drop stations, price, passenger rows and
 * many feature flags. Nested values come from sibling model types such as BookingStation,
 * BookingPrice and BookingTripChart, and from types in the trips and checkout packages.
 */
package com.weltavik.zingbus.Model;

import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.CancellationResponse;
import com.weltavik.zingbus.Model.BookingConfirmed.BusType;
import com.weltavik.zingbus.checkoutPackage.model.ChangeStationModel;

import java.util.List;

public class BookingObject {
    public String id;
    public String marketPlaceText;
    public String trackingUrl;
    public String trackingUrlApp;
    public boolean zingpoolBooking;
    public boolean isMaxxService;
    public boolean showTracking;
    public long marshalPhone;
    public CancellationResponse cancellationResponseRaw;
    /**
     * Both flags on this line default to false until they are assigned.
     */
    public boolean isBookingReschedulingAllowed, isFreeReturnCoupon;
    public String returnJourneyCouponCode;
    public boolean showReschedulingOption;
    public String status;
    public boolean isGdsBooking;
    public String serviceName;
    public String serviceType;
    public String vehicleType;
    public String departureTime;
    public String departureDate;
    public String arrivalTime;
    public String arrivalDate;
    public BusType busType;
    public String cancellationPolicy;
    public String bookingCode;
    public String tripDate;
    public String name;
    public String email;
    public long mobileNo;
    /**
     * Stored as a long, unlike the String departure, arrival and trip dates, so the two kinds of
     * date need converting before they can be compared.
     */
    public long createdOn;
    public String transactionType;
    public String cancellationReason;
    public BookingStation boardingPoint;
    public BookingStation dropPoint;
    public int boardingOtp;
    public boolean canCancel;
    public String bookingCollection;
    public String unableToCancelReason;
    public BookingPrice price;
    /**
     * A whole-number int, so fractional amounts cannot be held here.
     */
    public int amountToCollect;
    public String couponApplied;
    public boolean isMarketPlaceBooking;
    public boolean isCashCollectionAvailable;
    public boolean isCabPickupAvailable;
    public boolean isCabDropAvailable;
    public boolean isPartialCancellationAllowed;
    public boolean isModifyContactDetailsAvailable;
    public boolean isVirtualTrip;
    /**
     * Defaults to 0 when never assigned, so an unset value looks the same as 0.
     */
    public long cancelledOnDate;
    /**
     * Each entry carries a seat label, passenger name and amounts; the list is null until
     * assigned.
     */
    public List<BookingTripChart> tripChart;
    public PayAtBoardingText payAtBoardingText;
    public String claimOtgId;
    public HomePickupDetails homePickupDetails;

    public List<String> seatTypeMappinglist;
    public boolean showModifyContactOption;
    public int refundAmount;
    public boolean isOnTimeRefundClaimRaised;
    public String onTimeCashBackValue;
    public boolean showOnTimeClaimBanner;
    public String onTimeCouponValue;
    public boolean isPartialPayment, isLoungeAccessAvailable;


    public String demandSource;
    public String returnCouponDescription;
    public boolean showInsurancePolicy, showChangeBp, showChangeDp, isModifyAvailable;

    public boolean isModifyBpDpAllowed;
    public boolean showModifyBpDp;
    public ChangePoint changePoint;
    public boolean isChangeStationAvailable;

    /**
     * The from-station start and end dates are Strings, while the station dates and change-window
     * bounds below are longs, so they cannot be compared directly.
     */
    public String fromStationStartDate;
    public ChangeStationModel changeStationData;
    public long toStationDate;
    public boolean toStationUpdatedOnce;
    public String fromStationEndDate;
    public long fromStationDate;
    public boolean fromStationUpdatedOnce;
    public String otaPartner;

    public UserAlternatePickupIntent userAlternatePickupIntent;
    public long changeStationStartDate;
    public long changeStationEndDate;

    public CouponDetails couponDetails;
}
