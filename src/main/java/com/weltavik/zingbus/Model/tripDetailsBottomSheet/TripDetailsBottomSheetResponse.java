/*
 * Collects what the trip details sheet shows: carousel images, timeline stops, a title, amenities,
 * a free-return coupon with its flag, lounge details and a cancellation-policy wrapper. Every
 * field is public, and nothing here sets any of them.
 */
package com.weltavik.zingbus.Model.tripDetailsBottomSheet;

import java.util.List;

public class TripDetailsBottomSheetResponse {

    public List<String> carouselImageArr;
    public List<TripDetailsTimeline> timelineArr;
    public String titleText;
    public List<TripDetailsAmenities> amenitiesArr;

    public boolean isFreeReturnCoupon;
    public FreeReturnCoupon freeReturnCoupon;

    public LoungeDetails loungeDetails;

    /**
     * cancellationPolicyObj will be of type CancellationResponseOBJ
     */
    public CancellationResponseOBJ cancellationPolicyObj;
}
