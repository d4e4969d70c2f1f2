/*
 * Renders a list of bus trips as cards, followed by one extra footer row with an explore button,
 * and turns a tap on an available card into a trip selection. onBindViewHolder fills each card
 * from a BookingBuses entry, adds a launch-offer banner above row 0 and a self-rotating offer
 * pager at row 4, and keeps each card's photo and amenity toggles in the model itself.
 * canHighLightItems then restyles the card by busStatus: cards that are not "available" are greyed
 * out and their tap area is disabled. handleBookNow logs analytics, and for available buses stores
 * the selection in selectedBusStorageManager and StaticFields before opening
 * BoardingDropActivityV2. setList swaps in new data and banner settings, then rebinds every row.
 */
package com.weltavik.zingbus.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.EventMaster;
import com.weltavik.zingbus.Utils.HitEventHelper;
import com.weltavik.zingbus.Utils.MixPanelHelper;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.Utils.ZingbusLogger;
import com.weltavik.zingbus.activity.TripSearchActivityV3;
import com.weltavik.zingbus.activityV2.BoardingDropActivityV2;
import com.weltavik.zingbus.cleverTap.CTUtility;
import com.weltavik.zingbus.singular.CreateSingularBodies;
import com.weltavik.zingbus.singular.SingularDateMethods;
import com.weltavik.zingbus.singular.SingularEvents;
import com.weltavik.zingbus.storage.NotificationStorage;
import com.weltavik.zingbus.storage.ProfileStorageManager;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.SharedPreferencesManager;
import com.weltavik.zingbus.storage.ZingbusAppStorage;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Row count is the list size plus one. Positions below arrlist.size() are trip cards, and the
 * position equal to the size is the footer.
 */
public class PartnerBusAdapterV3 extends RecyclerView.Adapter<PartnerBusAdapterV3.MyViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Public and replaced wholesale by setList. Its entries also hold per-card UI state
     * (isPhotosShow, isAmenitiesShow) that click handlers flip, so rebinds restore the toggles.
     */
    public List<BookingBuses> arrlist;
    SelectedBusStorageManager selectedBusStorageManager;
    private final ZingbusLogger logger = new ZingbusLogger();

    /**
     * Invoked only from the footer row's explore button.
     */
    ExploreClick listener;
    MixPanelHelper mixPanelHelper;
    NotificationStorage notificationStorage;
    HitEventHelper hitEventHelper;
    ZingbusAppStorage zingbusAppStorage = new ZingbusAppStorage();
    /**
     * Trip date read once in the constructor. setList does not refresh it, so every event and
     * bundle sent by this adapter carries the date from construction time.
     */
    String finalDate = "";
    /**
     * Read only when binding position 0. It is set together with titleTxt, subtitleTxt and
     * seatPrice through setList.
     */
    boolean showLaunchOfferBanner = false;
    String titleTxt = "";
    String subtitleTxt = "";
    int seatPrice = 0;
    ProfileStorageManager profileStorageManager;

    /**
     * The context must in practice be a TripSearchActivityV3, because hitTripSelectionEvent casts
     * it to that type whenever an available bus is booked.
     */
    public PartnerBusAdapterV3(Activity context, List<BookingBuses> arrlist, MixPanelHelper mixPanelHelper,
                               SelectedBusStorageManager selectedBusStorageManager, ExploreClick onExploreClick, NotificationStorage notificationStorage,
                               HitEventHelper hitEventHelper) {
        this.context = context;
        this.arrlist = arrlist;
        this.selectedBusStorageManager = selectedBusStorageManager;
        this.listener = onExploreClick;
        this.mixPanelHelper = mixPanelHelper;
        this.notificationStorage = notificationStorage;
        this.hitEventHelper = hitEventHelper;
        this.inflater = LayoutInflater.from(context);
        // Captured here rather than per bind, so all rows share one value.
        finalDate = zingbusAppStorage.getFinalDate();

        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(context);
        profileStorageManager = new ProfileStorageManager(context, sharedPreferencesManager);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // One layout serves both trip cards and the footer. onBindViewHolder switches between the
        // header and footer containers by position instead of using separate view types.
        View view = inflater.inflate(R.layout.v3_partner_bus_ride_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Each bind resets every view it touches to a known visibility, because a holder's views keep
     * whatever state an earlier bind left on them.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder mViewHolder, int position) {

        // While a holder is not recyclable, RecyclerView will not reuse it for another item. The
        // listeners, nested photo adapter and pager timer attached below therefore stay with this
        // card.
        mViewHolder.setIsRecyclable(false);

        // pos drives the banner, footer and model reads. The click handlers below capture the
        // bind-time position parameter instead.
        int pos = mViewHolder.getAbsoluteAdapterPosition();

        // Hidden first, so only the banner branch below can make it visible.
        mViewHolder.clSpecialBanner.setVisibility(View.GONE);
        // With 3 buses, getItemCount is 4: positions 0–2 take this branch and position 3 falls to
        // the footer branch.
        if (pos < arrlist.size()) {
            // The launch-offer banner appears only on the first card, and only when setList was
            // called with showLaunchOfferBanner true. seatPrice is shown as a rupee amount, e.g.
            // 499 becomes "₹499".
            if (pos == 0 && showLaunchOfferBanner) {
                mViewHolder.clSpecialBanner.setVisibility(View.VISIBLE);
                mViewHolder.offer_vp.setVisibility(View.GONE);
                mViewHolder.tvTitle.setText(titleTxt);
                mViewHolder.tvDescription.setText(subtitleTxt);
                mViewHolder.tvOfferPrice.setText("₹" + seatPrice);
            } else if (pos == 2) {
                mViewHolder.clSpecialBanner.setVisibility(View.GONE);
                mViewHolder.offer_vp.setVisibility(View.GONE);
            } else if (pos == 4) {
                mViewHolder.clSpecialBanner.setVisibility(View.GONE);
                mViewHolder.offer_vp.setVisibility(View.VISIBLE);
                setVpAdapter(mViewHolder.offer_vp);
            } else {
                mViewHolder.clSpecialBanner.setVisibility(View.GONE);
                mViewHolder.offer_vp.setVisibility(View.GONE);
            }

            mViewHolder.headerLay.setVisibility(VISIBLE);
            mViewHolder.footerLay.setVisibility(GONE);

            // Inside this branch pos < size, so get is in range.
            BookingBuses buses = arrlist.get(pos);

            if (buses.isLaunchOfferApplicable) {
                mViewHolder.clLaunchOffers.setVisibility(VISIBLE);
            } else {
                mViewHolder.clLaunchOffers.setVisibility(GONE);
            }

            // The savings line shows the raw discount, e.g. zingpassDiscount 40 gives "You are
            // saving extra ₹40 with zingprime". Zero or a negative value hides the card.
            if (buses.zingpassDiscount > 0) {
                mViewHolder.value_disable_div.setVisibility(GONE);
                mViewHolder.valueCardLayout.setVisibility(VISIBLE);

                mViewHolder.savingsTxt.setText("You are saving extra ₹" + buses.zingpassDiscount + " with zingprime");

            } else {
                mViewHolder.value_disable_div.setVisibility(GONE);
                mViewHolder.valueCardLayout.setVisibility(GONE);
            }

            mViewHolder.BusTypeTv.setText(buses.name);
            // This text may be overwritten below. When partial payment is allowed,
            // partialPaymentText replaces it, so the partial-payment branch wins when both flags
            // are set.
            if (buses.isPayAtBoardingAvailable) {
                mViewHolder.tvPayAtBus.setText(buses.payAtBoardingTitle);
            }

            if (buses.isSeaterAvailable) {
                mViewHolder.seaterIv.setVisibility(VISIBLE);
            } else {
                mViewHolder.seaterIv.setVisibility(GONE);

            }
            if (buses.isSleeperAvailable) {
                mViewHolder.sleeperIv.setVisibility(VISIBLE);
            } else {
                mViewHolder.sleeperIv.setVisibility(GONE);

            }
            if (buses.isSemiSleeperAvailable) {
                mViewHolder.semiSleeper.setVisibility(VISIBLE);
            } else {
                mViewHolder.semiSleeper.setVisibility(GONE);
            }

            String seatsAvailable = buses.seatsAvailable + " seats";
            mViewHolder.tv_seats_availability.setText(seatsAvailable);
            mViewHolder.tv_time_difference.setText(buses.timeDifference);
            mViewHolder.timeDifferenceTv1.setText(buses.timeDifference2);

            // Splitting off the last two characters and joining them again yields the original
            // string, e.g. "10:30PM" becomes "10:30P" + "M". Both times must have at least two
            // characters, or substring throws.
            String startTimeWithoutLast2Digits = buses.startTime.substring(0, buses.startTime.length() - 2);
            String endTimeWithoutLast2Digits = buses.endTime.substring(0, buses.endTime.length() - 2);
            String endTimeLastDigits = buses.endTime.substring(buses.endTime.length() - 2);
            String startTimeLastDigits = buses.startTime.substring(buses.startTime.length() - 2);
            mViewHolder.tv_trip_start_time.setText(startTimeWithoutLast2Digits + startTimeLastDigits);
            mViewHolder.tv_trip_end_time.setText(endTimeWithoutLast2Digits + endTimeLastDigits);

            // When partial payment is not allowed, the pay-at-bus strip is shown only if
            // pay-at-boarding is available. That strip reuses the title set above.
            if (buses.isPartialPaymentAllowed) {
                mViewHolder.llPayAtBus.setVisibility(VISIBLE);
                mViewHolder.tvPayAtBus.setText(buses.partialPaymentText);
            } else {
                mViewHolder.llPayAtBus.setVisibility(buses.isPayAtBoardingAvailable ? VISIBLE : GONE);
            }

            // The photo strip is built only when the bus has at least one photo. A null or empty
            // list hides the whole photo section.
            if (buses.photos != null && buses.photos.size() > 0) {

                PartnerBusPhotosAdapter adapter = new PartnerBusPhotosAdapter(context, buses.photos);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                mViewHolder.rvPhotos.setLayoutManager(layoutManager);
                mViewHolder.rvPhotos.setAdapter(adapter);
                // Coordinates horizontal swipes on the photo strip with the scrolling parent that
                // contains the cards.
                mViewHolder.rvPhotos.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                        int action = e.getAction();

                        // canScrollHorizontally uses only the sign of its argument, so 2 and -2
                        // test the two directions. When the strip cannot scroll either way, the
                        // parent is allowed to intercept moves. The listener then removes itself
                        // and returns true, claiming this gesture.
                        if (!mViewHolder.rvPhotos.canScrollHorizontally(2) && !mViewHolder.rvPhotos.canScrollHorizontally(-2)) {

                            if (action == MotionEvent.ACTION_MOVE) {
                                mViewHolder.rvPhotos.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                            mViewHolder.rvPhotos.removeOnItemTouchListener(this);
                            return true;
                        } else {
                            // If the strip can still scroll, each move asks the parent not to
                            // intercept, so horizontal drags reach the photos instead of the outer
                            // list.
                            if (action == MotionEvent.ACTION_MOVE) {
                                mViewHolder.rvPhotos.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }

                        return false;
                    }

                    @Override
                    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                    }

                    @Override
                    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                    }
                });
                mViewHolder.llPhotos.setVisibility(VISIBLE);
            } else {
                mViewHolder.llPhotos.setVisibility(GONE);
            }

            // Photos and amenities are mutually exclusive. Opening or closing photos always
            // collapses amenities and clears their flag first.
            mViewHolder.view_photos.setOnClickListener(view -> {

                hitEvents("VB Photo Clicked", buses.fromCity,
                        buses.toCity,
                        buses.brandName,
                        finalDate);

                // Uses the position captured at bind time to reach the model entry, so the toggle
                // state survives later rebinds of this card.
                mViewHolder.ll_amenities.setVisibility(GONE);
                mViewHolder.dividerLast.setVisibility(GONE);
                arrlist.get(position).isAmenitiesShow = false;
                mViewHolder.amenities.setText(context.getString(R.string.view_amenities));


                // Flips isPhotosShow and switches the strip's visibility and the link label to
                // match. The label offers the opposite action, "hide" while photos show.
                if (arrlist.get(position).isPhotosShow) {
                    arrlist.get(position).isPhotosShow = !arrlist.get(position).isPhotosShow;
                    mViewHolder.rvPhotos.setVisibility(GONE);
                    mViewHolder.view_photos.setText(context.getString(R.string.show_bus_photos));
                } else {
                    arrlist.get(position).isPhotosShow = !arrlist.get(position).isPhotosShow;
                    mViewHolder.rvPhotos.setVisibility(VISIBLE);
                    mViewHolder.view_photos.setText(context.getString(R.string.hide_bus_photos));
                }
            });

            // Disabled by canHighLightItems for buses that are not available. handleBookNow also
            // checks the status again before storing anything.
            mViewHolder.constraintLayout.setOnClickListener(view -> {
                UsedMethods.setHepticFiedBack(view);
                handleBookNow(buses, pos);
            });

            // Mirror of the photo toggle. Opening amenities closes photos and resets their flag.
            mViewHolder.amenities.setOnClickListener(v -> {
                hitEvents("VB Amenities Clicked", buses.fromCity,
                        buses.toCity,
                        buses.brandName,
                        finalDate);

                // Photos are closed unconditionally, even when this tap collapses amenities.
                arrlist.get(position).isPhotosShow = false;
                mViewHolder.rvPhotos.setVisibility(GONE);
                mViewHolder.view_photos.setText(context.getString(R.string.show_bus_photos));

                if (arrlist.get(position).isAmenitiesShow) {
                    mViewHolder.ll_amenities.setVisibility(GONE);
                    mViewHolder.dividerLast.setVisibility(GONE);
                    mViewHolder.amenities.setText(context.getString(R.string.view_amenities));
                } else {
                    mViewHolder.amenities.setText(context.getString(R.string.hide_amenities));
                    mViewHolder.ll_amenities.setVisibility(VISIBLE);
                    mViewHolder.dividerLast.setVisibility(GONE);
                }
                // Flipped after the views are updated, so each branch above reads the state from
                // before the tap.
                arrlist.get(position).isAmenitiesShow = !arrlist.get(position).isAmenitiesShow;

            });


            // Restores the amenity section from the model on every bind. canHighLightItems may
            // override this for buses that are not available.
            if (arrlist.get(pos).isAmenitiesShow) {
                mViewHolder.ll_amenities.setVisibility(VISIBLE);
                mViewHolder.dividerLast.setVisibility(GONE);
                mViewHolder.amenities.setText(context.getString(R.string.hide_amenities));
            } else {
                mViewHolder.ll_amenities.setVisibility(GONE);
                mViewHolder.dividerLast.setVisibility(GONE);
                mViewHolder.amenities.setText(context.getString(R.string.view_amenities));
            }

            // Runs after the seat text and amenities are set, so its greyed-out overrides (e.g. "0
            // seats") take effect for buses that are not available.
            canHighLightItems(mViewHolder, buses);

            // All price views start hidden. Exactly one of the branches below then decides which
            // ones show.
            mViewHolder.tvDiscountPercent.setVisibility(GONE);
            mViewHolder.tv_discount_price.setVisibility(GONE);
            mViewHolder.tvOriginalPrice.setVisibility(GONE);
            mViewHolder.tv_trip_min_fare.setVisibility(GONE);
            mViewHolder.tv_coupon.setVisibility(GONE);
            mViewHolder.appliedCouponIcon.setVisibility(GONE);
            // With a discount, the saving is computed as gstFare minus discountFare, e.g. 800 and
            // 650 give "₹ 150 Off". The discounted price shows beside the struck-through full
            // fare. Without a discount, only gstFare shows, as the minimum fare.
            if (buses.discountPercentage > 0) {
                mViewHolder.tvDiscountPercent.setVisibility(VISIBLE);
                String percent = "₹ " + (buses.gstFare - buses.discountFare) + " Off";
                mViewHolder.tvDiscountPercent.setText(percent);
                mViewHolder.tv_discount_price.setText("₹" + buses.discountFare);
                mViewHolder.tvOriginalPrice.setText("₹" + buses.gstFare);
                mViewHolder.tv_discount_price.setVisibility(VISIBLE);
                mViewHolder.tvOriginalPrice.setVisibility(VISIBLE);
                mViewHolder.tv_trip_min_fare.setVisibility(GONE);
                mViewHolder.tv_coupon.setVisibility(VISIBLE);
                mViewHolder.appliedCouponIcon.setVisibility(VISIBLE);
            } else {
                mViewHolder.tvDiscountPercent.setVisibility(GONE);
                mViewHolder.tv_trip_min_fare.setVisibility(VISIBLE);
                mViewHolder.tv_trip_min_fare.setText("₹" + buses.gstFare);
                mViewHolder.tv_discount_price.setVisibility(GONE);
                mViewHolder.tvOriginalPrice.setVisibility(GONE);
                mViewHolder.tv_coupon.setVisibility(GONE);
            }
            // The strike-through is OR-ed into the existing paint flags, so repeated binds keep
            // the flag set without clearing the others.
            mViewHolder.tvOriginalPrice.setPaintFlags(mViewHolder.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            // Footer row: the card body is hidden and the explore button forwards to the listener
            // supplied at construction.
            mViewHolder.offer_vp.setVisibility(GONE);
            mViewHolder.headerLay.setVisibility(GONE);
            mViewHolder.footerLay.setVisibility(VISIBLE);
            mViewHolder.explorePartnerBtn.setOnClickListener(view -> listener.onExploreClick());
        }
    }

    /**
     * Builds the event payload by chaining addKeyForEvents. Each call's returned EventMaster feeds
     * the next, and the final one is sent under eventName with city, date and bus name keys.
     */
    private void hitEvents(String eventName, String fromCity, String toCity, String brandName, String finalDate) {
        EventMaster eventMaster = new EventMaster();
        EventMaster eventMaster1 = hitEventHelper.addKeyForEvents(eventMaster, "from_city", fromCity);
        EventMaster eventMaster2 = hitEventHelper.addKeyForEvents(eventMaster1, "to_city", toCity);
        EventMaster eventMaster3 = hitEventHelper.addKeyForEvents(eventMaster2, "trip_date", finalDate);
        EventMaster eventMaster4 = hitEventHelper.addKeyForEvents(eventMaster3, "bus_name", brandName);
        hitEventHelper.hitEvent(eventName, eventMaster4);

    }

    /**
     * Callback for the footer's explore button. The adapter holds exactly one, passed in the
     * constructor.
     */
    public interface ExploreClick {
        void onExploreClick();
    }


    /**
     * The extra row is the footer. A null or empty list gives zero rows, so no footer appears
     * without trips.
     */
    @Override
    public int getItemCount() {
        if (arrlist != null && arrlist.size() > 0)
            return arrlist.size() + 1;
        return 0;
    }

    /**
     * Holds lookups for both the trip-card views and the footer views of the shared layout. All
     * ids are resolved once, when the holder is created.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        ConstraintLayout clSpecialBanner, headerLay, footerLay, constraintLayout, clTag, discount_lay, valueCard, valueCardLayout, llPhotos;
        ConstraintLayout clLaunchOffers;
        LinearLayout top_bar, ll_amenities, llPayAtBus;
        RecyclerView rvPhotos;
        ViewPager2 offer_vp;
        TextView tvTitle, tvDescription, tvOfferPrice, seaterIv, sleeperIv, semiSleeper, BusTypeTv, amenities, seatTypeTv, tvOriginalPrice, view_photos, tv_trip_start_time, tv_time_difference, tv_trip_end_time, tv_discount_price, tv_coupon, timeDifferenceTv1, tv_seats_availability, statusTextView, savingsTxt, tvDiscountPercent, tv_trip_min_fare, tvPayAtBus;
        ImageView smallPassIc, valueCardBg, appliedCouponIcon;
        View dividerLast, value_disable_div;
        Button bookNowBtn, explorePartnerBtn;
        LinearLayout ll_clickable_items;

        /**
         * Several fields are bound to ids whose names differ from the field, e.g. tv_coupon to
         * tvAppliedCouponName and amenities to tv_amenities.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;

            offer_vp = itemView.findViewById(R.id.offer_vp);
            explorePartnerBtn = itemView.findViewById(R.id.explore_partner_bus);
            headerLay = itemView.findViewById(R.id.header);
            footerLay = itemView.findViewById(R.id.footer);
            constraintLayout = itemView.findViewById(R.id.constraintLayout);
            top_bar = itemView.findViewById(R.id.top_bar);
            clTag = itemView.findViewById(R.id.clTag);
            llPayAtBus = itemView.findViewById(R.id.llPayAtBus);
            tvPayAtBus = itemView.findViewById(R.id.tvPayAtBus);
            BusTypeTv = itemView.findViewById(R.id.BusTypeTv);
            view_photos = itemView.findViewById(R.id.view_photos);
            bookNowBtn = itemView.findViewById(R.id.bookNowBtn);
            discount_lay = itemView.findViewById(R.id.discount_lay);
            tv_discount_price = itemView.findViewById(R.id.tv_discount_price);
            tv_trip_min_fare = itemView.findViewById(R.id.tv_trip_min_fare);
            tvOriginalPrice = itemView.findViewById(R.id.tvOriginalPrice);
            tv_coupon = itemView.findViewById(R.id.tvAppliedCouponName);
            appliedCouponIcon = itemView.findViewById(R.id.appliedCouponIcon);
            valueCard = itemView.findViewById(R.id.value_card_div_lay);
            valueCardBg = itemView.findViewById(R.id.valueCardBg);
            smallPassIc = itemView.findViewById(R.id.smallPassIc);
            statusTextView = itemView.findViewById(R.id.statusTextView);
            savingsTxt = itemView.findViewById(R.id.savingsTxt);
            amenities = itemView.findViewById(R.id.tv_amenities);
            ll_amenities = itemView.findViewById(R.id.ll_amenities);
            dividerLast = itemView.findViewById(R.id.divider2);
            value_disable_div = itemView.findViewById(R.id.value_disable_div);
            valueCardLayout = itemView.findViewById(R.id.zing_value_card_active);
            tv_trip_start_time = itemView.findViewById(R.id.tv_trip_start_time);
            tv_time_difference = itemView.findViewById(R.id.tv_time_difference);
            tv_trip_end_time = itemView.findViewById(R.id.tv_trip_end_time);
            timeDifferenceTv1 = itemView.findViewById(R.id.tv_time_difference1);
            tv_seats_availability = itemView.findViewById(R.id.tv_seats_availability);
            ll_clickable_items = itemView.findViewById(R.id.ll_clickable_items);
            seaterIv = itemView.findViewById(R.id.seaterIv);
            sleeperIv = itemView.findViewById(R.id.sleeperIv);
            semiSleeper = itemView.findViewById(R.id.semiSleeper);
            seatTypeTv = itemView.findViewById(R.id.seatTypeTv);
            rvPhotos = itemView.findViewById(R.id.rvPhotos);
            tvDiscountPercent = itemView.findViewById(R.id.tvDiscountPercent);
            llPhotos = itemView.findViewById(R.id.llPhotos);
            clSpecialBanner = itemView.findViewById(R.id.clSpecialBanner);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvOfferPrice = itemView.findViewById(R.id.tvOfferPrice);
            clLaunchOffers = itemView.findViewById(R.id.clLaunchOffers);
        }
    }


    /**
     * Always logs selection analytics. Only when busStatus equals "available" (ignoring case) does
     * it store the bus, set StaticFields and open the boarding and drop screen. For any other
     * status it stops after analytics.
     */
    public void handleBookNow(BookingBuses buses, int pos) {

        // Set before the bundles are built, because the analytics below read the service and
        // connection names back from StaticFields.
        StaticFields.setServiceName(buses.serviceName);
        StaticFields.setConnectionName(buses.fromCity + " - " + buses.toCity);

        try {

            Bundle bundle = new Bundle();
            bundle.putString("from_city", buses.fromCity);
            bundle.putString("to_city", buses.toCity);
            // getStartmillies is read here before setStartmillies runs further down, so this
            // carries whatever value StaticFields held before this tap.
            bundle.putDouble("departure_time", StaticFields.getStartmillies());
            bundle.putString("trip_date", finalDate);
            bundle.putString("bus_type", buses.type);
            bundle.putString("service_name", StaticFields.getServiceName());
            bundle.putString("connection_name", StaticFields.getConnectionName());
            FirebaseAnalytics.getInstance(context).logEvent("select_trip", bundle);


            Bundle bundle2 = new Bundle();
            bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, buses.id);
            // The item name comes from StaticFields' booking cities, not from this bus's fromCity
            // and toCity.
            bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, StaticFields.getBOOKING_fromCity() + " - " + StaticFields.getBOOKING_toCity());
            bundle2.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, finalDate);

            if (buses.isAc) {
                bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "AC");
            } else {
                bundle2.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Non AC");
            }
            bundle2.putString(FirebaseAnalytics.Param.ITEM_BRAND, buses.type);
            bundle2.putDouble(FirebaseAnalytics.Param.PRICE, buses.discountFare);
            bundle2.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
            // The analytics index is one-based, so the first card (pos 0) logs 1.
            bundle2.putLong(FirebaseAnalytics.Param.INDEX, pos + 1);

            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle2);

            mixPanelHelper.trip_selected(buses.fromCity, buses.toCity, StaticFields.getServiceName(), finalDate, buses.type, buses.isZingbus, false, "MARKETPLACE"+ ">", buses.fromCityId, buses.toCityId, false, false);

        } catch (Exception e) {
            // Analytics failures are only logged. They never prevent the booking path below.
            logger.errorLog(e.toString());
        }

        // Every status other than "available" skips the selection, including "soldout" and the
        // departed case shown by canHighLightItems.
        if (buses.busStatus.equalsIgnoreCase("available")) {
            selectedBusStorageManager.storeSelectedBusObject(buses);
            StaticFields.setCOPYCOUPON(buses.couponCode);
            StaticFields.setStartmillies(buses.startTimeInMills);
            StaticFields.setUseZingcash(buses.useZingCash);
            StaticFields.setBOOKING_tripId(buses.id);
            StaticFields.setBOOKING_scheduleId(buses.scheduleId);
            StaticFields.setIsVirtual(buses.isVirtualTrip);

            //hit trip selection event
            hitTripSelectionEvent(buses);

            try {
                Map<String, Object> clevertapMap = new HashMap<>();
                clevertapMap.put("view_from", "Trip Screen");
                clevertapMap.put("mobile_number", profileStorageManager.getMobileNumber());
                clevertapMap.put("from_city", buses.fromCity);
                clevertapMap.put("to_city", buses.toCity);
                // The trip date is converted from the finalDate string to milliseconds and wrapped
                // in a Date for this event map.
                clevertapMap.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));
                clevertapMap.put("price", buses.discountFare);
                clevertapMap.put("arrival_time", buses.endTime);
                clevertapMap.put("departure_time", buses.startTime);
                clevertapMap.put("date", finalDate);
                clevertapMap.put("from_city_id", buses.fromCityId);
                clevertapMap.put("to_city_id", buses.toCityId);
                clevertapMap.put("inventory_type","valueBus");
                CTUtility.hitEvent("Trip Selected", clevertapMap);
            } catch (Exception e) {
                logger.errorLog(e.toString());
            }

            // The intent carries no extras. All selection data set in this method is held in
            // selectedBusStorageManager and StaticFields.
            Intent intent = new Intent(context, BoardingDropActivityV2.class);

            SingularEvents.hitSingularEvent("trip_select", CreateSingularBodies.createTripSelect(
                    SingularDateMethods.getDepartureArrivalDateFromMillies(buses.startTimeInMillscity),
                    SingularDateMethods.getDepartureArrivalDateFromMillies(buses.endTimeInMills),
                    buses.toCity,
                    buses.serviceName,
                    buses.serviceId,
                    StaticFields.getConnectionName(),
                    SingularDateMethods.getTripDate(finalDate),
                    SingularDateMethods.getTripDateFromMillies(buses.endTimeInMills),
                    buses.gstFare + ""));

            // NOTHING ends up true only when ZingCash is off and there is no coupon code (null or
            // empty). With ZingCash on it is always false, whatever the coupon.
            if (buses.useZingCash) {
                StaticFields.setNOTHING(false);
            } else StaticFields.setNOTHING(buses.couponCode == null || buses.couponCode.isEmpty());

            // Started last, after every stored value and event above is in place.
            context.startActivity(intent);
        }

    }

    /**
     * The event's from, to and date values come from the hosting TripSearchActivityV3, not from
     * the bus. The cast throws ClassCastException if the adapter was built with another Activity.
     */
    private void hitTripSelectionEvent(BookingBuses buses) {
        if (context != null) {
            String from = ((TripSearchActivityV3) context).finalFromCitySelected.value;
            String to = ((TripSearchActivityV3) context).finalToCitySelected.value;
            String date = ((TripSearchActivityV3) context).finalDate;
            // This local helper shadows the field passed in the constructor, so this event goes
            // through a newly created HitEventHelper.
            HitEventHelper hitEventHelper = new HitEventHelper();
            EventMaster eventMaster = new EventMaster();
            EventMaster eventMaster2 = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), HitEventHelper.getTripSelectionScreen());
            EventMaster eventMaster3 = hitEventHelper.addKeyForEvents(eventMaster2, "from_city", from);
            EventMaster eventMaster4 = hitEventHelper.addKeyForEvents(eventMaster3, "to_city", to);
            EventMaster eventMaster5 = hitEventHelper.addKeyForEvents(eventMaster4, "trip_date", date);
            EventMaster eventMaster6 = hitEventHelper.addKeyForEvents(eventMaster5, "bus_type", buses.type);
            EventMaster eventMaster7 = hitEventHelper.addKeyForEvents(eventMaster6, "service_name", buses.serviceName);
            EventMaster eventMaster8 = hitEventHelper.addKeyForEvents(eventMaster7, "connection_name", StaticFields.getConnectionName());
            hitEventHelper.hitEvent("vb_trip_select", eventMaster8);

            try {
                Bundle params = new Bundle();
                params.putString("from_city", from);
                params.putString("to_city", to);
                params.putString("trip_date", date);
                params.putString("bus_type", buses.type);
                params.putString("service_name", buses.serviceName);
                params.putString("connection_name", StaticFields.getConnectionName());
                FirebaseAnalytics.getInstance(context).logEvent("vb_trip_select", params);
            } catch (Exception e) {
                logger.errorLog(e.toString());
            }
        }
    }

    /**
     * Applies one of two styles by busStatus. It must run after the seat count and amenity state
     * are bound, because the unavailable branch overwrites them.
     */
    public void canHighLightItems(MyViewHolder viewHolder, BookingBuses buses) {

        // The coupon icon tint is set the same way in both branches.
        viewHolder.appliedCouponIcon.setImageTintList(ContextCompat.getColorStateList(context, R.color.green3));

        // Available cards get green links, normal text colours and a visible discount area. The
        // amenity section follows the model's isAmenitiesShow.
        if (buses.busStatus.equalsIgnoreCase("available")) {
            viewHolder.amenities.setTextColor(ContextCompat.getColor(context, R.color.green7));
            viewHolder.view_photos.setTextColor(ContextCompat.getColor(context, R.color.green7));
            viewHolder.BusTypeTv.setTextColor(ContextCompat.getColor(context, R.color.CheckoutGray));
            viewHolder.tvOriginalPrice.setPaintFlags(viewHolder.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.bookNowBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green7));
            viewHolder.statusTextView.setVisibility(GONE);
            viewHolder.discount_lay.setVisibility(VISIBLE);
            viewHolder.dividerLast.setVisibility(GONE);
            viewHolder.ll_amenities.setVisibility(buses.isAmenitiesShow ? VISIBLE : GONE);
            viewHolder.tv_trip_start_time.setTextColor(ContextCompat.getColor(context, R.color.text));
            viewHolder.tv_trip_end_time.setTextColor(ContextCompat.getColor(context, R.color.text));
            viewHolder.tv_time_difference.setTextColor(ContextCompat.getColor(context, R.color.text));
            viewHolder.seatTypeTv.setTextColor(ContextCompat.getColor(context, R.color.text));
        } else {

            viewHolder.seatTypeTv.setTextColor(ContextCompat.getColor(context, R.color.grey5));
            // Overrides the real seatsAvailable text set earlier in onBindViewHolder.
            viewHolder.tv_seats_availability.setText("0 seats");
            viewHolder.tv_seats_availability.setTextColor(ContextCompat.getColor(context, R.color.Gray_3));
            viewHolder.tv_seats_availability.setBackground(ContextCompat.getDrawable(context, R.drawable.v3_seats_disabled_bg));
            viewHolder.amenities.setTextColor(ContextCompat.getColor(context, R.color.grey5));
            viewHolder.view_photos.setTextColor(ContextCompat.getColor(context, R.color.grey5));
            viewHolder.BusTypeTv.setTextColor(ContextCompat.getColor(context, R.color.grey5));
            viewHolder.tv_discount_price.setTextColor(ContextCompat.getColor(context, R.color.grey5));
            viewHolder.tvOriginalPrice.setTextColor(ContextCompat.getColor(context, R.color.grey5));
            viewHolder.tvOriginalPrice.setPaintFlags(viewHolder.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.llPayAtBus.setBackground(ContextCompat.getDrawable(context, R.drawable.v3_pay_at_bus_grey));
            viewHolder.bookNowBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.grey5));
            viewHolder.tv_trip_start_time.setTextColor(ContextCompat.getColor(context, R.color.grey5));
            viewHolder.tv_trip_end_time.setTextColor(ContextCompat.getColor(context, R.color.grey5));
            viewHolder.tv_time_difference.setTextColor(ContextCompat.getColor(context, R.color.grey5));
            // Disabling the card container stops its click listener from firing, so handleBookNow
            // is not reached by tapping it. Photos are disabled too, and the amenity and photo
            // links are hidden.
            viewHolder.constraintLayout.setEnabled(false);
            viewHolder.view_photos.setEnabled(false);
            viewHolder.statusTextView.setVisibility(VISIBLE);
            viewHolder.ll_clickable_items.setVisibility(GONE);
            viewHolder.dividerLast.setVisibility(GONE);
            viewHolder.ll_amenities.setVisibility(GONE);

            // Only greys out the value card when there is a ZingPass discount to show.
            if (buses.zingpassDiscount > 0) {

                viewHolder.valueCard.setVisibility(VISIBLE);
                viewHolder.valueCardBg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.v3_zing_value_card_bg_grey));
                viewHolder.smallPassIc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.v3_zing_small_pass_grey));
                viewHolder.savingsTxt.setTextColor(ContextCompat.getColor(context, R.color.grey5));
            }
            // Any non-available status other than "soldout" (case-insensitive) is labelled
            // "DEPARTED".
            if (buses.busStatus.equalsIgnoreCase("soldout"))
                viewHolder.statusTextView.setText("SOLD OUT");
            else viewHolder.statusTextView.setText("DEPARTED");
        }

    }

    /**
     * Gives the pager a new adapter each time and starts its auto-rotation. It is called on every
     * bind of position 4.
     */
    public void setVpAdapter(ViewPager2 viewPager) {
        VbTripOfferVPAdapter adapter = new VbTripOfferVPAdapter(context);
        viewPager.setAdapter(adapter);
        setPartnerViewPagerAnimation(viewPager);
    }

    /**
     * Alternates the pager between pages 0 and 1 every five seconds, first flip after five
     * seconds. If the current page is anything other than 0, the next flip goes to page 0.
     */
    public void setPartnerViewPagerAnimation(ViewPager2 viewPager) {
        // The no-argument Handler binds to the calling thread's looper. Called from
        // onBindViewHolder, that is the UI thread, where the page changes must run.
        final Handler handler = new Handler();
        final Runnable partnerBannerTimeCounter = () -> {
            if (viewPager.getCurrentItem() == 0) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
        };
        // Timer tasks run on the Timer's background thread, so they only post the flip to the
        // handler and never touch the pager themselves.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(partnerBannerTimeCounter);
            }
        };
        Timer timer = new Timer();
        // Delay and period are both 5000 ms.
        timer.schedule(timerTask, 5000, 5000);
        // The timer stops while the pager is off the window and starts again when it is back.
        viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            // Starts as the timer created above, so the first attach sees it non-null and does not
            // start a second one.
            Timer running = timer;

            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
                // Guards against stacking timers: a new Timer is created only after a detach has
                // cancelled and cleared the previous one.
                if (running != null) return;
                running = new Timer();
                running.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(partnerBannerTimeCounter);
                    }
                }, 5000, 5000);
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View v) {
                // Cancelling stops future flips. Clearing the reference lets the next attach
                // create a fresh timer, since a cancelled Timer cannot be scheduled again.
                running.cancel();
                running = null;
            }
        });
    }

    /**
     * Replaces the list reference and the launch-banner settings together, then rebinds
     * everything. Banner text and price are read only when position 0 is bound.
     */
    public void setList(List<BookingBuses> busListResponse, boolean showLaunchOfferBanner, String titleTxt, String subtitleTxt, int seatPrice) {

        this.arrlist = busListResponse;

        this.showLaunchOfferBanner = showLaunchOfferBanner;
        this.titleTxt = titleTxt;
        this.subtitleTxt = subtitleTxt;
        this.seatPrice = seatPrice;
        // A full refresh recomputes the row count, including the footer, and rebinds every visible
        // card and pager.
        notifyDataSetChanged();
    }

}
