/*
 * A plain holder of public fields with no behaviour; whatever fills it writes the fields directly
 * and readers take them directly. Nested objects group the price, the boarding and drop points,
 * the seats and the bus type.
 */
package com.weltavik.zingbus.Model.BookingConfirmed;

import com.weltavik.zingbus.Model.ChangePoint;
import com.weltavik.zingbus.Model.PayAtBoardingText;

import java.util.List;

/**
 * A booking as the checkout reads it back after booking (see parseBookingConfirmation).
 */
public class BookingConfirmedData {

    public String name;
    public boolean showChangeBp;
    public boolean showChangeDp;
    public long toStationDate;
    public long mobileNo;
    public String returnCouponDescription;
    public String returnJourneyCouponCode;
    public String email;
    public String bookingCode;
    /**
     * Nested objects such as this stay null when not filled in, whereas a missing primitive field
     * reads as false or 0.
     */
    public Price price;
    public String status;
    public long createdOn;
    public BoardingPoint boardingPoint;
    public DropPoint dropPoint;
    public long departureDate;
    /**
     * One entry per booked seat, each with its own status.
     */
    public List<TripChart> tripChart;
    public String couponApplied;
    public String transactionType;
    public String id;
    public boolean canCancel;
    public boolean isCashCollectionAvailable;
    public boolean isPartialCancellationAllowed;
    /**
     * A float, unlike refundAmount, which holds whole numbers only.
     */
    public float amountToCollect;
    public boolean isMarketPlaceBooking;
    public boolean isPartialPayment;
    public String marketPlaceText;
    public String fromStationStartDate;
    public String fromStationEndDate;
    public SeatTypeMapping seatTypeMapping;
    public PayAtBoardingText payAtBoardingText;
    public String cancellationPolicy;
    public int refundAmount;
    public String cancellationReason;
    public boolean isVirtualTrip;
    public ChangePoint changePoint;
    public BusType busType;
    public long changeStationStartDate;
    public long changeStationEndDate;
}
