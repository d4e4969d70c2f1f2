/*
 * Binds a list of BookingBuses into trip cards for a RecyclerView, with one extra footer row after
 * the last trip. It places promotional banners at fixed list positions, chosen by countMax, the
 * route-pass and early-access flags, and stored zing-pass and free-return settings. Each card
 * shows times, seats, fares, discount badges and tag icons, and it dims trips whose busStatus is
 * not available. View-details and book taps on regular trips record the bus and intent in
 * selectedBus, showBottomSheet and isWaitingLounge, then request trip-detail data; getApiData and
 * getApiError use those fields either to show a bottom sheet through AmenitiesClick or to store
 * the trip and open BoardingDropActivityV2. Coupon taps fetch terms over Volley and show them in
 * an offer dialog.
 */
package com.weltavik.zingbus.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses;
import com.weltavik.zingbus.Model.FreeReturnTicketBannerResponse;
import com.weltavik.zingbus.Model.HomeInstaStoriesListModel;
import com.weltavik.zingbus.Model.StorySection;
import com.weltavik.zingbus.Model.Termncondition;
import com.weltavik.zingbus.Model.Timeline;
import com.weltavik.zingbus.Model.tripDetailsBottomSheet.TripDetailsBottomSheetResponse;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.NetworkConnect.ArgumentData;
import com.weltavik.zingbus.Parse.TripDetailsBottomSheetParser;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.EventMaster;
import com.weltavik.zingbus.Utils.FirebaseHelper;
import com.weltavik.zingbus.Utils.HitEventHelper;
import com.weltavik.zingbus.Utils.MixPanelHelper;
import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.Utils.ZingbusLogger;
import com.weltavik.zingbus.Utils.ZingbusProgressHelper;
import com.weltavik.zingbus.activity.DetailActivity;
import com.weltavik.zingbus.activity.HomeStoriesViewActivity;
import com.weltavik.zingbus.activity.TripSearchActivityV3;
import com.weltavik.zingbus.activityV2.BoardingDropActivityV2;
import com.weltavik.zingbus.api.controller.ZingbusApiController;
import com.weltavik.zingbus.cleverTap.CTUtility;
import com.weltavik.zingbus.databinding.ZingbusTripCardBinding;
import com.weltavik.zingbus.extensions.CustomExtensionsKt;
import com.weltavik.zingbus.singular.CreateSingularBodies;
import com.weltavik.zingbus.singular.SingularDateMethods;
import com.weltavik.zingbus.singular.SingularEvents;
import com.weltavik.zingbus.storage.NotificationStorage;
import com.weltavik.zingbus.storage.ProfileStorageManager;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.SharedPreferencesManager;
import com.weltavik.zingbus.storage.StoriesStorage;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.storage.ZingbusOfferingsStorage;
import com.weltavik.zingbus.zingFirst.PrimeBannerClicked;
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiResponse so that the trip-detail request started in hitAllAmenitiesApi reports
 * back to getApiData or getApiError on this same instance. The fields selectedBus, showBottomSheet
 * and isWaitingLounge carry the intent of the tap across that round trip, so they must be set
 * before each request is sent.
 */
public class BookingGetTripAdapterV3 extends RecyclerView.Adapter<BookingGetTripAdapterV3.MyViewHolder> implements ApiResponse {
    private final LayoutInflater inflater;
    ZingbusAppStorage zingbusAppStorage;
    ZingFirstStorage zingFirstStorage;
    NotificationStorage notificationStorage;
    SelectedBusStorageManager selectedBusStorageManager;
    /**
     * Trip rows, public and replaced by setList. The position equal to arrlist.size() is the
     * footer row that getItemCount adds, so every bind compares pos with this size before reading
     * an element.
     */
    public List<BookingBuses> arrlist;
    private final Context context;
    /**
     * When above zero, onBindViewHolder uses the layout with the logo at position 0, the max
     * banner at 2, the refund banner at 5 and the cheaper-fare banner at 8. At zero or below, the
     * route-pass, early-access or zing-pass layout is used instead. setList replaces it along with
     * the list.
     */
    private int countMax;
    ProfileStorageManager profileStorageManager;
    Activity activity;
    TermnConditionAdapter termnConditionAdapter;
    ZingbusProgressHelper zingbusProgressHelper;


    /**
     * Filled by the termAndCondition response handler and then handed to the TermnConditionAdapter
     * built in showDialog. Each response clears it first, so a dialog lists only the sentences of
     * the last fetched offer.
     */
    ArrayList<Termncondition> termnconditionArrayList = new ArrayList<>();
    /**
     * Read by onBindViewHolder to find a change-point station and by setTimeline to fill the
     * timeline dialog. When it is empty, the change-point search leaves its index at 0 and no
     * station images come from it.
     */
    ArrayList<Timeline> timelineList = new ArrayList<>();
    TextView tv_offer_heading;
    TextView tv_offer_heading_des;
    /**
     * Trip date read once from ZingbusAppStorage in the constructor. It is sent as trip_date in
     * events, converted to a Date for the event maps and passed to the trip-detail request.
     */
    String finalDate;
    /**
     * True while the terms section of the offer dialog is collapsed. showDialog resets it to true,
     * so every dialog opens collapsed whatever state the previous one was left in.
     */
    boolean tncboolean;
    /**
     * -1 means no card is selected. The view-details handler compares it with the card position,
     * and every handler in this class that writes it sets -1.
     */
    int amenitiesSelectedPos = -1;
    MixPanelHelper mixPanelHelper;
    /**
     * The bus whose tap started the pending trip-detail request. getApiData and getApiError read
     * its fields without a null check, so it has to be assigned before hitAllAmenitiesApi runs.
     */
    BookingBuses selectedBus;
    /**
     * True when the pending request should end in a bottom sheet (view-details or waiting-lounge
     * tap). False when it should go straight to boarding (book tap on a regular trip). getApiData
     * clears it once the sheet is shown.
     */
    boolean showBottomSheet = false;
    /**
     * Passed to hitWaitingLoungeBottomSheet to say which sheet was asked for. The waiting-lounge
     * tag sets it to true and view details sets it to false.
     */
    boolean isWaitingLounge = false;
    AmenitiesClick amenitiesClick;
    PrimeBannerClicked primeBannerClicked;
    boolean isShowLastMinuteOfferBanner = false;
    /**
     * Set by the constructor and the setters. In the zing-pass layout this flag, ORed with the
     * stored free-return flag, decides whether a free-return banner takes a slot and moves the
     * refund and cheaper-fare slots down.
     */
    boolean isShowFreeReturnTicketBanner = false;
    /**
     * When true and countMax is not above zero, the route-pass layout is used, with the route-pass
     * banner at position 0.
     */
    public boolean isShowRoutePass = false;
    /**
     * Overwritten from selectedBusStorageManager at the start of every bind, so the constructor
     * value and setIsEac only hold until the next bind.
     */
    public boolean isEac = false;
    /**
     * The imgCopy handler copies and logs this field. The variables named code in the free-return
     * banner branch are separate locals and do not change it.
     */
    String code = "";
    private RequestQueue requestQueue;

    private final ZingbusLogger logger = new ZingbusLogger();

    /**
     * The context must be the TripSearchActivityV3 that hosts the list, because the copy handler,
     * hitEvent and hitTripSelectionEvent cast it to that class. The list reference is stored as
     * given, not copied.
     */
    public BookingGetTripAdapterV3(Activity context, List<BookingBuses> arrlist, MixPanelHelper mixPanelHelper, AmenitiesClick amenitiesClick,
                                   SelectedBusStorageManager selectedBusStorageManager, NotificationStorage notificationStorage,
                                   PrimeBannerClicked primeBannerClicked, boolean isShowLastMinuteOfferBanner,
                                   boolean isShowFreeReturnTicketBanner, int countMax, boolean isShowRoutePass, boolean isEac) {
        this.context = context;
        this.arrlist = arrlist;
        this.countMax = countMax;
        this.mixPanelHelper = mixPanelHelper;
        this.amenitiesClick = amenitiesClick;
        this.selectedBusStorageManager = selectedBusStorageManager;
        this.notificationStorage = notificationStorage;
        this.primeBannerClicked = primeBannerClicked;
        inflater = LayoutInflater.from(context);
        zingbusAppStorage = new ZingbusAppStorage();
        zingFirstStorage = new ZingFirstStorage();
        // Read once here, so the adapter does not see a date stored later until a new adapter is
        // built.
        finalDate = zingbusAppStorage.getFinalDate();
        // The ProfileStorageManager built here supplies the mobile_number value that is added to
        // every banner and Trip Selected event map.
        SharedPreferencesManager manager = SharedPreferencesManager.getInstance(context);
        profileStorageManager = new ProfileStorageManager(context,manager);
        zingbusProgressHelper = new ZingbusProgressHelper();
        this.isShowLastMinuteOfferBanner = isShowLastMinuteOfferBanner;
        this.isShowFreeReturnTicketBanner = isShowFreeReturnTicketBanner;
        this.isShowRoutePass = isShowRoutePass;
        this.isEac = isEac;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through DataBindingUtil so MyViewHolder can take every view from the generated
        // binding. attachToRoot is false because RecyclerView attaches the item view itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        ZingbusTripCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.zingbus_trip_card, parent, false);
        return new MyViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder mViewHolder, @SuppressLint("RecyclerView") final int position) {
        // Marks the holder as not recyclable, so RecyclerView keeps it out of the recycled pool
        // while this flag is set.
        mViewHolder.setIsRecyclable(false);
        // The position is read from the holder and captured by the click lambdas below. The
        // analytics index is pos + 1, so the first card is logged as 1.
        final int pos = mViewHolder.getAbsoluteAdapterPosition();
        // Refreshed from storage on every bind, replacing any value given by the constructor or
        // setIsEac.
        isEac = selectedBusStorageManager.getIsEarlyAccessCardApplicableOnRoute();
        // Every banner starts hidden, and the position rules below then turn on at most one of
        // them for this card. Without this, a rebound holder could keep a banner from its previous
        // position.
        mViewHolder.clMaxBanner.setVisibility(View.GONE);
        mViewHolder.clAssuredTrips.setVisibility(View.GONE);
        mViewHolder.clZingbusMaxxlogo.setVisibility(View.GONE);
        mViewHolder.clReturnBanner.setVisibility(View.GONE);
        mViewHolder.clRoutePass.setVisibility(View.GONE);
        mViewHolder.llEacPrime.setVisibility(View.GONE);
        mViewHolder.clEacNotActive.setVisibility(View.GONE);
        mViewHolder.clEacActive.setVisibility(View.GONE);
        // These banners get click handlers with empty bodies. A tap on them does nothing, and each
        // bind replaces any handler set earlier.
        mViewHolder.clZingbusMaxxlogo.setOnClickListener(v -> {
        });
        mViewHolder.clEacNotActive.setOnClickListener(v->{
        });
        mViewHolder.clEacActive.setOnClickListener(v -> {
        });
        mViewHolder.clReturnBanner.setOnClickListener(v -> {
        });
        mViewHolder.clFreeReturnTicket.setOnClickListener(v -> {

        });
        mViewHolder.clFreeReturnTicketDown.setOnClickListener(v -> {

        });
        mViewHolder.clCheaperFare.setOnClickListener(v -> {
        });
        // Opens the story viewer at the story whose id equals getHomeStoryId, ignoring case. If
        // several ids match, the last one wins. Nothing happens when the section list is null or
        // no id matches.
        mViewHolder.clMaxBanner.setOnClickListener(v -> {
            StoriesStorage storiesManager = new StoriesStorage();
            HomeInstaStoriesListModel homeStoriesApiResponse = storiesManager.getHomeInstaStories();
            String selectedStoryId = "";
            if (homeStoriesApiResponse.getStorySectionlist() != null) {
                ArrayList<StorySection> homeStoriesMap = homeStoriesApiResponse.getStorySectionlist();
                for (int i = 0; i <homeStoriesMap.size() ; i++) {
                    if(homeStoriesMap.get(i).getId().equalsIgnoreCase(storiesManager.getHomeStoryId())){
                        selectedStoryId = homeStoriesMap.get(i).getId();
                    }
                }

                // An empty selectedStoryId means the loop found no match, so no activity is
                // started.
                if(!selectedStoryId.equalsIgnoreCase("")){
                    Bundle bundle = new Bundle();
                    Intent i = new Intent(context, HomeStoriesViewActivity.class);
                    // The whole story list goes into the bundle along with the selected id, so the
                    // viewer receives every story and the one to open first.
                    bundle.putParcelableArrayList("storylist",homeStoriesMap);
                    bundle.putString("id",selectedStoryId);
                    i.putExtras(bundle);
                    context.startActivity(i);
                }
            }

        });

        // Read once per bind. In the zing-pass layout it counts the same as
        // isShowFreeReturnTicketBanner when banner positions are chosen.
        boolean showFreeReturnBanner = zingFirstStorage.getShowFreeReturnBanner();
        // Same lookup and launch as the max banner, but keyed on getPassStoryId.
        mViewHolder.clRoutePass.setOnClickListener(view->{
            StoriesStorage storiesManager = new StoriesStorage();
            HomeInstaStoriesListModel homeStoriesApiResponse = storiesManager.getHomeInstaStories();
            String selectedStoryId = "";
            if (homeStoriesApiResponse.getStorySectionlist() != null) {
                ArrayList<StorySection> homeStoriesMap = homeStoriesApiResponse.getStorySectionlist();
                for (int i = 0; i <homeStoriesMap.size() ; i++) {
                    if(homeStoriesMap.get(i).getId().equalsIgnoreCase(storiesManager.getPassStoryId())){
                        selectedStoryId = homeStoriesMap.get(i).getId();
                    }
                }

                if(!selectedStoryId.equalsIgnoreCase("")){
                    Bundle bundle = new Bundle();
                    Intent i = new Intent(context, HomeStoriesViewActivity.class);
                    bundle.putParcelableArrayList("storylist",homeStoriesMap);
                    bundle.putString("id",selectedStoryId);
                    i.putExtras(bundle);
                    context.startActivity(i);
                }
            }
        });
        // Positions 0 to size-1 are trip cards. Position size is the extra item from getItemCount;
        // it falls to the else branch and shows the footer.
        if (pos < arrlist.size()) {
            final BookingBuses buses = arrlist.get(pos);
            // Hidden again here because each layout below turns on at most one of these per card.
            mViewHolder.clZingbusMaxxlogo.setVisibility(View.GONE);
            mViewHolder.clMaxBanner.setVisibility(View.GONE);
            mViewHolder.clCheaperFare.setVisibility(View.GONE);
            mViewHolder.clSecondFiftyPerRefund.setVisibility(View.GONE);
            mViewHolder.clFiftyPerRefund.setVisibility(View.GONE);
            mViewHolder.clClimes.setVisibility(View.GONE);
            mViewHolder.clRoutePass.setVisibility(View.GONE);
            mViewHolder.clFreeReturnTicket.setVisibility(View.GONE);
            mViewHolder.clFreeReturnTicketDown.setVisibility(View.GONE);
            mViewHolder.clPrime.setVisibility(View.GONE);

            // With one trip the last index is 0. Every layout below tests position 0 for another
            // banner before its lastOffer test, so the climes banner is turned on here instead.
            if (arrlist.size() == 1)
                mViewHolder.clClimes.setVisibility(View.VISIBLE);
            // Max layout by position: 0 logo, 2 max banner image, 5 second refund banner, 8
            // cheaper fare, last index climes. The else-if order settles clashes; with 3 trips the
            // last index is 2, so position 2 shows the max banner and no card shows climes.
            if (this.countMax > 0) {

                int maxLogoShownAt = 0;
                int topAddShowAt = 2;
                int firstFiftyPerShownAt = 5;
                int secondFiftyPerShownAt = 8;
                int lastOffer = arrlist.size() - 1;

                if (pos == maxLogoShownAt) {
                    mViewHolder.clZingbusMaxxlogo.setVisibility(View.VISIBLE);
                } else if (pos == topAddShowAt) {
                    mViewHolder.clMaxBanner.setVisibility(View.VISIBLE);
                    StoriesStorage storiesManager = new StoriesStorage();
                    // The banner image URL comes from the stored stories data, not from the trip.
                    String imgUrl = storiesManager.getMaxBannerUrl();

                    // Glide loads the banner image. A failed load hides the banner, so no empty
                    // frame is left in the list.
                    Glide.with(context)
                            .load(imgUrl)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    mViewHolder.clMaxBanner.setVisibility(View.GONE);
                                    // Returning false lets Glide continue with its own failure
                                    // handling for the target.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Returning true from onResourceReady tells Glide the resource
                                    // has been handled, so the drawable is set on imgMax here and
                                    // not by Glide.
                                    mViewHolder.imgMax.setImageDrawable(resource);
                                    return true;
                                }
                            })
                            .into(mViewHolder.imgMax);

                } else if (pos == secondFiftyPerShownAt) {
                    mViewHolder.clCheaperFare.setVisibility(View.VISIBLE);
                } else if (pos == firstFiftyPerShownAt) {
                    mViewHolder.clSecondFiftyPerRefund.setVisibility(View.VISIBLE);
                } else if (pos == lastOffer) {
                    mViewHolder.clClimes.setVisibility(View.VISIBLE);
                }

            } else {
                // Route-pass layout by position: 0 route pass, 2 second refund banner, 5 cheaper
                // fare, last index climes.
                if (isShowRoutePass){
                    int firstOfferPosition = 0;
                    int refundPosition = 2;
                    int cheaperBookingPosition = 5;
                    int lastOffer = arrlist.size() - 1;

                    if (pos == firstOfferPosition) {
                        mViewHolder.clRoutePass.setVisibility(View.VISIBLE);
                        // An active pass shows the flat seater fare as applied; otherwise the same
                        // fare is offered. For example, cities A and B with a fare of 499 give "A
                        // to B @ ₹499" when the pass is active and "Get A to B seats at flat ₹499"
                        // when it is not.
                        if(selectedBusStorageManager.getLoyaltyPassBookingObject().isPassActive()){
                            mViewHolder.tvPassStationsWithPrice.setText(buses.fromCity+" to "+
                                    buses.toCity + " @ " + "\u20B9" + selectedBusStorageManager.getLoyaltyPassBookingObject().getSeaterFare());
                            mViewHolder.tvAppyOnCheckout.setText("Pass applied");
                        }else{
                            mViewHolder.tvPassStationsWithPrice.setText("Get "+buses.fromCity+" to "+
                                    buses.toCity + " seats at flat " + "\u20B9" + selectedBusStorageManager.getLoyaltyPassBookingObject().getSeaterFare());
                            mViewHolder.tvAppyOnCheckout.setText("Apply on checkout");
                        }
                    } else if (pos == refundPosition) {
                        mViewHolder.clSecondFiftyPerRefund.setVisibility(View.VISIBLE);
                    } else if (pos == cheaperBookingPosition) {
                        mViewHolder.clCheaperFare.setVisibility(View.VISIBLE);
                    } else if (pos == lastOffer) {
                        mViewHolder.clClimes.setVisibility(View.VISIBLE);
                    }
                }else{
                    // Early-access layout uses the same slots as route pass, with the early-access
                    // card at position 0 in either its active form or its purchase form.
                    if(isEac){
                        int firstOfferPosition = 0;
                        int refundPosition = 2;
                        int cheaperBookingPosition = 5;
                        int lastOffer = arrlist.size() - 1;
                        if (pos == firstOfferPosition) {
                            if(selectedBusStorageManager.getEacBookingObject().isCardActive()){
                                mViewHolder.clEacActive.setVisibility(View.VISIBLE);
                                mViewHolder.tvEacDiscountValueActive.setText("Flat "+selectedBusStorageManager.
                                        getEacBookingObject().getDiscount().getValue()+ "% discount with the");
                                // The cut-off time is divided by 1000*60*60, the milliseconds in
                                // an hour, and truncated to whole hours. 86,400,000 gives 24 and
                                // 5,400,000 gives 1.
                                int hours = (int) (selectedBusStorageManager.
                                        getEacBookingObject().getCutOffTime() / (1000 * 60 * 60));
                                mViewHolder.tvEacText.setText("When you book at least "+hours+" hours in advance*");
                            }else{
                                // When the card is not active, the purchase card shows the card
                                // price together with the same discount percentage and
                                // advance-booking text.
                                mViewHolder.clEacNotActive.setVisibility(View.VISIBLE);
                                mViewHolder.tvEacPurchasePrice.setText("\u20B9"+selectedBusStorageManager.getEacBookingObject().getCardPrice());
                                mViewHolder.tvEacDiscountValue.setText("Flat "+selectedBusStorageManager.
                                        getEacBookingObject().getDiscount().getValue()+ "% discount with the");
                                int hours = (int) (selectedBusStorageManager.
                                        getEacBookingObject().getCutOffTime() / (1000 * 60 * 60));
                                mViewHolder.tvEacText.setText("When you book at least "+hours+" hours in advance*");
                            }
                        } else if (pos == refundPosition) {
                            mViewHolder.clSecondFiftyPerRefund.setVisibility(View.VISIBLE);
                        } else if (pos == cheaperBookingPosition) {
                            mViewHolder.clCheaperFare.setVisibility(View.VISIBLE);
                        } else if (pos == lastOffer) {
                            mViewHolder.clClimes.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // Zing-pass layout. It starts from slots 0, 2 and 5, and the branches
                        // below move them depending on the zing pass and the free-return banner. A
                        // slot of -1 never matches a position, which switches that banner off.
                        int firstOfferPosition = 0;
                        int refundPosition = 2;
                        int cheaperBookingPosition = 5;
                        int lastOffer = arrlist.size() - 1;
                        int zingFirstBookingPosition = 0;

                        // With the zing pass on, the prime card takes position 0. A free-return
                        // banner then sits at 2, refund at 5 and cheaper fare at 8. Without a
                        // free-return banner, refund is at 2 and cheaper fare at 5.
                        if (zingFirstStorage.getShowZingPass()) {
                            if (isShowFreeReturnTicketBanner||showFreeReturnBanner) {
                                firstOfferPosition = 2;
                                refundPosition = 5;
                                cheaperBookingPosition = 8;
                            } else {
                                firstOfferPosition = -1;
                                refundPosition = 2;
                                cheaperBookingPosition = 5;
                            }
                            zingFirstBookingPosition = 0;
                        } else {
                            // Without the zing pass but with a free-return banner: free return at
                            // 0, refund at 2, and cheaper fare keeps 5. With neither: refund at 0
                            // and cheaper fare at 2.
                            if (isShowFreeReturnTicketBanner||showFreeReturnBanner) {
                                firstOfferPosition = 0;
                                refundPosition = 2;
                            } else {
                                firstOfferPosition = -1;
                                refundPosition = 0;
                                cheaperBookingPosition = 2;
                            }
                        }
                        // Tests run in this order: free return, cheaper fare, prime card, refund,
                        // climes. A list length that makes the last index equal an earlier slot
                        // shows that earlier banner and no climes banner.
                        if (pos == firstOfferPosition) {
                            // The free-return banner lands at position 2 only when the prime card
                            // holds 0, and then the lower variant is used. At position 0 the upper
                            // variant is used.
                            if(firstOfferPosition == 2){
                                mViewHolder.clFreeReturnTicketDown.setVisibility(View.VISIBLE);
                                // Title, coupon code and description from the stored banner each
                                // fall back to an empty string when null, so a missing code shows
                                // "Use Code : " with nothing after it.
                                ZingbusOfferingsStorage offeringsStorage = new ZingbusOfferingsStorage();
                                FreeReturnTicketBannerResponse response = offeringsStorage.getFreeReturnTicketBanner();
                                String title = "";
                                if(response.getTitle()!=null) title = response.getTitle();
                                mViewHolder.tvFreeTicketTitleDown.setText(title);
                                String code = "";
                                if(response.getCouponCode()!=null) code = response.getCouponCode();
                                mViewHolder.tvFreeTicketCouponDown.setText("Use Code : "+code);
                                String description = "";
                                if(response.getDescription()!=null) description = response.getDescription();
                                mViewHolder.tvFreeTicketApplicableDown.setText(description);
                            }else{
                                mViewHolder.clFreeReturnTicket.setVisibility(View.VISIBLE);
                                ZingbusOfferingsStorage offeringsStorage = new ZingbusOfferingsStorage();
                                FreeReturnTicketBannerResponse response = offeringsStorage.getFreeReturnTicketBanner();
                                String title = "";
                                if(response.getTitle()!=null) title = response.getTitle();
                                mViewHolder.tvFreeTicketTitle.setText(title);
                                String code = "";
                                if(response.getCouponCode()!=null) code = response.getCouponCode();
                                mViewHolder.tvFreeTicketCoupon.setText("Use Code : "+code);
                                String description = "";
                                if(response.getDescription()!=null) description = response.getDescription();
                                mViewHolder.tvFreeTicketApplicable.setText(description);
                            }
                        } else if (pos == cheaperBookingPosition) {
                            mViewHolder.clCheaperFare.setVisibility(View.VISIBLE);
                        } else if (pos == zingFirstBookingPosition && zingFirstStorage.getShowZingPass()) {

                            // A null prime profile leaves the prime card hidden at this position,
                            // and no later branch runs because this branch was already taken.
                            if (zingFirstStorage.getZingPrimeProfile() != null) {
                                int discount = zingFirstStorage.getZingPrimeProfile().getDiscountValue();
                                int discountPrice = zingFirstStorage.getZingPrimeProfile().getDiscountedPrice();
                                int mainPrice = zingFirstStorage.getZingPrimeProfile().getDisplayPrice();

                                // savePrice is the display price minus the discounted price. For
                                // 499 and 99 it is 400, so ₹99 shows with ₹499 beside it. A
                                // discounted price of 0 reads Free. For 299 and 299 it is 0, so
                                // ₹299 shows alone.
                                int savePrice = mainPrice - discountPrice;
                                if (savePrice > 0) {
                                    if (discountPrice > 0) {
                                        mViewHolder.tvActualPrice.setText("\u20B9" + discountPrice);
                                    } else {
                                        mViewHolder.tvActualPrice.setText("Free");
                                    }
                                    mViewHolder.tvOriginalPrimePrice.setText("\u20B9" + mainPrice);
                                    mViewHolder.tvOriginalPrimePrice.setVisibility(View.VISIBLE);
                                    mViewHolder.tvMembership.setText(discount + context.getString(R.string.membership_with_benefits));
                                    mViewHolder.clPrime.setVisibility(View.VISIBLE);
                                } else {
                                    mViewHolder.tvActualPrice.setText("\u20B9" + discountPrice);
                                    mViewHolder.tvOriginalPrimePrice.setText("\u20B9" + mainPrice);
                                    mViewHolder.tvOriginalPrimePrice.setVisibility(View.GONE);
                                    mViewHolder.tvMembership.setText(discount + context.getString(R.string.membership_with_benefits));
                                    mViewHolder.clPrime.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if (pos == refundPosition) {
                            // A refund banner at position 0 uses clFiftyPerRefund, and any other
                            // position uses clSecondFiftyPerRefund. Both open the on-time
                            // guarantee screen when tapped.
                            if (pos == 0) {
                                mViewHolder.clFiftyPerRefund.setVisibility(View.VISIBLE);
                            } else {
                                mViewHolder.clSecondFiftyPerRefund.setVisibility(View.VISIBLE);
                            }
                        } else if (pos == lastOffer) {
                            mViewHolder.clClimes.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // A trip row shows the header and hides the footer. The footer is used only by the
            // extra last row.
            mViewHolder.headerLay.setVisibility(View.VISIBLE);
            mViewHolder.footerLay.setVisibility(View.GONE);
            mViewHolder.llEacPrime.setVisibility(View.GONE);

            mViewHolder.llEac.setVisibility(View.GONE);
            mViewHolder.llPrime.setVisibility(View.GONE);

            // The early-access strip needs both the trip flag and a discount above zero, and the
            // prime strip is tested the same way. Their shared container llEacPrime is shown if
            // either strip is.
            if(buses.isEarlyAccessCardApplicableOnTrip&&(buses.earlyAccessCardDiscount>0)){
                mViewHolder.llEacPrime.setVisibility(View.VISIBLE);
                mViewHolder.llEac.setVisibility(View.VISIBLE);
            }

            if(buses.useZingpass&&(buses.zingpassDiscount>0)){
                // A zingpassDiscount of 50 reads "₹50 off with zingprime ".
                mViewHolder.tvPrimeDiscount.setText("\u20B9"+buses.zingpassDiscount+" off with zingprime ");
                mViewHolder.llEacPrime.setVisibility(View.VISIBLE);
                mViewHolder.llPrime.setVisibility(View.VISIBLE);
            }

            mViewHolder.ivOTG.setVisibility(View.GONE);
            // The on-time icon uses its dimmed variant for any busStatus other than available,
            // ignoring case.
            if(buses.showOnTimeClaimBanner){
                mViewHolder.ivOTG.setVisibility(View.VISIBLE);
                if(buses.busStatus.equalsIgnoreCase("available"))
                    mViewHolder.ivOTG.setBackgroundResource(R.drawable.ic_trip_card_otg);
                else
                    mViewHolder.ivOTG.setBackgroundResource(R.drawable.ic_otg_dull);
            }
            // Switching on a String throws NullPointerException when lobTag is null. A lobTag not
            // listed here leaves the label background unchanged from its earlier state.
            switch (buses.lobTag){
                case "PARTNER BUS":
                    if(buses.busStatus.equalsIgnoreCase("available"))
                        mViewHolder.ivTripTypeLabel.setBackgroundResource(R.drawable.ic_trip_card_partner);
                    else
                        mViewHolder.ivTripTypeLabel.setBackgroundResource(R.drawable.ic_partner_dull);
                    break;
                case "LITE":
                    if(buses.busStatus.equalsIgnoreCase("available"))
                        mViewHolder.ivTripTypeLabel.setBackgroundResource(R.drawable.ic_trip_card_lite);
                    else
                        mViewHolder.ivTripTypeLabel.setBackgroundResource(R.drawable.ic_lite_dull);
                    break;
                case "MAXX":
                    if(buses.busStatus.equalsIgnoreCase("available"))
                        mViewHolder.ivTripTypeLabel.setBackgroundResource(R.drawable.ic_trip_card_max);
                    else
                        mViewHolder.ivTripTypeLabel.setBackgroundResource(R.drawable.ic_partner_dull);
                    break;
                case "PLUS":
                    if(buses.busStatus.equalsIgnoreCase("available"))
                        mViewHolder.ivTripTypeLabel.setBackgroundResource(R.drawable.ic_trip_card_plus);
                    else
                        mViewHolder.ivTripTypeLabel.setBackgroundResource(R.drawable.ic_plus_dull);
                    break;
            }
            // Logs "Last Minute Coupon Copied" with the cities and date taken from the host
            // activity, then copies the adapter field code to the clipboard.
            mViewHolder.imgCopy.setOnClickListener(v -> {
                String fromCity = ((TripSearchActivityV3) context).finalFromCitySelected.value;
                String toCity = ((TripSearchActivityV3) context).finalToCitySelected.value;
                String date = ((TripSearchActivityV3) context).finalDate;
                HitEventHelper hitEventHelper = new HitEventHelper();
                EventMaster eventMaster = new EventMaster();
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), HitEventHelper.getTripSelectionScreen());
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "from_city", fromCity);
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "to_city", toCity);
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "trip_date", date);
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "coupon_code", code);
                hitEventHelper.hitEvent("Last Minute Coupon Copied", eventMaster);

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(
                        Context.CLIPBOARD_SERVICE);
                ClipData clip;
                clip = ClipData.newPlainText("Copied code", code);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Coupon code Copied", Toast.LENGTH_LONG).show();

            });
            // Only available trips open the offering details. PARTNER BUS, LITE and PLUS map to a
            // title and header. MAXX or any other tag leaves both as empty strings but still
            // starts DetailActivity.
            mViewHolder.ivTripTypeLabel.setOnClickListener(view -> {
                if(buses.busStatus.equalsIgnoreCase("available")){
                    String bottomSheetTitle = "";
                    String bottomSheetHeader = "";
                    switch (buses.lobTag){
                        case "PARTNER BUS":
                            bottomSheetTitle = "PARTNER";
                            bottomSheetHeader = "Partner Bus";
                            break;
                        case "LITE":
                            bottomSheetTitle = buses.lobTag;
                            bottomSheetHeader = "zingbus Lite";
                            break;
                        case "PLUS":
                            bottomSheetTitle = buses.lobTag;
                            bottomSheetHeader = "zingbus Plus";
                            break;
                    }
                    Intent i = new Intent(context, DetailActivity.class);
                    i.putExtra("whichFragment", "ZingbusOfferingsDetailFragment");
                    i.putExtra("offeringsType",bottomSheetTitle);
                    i.putExtra("offeringsHeader",bottomSheetHeader);
                    context.startActivity(i);
                }
            });
            // Counts every shown tag: the waiting-lounge icon, the image tags and the text tag. At
            // most 3 are shown in total.
            int addedTags = 0;
            // The lounge tag gets a click handler only for available trips. The tap asks for the
            // bottom sheet in waiting-lounge mode.
            if(buses.isWaitingLoungeAvailable){
                if(buses.busStatus.equalsIgnoreCase("available")){
                    mViewHolder.tagOne.setBackgroundResource(R.drawable.ic_trip_card_waiting_lounge);
                    mViewHolder.tagOne.setOnClickListener(view->{
                        mixPanelHelper.waiting_lounge_clicked(StaticFields.getBOOKING_fromCity(),StaticFields.getBOOKING_toCity(),
                                StaticFields.getServiceName(),finalDate,buses.type);
                        // These fields are set before hitAllAmenitiesApi because its callback
                        // reads them to open the lounge sheet for this bus.
                        amenitiesSelectedPos = -1;
                        showBottomSheet = true;
                        isWaitingLounge = true;
                        selectedBus = buses;
                        hitAllAmenitiesApi(buses);
                    });
                }else mViewHolder.tagOne.setBackgroundResource(R.drawable.ic_trip_card_waiting_lounge_dull);

                mViewHolder.tagsLay.setVisibility(View.VISIBLE);
                mViewHolder.tagOne.setVisibility(View.VISIBLE);
                addedTags++;
            } else {
                // tagsLay is shown in both cases here and settled after the tag loop according to
                // addedTags.
                mViewHolder.tagsLay.setVisibility(View.VISIBLE);
                mViewHolder.tagOne.setVisibility(View.GONE);
            }

            // The three image slots in display order. The running index tag picks the next free
            // slot.
            final List<ImageView> imageViewList = new ArrayList<>();
            imageViewList.add(mViewHolder.tagTwo);
            imageViewList.add(mViewHolder.tagThree);
            imageViewList.add(mViewHolder.tag4);

            // Known tags get an icon. contains is exact and case-sensitive, so "snacks" in lower
            // case goes to the text tag.
            final List<String> tagsList = new ArrayList<>();
            tagsList.add("Friendly Staff");
            tagsList.add("Snacks");
            tagsList.add("Cleanliness");
            tagsList.add("Reliable");
            tagsList.add("New Bus");

            mViewHolder.tagTwo.setVisibility(View.GONE);
            mViewHolder.tagThree.setVisibility(View.GONE);
            mViewHolder.tag4.setVisibility(View.GONE);
            mViewHolder.tag5.setVisibility(View.GONE);

            // Each known tag fills the next image slot, and each unknown tag writes tag5, so a
            // later unknown tag replaces an earlier one. tag also counts unknown tags, so
            // ["Wifi","Snacks"] leaves tagTwo hidden and shows Snacks in tagThree. tag never
            // exceeds addedTags and the body needs addedTags below 3, so the slot index stays
            // within 0 to 2.
            if(buses.tripTags!=null&&buses.tripTags.size()>0){
                int tag = 0;
                for (int i = 0; i <buses.tripTags.size() ; i++) {
                    if(addedTags<3){
                        if(tagsList.contains(buses.tripTags.get(i))){
                            if(buses.tripTags.get(i).equalsIgnoreCase("Friendly Staff")) {
                                if(buses.busStatus.equalsIgnoreCase("available"))
                                    imageViewList.get(tag).setBackgroundResource(R.drawable.ic_trip_card_friendly_staff);
                                else
                                    imageViewList.get(tag).setBackgroundResource(R.drawable.ic_trip_card_friendly_staff_dull);
                                imageViewList.get(tag).setVisibility(View.VISIBLE);
                                addedTags++;
                                tag++;
                            }
                            if(buses.tripTags.get(i).equalsIgnoreCase("Snacks")){
                                if(buses.busStatus.equalsIgnoreCase("available"))
                                    imageViewList.get(tag).setBackgroundResource(R.drawable.ic_trip_card_snacks);
                                else
                                    imageViewList.get(tag).setBackgroundResource(R.drawable.ic_trip_card_snacks_dull);
                                imageViewList.get(tag).setVisibility(View.VISIBLE);
                                addedTags++;
                                tag++;
                            }
                            if(buses.tripTags.get(i).equalsIgnoreCase("Cleanliness")){
                                if(buses.busStatus.equalsIgnoreCase("available"))
                                    imageViewList.get(tag).setBackgroundResource(R.drawable.ic_trip_card_cleanliness);
                                else
                                    imageViewList.get(tag).setBackgroundResource(R.drawable.ic_trip_card_cleanliness_dull);
                                imageViewList.get(tag).setVisibility(View.VISIBLE);
                                addedTags++;
                                tag++;
                            }
                            if(buses.tripTags.get(i).equalsIgnoreCase("Reliable")){
                                if(buses.busStatus.equalsIgnoreCase("available"))
                                    imageViewList.get(tag).setBackgroundResource(R.drawable.ic_trip_card_reliable);
                                else
                                    imageViewList.get(tag).setBackgroundResource(R.drawable.ic_trip_card_reliable_dull);
                                imageViewList.get(tag).setVisibility(View.VISIBLE);
                                addedTags++;
                                tag++;
                            }
                            if(buses.tripTags.get(i).equalsIgnoreCase("New Bus")){
                                if(buses.busStatus.equalsIgnoreCase("available"))
                                    imageViewList.get(tag).setBackgroundResource(R.drawable.ic_trip_card_new_bus);
                                else
                                    imageViewList.get(tag).setBackgroundResource(R.drawable.ic_trip_card_new_bus_dull);
                                imageViewList.get(tag).setVisibility(View.VISIBLE);
                                addedTags++;
                                tag++;
                            }
                        }else {
                            if(buses.busStatus.equalsIgnoreCase("available"))
                                mViewHolder.tag5.setTextColor(ContextCompat.getColor(context, R.color.text));
                            else mViewHolder.tag5.setTextColor(ContextCompat.getColor(context, R.color.grey17));
                            mViewHolder.tag5.setText(buses.tripTags.get(i));
                            mViewHolder.tag5.setVisibility(View.VISIBLE);
                            addedTags++;
                            tag++;
                        }
                    }
                }
            }
            // The tag row stays only when at least one tag was shown.
            if(addedTags > 0){
                mViewHolder.tagsLay.setVisibility(View.VISIBLE);
            }
            else mViewHolder.tagsLay.setVisibility(View.GONE);

            mViewHolder.clPickup.setVisibility(View.GONE);
            // The flag is tested first, so the list is read only when the flag is set. All pickups
            // are joined with ", ", for example ["A","B"] gives "Cab Pickup from A, B".
            if(buses.isAlternatePickupsAvailable&&(buses.alternatePickups.size()>0)){
                String locations = buses.alternatePickups.get(0);
                for (int i = 0; i <buses.alternatePickups.size() ; i++) {
                    if(i>0) locations += ", " + buses.alternatePickups.get(i);
                }
                mViewHolder.clPickup.setVisibility(View.VISIBLE);
                mViewHolder.tvPickUpLocations.setText("Cab Pickup from "+locations);
            }

            // The event map is built inside try, so a failure there is only logged and
            // buyPrimeClicked still runs.
            mViewHolder.clPrime.setOnClickListener(view -> {
                try {
                    String viewFrom = "Banner Clicked";
                    HashMap<String, Object> seatSelectionEventMap = new HashMap<>();
                    seatSelectionEventMap.put("view_from", "Trip Screen");
                    seatSelectionEventMap.put("mobile_number", profileStorageManager.getMobileNumber());
                    seatSelectionEventMap.put("from_city", buses.fromCity);
                    seatSelectionEventMap.put("to_city", buses.toCity);
                    seatSelectionEventMap.put("trip_date",
                            new Date(UsedMethods.getMilliesFromDate(finalDate)));
                    seatSelectionEventMap.put("banner_type", "ZingPrime");
                    CTUtility.hitEvent(viewFrom, seatSelectionEventMap);
                }catch (Exception e){
                    logger.errorLog(e.toString());
                }

                primeBannerClicked.buyPrimeClicked();
            });

            // The single-seat count shows only when it is above zero, for example "3 Single
            // Seats".
            if (buses.singleSeatsCount > 0) {
                mViewHolder.binding.singleSeatCountTv.setVisibility(View.VISIBLE);
                mViewHolder.binding.singleSeatCountTv.setText(buses.singleSeatsCount + " Single Seats");
            } else {
                mViewHolder.binding.singleSeatCountTv.setVisibility(View.GONE);
            }
            mViewHolder.tv_seats_availability.setText(buses.seatsAvailable + " seats");
            mViewHolder.tv_time_difference.setText(buses.timeDifference);
            // Splits each time into all but its last two characters and those two, then joins them
            // back unchanged: "10:30PM" becomes "10:30" and "PM" and shows "10:30PM". A time
            // shorter than two characters throws StringIndexOutOfBoundsException.
            String start1 = buses.startTime.substring(0, buses.startTime.length() - 2);
            String end1 = buses.endTime.substring(0, buses.endTime.length() - 2);
            String endante = buses.endTime.substring(buses.endTime.length() - 2);
            String startante = buses.startTime.substring(buses.startTime.length() - 2);
            mViewHolder.tv_trip_start_time.setText(start1 + startante);
            mViewHolder.tv_trip_end_time.setText(end1 + endante);
            mViewHolder.BusTypeTv.setText(buses.brandName);
            // View details on an available trip disables the link for 1500 ms to absorb repeat
            // taps. It then sends the trip-detail request with showBottomSheet true, so getApiData
            // opens the sheet.
            mViewHolder.binding.viewDetails.setOnClickListener(view->{
                if(buses.busStatus.equalsIgnoreCase("available")){
                    mViewHolder.binding.viewDetails.setEnabled(false);
                    new Handler().postDelayed(() -> {
                        mViewHolder.binding.viewDetails.setEnabled(true);
                    }, 1500);
                    // If amenitiesSelectedPos equals this position, it is reset to -1 and no
                    // request is sent.
                    if (amenitiesSelectedPos == pos) {
                        amenitiesSelectedPos = -1;
                    } else {
                        boolean isGds = buses.isGdsTrip;
                        hitEvent("Trip View Details clicked");
                        showBottomSheet = true;
                        isWaitingLounge = false;
                        selectedBus = buses;
                        hitAllAmenitiesApi(buses);
                        try {
                            // Service and connection names go into StaticFields before the
                            // FirebaseHelper call that reads them.
                            StaticFields.setServiceName(buses.serviceName);
                            StaticFields.setConnectionName(StaticFields.getBOOKING_fromCity() + " - " + StaticFields.getBOOKING_toCity());
                            FirebaseHelper.amenities_click(StaticFields.getBOOKING_fromCity(), StaticFields.getBOOKING_toCity(), finalDate, buses.type, StaticFields.getServiceName(), StaticFields.getConnectionName(), buses.vehicleType);
                        }catch (Exception error){
                            logger.errorLog(error.toString());
                        }
                    }
                }
            });

            // Status sets the card style. available is highlighted, soldout shows SOLD OUT (both
            // compared ignoring case), and any other status shows DEPARTED.
            if (buses.busStatus.equalsIgnoreCase("available")) {
                canHighlightItems(mViewHolder,true,context,"",buses);
            } else if (buses.busStatus.equalsIgnoreCase("soldout")) {
                canHighlightItems(mViewHolder,false,context,"SOLD OUT",buses);
            } else {
                canHighlightItems(mViewHolder,false,context,"DEPARTED",buses);
            }
            // Virtual and regular trips differ in the discount-badge threshold and in the book
            // action. Virtual trips go straight to boarding; regular ones go through the
            // trip-detail request first.
            if (buses.isVirtualTrip) {
                // A discountFare of zero is treated as no discounted fare, and
                // handleDiscountWhenZero shows the GST fare.
                if (buses.discountFare == 0) {
                    handleDiscountWhenZero(mViewHolder,buses);
                    mViewHolder.discountPercentTv.setVisibility(View.GONE);
                } else {
                    // The Off badge needs a saving of at least 20. gstFare 800 with discountFare
                    // 760 gives "₹40 Off". 800 with 790 gives 10, which hides the badge.
                    if (buses.gstFare - buses.discountFare >= 20) {
                        mViewHolder.discountPercentTv.setVisibility(View.VISIBLE);
                        mViewHolder.discountPercentTv.setText("\u20B9" + (buses.gstFare - buses.discountFare) + " Off");
                    } else {
                        handleDiscountWhenZero(mViewHolder,buses);
                        mViewHolder.discountPercentTv.setVisibility(View.GONE);
                    }
                    // Fare text priority: zing cash first, then a non-empty coupon code, then zing
                    // pass, else the plain GST fare alone.
                    if (buses.useZingCash) {
                        handleDiscountWhenZingCashUsed(mViewHolder,buses);
                    } else if (buses.couponCode != null && !buses.couponCode.isEmpty()) {
                        mViewHolder.tv_discount_price.setText("\u20B9" + buses.discountFare);
                        mViewHolder.tv_original_price.setText("\u20B9" + buses.gstFare);
                        mViewHolder.tv_coupon.setText(buses.couponCode + " Applied!");
                    } else if (buses.useZingpass) {
                        mViewHolder.tv_discount_price.setText("\u20B9" + buses.discountFare);
                        mViewHolder.tv_original_price.setText("\u20B9" + buses.gstFare);
                    } else {
                        showHideCouponSectionOnly(mViewHolder,false);
                        mViewHolder.tv_trip_min_fare.setVisibility(View.VISIBLE);
                        mViewHolder.tv_trip_min_fare.setText("\u20B9" + buses.gstFare);
                    }
                }



                // Finds the first timeline stop marked as a change point. With none, or with the
                // change point at index 0, the index stays 0 and no change-point images are added.
                int changePointIndex = 0;
                for (int i = 0; i < timelineList.size(); i++) {
                    if (timelineList.get(i).isChangePoint) {
                        changePointIndex = i;
                        break;
                    }
                }
                List<String> images = new ArrayList<>();
                try {
                    final String BASE_IMAGE_URL = "https://assets.example/";

                    if (changePointIndex != 0) {
                        if (this.timelineList.get(changePointIndex).stationImageopposite != null) {
                            // Each image URL is the base prefix, the station id and the image file
                            // name joined with "/".
                            String imgUrl = BASE_IMAGE_URL + this.timelineList.get(changePointIndex).stationId + "/" + this.timelineList.get(changePointIndex).stationImageopposite;
                            images.add(imgUrl);
                        }
                        if (this.timelineList.get(changePointIndex).stationImagemain != null) {
                            String imgUrl = BASE_IMAGE_URL + this.timelineList.get(changePointIndex).stationId + "/" + this.timelineList.get(changePointIndex).stationImagemain;
                            images.add(imgUrl);
                        }
                    }

                    // The trip's own station images follow any change-point images. stationTwoImg
                    // is added only when stationOneImg is non-empty and stationTwoImg is not
                    // empty. A null stationTwoImg throws on equals; the catch logs it and the
                    // images added so far stay.
                    if ((buses.stationOneImg != null) && (!buses.stationOneImg.isEmpty())) {
                        images.add(buses.stationOneImg);
                        if (!buses.stationTwoImg.equals("")) {
                            if (!buses.stationOneImg.isEmpty()) {
                                images.add(buses.stationTwoImg);
                            }
                        }
                    }
                }catch (Exception e){
                    logger.errorLog(e.toString());
                }
                // Book on a virtual trip. It logs select_trip and select_content to Firebase and
                // trip_selected to MixPanelHelper, stores the trip and opens
                // BoardingDropActivityV2 without the trip-detail request.
                mViewHolder.bookSeatBtn.setOnClickListener(v -> {
                    UsedMethods.setHepticFiedBack(v);
                    if (buses.busStatus.equalsIgnoreCase("available")) {
                        try {
                            String togglesSource = "zingbus";
                            if(buses.isGdsTrip) togglesSource = "GDS";
                            Bundle params = new Bundle();
                            params.putString("from_city", StaticFields.getBOOKING_fromCity());
                            params.putString("to_city", StaticFields.getBOOKING_toCity());
                            params.putDouble("departure_time", StaticFields.getStartmillies());
                            params.putString("trip_date", finalDate);
                            params.putString("bus_type", buses.type);
                            params.putString("service_name", StaticFields.getServiceName());
                            params.putString("connection_name", StaticFields.getConnectionName());
                            FirebaseAnalytics.getInstance(context).logEvent("select_trip", params);
                            Bundle paramsData = new Bundle();
                            paramsData.putString("item_id", buses.id);
                            paramsData.putString("item_name", StaticFields.getBOOKING_fromCity() + " - " + StaticFields.getBOOKING_toCity());
                            paramsData.putString("item_category", finalDate);
                            if(buses.isAc) paramsData.putString("item_variant", "AC");
                            else paramsData.putString("item_variant", "Non AC");
                            paramsData.putString("item_brand", buses.type);
                            paramsData.putDouble("price", buses.discountFare);
                            paramsData.putString("currency", "INR");
                            paramsData.putLong("index", pos+1);
                            FirebaseAnalytics.getInstance(context).logEvent("select_content", paramsData);
                            // A MixPanelHelper is created on demand when none was passed to the
                            // constructor.
                            if(mixPanelHelper==null){
                                mixPanelHelper = new MixPanelHelper(context);
                            }
                            // isEacCardActive is true only when early access applies to the route
                            // and the stored card is active.
                            boolean isEacCardActive = isEac && selectedBusStorageManager.getEacBookingObject().isCardActive();
                            mixPanelHelper.trip_selected(
                                    StaticFields.getBOOKING_fromCity(),
                                    StaticFields.getBOOKING_toCity(),
                                    StaticFields.getServiceName(),
                                    finalDate,
                                    buses.type,
                                    buses.isZingbus,
                                    buses.isLoyaltyPassAppliedOnTrip,
                                    togglesSource ,
                                    buses.fromCityId,
                                    buses.toCityId, isEac, isEacCardActive);

                        }catch (Exception error){
                            logger.errorLog(error.toString());
                        }

                        // The trip is stored before the boarding screen is started.
                        // hitTripSelectionEvent casts the context to TripSearchActivityV3.
                        storeSelectedTrip(buses);
                        hitTripSelectionEvent(buses);

                        try {
                            String viewFrom = "Trip Screen";
                            HashMap<String, Object> seatSelectionEventMap = new HashMap<>();
                            seatSelectionEventMap.put("view_from", viewFrom);
                            seatSelectionEventMap.put("mobile_number", profileStorageManager.getMobileNumber());
                            seatSelectionEventMap.put("from_city", buses.fromCity);
                            seatSelectionEventMap.put("to_city", buses.toCity);
                            seatSelectionEventMap.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));
                            seatSelectionEventMap.put("price",buses.discountFare);
                            seatSelectionEventMap.put("arrival_time",buses.endTime);
                            seatSelectionEventMap.put("departure_time",buses.startTime);
                            seatSelectionEventMap.put("from_city_id",buses.fromCityId);
                            seatSelectionEventMap.put("to_city_id",buses.toCityId);
                            seatSelectionEventMap.put("date",finalDate);
                            // Inventory type is GDS for GDS trips and the default value otherwise.
                            // Any core or GDS connecting trip overrides both with
                            // FIRSTMILECONNECTING.
                            String inventoryType = "zingbus";
                            if(buses.isGdsTrip) inventoryType = "GDS";
                            if(buses.isCoreConnectingTrip || buses.isGdsConnectingTrip){
                                inventoryType = "FIRSTMILECONNECTING";
                            }
                            seatSelectionEventMap.put("inventory_type",inventoryType);
                            CTUtility.hitEvent("Trip Selected", seatSelectionEventMap);

                        }catch (Exception e){
                            logger.errorLog(e.toString());
                        }

                        Intent intent = new Intent(context, BoardingDropActivityV2.class);
                        intent.putExtra("TASK", "BOARD");
                        // setIsRefresh(true) is set before the start. setNOTHING is true only when
                        // neither zing cash nor a coupon code is applied.
                        StaticFields.setIsRefresh(true);
                        if (buses.useZingCash) {
                            StaticFields.setNOTHING(false);
                        } else {
                            if (buses.couponCode != null && !buses.couponCode.isEmpty()) {
                                StaticFields.setNOTHING(false);
                            } else {
                                StaticFields.setNOTHING(true);
                            }
                        }
                        context.startActivity(intent);
                    }
                });
            } else {
                // Regular trips show the Off badge for any saving of at least 1, so 800 with 790
                // gives "₹10 Off".
                if (buses.discountFare == 0) {
                    handleDiscountWhenZero(mViewHolder,buses);
                    mViewHolder.discountPercentTv.setVisibility(View.GONE);
                } else {
                    if (buses.gstFare - buses.discountFare >= 1) {
                        mViewHolder.discountPercentTv.setVisibility(View.VISIBLE);
                        mViewHolder.discountPercentTv.setText("\u20B9" + (buses.gstFare - buses.discountFare) + " Off");
                    } else {
                        handleDiscountWhenZero(mViewHolder,buses);
                        mViewHolder.discountPercentTv.setVisibility(View.GONE);
                    }
                    // Priority here is zing cash, coupon code, zing pass, loyalty pass, else the
                    // plain GST fare. A coupon shows in the bordered text through
                    // handleDiscountNothingNotCase, with tv_coupon hidden.
                    if (buses.useZingCash) {
                        handleDiscountWhenZingCashUsed(mViewHolder,buses);

                    } else if (buses.couponCode != null && !buses.couponCode.isEmpty()) {
                        handleDiscountNothingNotCase(mViewHolder,buses);
                    } else if (buses.useZingpass) {
                        mViewHolder.tv_coupon.setVisibility(View.GONE);
                        mViewHolder.appliedCouponIcon.setVisibility(View.GONE);
                        mViewHolder.tv_discount_price.setText("\u20B9" + buses.discountFare);
                        mViewHolder.tv_original_price.setText("\u20B9" + buses.gstFare);
                    } else if (buses.isLoyaltyPassAppliedOnTrip) {
                        mViewHolder.tv_coupon.setVisibility(View.GONE);
                        mViewHolder.appliedCouponIcon.setVisibility(View.GONE);
                        mViewHolder.tv_discount_price.setText("\u20B9" + buses.discountFare);
                        mViewHolder.tv_original_price.setText("\u20B9" + buses.gstFare);
                    } else {
                        showHideCouponSectionOnly(mViewHolder,false);
                        mViewHolder.tv_trip_min_fare.setVisibility(View.VISIBLE);
                        mViewHolder.tv_trip_min_fare.setText("\u20B9" + buses.gstFare);
                    }
                }
                // Book on a regular trip. The analytics run before the status check, so a tap on a
                // non-available card still logs them. For available trips, the trip is stored and
                // the trip-detail request is sent with showBottomSheet false, and getApiData then
                // opens boarding.
                mViewHolder.bookSeatBtn.setOnClickListener(v -> {
                    UsedMethods.setHepticFiedBack(v);
                    StaticFields.setServiceName(buses.serviceName);
                    StaticFields.setConnectionName(StaticFields.getBOOKING_fromCity() + " - " + StaticFields.getBOOKING_toCity());

                    try {
                        String togglesSource = "zingbus";
                        if(buses.isGdsTrip) togglesSource = "GDS";
                        Bundle params = new Bundle();
                        params.putString("from_city", StaticFields.getBOOKING_fromCity());
                        params.putString("to_city", StaticFields.getBOOKING_toCity());
                        params.putDouble("departure_time", StaticFields.getStartmillies());
                        params.putString("trip_date", finalDate);
                        params.putString("bus_type", buses.type);
                        params.putString("service_name", StaticFields.getServiceName());
                        params.putString("connection_name", StaticFields.getConnectionName());
                        FirebaseAnalytics.getInstance(context).logEvent("select_trip", params);
                        Bundle paramsData = new Bundle();
                        paramsData.putString("item_id", buses.id);
                        paramsData.putString("item_name", StaticFields.getBOOKING_fromCity() + " - " + StaticFields.getBOOKING_toCity());
                        paramsData.putString("item_category", finalDate);
                        if(buses.isAc) paramsData.putString("item_variant", "AC");
                        else paramsData.putString("item_variant", "Non AC");
                        paramsData.putString("item_brand", buses.type);
                        paramsData.putDouble("price", buses.discountFare);
                        paramsData.putString("currency", "INR");
                        paramsData.putLong("index", pos+1);
                        FirebaseAnalytics.getInstance(context).logEvent("select_content", paramsData);
                        if(mixPanelHelper==null){
                            mixPanelHelper = new MixPanelHelper(context);
                        }
                        boolean isEacCardActive = isEac && selectedBusStorageManager.getEacBookingObject().isCardActive();
                        mixPanelHelper.trip_selected(
                                StaticFields.getBOOKING_fromCity(),
                                StaticFields.getBOOKING_toCity(),
                                StaticFields.getServiceName(),
                                finalDate,
                                buses.type,
                                buses.isZingbus,
                                buses.isLoyaltyPassAppliedOnTrip,
                                togglesSource ,
                                buses.fromCityId,
                                buses.toCityId, isEac, isEacCardActive);

                    }catch (Exception error){
                        logger.errorLog(error.toString());
                    }

                    if (buses.busStatus.equalsIgnoreCase("available")) {
                        storeSelectedTrip(buses);
                        hitTripSelectionEvent(buses);

                        // selectedBus and both flags are set before the request, so its callback
                        // takes the boarding path for this bus.
                        selectedBus = buses;
                        showBottomSheet = false;
                        isWaitingLounge = false;
                        hitAllAmenitiesApi(buses);
                    }
                });
                mViewHolder.tv_time_difference.setText(buses.timeDifference);
            }

            mViewHolder.tv_coupon.setOnClickListener(view -> {
                amenitiesSelectedPos = -1;
                if (!buses.useZingCash) {
                    // The offer id is the first space-separated word of the coupon text. "SAVE50
                    // Applied!" gives "SAVE50". The Zingcash text " Zingcash Applied!" starts with
                    // a space and would give an empty id, and the useZingCash check skips that
                    // case.
                    termAndCondition(mViewHolder.tv_coupon.getText().toString().split(" ")[0], buses);
                }
            });

            // Logs a Banner Clicked event with banner_type "Assured Trips" and the trip-screen
            // event, then opens the assured-trips screen.
            mViewHolder.clAssuredTrips.setOnClickListener(view -> {
                try {
                    String viewFrom = "Banner Clicked";
                    HashMap<String, Object> seatSelectionEventMap = new HashMap<>();
                    seatSelectionEventMap.put("view_from", "Trip Screen");
                    seatSelectionEventMap.put("mobile_number", profileStorageManager.getMobileNumber());
                    seatSelectionEventMap.put("from_city", buses.fromCity);
                    seatSelectionEventMap.put("to_city", buses.toCity);
                    seatSelectionEventMap.put("trip_date",
                            new Date(UsedMethods.getMilliesFromDate(finalDate)));
                    seatSelectionEventMap.put("banner_type", "Assured Trips");
                    CTUtility.hitEvent(viewFrom, seatSelectionEventMap);
                }catch (Exception e){
                    logger.errorLog(e.toString());
                }
                hitEvent("Assured Trip Banner Clicked");
                Intent i = new Intent(context, DetailActivity.class);
                i.putExtra("whichFragment", "AssuredTripsFragment");
                context.startActivity(i);
            });

            // Both refund banners send banner_type OTG and open OnTimeGuaranteeFragment. They
            // differ only in which position shows them.
            mViewHolder.clFiftyPerRefund.setOnClickListener(view -> {
                try {
                    String viewFrom = "Banner Clicked";
                    HashMap<String, Object> seatSelectionEventMap = new HashMap<>();
                    seatSelectionEventMap.put("view_from", "Trip Screen");
                    seatSelectionEventMap.put("mobile_number", profileStorageManager.getMobileNumber());
                    seatSelectionEventMap.put("from_city", buses.fromCity);
                    seatSelectionEventMap.put("to_city", buses.toCity);
                    seatSelectionEventMap.put("trip_date",
                            new Date(UsedMethods.getMilliesFromDate(finalDate)));
                    seatSelectionEventMap.put("banner_type", "OTG");
                    CTUtility.hitEvent(viewFrom, seatSelectionEventMap);
                }catch (Exception e){
                    logger.errorLog(e.toString());
                }

                hitEvent("OTG Banner clicked");

                Intent i = new Intent(context, DetailActivity.class);
                i.putExtra("whichFragment", "OnTimeGuaranteeFragment");
                context.startActivity(i);
            });

            mViewHolder.clSecondFiftyPerRefund.setOnClickListener(view -> {

                try {
                    String viewFrom = "Banner Clicked";
                    HashMap<String, Object> seatSelectionEventMap = new HashMap<>();
                    seatSelectionEventMap.put("view_from", "Trip Screen");
                    seatSelectionEventMap.put("mobile_number", profileStorageManager.getMobileNumber());
                    seatSelectionEventMap.put("from_city", buses.fromCity);
                    seatSelectionEventMap.put("to_city", buses.toCity);
                    seatSelectionEventMap.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));
                    seatSelectionEventMap.put("banner_type", "OTG");
                    CTUtility.hitEvent(viewFrom, seatSelectionEventMap);

                }catch (Exception e){
                    logger.errorLog(e.toString());
                }
                hitEvent("OTG Banner clicked");

                Intent i = new Intent(context, DetailActivity.class);
                i.putExtra("whichFragment", "OnTimeGuaranteeFragment");
                context.startActivity(i);
            });

            // The climes banner logs banner_type Climes and opens ClimesFragment. It sends no
            // hitEvent call, unlike the other banners.
            mViewHolder.clClimes.setOnClickListener(view -> {
                try {
                    String viewFrom = "Banner Clicked";
                    HashMap<String, Object> bannerEventMap = new HashMap<>();
                    bannerEventMap.put("view_from", "Trip Screen");
                    bannerEventMap.put("mobile_number", profileStorageManager.getMobileNumber());
                    bannerEventMap.put("from_city", buses.fromCity);
                    bannerEventMap.put("to_city", buses.toCity);
                    bannerEventMap.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));
                    bannerEventMap.put("banner_type", "Climes");
                    CTUtility.hitEvent(viewFrom, bannerEventMap);
                } catch (Exception e) {
                    logger.errorLog(e.toString());
                }

                Intent i = new Intent(context, DetailActivity.class);
                i.putExtra("whichFragment", "ClimesFragment");
                context.startActivity(i);

            });

            // Logs the cross-sell tap twice, once through hitEvent and once as a Banner Clicked
            // event, then hands control to amenitiesClick.onExploreClick.
            mViewHolder.tvExplore.setOnClickListener(v -> {
                hitEvent("Valuebus Cross Sell Banner Clicked");
                try {
                    String viewFrom = "Banner Clicked";
                    HashMap<String, Object> bannerEventMap = new HashMap<>();
                    bannerEventMap.put("view_from", "Trip Screen");
                    bannerEventMap.put("mobile_number", profileStorageManager.getMobileNumber());
                    bannerEventMap.put("from_city", buses.fromCity);
                    bannerEventMap.put("to_city", buses.toCity);
                    bannerEventMap.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));
                    bannerEventMap.put("banner_type", "valuebus");
                    CTUtility.hitEvent(viewFrom, bannerEventMap);
                } catch (Exception e) {
                    logger.errorLog(e.toString());
                }

                amenitiesClick.onExploreClick();
            });

        } else {

            // Footer row: hides the trip header and wires the partner button to the same explore
            // callback as the cross-sell link.
            mViewHolder.headerLay.setVisibility(View.GONE);
            mViewHolder.footerLay.setVisibility(View.VISIBLE);
            mViewHolder.explorePartnerBtn.setOnClickListener(view -> amenitiesClick.onExploreClick());
        }

    }

    /**
     * Shows the progress dialog and requests trip-detail data for one bus. The answer arrives in
     * getApiData or getApiError, which dismiss the dialog on every path. Callers set selectedBus,
     * showBottomSheet and isWaitingLounge first.
     */
    private void hitAllAmenitiesApi(BookingBuses buses) {

        zingbusProgressHelper.showProgressDialog(context);

        String fromCity = buses.fromCity;
        String toCity = buses.toCity;

        String token = zingbusAppStorage.getToken();
        String serviceId = buses.serviceId;

        String tripId = buses.id;
        String loungeId = buses.loungeId;
        String fromCityId = buses.fromCityId;
        String toCityId = buses.toCityId;
        String tripDate = finalDate;

        // The source is GDS for GDS trips and the uppercase default otherwise. Any connecting trip
        // sends FIRSTMILECONNECTING as the inventory type instead.
        String togglesSource = "ZINGBUS";
        if(buses.isGdsTrip) togglesSource = "GDS";

        String inventoryType = togglesSource;
        if(buses.isCoreConnectingTrip || buses.isGdsConnectingTrip){
            inventoryType = "FIRSTMILECONNECTING";
        }

        // The zing-pass state from storage is sent with the request.
        boolean isZingPassActive = zingFirstStorage.getIsZingpassActive();

        // this is passed as the ApiResponse, which ties the reply to this adapter instance and its
        // pending fields.
        ZingbusApiController controller = new ZingbusApiController(context,this);
        controller.getBottomSheetApiData(token,tripId,serviceId,loungeId,fromCityId,toCityId,tripDate,
                buses.gdsType,inventoryType,fromCity,toCity,isZingPassActive,buses.csid);
    }

    /**
     * Writes the trip id, GDS flags, coupon code, start time, zing-cash flag, schedule id and
     * virtual flag into notification storage, selected-bus storage and StaticFields. Every path in
     * this class that starts BoardingDropActivityV2 calls it first.
     */
    private void storeSelectedTrip(BookingBuses buses) {
        notificationStorage.storeNotificationTripId(buses.id);
        notificationStorage.storeIsGdsTrip(buses.isGdsTrip);
        notificationStorage.storeGdsTripType(buses.gdsType);
        selectedBusStorageManager.storeSelectedBusObject(buses);
        StaticFields.setCOPYCOUPON(buses.couponCode);
        StaticFields.setStartmillies(buses.startTimeInMills);
        StaticFields.setUseZingcash(buses.useZingCash);
        StaticFields.setBOOKING_tripId(buses.id);
        StaticFields.setBOOKING_scheduleId(buses.scheduleId);
        StaticFields.setIsVirtual(buses.isVirtualTrip);
    }

    /**
     * Sends zb_trip_select through HitEventHelper and Firebase with the cities and date of the
     * host activity. The null check covers only the context; the cast still needs a
     * TripSearchActivityV3.
     */
    private void hitTripSelectionEvent(BookingBuses buses) {
        if (context != null) {
            String fromCity = ((TripSearchActivityV3) context).finalFromCitySelected.value;
            String toCity = ((TripSearchActivityV3) context).finalToCitySelected.value;
            String date = ((TripSearchActivityV3) context).finalDate;
            HitEventHelper hitEventHelper = new HitEventHelper();
            EventMaster eventMaster = new EventMaster();
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), HitEventHelper.getTripSelectionScreen());
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "from_city", fromCity);
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "to_city", toCity);
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "trip_date", date);
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "bus_type", buses.type);
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "service_name", buses.serviceName);
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "connection_name", StaticFields.getConnectionName());
            hitEventHelper.hitEvent("zb_trip_select", eventMaster);

            // The Firebase call is wrapped, so a failure is logged and does not stop the caller's
            // booking flow.
            try {
                Bundle params = new Bundle();
                params.putString("from_city", fromCity);
                params.putString("to_city", toCity);
                params.putString("trip_date", date);
                params.putString("bus_type", buses.type);
                params.putString("service_name", buses.serviceName);
                params.putString("connection_name", StaticFields.getConnectionName());
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                mFirebaseAnalytics.logEvent("zb_trip_select", params);
            }catch (Exception e){
                logger.errorLog(e.toString());
            }
        }
    }

    /**
     * Sends the event named s with view_from, both cities and the trip date read from the host
     * TripSearchActivityV3.
     */
    private void hitEvent(String s) {
        if (context != null) {
            String fromCity = ((TripSearchActivityV3) context).finalFromCitySelected.value;
            String toCity = ((TripSearchActivityV3) context).finalToCitySelected.value;
            String date = ((TripSearchActivityV3) context).finalDate;
            HitEventHelper hitEventHelper = new HitEventHelper();
            EventMaster eventMaster = new EventMaster();
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), HitEventHelper.getTripSelectionScreen());
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "from_city", fromCity);
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "to_city", toCity);
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "trip_date", date);
            hitEventHelper.hitEvent(s, eventMaster);
        }
    }

    /**
     * One footer row follows the trips: 10 trips give 11 items, and position 10 is the footer. A
     * null or empty list gives 0, so no footer is shown either.
     */
    @Override
    public int getItemCount() {
        if (arrlist != null && arrlist.size() > 0)
            return arrlist.size()+1;
        else return 0;
    }

    /**
     * Applies either the highlighted or the dimmed style to a card. status is written to
     * statusTextView in both cases, as an empty string for available trips.
     */
    @SuppressLint({"UseCompatLoadingForColorStateLists", "UseCompatLoadingForDrawables"})
    private void canHighlightItems(MyViewHolder holder, boolean doHighlight, Context context, String status,
                                   BookingBuses buses) {
        if (doHighlight) {

            holder.statusTextView.setVisibility(View.GONE);
            holder.bookSeatBtn.setVisibility(View.VISIBLE);
            holder.tv_original_price.setVisibility(View.VISIBLE);
            holder.tv_trip_min_fare.setVisibility(View.VISIBLE);
            holder.binding.viewDetails.setVisibility(View.VISIBLE);
            holder.tv_seats_availability.setTextColor(ContextCompat.getColor(context, R.color.grey15));
            // ORing in the strike-through flag keeps the original-price text's other paint flags.
            holder.tv_original_price.setPaintFlags(holder.tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_amenities.setTextColor(ContextCompat.getColor(context, R.color.Text_black_4));
            holder.tv_trip_start_time.setTextColor(ContextCompat.getColor(context, R.color.Text_black_4));
            holder.tv_trip_end_time.setTextColor(ContextCompat.getColor(context, R.color.Text_black_4));
            holder.tv_time_difference.setTextColor(ContextCompat.getColor(context, R.color.grey15));
            holder.BusTypeTv.setTextColor(ContextCompat.getColor(context, R.color.grey15));
            holder.discountPercentTv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green9)));
            holder.binding.amenIc1.setColorFilter(ContextCompat.getColor(context, R.color.Text_black_4));
            holder.binding.amenIc2.setColorFilter(ContextCompat.getColor(context, R.color.Text_black_4));
            holder.binding.amenIc3.setColorFilter(ContextCompat.getColor(context, R.color.Text_black_4));
            holder.tv_amenities.setTextColor(ContextCompat.getColor(context, R.color.Text_black_4));
            holder.binding.singleSeatCountTv.setTextColor(ContextCompat.getColor(context, R.color.Text_black_4));
            holder.binding.amenitiesCount.setTextColor(ContextCompat.getColor(context, R.color.green9));
            holder.binding.amenities.setTextColor(ContextCompat.getColor(context, R.color.Text_black_4));


        } else {

            // The dimmed style hides every fare view and the details link. It forces the seat text
            // to "0 seats", replacing the count set earlier in the bind.
            holder.statusTextView.setVisibility(View.VISIBLE);
            holder.binding.viewDetails.setVisibility(View.GONE);
            holder.tv_coupon.setVisibility(View.GONE);
            holder.appliedCouponIcon.setVisibility(View.GONE);
            holder.couponAppliedTextV2.setVisibility(View.GONE);
            holder.tv_original_price.setVisibility(View.GONE);
            holder.tv_discount_price.setVisibility(View.GONE);
            holder.tv_trip_min_fare.setVisibility(View.GONE);
            holder.binding.amenitiesCount.setTextColor(ContextCompat.getColor(context, R.color.grey15));
            holder.binding.amenities.setTextColor(ContextCompat.getColor(context, R.color.grey15));

            holder.discountPercentTv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey17)));
            holder.tv_trip_start_time.setTextColor(ContextCompat.getColor(context, R.color.grey17));
            holder.tv_trip_end_time.setTextColor(ContextCompat.getColor(context, R.color.grey17));
            holder.tv_time_difference.setTextColor(ContextCompat.getColor(context, R.color.grey17));
            holder.BusTypeTv.setTextColor(ContextCompat.getColor(context, R.color.grey17));

            holder.tv_discount_price.setTextColor(ContextCompat.getColor(context, R.color.grey17));

            holder.tv_seats_availability.setText("0 seats");
            holder.tv_seats_availability.setTextColor(ContextCompat.getColor(context, R.color.grey17));
            holder.tv_original_price.setTextColor(ContextCompat.getColor(context, R.color.grey17));
            holder.tv_original_price.setPaintFlags(holder.tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_amenities.setTextColor(ContextCompat.getColor(context, R.color.grey17));
            holder.binding.amenIc1.setColorFilter(ContextCompat.getColor(context, R.color.grey17));
            holder.binding.amenIc2.setColorFilter(ContextCompat.getColor(context, R.color.grey17));
            holder.binding.amenIc3.setColorFilter(ContextCompat.getColor(context, R.color.grey17));
            holder.binding.singleSeatCountTv.setTextColor(ContextCompat.getColor(context, R.color.grey17));
        }
        holder.statusTextView.setText(status);
    }

    /**
     * Shows the GST fare alone, or, when a coupon code is present, the discount and original fares
     * with the bordered coupon text. MessageFormat formats the fare as a number, so 1500 can
     * appear as ₹1,500 with grouping, unlike the plain concatenation used elsewhere.
     */
    @SuppressLint("SetTextI18n")
    private void handleDiscountWhenZero(MyViewHolder holder, BookingBuses buses) {
        holder.tv_trip_min_fare.setText(MessageFormat.format("\u20B9{0}", Integer.valueOf(buses.gstFare)));
        // Clears the fare and coupon texts so nothing from an earlier bind of this holder remains.
        holder.tv_discount_price.setText("");
        holder.tv_original_price.setText("");
        holder.tv_coupon.setText("");

        if (buses.couponCode != null && !buses.couponCode.equalsIgnoreCase("")) {
            holder.tv_discount_price.setText("\u20B9" + buses.discountFare);
            holder.tv_original_price.setText("\u20B9" + buses.gstFare);
            holder.couponAppliedTextV2.setText(buses.couponCode + " Applied!");
            holder.tv_trip_min_fare.setText("");
            holder.tv_trip_min_fare.setVisibility(View.GONE);
            // showHideCouponSectionOnly(false) also hides the discount price, so the next line
            // shows it again. This order keeps tv_coupon and its icon hidden while the discount
            // stays visible.
            showHideCouponSectionOnly(holder,false);
            holder.tv_discount_price.setVisibility(View.VISIBLE);

            // The struck-through original fare shows only when it differs from the discount fare.
            if (buses.gstFare != buses.discountFare) {
                holder.tv_original_price.setVisibility(View.VISIBLE);
            } else {
                holder.tv_original_price.setVisibility(View.GONE);
            }

        } else {
            showHideCouponSectionOnly(holder,false);
        }
    }
    /**
     * false hides both fares, the coupon text and its icon. true shows only the two fares and
     * leaves the coupon views as they are.
     */
    void showHideCouponSectionOnly(MyViewHolder holder, boolean isShow){
        if (!isShow) {
            holder.tv_discount_price.setVisibility(View.GONE);
            holder.tv_original_price.setVisibility(View.GONE);
            holder.tv_coupon.setVisibility(View.GONE);
            holder.appliedCouponIcon.setVisibility(View.GONE);
        } else {
            holder.tv_discount_price.setVisibility(View.VISIBLE);
            holder.tv_original_price.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows both fares with the zing-cash label and clears the min-fare text. The min-fare view
     * keeps its visibility from earlier calls.
     */
    private void handleDiscountWhenZingCashUsed(MyViewHolder holder, BookingBuses buses) {
        showHideCouponSectionOnly(holder,true);
        holder.tv_discount_price.setText("\u20B9" + buses.discountFare);
        holder.tv_original_price.setText("\u20B9" + buses.gstFare);
        holder.tv_coupon.setText(" Zingcash Applied!");
        holder.tv_trip_min_fare.setText("");
    }

    /**
     * Used for regular trips with a coupon. It hides tv_coupon and its icon and puts the code in
     * couponAppliedTextV2. Without a code it falls back to showing the GST fare.
     */
    private void handleDiscountNothingNotCase(MyViewHolder holder, BookingBuses buses) {
        showHideCouponSectionOnly(holder,true);
        holder.tv_coupon.setVisibility(View.GONE);
        holder.appliedCouponIcon.setVisibility(View.GONE);
        if (buses.couponCode != null && !buses.couponCode.equalsIgnoreCase("")) {
            holder.tv_discount_price.setText("\u20B9" + buses.discountFare);
            holder.tv_original_price.setText("\u20B9" + buses.gstFare);
            holder.couponAppliedTextV2.setText(buses.couponCode + " Applied!");
            holder.tv_trip_min_fare.setText("");
            holder.tv_trip_min_fare.setVisibility(View.GONE);
        } else {
            holder.tv_trip_min_fare.setVisibility(View.VISIBLE);
            holder.tv_trip_min_fare.setText("\u20B9" + buses.gstFare);
        }
    }

    /**
     * Fetches the terms for one offer id with a GET to MyUrls.TERM_AND_CONDITION followed by the
     * id. It parses the coupon fields from the first data entry and the sentences from all
     * entries, logs the click, then calls showDialog. A statusCode other than ok shows nothing; a
     * network error shows a toast.
     */
    public void termAndCondition(String offerid, BookingBuses buses) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, MyUrls.TERM_AND_CONDITION + offerid,
                string -> {
                    try {
                        // Cleared before parsing, so the list handed to the dialog holds only this
                        // response's sentences.
                        termnconditionArrayList.clear();
                        StaticFields.setServiceName(buses.serviceName);

                        StaticFields.setConnectionName(StaticFields.getBOOKING_fromCity() + " - " + StaticFields.getBOOKING_toCity());
                        JSONObject jsonObject = new JSONObject(string);
                        if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                            String cCode;
                            String cValue;
                            String cType;
                            String cLink;
                            String description;

                            JSONArray jsonArr1 = jsonObject.getJSONArray("data");
                            // An empty data array makes getJSONObject(0) throw. The outer catch
                            // logs it and no dialog opens.
                            JSONObject jsonObject1 = jsonArr1.getJSONObject(0);
                            cCode = jsonObject1.getString("couponCode");
                            description = jsonObject1.getString("description");
                            cType = jsonObject1.getString("couponType");
                            cValue = jsonObject1.getString("couponValue");

                            // The first entry is checked for the key first, so getString
                            // does not throw when couponLink is absent. An empty link leaves the
                            // offer image card hidden.
                            if (jsonObject1.has("couponLink") && !jsonObject1.getString("couponLink").equals("")) {
                                cLink = jsonObject1.getString("couponLink");
                            } else {
                                cLink = "";
                            }
                            String short_des = "";
                            // Each sentence of each entry becomes one Termncondition row.
                            // short_des takes the first sentence of each entry that has sentences,
                            // so it ends as the first sentence of the last such entry. An entry
                            // without a sentences array throws and ends the whole handler.
                            for (int i = 0; i < jsonArr1.length(); i++) {
                                JSONObject ob1 = jsonArr1.getJSONObject(i);
                                JSONArray js = ob1.getJSONArray("sentences");
                                for (int j = 0; j < js.length(); j++) {
                                    short_des = js.getString(0);
                                    Termncondition termncondition = new Termncondition();
                                    termncondition.setTnc(js.getString(j));
                                    termnconditionArrayList.add(termncondition);
                                }
                            }
                            try {
                                Bundle paramsItem = new Bundle();
                                paramsItem.putString("coupon_code", cCode);
                                paramsItem.putString("coupon_type", cType);
                                paramsItem.putString("coupon_description", description);
                                paramsItem.putString("coupon_value", cValue);
                                paramsItem.putString("from_city", StaticFields.getBOOKING_fromCity());
                                paramsItem.putString("to_city", StaticFields.getBOOKING_toCity());
                                paramsItem.putString("trip_date", finalDate);
                                paramsItem.putString("bus_type", buses.type);
                                paramsItem.putString("service_name", StaticFields.getServiceName());
                                paramsItem.putString("connection_name", StaticFields.getConnectionName());
                                FirebaseAnalytics.getInstance(context).logEvent("trip_coupon_click", paramsItem);

                                if(mixPanelHelper==null){
                                    mixPanelHelper = new MixPanelHelper(context);
                                }
                                // cValue is parsed as an int for this call. A non-integer value
                                // such as "12.5" throws NumberFormatException; this catch logs it
                                // and the dialog still opens.
                                mixPanelHelper.trip_coupon_clicked(
                                        buses.fromCity,
                                        buses.toCity,
                                        buses.serviceName,
                                        finalDate,
                                        buses.vehicleType,
                                        cCode,
                                        Integer.parseInt(cValue),
                                        cType,
                                        Integer.parseInt(cValue));

                            }catch (Exception error){
                                logger.errorLog(error.toString());
                            }
                            showDialog(cCode, description, cType, short_des, cValue, cLink);
                        }
                    } catch (Exception e) {
                        logger.errorLog(e.toString());
                    }
                }, error -> Toast.makeText(context, "Slow internet,Please Try Again", Toast.LENGTH_LONG).show()) {
            // Returns an empty parameter map; the offer id travels in the URL of this GET request.
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }
        };
        // One request queue is built on the first call and reused. The retry policy sets the first timeout to
        // 15000 ms, with Volley's default retries and backoff.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    ///// show discount dialog
    public void showDialog(final String cCode, String description, final String cType, String short_des, final String cValue, String cLink) {
        // Builds a full-width dialog at the bottom of the screen with a transparent background. It
        // shows the offer image card when cLink is non-empty and an alternate close button
        // otherwise.
        final Dialog dialog = new Dialog(context, R.style.my_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setContentView(R.layout.dialog_offer);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        // Reset so that the terms list opens collapsed each time.
        tncboolean = true;

        TextView showmore;
        RecyclerView rvofferapply;
        LinearLayout llMore;
        ImageView img_offer;
        ImageButton btn_cancel, btn_copy;
        btn_cancel = dialog.findViewById(R.id.imgb_offer_close);

        showmore = dialog.findViewById(R.id.txt_more);
        llMore = dialog.findViewById(R.id.ll_more);
        rvofferapply = dialog.findViewById(R.id.rv_tnc);
        img_offer = dialog.findViewById(R.id.img_offer);
        TextView tv_offer_name = dialog.findViewById(R.id.tv_offer_name);
        btn_copy = dialog.findViewById(R.id.imgb_offer_copy);
        CardView ll_newlayout = dialog.findViewById(R.id.cv_offer_cardview);
        ImageButton imgTermnCondition_Cancel = dialog.findViewById(R.id.imgb_offer_close_after);

        // The heading views are kept in adapter fields, which always point to the most recent
        // dialog.
        tv_offer_heading = dialog.findViewById(R.id.tv_offer_heading);
        tv_offer_heading_des = dialog.findViewById(R.id.tv_offer_heading_des);
        if (cLink.equals("")) {
            ll_newlayout.setVisibility(View.GONE);
            imgTermnCondition_Cancel.setVisibility(View.VISIBLE);
        } else {
            imgTermnCondition_Cancel.setVisibility(View.GONE);
            ll_newlayout.setVisibility(View.VISIBLE);
            Glide.with(context).load(cLink).into(img_offer);
        }

        imgTermnCondition_Cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        tv_offer_name.setText(cCode);
        tv_offer_heading.setText(description);
        tv_offer_heading_des.setText(short_des);
        btn_copy.setOnClickListener(view -> {
            copyCoupon(cCode, cType, description, cValue, tv_offer_name, view);
        });
        rvofferapply.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The adapter is built over the shared termnconditionArrayList that termAndCondition
        // filled just before calling this method.
        rvofferapply.setAdapter(termnConditionAdapter = new TermnConditionAdapter(termnconditionArrayList, activity));
        termnConditionAdapter.notifyDataSetChanged();

        // Toggles the more section between "View Details" and "View Less" using tncboolean, and
        // logs each toggle to Firebase.
        showmore.setOnClickListener(view -> {
            if (tncboolean) {
                llMore.setVisibility(View.VISIBLE);
                showmore.setText("View Less");
                tncboolean = false;
            } else {
                llMore.setVisibility(View.GONE);
                showmore.setText("View Details");
                tncboolean = true;
            }

            try {
                Bundle params = new Bundle();
                params.putString("coupon_code", cCode);
                params.putString("coupon_type", cType);
                params.putString("coupon_description", description);
                params.putString("coupon_value", cValue);
                FirebaseAnalytics.getInstance(context).logEvent("coupon_show_more_click", params);
            }catch (Exception e){
                logger.errorLog(e.toString());
            }
        });
        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    // logs the copy event and puts the coupon code on the clipboard
    void copyCoupon(String cCode, String cType, String description, String cValue, TextView tv_offer_name, View view) {
        try {
            Bundle params = new Bundle();
            params.putString("coupon_code", cCode);
            params.putString("coupon_type", cType);
            params.putString("coupon_description", description);
            params.putString("coupon_value", cValue);
            FirebaseAnalytics.getInstance(context).logEvent("coupon_code_copy", params);
        }catch (Exception e){
            logger.errorLog(e.toString());
        }

        // The copied text is read from tv_offer_name, which showDialog set to cCode. The toast is
        // shown before the clipboard write.
        Toast.makeText(context, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE);
        ClipData clip;
        clip = ClipData.newPlainText("Copied to Clipboard", tv_offer_name.getText());
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Opens a full-width bottom dialog listing timelineList. The view_timeline event is logged in
     * its own try, so it is sent even when building the dialog fails.
     */
    public void setTimeline(long departureTime){
        try {

            Dialog dialog = new Dialog(context, R.style.my_dialog);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            dialog.setContentView(R.layout.new_buses_timeline_layout);
            CustomExtensionsKt.applyFullScreenWidth(dialog);
            dialog.setCancelable(true);

            ImageView imgCloseTimelineDialog = dialog.findViewById(R.id.closeTimelineDialogImg);

            // The close image is null-checked before a listener is attached; the dialog can still
            // be closed otherwise because it is cancelable.
            if (imgCloseTimelineDialog != null) {
                imgCloseTimelineDialog.setOnClickListener(v -> {
                    dialog.cancel();
                    dialog.dismiss();
                });
            }

            ListView rv = dialog.findViewById(R.id.lv_list_timeline);
            // The departure time is stored in StaticFields.startmillies just before the
            // TimelineAdapter is built over timelineList.
            StaticFields.startmillies = departureTime; TimelineAdapter adapter = new TimelineAdapter(context, timelineList);
            rv.setAdapter(adapter);

            dialog.show();

        }catch (Exception e){
            logger.errorLog(e.toString());
        }

        try {
            FirebaseAnalytics.getInstance(context).logEvent("view_timeline", null);
        }catch (Exception e){
            logger.errorLog(e.toString());
        }
    }

    /**
     * A parsed ok response is stored in selectedBusStorageManager, and anything else stores null.
     * Every path that does not open the sheet, including a JSON parse error, stores the trip, logs
     * Trip Selected and trip_select, and opens BoardingDropActivityV2.
     */
    @Override
    public void getApiData(int apiType, ArgumentData data) {
        // 71: trip details bottom sheet request
        if (apiType == 71){
            try {
                JSONObject jsonObject = new JSONObject(data.response);
                boolean isSuccess = jsonObject.getString("statusCode").equalsIgnoreCase("ok");
                if (isSuccess) {
                    JSONObject jsonObjData = jsonObject.getJSONObject("data");
                    TripDetailsBottomSheetResponse response = TripDetailsBottomSheetParser.parseData(jsonObjData);
                    selectedBusStorageManager.storeBottomSheetData(response);
                }else {
                    selectedBusStorageManager.storeBottomSheetData(null);
                }
                // the bottom sheet opens only on a successful response; otherwise continue to boarding
                if (isSuccess && showBottomSheet) {
                    // Cleared so that this request's intent does not carry over to the next one.
                    showBottomSheet = false;
                    // The progress dialog shown by hitAllAmenitiesApi is dismissed on each path
                    // before the sheet or the next screen appears.
                    zingbusProgressHelper.dismissProgressDialog();
                    amenitiesClick.hitWaitingLoungeBottomSheet(selectedBusStorageManager.getBottomSheetData(),selectedBus,isWaitingLounge);
                }else {
                    storeSelectedTrip(selectedBus);
                    Intent intent = new Intent(context, BoardingDropActivityV2.class);
                    intent.putExtra("TASK", "BOARD");
                    StaticFields.setIsRefresh(true);
                    try {
                        String viewFrom = "Trip Screen";
                        HashMap<String, Object> seatSelectionEventMap = new HashMap<>();
                        seatSelectionEventMap.put("view_from", viewFrom);
                        seatSelectionEventMap.put("mobile_number", profileStorageManager.getMobileNumber());
                        seatSelectionEventMap.put("from_city", selectedBus.fromCity);
                        seatSelectionEventMap.put("to_city", selectedBus.toCity);
                        seatSelectionEventMap.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));
                        seatSelectionEventMap.put("price",selectedBus.discountFare);
                        seatSelectionEventMap.put("arrival_time",selectedBus.endTime);
                        seatSelectionEventMap.put("departure_time",selectedBus.startTime);
                        seatSelectionEventMap.put("from_city_id",selectedBus.fromCityId);
                        seatSelectionEventMap.put("to_city_id",selectedBus.toCityId);
                        seatSelectionEventMap.put("date",finalDate);
                        String inventoryType = "zingbus";
                        if(selectedBus.isGdsTrip) inventoryType = "GDS";
                        if(selectedBus.isCoreConnectingTrip || selectedBus.isGdsConnectingTrip){
                            inventoryType = "FIRSTMILECONNECTING";
                        }
                        seatSelectionEventMap.put("inventory_type",inventoryType);
                        CTUtility.hitEvent("Trip Selected", seatSelectionEventMap);

                    }catch (Exception e){
                        logger.errorLog(e.toString());
                    }

                    // trip_select uses startTimeInMillscity for the departure time and
                    // endTimeInMills for both the arrival time and the arrival date.
                    SingularEvents.hitSingularEvent("trip_select", CreateSingularBodies.createTripSelect(SingularDateMethods.getDepartureArrivalDateFromMillies(selectedBus.startTimeInMillscity),
                            SingularDateMethods.getDepartureArrivalDateFromMillies(selectedBus.endTimeInMills), selectedBus.toCity,
                            selectedBus.serviceName, selectedBus.serviceId, StaticFields.getConnectionName(), SingularDateMethods.getTripDate(finalDate),
                            SingularDateMethods.getTripDateFromMillies(selectedBus.endTimeInMills),selectedBus.gstFare+""));
                    // setNOTHING is true only when neither zing cash nor a coupon code applies,
                    // the same rule the virtual book path uses.
                    if (selectedBus.useZingCash) {
                        StaticFields.setNOTHING(false);
                    } else {
                        if (selectedBus.couponCode != null && !selectedBus.couponCode.isEmpty()) {
                            StaticFields.setNOTHING(false);
                        } else {
                            StaticFields.setNOTHING(true);
                        }
                    }
                    zingbusProgressHelper.dismissProgressDialog();
                    context.startActivity(intent);
                }


            } catch (JSONException e) {
                // A malformed response is handled like an unsuccessful one: the sheet data is
                // stored as null and the user goes on to boarding.
                selectedBusStorageManager.storeBottomSheetData(null);
                storeSelectedTrip(selectedBus);
                zingbusProgressHelper.dismissProgressDialog();
                Intent intent = new Intent(context, BoardingDropActivityV2.class);
                intent.putExtra("TASK", "BOARD");
                StaticFields.setIsRefresh(true);
                try {
                    String viewFrom = "Trip Screen";
                    HashMap<String, Object> seatSelectionEventMap = new HashMap<>();
                    seatSelectionEventMap.put("view_from", viewFrom);
                    seatSelectionEventMap.put("mobile_number", profileStorageManager.getMobileNumber());
                    seatSelectionEventMap.put("from_city", selectedBus.fromCity);
                    seatSelectionEventMap.put("to_city", selectedBus.toCity);
                    seatSelectionEventMap.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));
                    seatSelectionEventMap.put("price",selectedBus.discountFare);
                    seatSelectionEventMap.put("arrival_time",selectedBus.endTime);
                    seatSelectionEventMap.put("departure_time",selectedBus.startTime);
                    seatSelectionEventMap.put("from_city_id",selectedBus.fromCityId);
                    seatSelectionEventMap.put("to_city_id",selectedBus.toCityId);
                    seatSelectionEventMap.put("date",finalDate);
                    String inventoryType = "zingbus";
                    if(selectedBus.isGdsTrip) inventoryType = "GDS";
                    if(selectedBus.isCoreConnectingTrip || selectedBus.isGdsConnectingTrip){
                        inventoryType = "FIRSTMILECONNECTING";
                    }
                    seatSelectionEventMap.put("inventory_type",inventoryType);
                    CTUtility.hitEvent("Trip Selected", seatSelectionEventMap);

                }catch (Exception error){
                    logger.errorLog(error.toString());
                }
                SingularEvents.hitSingularEvent("trip_select", CreateSingularBodies.createTripSelect(SingularDateMethods.getDepartureArrivalDateFromMillies(selectedBus.startTimeInMillscity),
                        SingularDateMethods.getDepartureArrivalDateFromMillies(selectedBus.endTimeInMills), selectedBus.toCity,
                        selectedBus.serviceName, selectedBus.serviceId, StaticFields.getConnectionName(), SingularDateMethods.getTripDate(finalDate),
                        SingularDateMethods.getTripDateFromMillies(selectedBus.endTimeInMills),selectedBus.gstFare+""));
                if (selectedBus.useZingCash) {
                    StaticFields.setNOTHING(false);
                } else {
                    if (selectedBus.couponCode != null && !selectedBus.couponCode.isEmpty()) {
                        StaticFields.setNOTHING(false);
                    } else {
                        StaticFields.setNOTHING(true);
                    }
                }
                zingbusProgressHelper.dismissProgressDialog();
                context.startActivity(intent);
            }
        }
    }

    /**
     * On a network error the sheet is not shown and the user goes on to boarding, with the same
     * storage, events and flags as the fallback in getApiData.
     */
    @Override
    public void getApiError(int apiType, VolleyError error) {
        // 71: trip details bottom sheet request
        if (apiType == 71){
            selectedBusStorageManager.storeBottomSheetData(null);
            storeSelectedTrip(selectedBus);
            zingbusProgressHelper.dismissProgressDialog();
            Intent intent = new Intent(context, BoardingDropActivityV2.class);
            intent.putExtra("TASK", "BOARD");
            StaticFields.setIsRefresh(true);
            try {
                String viewFrom = "Trip Screen";
                HashMap<String, Object> seatSelectionEventMap = new HashMap<>();
                seatSelectionEventMap.put("view_from", viewFrom);
                seatSelectionEventMap.put("mobile_number", profileStorageManager.getMobileNumber());
                seatSelectionEventMap.put("from_city", selectedBus.fromCity);
                seatSelectionEventMap.put("to_city", selectedBus.toCity);
                seatSelectionEventMap.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));
                seatSelectionEventMap.put("price",selectedBus.discountFare);
                seatSelectionEventMap.put("arrival_time",selectedBus.endTime);
                seatSelectionEventMap.put("departure_time",selectedBus.startTime);
                seatSelectionEventMap.put("from_city_id",selectedBus.fromCityId);
                seatSelectionEventMap.put("to_city_id",selectedBus.toCityId);
                seatSelectionEventMap.put("date",finalDate);
                String inventoryType = "zingbus";
                if(selectedBus.isGdsTrip) inventoryType = "GDS";
                if(selectedBus.isCoreConnectingTrip || selectedBus.isGdsConnectingTrip){
                    inventoryType = "FIRSTMILECONNECTING";
                }
                seatSelectionEventMap.put("inventory_type",inventoryType);
                CTUtility.hitEvent("Trip Selected", seatSelectionEventMap);

            }catch (Exception error1){
                logger.errorLog(error1.toString());
            }

            SingularEvents.hitSingularEvent("trip_select", CreateSingularBodies.createTripSelect(SingularDateMethods.getDepartureArrivalDateFromMillies(selectedBus.startTimeInMillscity),
                    SingularDateMethods.getDepartureArrivalDateFromMillies(selectedBus.endTimeInMills), selectedBus.toCity,
                    selectedBus.serviceName, selectedBus.serviceId, StaticFields.getConnectionName(), SingularDateMethods.getTripDate(finalDate),
                    SingularDateMethods.getTripDateFromMillies(selectedBus.endTimeInMills),selectedBus.gstFare+""));
            if (selectedBus.useZingCash) {
                StaticFields.setNOTHING(false);
            } else {
                if (selectedBus.couponCode != null && !selectedBus.couponCode.isEmpty()) {
                    StaticFields.setNOTHING(false);
                } else {
                    StaticFields.setNOTHING(true);
                }
            }
            zingbusProgressHelper.dismissProgressDialog();
            context.startActivity(intent);
        }
    }

    /**
     * These setters only change the flags. The list reflects them after its next bind, since none
     * of them calls a notify method.
     */
    public void setShowLastMinuteOfferBanner(boolean showLastMinuteOfferBanner) {
        isShowLastMinuteOfferBanner = showLastMinuteOfferBanner;
    }
    public void setShowFreeReturnTicketBanner(boolean showFreeReturnTicketBanner) {
        isShowFreeReturnTicketBanner = showFreeReturnTicketBanner;
    }
    public boolean getShowLastMinuteOfferBanner() { return isShowLastMinuteOfferBanner; }
    public boolean getShowFreeReturnTicketBanner() { return isShowFreeReturnTicketBanner; }

    public void setIsShowRoutePass(boolean isShowRoutePass) {
        this.isShowRoutePass = isShowRoutePass;
    }

    /**
     * onBindViewHolder reloads isEac from storage, so this value lasts only until the next bind.
     */
    public void setIsEac(boolean isEac) {
        this.isEac = isEac;
    }

    ///view holder

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_trip_start_time, tv_time_difference, tv_trip_end_time;
        ImageView ivPayAtBus, tagOne, tag4;
        TextView tv_seats_availability;
        ConstraintLayout headerLay,footerLay;
        Button explorePartnerBtn;
        ConstraintLayout bookSeatBtn, constraintLayout;
        View value_disable_div;
        TextView BusTypeTv;
        TextView tv_trip_min_fare, tv_discount_price, tv_original_price,
                tv_coupon;
        ConstraintLayout clSecondFiftyPerRefund, clLastMinuteOffer;
        TextView tv_amenities;
        TextView couponAppliedTextV2;
        TextView statusTextView;
        ImageView appliedCouponIcon;
        ImageView tagThree, tagTwo;
        TextView discountPercentTv;
        ConstraintLayout clFiftyPerRefund;
        TextView tvPickUpLocations;
        ConstraintLayout clPickup;
        ConstraintLayout clAssuredTrips;
        ConstraintLayout clPrime;
        ConstraintLayout clCheaperFare;
        TextView tvActualPrice;
        TextView tvOriginalPrimePrice;
        TextView tvMembership;
        TextView tvExplore;
        ConstraintLayout clClimes;
        ConstraintLayout clMaxBanner;
        ConstraintLayout clReturnBanner;
        ImageView imgBanner;
        ImageView ivTripTypeLabel,ivOTG;
        ConstraintLayout tagsLay;
        TextView tag5;
        ZingbusTripCardBinding binding;
        TextView tvHours,tvMins,tvSec,tvOfferDescription,tvPassStationsWithPrice,tvAppyOnCheckout,
        tvCouponCode;
        ImageView imgCopy;
        ImageView imgOffers,imgMax;
        ConstraintLayout clFreeReturnTicket,clFreeReturnTicketDown;
        TextView tvFreeTicketTitle,tvFreeTicketCoupon,tvFreeTicketApplicable;
        TextView tvFreeTicketTitleDown,tvFreeTicketCouponDown,tvFreeTicketApplicableDown;
        ConstraintLayout clZingbusMaxxlogo;
        ConstraintLayout clRoutePass;
        ConstraintLayout clEacNotActive,clEacActive;
        TextView tvEacPurchasePrice,tvEacDiscountValue,tvEacDiscountValueActive,
        tvEacText,tvEacTextActive;
        LinearLayout llEacPrime,llEac,llPrime;
        TextView tvPrimeDiscount;

        /**
         * Caches every view from the binding once, so each bind uses the stored references instead
         * of looking views up again.
         */
        public MyViewHolder(ZingbusTripCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            headerLay = binding.header;
            footerLay = binding.footer;
            explorePartnerBtn = binding.explorePartnerBus;
            constraintLayout = binding.constraintLayout;
            tv_trip_start_time = binding.tvTripStartTime;
            tv_time_difference = binding.tvTimeDifference;
            tv_trip_end_time = binding.tvTripEndTime;
            tagOne = binding.tagOne;
            tag4 = binding.tag4;
            tv_seats_availability = binding.tvSeatsAvailability;
            // bookSeatBtn is the same view as headerLay, so the book handler fires on a tap
            // anywhere on the card header.
            bookSeatBtn = binding.header;
            value_disable_div = binding.valueDisableDiv;
            BusTypeTv = binding.BusTypeTv;
            // The fare and coupon views come from the included price layout inside the card
            // binding.
            tv_trip_min_fare = binding.include.tvTripMinFare;
            tv_discount_price = binding.include.tvDiscountPrice;
            tv_original_price = binding.include.tvOriginalPrice;
            tv_coupon = binding.include.tvAppliedCouponName;
            clSecondFiftyPerRefund = binding.clSecondFiftyPerRefund;
            clLastMinuteOffer = binding.clLastMinuteOffer;
            tv_amenities = binding.amenitiesCount;
            couponAppliedTextV2 = binding.include.tvAppliedCouponNameBorder;
            statusTextView = binding.statusTextView;
            appliedCouponIcon = binding.include.appliedCouponIcon;
            tagThree = binding.tagThree;
            tagTwo = binding.tagTwo;
            discountPercentTv = binding.discountPercentage;
            clFiftyPerRefund = binding.clFiftyPerRefund;
            tvPickUpLocations = binding.tvPickUpLocations;
            clPickup = binding.clPickup;
            clAssuredTrips = binding.clAssuredTrips;
            clPrime = binding.clPrime;
            clCheaperFare = binding.clCheaperFare;
            tvActualPrice = binding.tvActualPrice;
            tvOriginalPrimePrice = binding.tvOriginalPrimePrice;
            tvMembership = binding.tvMembership;
            tvExplore = binding.tvExplore;
            clClimes = binding.clClimes;
            clMaxBanner = binding.clMaxBanner;
            clReturnBanner = binding.clReturnBanner;
            imgBanner = binding.imgBanner;
            ivTripTypeLabel = binding.ivTripTypeLabel;
            ivOTG = binding.ivOTG;
            tagsLay = binding.tagsLay;
            tag5 = binding.tag5;
            tvHours = binding.tvHours;
            tvMins = binding.tvMins;
            tvSec = binding.tvSec;
            imgCopy = binding.imgCopy;
            tvOfferDescription = binding.tvOfferDescription;
            tvPassStationsWithPrice = binding.tvPassStationsWithPrice;
            tvAppyOnCheckout = binding.tvAppyOnCheckout;
            tvCouponCode = binding.tvCouponCode;
            imgOffers = binding.imgOffers;
            clFreeReturnTicket = binding.clFreeReturnTicket;
            clFreeReturnTicketDown = binding.clFreeReturnTicketDown;
            tvFreeTicketTitle = binding.tvFreeTicketTitle;
            tvFreeTicketTitleDown = binding.tvFreeTicketTitleDown;
            tvFreeTicketCoupon = binding.tvFreeTicketCoupon;
            tvFreeTicketCouponDown = binding.tvFreeTicketCouponDown;
            tvFreeTicketApplicable = binding.tvFreeTicketApplicable;
            tvFreeTicketApplicableDown = binding.tvFreeTicketApplicableDown;
            clZingbusMaxxlogo = binding.clZingbusMaxxlogo;
            imgMax = binding.imgMax;
            clRoutePass = binding.clRoutePass;
            clEacNotActive = binding.clEacNotActive;
            clEacActive = binding.clEacActive;
            tvEacPurchasePrice = binding.tvEacPurchasePrice;
            tvEacDiscountValue = binding.tvEacDiscountValue;
            tvEacDiscountValueActive = binding.tvEacDiscountValueActive;
            tvEacText = binding.tvEacText;
            tvEacTextActive = binding.tvEacTextActive;
            llEacPrime = binding.llEacPrime;
            llEac = binding.llEac;
            llPrime = binding.llPrime;
            tvPrimeDiscount = binding.tvPrimeDiscount;
        }

    }

    /**
     * Replaces the list reference and countMax, then redraws every row. The list is stored as
     * given, not copied.
     */
    public void setList(List<BookingBuses> buses,int maxCount) {
        arrlist = buses;
        this.countMax = maxCount;
        notifyDataSetChanged();
    }

    /**
     * Callbacks to the host screen. This adapter calls hitWaitingLoungeBottomSheet when sheet data
     * arrives, and onExploreClick from the cross-sell link and the footer button.
     */
    public interface AmenitiesClick {
        void hitAmenities(String tripId, String source, BookingBuses buses,Long startTimeInMills);
        void hitWaitingLounge(String lounge);

        void hitWaitingLoungeBottomSheet(TripDetailsBottomSheetResponse response, BookingBuses buses, Boolean isWaitingLounge);
        void onExploreClick();
        void onButtonClick(boolean isClose);

    }
}
