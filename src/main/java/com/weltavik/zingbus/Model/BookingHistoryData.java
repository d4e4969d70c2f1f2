/*
 * Plain field holder for one booking in a history list. It has no behaviour: whichever parser
 * fills it decides which fields are set, and unset fields keep Java defaults (null, 0, false). It
 * covers bus points and type, departure, contact details, tripChart, secongBookingCode with
 * secongTripChart, the change-station window, coupon, pricing, cancellation and payment flags, and
 * carpool details.
 */
package com.weltavik.zingbus.Model;

import com.weltavik.zingbus.Model.BookingConfirmed.BoardingPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.BusType;
import com.weltavik.zingbus.Model.BookingConfirmed.DropPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.Price;
import com.weltavik.zingbus.Model.BookingConfirmed.SeatTypeMapping;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;

import java.util.List;

public class BookingHistoryData {

    public DropPoint dropPoint;
    public ChangePoint changePoint;
    public BoardingPoint boardingPoint;
    public BusType busType;
    public long departureDate;
    public String email;
    public String id;
    public boolean isVirtualTrip;
    public String bookingCode;
    public String status;
    public String name;
    /**
     * Held as a long, so a leading zero or a plus sign in a number cannot be kept.
     */
    public long mobileNo;
    public List<TripChart> tripChart;
    public String secongBookingCode;

    public long changeStationStartDate;
    public long changeStationEndDate;
    public String returnJourneyCouponCode;
    public String returnCouponDescription;
    public List<TripChart> secongTripChart;
    public String otaPartner;
    public String demandSource;
    public Price price;
    public long createdOn;
    public String transactionType;

    public boolean showChangeBp;
    public boolean showChangeDp;
    public long toStationDate;
    public String serviceName;
    public String couponApplied;
    public float amountToCollect;
    public boolean isCashCollectionAvailable;
    public boolean isPartialCancellationAllowed;
    public boolean canCancel;
    public PayAtBoardingText payAtBoardingText;
    public String cancellationPolicy;
    public int refundAmount;
    public String cancellationReason;
    public boolean isMarketPlaceBooking;
    public boolean isPartialPayment;
    public String marketPlaceText;
    /**
     * These two are Strings, while changeStationStartDate and changeStationEndDate are longs.
     */
    public String fromStationStartDate;
    public String fromStationEndDate;
    public SeatTypeMapping seatTypeMapping;
    public String vehicleType;

    // carpool bookings (CarpoolBookingParser); null or 0 for bus bookings
    public boolean zingpoolBooking;
    public String _id;
    public String zingPoolBookingCode;
    public String departureTime;
    public CarpoolStation fromStation;
    public CarpoolStation toStation;
    public CarpoolVehicleDetails vehicleDetails;
    public long fromStationDate;
    public int bookingAmount;
}
