/*
 * Holds typed references to the views of the v3_partner_bus_ride_item layout, so callers don't
 * have to look up each view by id. A caller either inflates the layout through one of the two
 * inflate methods, which hand the new root to bind, or calls bind directly on a view tree that
 * already exists. bind looks up every required child by resource id and wraps the two included
 * sub-layouts in their own binding classes. It then passes everything to the private constructor,
 * which only stores the references. If any child is absent, no instance is created and a
 * NullPointerException names the missing id; once built, the fields never change.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.weltavik.zingbus.R;

/**
 * Implements ViewBinding, whose contract is getRoot; every child view that bind found is exposed
 * as a final public field, so callers can set text, visibility and listeners directly.
 */
public final class V3PartnerBusRideItemBinding implements ViewBinding {
  /**
   * Outer view of the layout; kept private and reached through getRoot, while the child views
   * below are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout ids with underscores turned into camel case, for example
   * banner_lay becomes bannerLay and try_partner_bus_txt becomes tryPartnerBusTxt; BusTypeTv keeps
   * its id's leading capital.
   */
  @NonNull
  public final TextView BusTypeTv;

  @NonNull
  public final ConstraintLayout bannerLay;

  @NonNull
  public final AppCompatButton bookNowBtn;

  @NonNull
  public final ConstraintLayout clLaunch;

  @NonNull
  public final ConstraintLayout clLaunchOffers;

  @NonNull
  public final ConstraintLayout clSpecialBanner;

  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as LinearLayout, matching the class the found view is cast to in bind, whatever the name
   * suggests.
   */
  @NonNull
  public final LinearLayout constraintLayout11;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerBwEndTime;

  @NonNull
  public final View dividerBwStartTime;

  @NonNull
  public final ImageView dot13;

  @NonNull
  public final AppCompatButton explorePartnerBus;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView imgOffers;

  @NonNull
  public final AppCompatImageView imgSpecialOffers;

  /**
   * Holds a binding object rather than a View; it is built by passing the view found under
   * R.id.include to that class's own bind, and the views inside the include are reached through
   * its fields.
   */
  @NonNull
  public final V3PartnerBusItemDiscountBinding include;

  @NonNull
  public final LinearLayout llAmenities;

  @NonNull
  public final LinearLayout llClickableItems;

  @NonNull
  public final LinearLayout llLimitedOffer;

  @NonNull
  public final LinearLayout llPayAtBus;

  /**
   * Typed as ConstraintLayout, the class the found view is cast to in bind.
   */
  @NonNull
  public final ConstraintLayout llPhotos;

  @NonNull
  public final ViewPager2 offerVp;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView savingsTxt;

  @NonNull
  public final TextView seatTypeTv;

  @NonNull
  public final AppCompatTextView seaterIv;

  @NonNull
  public final AppCompatTextView semiSleeper;

  @NonNull
  public final AppCompatTextView sleeperIv;

  @NonNull
  public final ImageView smallPassIc;

  @NonNull
  public final TextView statusTextView;

  /**
   * Another nested binding, built from the view found under R.id.stoppageContainerBusItem in the
   * same way as include.
   */
  @NonNull
  public final V3BusOptionLayoverBinding stoppageContainerBusItem;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tryPartnerBusTxt;

  @NonNull
  public final TextView tvAmenities;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvOfferPrice;

  @NonNull
  public final TextView tvPayAtBus;

  @NonNull
  public final TextView tvSeatsAvailability;

  @NonNull
  public final TextView tvTimeDifference;

  @NonNull
  public final TextView tvTimeDifference1;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTripEndTime;

  @NonNull
  public final TextView tvTripStartTime;

  @NonNull
  public final ImageView valueCardBg;

  @NonNull
  public final ConstraintLayout valueCardDivLay;

  @NonNull
  public final View valueDisableDiv;

  @NonNull
  public final TextView viewPhotos;

  @NonNull
  public final ConstraintLayout zingValueCardActive;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Argument order must match the call in bind exactly, because many parameters share a type and a
   * swapped pair would still compile.
   */
  private V3PartnerBusRideItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView BusTypeTv,
      @NonNull ConstraintLayout bannerLay, @NonNull AppCompatButton bookNowBtn,
      @NonNull ConstraintLayout clLaunch, @NonNull ConstraintLayout clLaunchOffers,
      @NonNull ConstraintLayout clSpecialBanner, @NonNull ConstraintLayout clTag,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout constraintLayout11,
      @NonNull View divider2, @NonNull View divider3, @NonNull View dividerBwEndTime,
      @NonNull View dividerBwStartTime, @NonNull ImageView dot13,
      @NonNull AppCompatButton explorePartnerBus, @NonNull ConstraintLayout footer,
      @NonNull ConstraintLayout header, @NonNull AppCompatImageView imgOffers,
      @NonNull AppCompatImageView imgSpecialOffers,
      @NonNull V3PartnerBusItemDiscountBinding include, @NonNull LinearLayout llAmenities,
      @NonNull LinearLayout llClickableItems, @NonNull LinearLayout llLimitedOffer,
      @NonNull LinearLayout llPayAtBus, @NonNull ConstraintLayout llPhotos,
      @NonNull ViewPager2 offerVp, @NonNull RecyclerView rvPhotos, @NonNull TextView savingsTxt,
      @NonNull TextView seatTypeTv, @NonNull AppCompatTextView seaterIv,
      @NonNull AppCompatTextView semiSleeper, @NonNull AppCompatTextView sleeperIv,
      @NonNull ImageView smallPassIc, @NonNull TextView statusTextView,
      @NonNull V3BusOptionLayoverBinding stoppageContainerBusItem, @NonNull LinearLayout topBar,
      @NonNull TextView tryPartnerBusTxt, @NonNull TextView tvAmenities,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvOfferPrice,
      @NonNull TextView tvPayAtBus, @NonNull TextView tvSeatsAvailability,
      @NonNull TextView tvTimeDifference, @NonNull TextView tvTimeDifference1,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvTripEndTime,
      @NonNull TextView tvTripStartTime, @NonNull ImageView valueCardBg,
      @NonNull ConstraintLayout valueCardDivLay, @NonNull View valueDisableDiv,
      @NonNull TextView viewPhotos, @NonNull ConstraintLayout zingValueCardActive) {
    this.rootView = rootView;
    this.BusTypeTv = BusTypeTv;
    this.bannerLay = bannerLay;
    this.bookNowBtn = bookNowBtn;
    this.clLaunch = clLaunch;
    this.clLaunchOffers = clLaunchOffers;
    this.clSpecialBanner = clSpecialBanner;
    this.clTag = clTag;
    this.constraintLayout = constraintLayout;
    this.constraintLayout11 = constraintLayout11;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerBwEndTime = dividerBwEndTime;
    this.dividerBwStartTime = dividerBwStartTime;
    this.dot13 = dot13;
    this.explorePartnerBus = explorePartnerBus;
    this.footer = footer;
    this.header = header;
    this.imgOffers = imgOffers;
    this.imgSpecialOffers = imgSpecialOffers;
    this.include = include;
    this.llAmenities = llAmenities;
    this.llClickableItems = llClickableItems;
    this.llLimitedOffer = llLimitedOffer;
    this.llPayAtBus = llPayAtBus;
    this.llPhotos = llPhotos;
    this.offerVp = offerVp;
    this.rvPhotos = rvPhotos;
    this.savingsTxt = savingsTxt;
    this.seatTypeTv = seatTypeTv;
    this.seaterIv = seaterIv;
    this.semiSleeper = semiSleeper;
    this.sleeperIv = sleeperIv;
    this.smallPassIc = smallPassIc;
    this.statusTextView = statusTextView;
    this.stoppageContainerBusItem = stoppageContainerBusItem;
    this.topBar = topBar;
    this.tryPartnerBusTxt = tryPartnerBusTxt;
    this.tvAmenities = tvAmenities;
    this.tvDescription = tvDescription;
    this.tvOfferPrice = tvOfferPrice;
    this.tvPayAtBus = tvPayAtBus;
    this.tvSeatsAvailability = tvSeatsAvailability;
    this.tvTimeDifference = tvTimeDifference;
    this.tvTimeDifference1 = tvTimeDifference1;
    this.tvTitle = tvTitle;
    this.tvTripEndTime = tvTripEndTime;
    this.tvTripStartTime = tvTripStartTime;
    this.valueCardBg = valueCardBg;
    this.valueCardDivLay = valueCardDivLay;
    this.valueDisableDiv = valueDisableDiv;
    this.viewPhotos = viewPhotos;
    this.zingValueCardActive = zingValueCardActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3PartnerBusRideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params suited to that parent, but attaching is
   * done in a separate step after inflation.
   */
  @NonNull
  public static V3PartnerBusRideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root itself; with true the inflater would
    // return parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.v3_partner_bus_ride_item, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null. Passing
    // false is needed when the parent adds its children itself, as a RecyclerView does.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static V3PartnerBusRideItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported below.
    int id;
    // The labeled block lets each null check jump straight to the error path while id still holds
    // the id that failed; reaching the return at the end of the block is the only way to succeed.
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view, so when several are
      // missing only the earliest one in this sequence is reported.
      id = R.id.BusTypeTv;
      // findChildViewById searches the descendants of rootView, and assigning the result to a
      // typed local casts it, so a view of the wrong class under this id throws ClassCastException
      // here rather than yielding null.
      TextView BusTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (BusTypeTv == null) {
        break missingId;
      }

      id = R.id.banner_lay;
      ConstraintLayout bannerLay = ViewBindings.findChildViewById(rootView, id);
      if (bannerLay == null) {
        break missingId;
      }

      id = R.id.bookNowBtn;
      AppCompatButton bookNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookNowBtn == null) {
        break missingId;
      }

      id = R.id.clLaunch;
      ConstraintLayout clLaunch = ViewBindings.findChildViewById(rootView, id);
      if (clLaunch == null) {
        break missingId;
      }

      id = R.id.clLaunchOffers;
      ConstraintLayout clLaunchOffers = ViewBindings.findChildViewById(rootView, id);
      if (clLaunchOffers == null) {
        break missingId;
      }

      id = R.id.clSpecialBanner;
      ConstraintLayout clSpecialBanner = ViewBindings.findChildViewById(rootView, id);
      if (clSpecialBanner == null) {
        break missingId;
      }

      id = R.id.clTag;
      ConstraintLayout clTag = ViewBindings.findChildViewById(rootView, id);
      if (clTag == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      LinearLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.dividerBwEndTime;
      View dividerBwEndTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerBwEndTime == null) {
        break missingId;
      }

      id = R.id.dividerBwStartTime;
      View dividerBwStartTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerBwStartTime == null) {
        break missingId;
      }

      id = R.id.dot13;
      ImageView dot13 = ViewBindings.findChildViewById(rootView, id);
      if (dot13 == null) {
        break missingId;
      }

      id = R.id.explore_partner_bus;
      AppCompatButton explorePartnerBus = ViewBindings.findChildViewById(rootView, id);
      if (explorePartnerBus == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgOffers;
      AppCompatImageView imgOffers = ViewBindings.findChildViewById(rootView, id);
      if (imgOffers == null) {
        break missingId;
      }

      id = R.id.imgSpecialOffers;
      AppCompatImageView imgSpecialOffers = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecialOffers == null) {
        break missingId;
      }

      // The include is fetched as a plain View because only its presence is checked here.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Delegates to the included layout's binding class, so the views inside the include are
      // resolved there, before any later lookup in this method runs.
      V3PartnerBusItemDiscountBinding binding_include = V3PartnerBusItemDiscountBinding.bind(include);

      id = R.id.ll_amenities;
      LinearLayout llAmenities = ViewBindings.findChildViewById(rootView, id);
      if (llAmenities == null) {
        break missingId;
      }

      id = R.id.ll_clickable_items;
      LinearLayout llClickableItems = ViewBindings.findChildViewById(rootView, id);
      if (llClickableItems == null) {
        break missingId;
      }

      id = R.id.llLimitedOffer;
      LinearLayout llLimitedOffer = ViewBindings.findChildViewById(rootView, id);
      if (llLimitedOffer == null) {
        break missingId;
      }

      id = R.id.llPayAtBus;
      LinearLayout llPayAtBus = ViewBindings.findChildViewById(rootView, id);
      if (llPayAtBus == null) {
        break missingId;
      }

      id = R.id.llPhotos;
      ConstraintLayout llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.offer_vp;
      ViewPager2 offerVp = ViewBindings.findChildViewById(rootView, id);
      if (offerVp == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.savingsTxt;
      TextView savingsTxt = ViewBindings.findChildViewById(rootView, id);
      if (savingsTxt == null) {
        break missingId;
      }

      id = R.id.seatTypeTv;
      TextView seatTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (seatTypeTv == null) {
        break missingId;
      }

      id = R.id.seaterIv;
      AppCompatTextView seaterIv = ViewBindings.findChildViewById(rootView, id);
      if (seaterIv == null) {
        break missingId;
      }

      id = R.id.semiSleeper;
      AppCompatTextView semiSleeper = ViewBindings.findChildViewById(rootView, id);
      if (semiSleeper == null) {
        break missingId;
      }

      id = R.id.sleeperIv;
      AppCompatTextView sleeperIv = ViewBindings.findChildViewById(rootView, id);
      if (sleeperIv == null) {
        break missingId;
      }

      id = R.id.smallPassIc;
      ImageView smallPassIc = ViewBindings.findChildViewById(rootView, id);
      if (smallPassIc == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.stoppageContainerBusItem;
      View stoppageContainerBusItem = ViewBindings.findChildViewById(rootView, id);
      if (stoppageContainerBusItem == null) {
        break missingId;
      }
      // Same pattern as include: presence is checked first, then the view is wrapped by the nested
      // binding class before the remaining lookups continue.
      V3BusOptionLayoverBinding binding_stoppageContainerBusItem = V3BusOptionLayoverBinding.bind(stoppageContainerBusItem);

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.try_partner_bus_txt;
      TextView tryPartnerBusTxt = ViewBindings.findChildViewById(rootView, id);
      if (tryPartnerBusTxt == null) {
        break missingId;
      }

      id = R.id.tv_amenities;
      TextView tvAmenities = ViewBindings.findChildViewById(rootView, id);
      if (tvAmenities == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOfferPrice;
      AppCompatTextView tvOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      id = R.id.tvPayAtBus;
      TextView tvPayAtBus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAtBus == null) {
        break missingId;
      }

      id = R.id.tv_seats_availability;
      TextView tvSeatsAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsAvailability == null) {
        break missingId;
      }

      id = R.id.tv_time_difference;
      TextView tvTimeDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDifference == null) {
        break missingId;
      }

      id = R.id.tv_time_difference1;
      TextView tvTimeDifference1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDifference1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trip_end_time;
      TextView tvTripEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTripEndTime == null) {
        break missingId;
      }

      id = R.id.tv_trip_start_time;
      TextView tvTripStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTripStartTime == null) {
        break missingId;
      }

      id = R.id.valueCardBg;
      ImageView valueCardBg = ViewBindings.findChildViewById(rootView, id);
      if (valueCardBg == null) {
        break missingId;
      }

      id = R.id.value_card_div_lay;
      ConstraintLayout valueCardDivLay = ViewBindings.findChildViewById(rootView, id);
      if (valueCardDivLay == null) {
        break missingId;
      }

      id = R.id.value_disable_div;
      View valueDisableDiv = ViewBindings.findChildViewById(rootView, id);
      if (valueDisableDiv == null) {
        break missingId;
      }

      id = R.id.view_photos;
      TextView viewPhotos = ViewBindings.findChildViewById(rootView, id);
      if (viewPhotos == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds is every local known to be non-null.
      id = R.id.zing_value_card_active;
      ConstraintLayout zingValueCardActive = ViewBindings.findChildViewById(rootView, id);
      if (zingValueCardActive == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all children were found. Arguments follow the
      // constructor's parameter order, with the two nested bindings passed in place of their raw
      // views.
      return new V3PartnerBusRideItemBinding((ConstraintLayout) rootView, BusTypeTv, bannerLay,
          bookNowBtn, clLaunch, clLaunchOffers, clSpecialBanner, clTag, constraintLayout,
          constraintLayout11, divider2, divider3, dividerBwEndTime, dividerBwStartTime, dot13,
          explorePartnerBus, footer, header, imgOffers, imgSpecialOffers, binding_include,
          llAmenities, llClickableItems, llLimitedOffer, llPayAtBus, llPhotos, offerVp, rvPhotos,
          savingsTxt, seatTypeTv, seaterIv, semiSleeper, sleeperIv, smallPassIc, statusTextView,
          binding_stoppageContainerBusItem, topBar, tryPartnerBusTxt, tvAmenities, tvDescription,
          tvOfferPrice, tvPayAtBus, tvSeatsAvailability, tvTimeDifference, tvTimeDifference1,
          tvTitle, tvTripEndTime, tvTripStartTime, valueCardBg, valueCardDivLay, valueDisableDiv,
          viewPhotos, zingValueCardActive);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a missing banner_lay gives a message ending in id/banner_lay.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so no caller ever holds a binding with an
    // absent field; ids renamed or removed in the layout must also change here, or inflation of
    // this item fails at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
