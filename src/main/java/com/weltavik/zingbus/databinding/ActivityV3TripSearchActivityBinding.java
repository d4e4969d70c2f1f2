/*
 * Turns the activity_v3_trip_search_activity layout into one object holding a typed, final
 * reference to each view the layout names, plus a nested binding for the hdr_lay include. Both
 * inflate overloads end in bind, which looks up every id under the given root in a fixed order and
 * passes the results to the private constructor. If any lookup returns null, bind stops at that id
 * and throws a NullPointerException naming the resource, so a half-filled binding is never
 * returned. Once built, the object is never changed, and callers read views straight from its
 * public fields.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.weltavik.zingbus.R;

/**
 * Implements ViewBinding so generic code can reach the layout's root through getRoot. Instances
 * come only from inflate or bind, because the constructor is private.
 */
public final class ActivityV3TripSearchActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view passed to bind, cast to
   * CoordinatorLayout, so a root of any other class fails in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field is final and set once in the constructor, and bind never passes null for
   * any of them. Code holding a binding can therefore read any field without a null check.
   */
  @NonNull
  public final TextView Tv2;

  @NonNull
  public final ConstraintLayout bannerLay;

  @NonNull
  public final TabLayout bannerTab;

  @NonNull
  public final ViewPager2 bannerViewpager;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final LinearLayout carpool;

  @NonNull
  public final ImageView carpoolHdrImv1;

  @NonNull
  public final TextView carpoolHdrTv2;

  @NonNull
  public final ImageView carpoolImage;

  @NonNull
  public final ConstraintLayout clFilterSortVB;

  @NonNull
  public final ConstraintLayout clFilterSortZB;

  @NonNull
  public final ConstraintLayout clFilterVb;

  @NonNull
  public final ConstraintLayout clFilterZB;

  @NonNull
  public final ConstraintLayout clNoBusFound;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clShowCarpoolBanner;

  @NonNull
  public final ConstraintLayout clShowPartnerBanner;

  @NonNull
  public final AppBarLayout collapsabeTabLayout;

  @NonNull
  public final CardView cvFiltersLayVb;

  @NonNull
  public final CardView cvFiltersLayZB;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final TextView descTxt2;

  @NonNull
  public final ImageView divCarpool;

  @NonNull
  public final ImageView divPartner;

  @NonNull
  public final ImageView divZingbus;

  @NonNull
  public final AppCompatEditText fromSearchEt;

  /**
   * Holds a second binding object rather than a View. Views inside the hdr_lay include are reached
   * through this object's own fields, and its root view is what was found under hdr_lay.
   */
  @NonNull
  public final V3JourneyHdrLayoutBinding hdrLay;

  @NonNull
  public final TextView hdrTxt2;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final ImageView imgSwitch;

  /**
   * Typed as AppCompatTextView even though the name starts with img, so text calls apply to it and
   * image calls do not. The same holds for imgZingbusFilterDotZB below.
   */
  @NonNull
  public final AppCompatTextView imgZingbusFilterDotVb;

  @NonNull
  public final AppCompatTextView imgZingbusFilterDotZB;

  @NonNull
  public final AppCompatImageView imgZingbusFilterVb;

  @NonNull
  public final AppCompatImageView imgZingbusFilterZB;

  @NonNull
  public final TextView knowMore;

  @NonNull
  public final LinearLayout knowMoreCarpoolLay;

  @NonNull
  public final ImageView knowMoreIv;

  @NonNull
  public final LinearLayout knowMoreLayout;

  @NonNull
  public final LinearLayout knowMorePartnerLay;

  @NonNull
  public final LinearLayout knowMoreZingbusLay;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LottieAnimationView lottieAnimationView2;

  @NonNull
  public final ConstraintLayout modifyTripClLayout;

  @NonNull
  public final ImageView partnerBannerClose;

  @NonNull
  public final TextView partnerBannerDesc;

  @NonNull
  public final TabLayout partnerBannerTab;

  @NonNull
  public final TextView partnerBannerTitle;

  /**
   * Typed as RecyclerView, not ViewPager2, despite the name. Only RecyclerView methods such as
   * setAdapter are available on it, and bannerViewpager above is the ViewPager2.
   */
  @NonNull
  public final RecyclerView partnerBannerViewpager;

  @NonNull
  public final ConstraintLayout partnerBus;

  @NonNull
  public final ConstraintLayout partnerBusBanner;

  @NonNull
  public final ImageView partnerHdrImv1;

  @NonNull
  public final TextView partnerHdrTv2;

  @NonNull
  public final ConstraintLayout rlShowPass;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvFiltersVB;

  @NonNull
  public final RecyclerView rvFiltersZB;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout selTabDivLay;

  @NonNull
  public final LinearLayout tabLay;

  /**
   * Typed as ConstraintLayout, not a material TabLayout. The TabLayout fields in this class are
   * bannerTab and partnerBannerTab.
   */
  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final AppCompatEditText toSearchEt;

  @NonNull
  public final TextView tripNotFoundExploreTxt;

  @NonNull
  public final LottieAnimationView valueAnimation;

  @NonNull
  public final LottieAnimationView valueNewAnimation;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Declared as plain View, so any widget class under the viewSearch id is accepted, but only View
   * methods are available without a cast.
   */
  @NonNull
  public final View viewSearch;

  @NonNull
  public final ConstraintLayout zingFullfilled;

  @NonNull
  public final TextView zingFullfilledTxt;

  @NonNull
  public final LottieAnimationView zingbusAnimation;

  @NonNull
  public final ImageView zingbusHdrImv;

  /**
   * Takes one argument per field, in the same order as the fields. Its only caller is bind, which
   * has already null-checked every value, so the constructor itself checks nothing.
   */
  private ActivityV3TripSearchActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView Tv2, @NonNull ConstraintLayout bannerLay, @NonNull TabLayout bannerTab,
      @NonNull ViewPager2 bannerViewpager, @NonNull ImageView bg, @NonNull AppCompatButton btnSearch,
      @NonNull MaterialButton btnTryAgain, @NonNull LinearLayout carpool,
      @NonNull ImageView carpoolHdrImv1, @NonNull TextView carpoolHdrTv2,
      @NonNull ImageView carpoolImage, @NonNull ConstraintLayout clFilterSortVB,
      @NonNull ConstraintLayout clFilterSortZB, @NonNull ConstraintLayout clFilterVb,
      @NonNull ConstraintLayout clFilterZB, @NonNull ConstraintLayout clNoBusFound,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clShowCarpoolBanner,
      @NonNull ConstraintLayout clShowPartnerBanner, @NonNull AppBarLayout collapsabeTabLayout,
      @NonNull CardView cvFiltersLayVb, @NonNull CardView cvFiltersLayZB, @NonNull CardView cvSearch,
      @NonNull TextView descTxt2, @NonNull ImageView divCarpool, @NonNull ImageView divPartner,
      @NonNull ImageView divZingbus, @NonNull AppCompatEditText fromSearchEt,
      @NonNull V3JourneyHdrLayoutBinding hdrLay, @NonNull TextView hdrTxt2,
      @NonNull ImageView imageView14, @NonNull AppCompatImageView imageView18,
      @NonNull ImageView imgSwitch, @NonNull AppCompatTextView imgZingbusFilterDotVb,
      @NonNull AppCompatTextView imgZingbusFilterDotZB,
      @NonNull AppCompatImageView imgZingbusFilterVb,
      @NonNull AppCompatImageView imgZingbusFilterZB, @NonNull TextView knowMore,
      @NonNull LinearLayout knowMoreCarpoolLay, @NonNull ImageView knowMoreIv,
      @NonNull LinearLayout knowMoreLayout, @NonNull LinearLayout knowMorePartnerLay,
      @NonNull LinearLayout knowMoreZingbusLay, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull LottieAnimationView lottieAnimationView2,
      @NonNull ConstraintLayout modifyTripClLayout, @NonNull ImageView partnerBannerClose,
      @NonNull TextView partnerBannerDesc, @NonNull TabLayout partnerBannerTab,
      @NonNull TextView partnerBannerTitle, @NonNull RecyclerView partnerBannerViewpager,
      @NonNull ConstraintLayout partnerBus, @NonNull ConstraintLayout partnerBusBanner,
      @NonNull ImageView partnerHdrImv1, @NonNull TextView partnerHdrTv2,
      @NonNull ConstraintLayout rlShowPass, @NonNull RecyclerView rvDate,
      @NonNull RecyclerView rvFiltersVB, @NonNull RecyclerView rvFiltersZB,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout selTabDivLay,
      @NonNull LinearLayout tabLay, @NonNull ConstraintLayout tabLayout, @NonNull TextView textView2,
      @NonNull TextView textView27, @NonNull AppCompatEditText toSearchEt,
      @NonNull TextView tripNotFoundExploreTxt, @NonNull LottieAnimationView valueAnimation,
      @NonNull LottieAnimationView valueNewAnimation, @NonNull ViewPager2 viewPager,
      @NonNull View viewSearch, @NonNull ConstraintLayout zingFullfilled,
      @NonNull TextView zingFullfilledTxt, @NonNull LottieAnimationView zingbusAnimation,
      @NonNull ImageView zingbusHdrImv) {
    // The assignments copy each parameter to the field of the same name. Many neighbouring
    // parameters share a type (for example clFilterSortVB and clFilterSortZB are both
    // ConstraintLayout), so if two arguments are swapped in the call inside bind, the code still
    // compiles but the fields point at each other's views.
    this.rootView = rootView;
    this.Tv2 = Tv2;
    this.bannerLay = bannerLay;
    this.bannerTab = bannerTab;
    this.bannerViewpager = bannerViewpager;
    this.bg = bg;
    this.btnSearch = btnSearch;
    this.btnTryAgain = btnTryAgain;
    this.carpool = carpool;
    this.carpoolHdrImv1 = carpoolHdrImv1;
    this.carpoolHdrTv2 = carpoolHdrTv2;
    this.carpoolImage = carpoolImage;
    this.clFilterSortVB = clFilterSortVB;
    this.clFilterSortZB = clFilterSortZB;
    this.clFilterVb = clFilterVb;
    this.clFilterZB = clFilterZB;
    this.clNoBusFound = clNoBusFound;
    this.clSearch = clSearch;
    this.clShowCarpoolBanner = clShowCarpoolBanner;
    this.clShowPartnerBanner = clShowPartnerBanner;
    this.collapsabeTabLayout = collapsabeTabLayout;
    this.cvFiltersLayVb = cvFiltersLayVb;
    this.cvFiltersLayZB = cvFiltersLayZB;
    this.cvSearch = cvSearch;
    this.descTxt2 = descTxt2;
    this.divCarpool = divCarpool;
    this.divPartner = divPartner;
    this.divZingbus = divZingbus;
    this.fromSearchEt = fromSearchEt;
    // Stores the nested binding built in bind from the hdr_lay view, not the raw View found under
    // that id.
    this.hdrLay = hdrLay;
    this.hdrTxt2 = hdrTxt2;
    this.imageView14 = imageView14;
    this.imageView18 = imageView18;
    this.imgSwitch = imgSwitch;
    this.imgZingbusFilterDotVb = imgZingbusFilterDotVb;
    this.imgZingbusFilterDotZB = imgZingbusFilterDotZB;
    this.imgZingbusFilterVb = imgZingbusFilterVb;
    this.imgZingbusFilterZB = imgZingbusFilterZB;
    this.knowMore = knowMore;
    this.knowMoreCarpoolLay = knowMoreCarpoolLay;
    this.knowMoreIv = knowMoreIv;
    this.knowMoreLayout = knowMoreLayout;
    this.knowMorePartnerLay = knowMorePartnerLay;
    this.knowMoreZingbusLay = knowMoreZingbusLay;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieAnimationView2 = lottieAnimationView2;
    this.modifyTripClLayout = modifyTripClLayout;
    this.partnerBannerClose = partnerBannerClose;
    this.partnerBannerDesc = partnerBannerDesc;
    this.partnerBannerTab = partnerBannerTab;
    this.partnerBannerTitle = partnerBannerTitle;
    this.partnerBannerViewpager = partnerBannerViewpager;
    this.partnerBus = partnerBus;
    this.partnerBusBanner = partnerBusBanner;
    this.partnerHdrImv1 = partnerHdrImv1;
    this.partnerHdrTv2 = partnerHdrTv2;
    this.rlShowPass = rlShowPass;
    this.rvDate = rvDate;
    this.rvFiltersVB = rvFiltersVB;
    this.rvFiltersZB = rvFiltersZB;
    this.scrollView = scrollView;
    this.selTabDivLay = selTabDivLay;
    this.tabLay = tabLay;
    this.tabLayout = tabLayout;
    this.textView2 = textView2;
    this.textView27 = textView27;
    this.toSearchEt = toSearchEt;
    this.tripNotFoundExploreTxt = tripNotFoundExploreTxt;
    this.valueAnimation = valueAnimation;
    this.valueNewAnimation = valueNewAnimation;
    this.viewPager = viewPager;
    this.viewSearch = viewSearch;
    this.zingFullfilled = zingFullfilled;
    this.zingFullfilledTxt = zingFullfilledTxt;
    this.zingbusAnimation = zingbusAnimation;
    this.zingbusHdrImv = zingbusHdrImv;
  }

  /**
   * Returns the exact view that bind received. The return type is narrowed from View to
   * CoordinatorLayout, which the cast in bind guarantees.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. With a null parent, LayoutInflater builds no
   * LayoutParams from the root's layout_ attributes, so the caller supplies them, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityV3TripSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller pass a parent whose LayoutParams type is used for the inflated root, and
   * optionally attach the root to it. When attachToParent is true, parent must be non-null,
   * because the method calls addView on it directly.
   */
  @NonNull
  public static ActivityV3TripSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the returned View is the layout's own
    // CoordinatorLayout and not the parent. Attaching through inflate would return the parent
    // instead, and bind would then search the wrong tree and fail the cast.
    View root = inflater.inflate(R.layout.activity_v3_trip_search_activity, parent, false);
    // Attachment happens before bind, but bind searches only below root, so whether root is
    // attached does not change which views are found.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id therefore comes out of inflate as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the listed ids, such as a root inflated elsewhere
   * from this layout. The view must also be a CoordinatorLayout, but that cast is checked only
   * after every lookup has succeeded.
   */
  @NonNull
  public static ActivityV3TripSearchActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the code that throws. On success the method
    // returns from inside the block, so the throw is reached only on a missing view.
    missingId: {
      // Lookups run in this fixed order, and the first one to fail is the only one reported. For
      // example, if Tv2 is found but banner_lay is not, the break happens with id equal to
      // R.id.banner_lay, and none of the later ids are checked.
      id = R.id.Tv2;
      // findChildViewById returns a generic View subtype, so the assignment to TextView adds a
      // cast. If the view under this id has a different class, bind fails with ClassCastException
      // rather than the missing-view error.
      TextView Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (Tv2 == null) {
        break missingId;
      }

      id = R.id.banner_lay;
      ConstraintLayout bannerLay = ViewBindings.findChildViewById(rootView, id);
      if (bannerLay == null) {
        break missingId;
      }

      id = R.id.bannerTab;
      TabLayout bannerTab = ViewBindings.findChildViewById(rootView, id);
      if (bannerTab == null) {
        break missingId;
      }

      id = R.id.bannerViewpager;
      ViewPager2 bannerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewpager == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.carpool;
      LinearLayout carpool = ViewBindings.findChildViewById(rootView, id);
      if (carpool == null) {
        break missingId;
      }

      id = R.id.carpool_hdr_imv1;
      ImageView carpoolHdrImv1 = ViewBindings.findChildViewById(rootView, id);
      if (carpoolHdrImv1 == null) {
        break missingId;
      }

      id = R.id.carpool_hdr_tv2;
      TextView carpoolHdrTv2 = ViewBindings.findChildViewById(rootView, id);
      if (carpoolHdrTv2 == null) {
        break missingId;
      }

      id = R.id.carpoolImage;
      ImageView carpoolImage = ViewBindings.findChildViewById(rootView, id);
      if (carpoolImage == null) {
        break missingId;
      }

      id = R.id.clFilterSortVB;
      ConstraintLayout clFilterSortVB = ViewBindings.findChildViewById(rootView, id);
      if (clFilterSortVB == null) {
        break missingId;
      }

      id = R.id.clFilterSortZB;
      ConstraintLayout clFilterSortZB = ViewBindings.findChildViewById(rootView, id);
      if (clFilterSortZB == null) {
        break missingId;
      }

      id = R.id.clFilterVb;
      ConstraintLayout clFilterVb = ViewBindings.findChildViewById(rootView, id);
      if (clFilterVb == null) {
        break missingId;
      }

      id = R.id.clFilterZB;
      ConstraintLayout clFilterZB = ViewBindings.findChildViewById(rootView, id);
      if (clFilterZB == null) {
        break missingId;
      }

      id = R.id.clNoBusFound;
      ConstraintLayout clNoBusFound = ViewBindings.findChildViewById(rootView, id);
      if (clNoBusFound == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_show_carpool_banner;
      ConstraintLayout clShowCarpoolBanner = ViewBindings.findChildViewById(rootView, id);
      if (clShowCarpoolBanner == null) {
        break missingId;
      }

      id = R.id.cl_show_partner_banner;
      ConstraintLayout clShowPartnerBanner = ViewBindings.findChildViewById(rootView, id);
      if (clShowPartnerBanner == null) {
        break missingId;
      }

      id = R.id.collapsabe_tab_layout;
      AppBarLayout collapsabeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsabeTabLayout == null) {
        break missingId;
      }

      id = R.id.cvFiltersLayVb;
      CardView cvFiltersLayVb = ViewBindings.findChildViewById(rootView, id);
      if (cvFiltersLayVb == null) {
        break missingId;
      }

      id = R.id.cvFiltersLayZB;
      CardView cvFiltersLayZB = ViewBindings.findChildViewById(rootView, id);
      if (cvFiltersLayZB == null) {
        break missingId;
      }

      id = R.id.cvSearch;
      CardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.descTxt2;
      TextView descTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (descTxt2 == null) {
        break missingId;
      }

      id = R.id.div_carpool;
      ImageView divCarpool = ViewBindings.findChildViewById(rootView, id);
      if (divCarpool == null) {
        break missingId;
      }

      id = R.id.div_partner;
      ImageView divPartner = ViewBindings.findChildViewById(rootView, id);
      if (divPartner == null) {
        break missingId;
      }

      id = R.id.div_zingbus;
      ImageView divZingbus = ViewBindings.findChildViewById(rootView, id);
      if (divZingbus == null) {
        break missingId;
      }

      // The from and to fields (fromSearchEt here, toSearchEt later) must both be
      // AppCompatEditText or one of its subclasses. A plain EditText under either id fails the
      // cast at the assignment.
      id = R.id.from_search_et;
      AppCompatEditText fromSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (fromSearchEt == null) {
        break missingId;
      }

      // The include is first fetched as a plain View, because only its presence is checked here.
      // Checking its inner views is left to V3JourneyHdrLayoutBinding.bind.
      id = R.id.hdr_lay;
      View hdrLay = ViewBindings.findChildViewById(rootView, id);
      if (hdrLay == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a non-null view. Any
      // exception it throws goes straight out of this method, because it is not inside a null test
      // that breaks to the label.
      V3JourneyHdrLayoutBinding binding_hdrLay = V3JourneyHdrLayoutBinding.bind(hdrLay);

      id = R.id.hdrTxt2;
      TextView hdrTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (hdrTxt2 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      AppCompatImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imgSwitch;
      ImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.imgZingbusFilterDotVb;
      AppCompatTextView imgZingbusFilterDotVb = ViewBindings.findChildViewById(rootView, id);
      if (imgZingbusFilterDotVb == null) {
        break missingId;
      }

      id = R.id.imgZingbusFilterDotZB;
      AppCompatTextView imgZingbusFilterDotZB = ViewBindings.findChildViewById(rootView, id);
      if (imgZingbusFilterDotZB == null) {
        break missingId;
      }

      id = R.id.imgZingbusFilterVb;
      AppCompatImageView imgZingbusFilterVb = ViewBindings.findChildViewById(rootView, id);
      if (imgZingbusFilterVb == null) {
        break missingId;
      }

      id = R.id.imgZingbusFilterZB;
      AppCompatImageView imgZingbusFilterZB = ViewBindings.findChildViewById(rootView, id);
      if (imgZingbusFilterZB == null) {
        break missingId;
      }

      id = R.id.know_more;
      TextView knowMore = ViewBindings.findChildViewById(rootView, id);
      if (knowMore == null) {
        break missingId;
      }

      id = R.id.know_more_carpool_lay;
      LinearLayout knowMoreCarpoolLay = ViewBindings.findChildViewById(rootView, id);
      if (knowMoreCarpoolLay == null) {
        break missingId;
      }

      id = R.id.know_more_iv;
      ImageView knowMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (knowMoreIv == null) {
        break missingId;
      }

      id = R.id.know_more_layout;
      LinearLayout knowMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (knowMoreLayout == null) {
        break missingId;
      }

      id = R.id.know_more_partner_lay;
      LinearLayout knowMorePartnerLay = ViewBindings.findChildViewById(rootView, id);
      if (knowMorePartnerLay == null) {
        break missingId;
      }

      id = R.id.know_more_zingbus_lay;
      LinearLayout knowMoreZingbusLay = ViewBindings.findChildViewById(rootView, id);
      if (knowMoreZingbusLay == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView2;
      LottieAnimationView lottieAnimationView2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView2 == null) {
        break missingId;
      }

      id = R.id.modify_trip_cl_layout;
      ConstraintLayout modifyTripClLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyTripClLayout == null) {
        break missingId;
      }

      id = R.id.partner_banner_close;
      ImageView partnerBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (partnerBannerClose == null) {
        break missingId;
      }

      id = R.id.partner_banner_desc;
      TextView partnerBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (partnerBannerDesc == null) {
        break missingId;
      }

      id = R.id.partnerBannerTab;
      TabLayout partnerBannerTab = ViewBindings.findChildViewById(rootView, id);
      if (partnerBannerTab == null) {
        break missingId;
      }

      id = R.id.partner_banner_title;
      TextView partnerBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerBannerTitle == null) {
        break missingId;
      }

      // The lookup assigns to RecyclerView, so the view under partnerBannerViewpager must be a
      // RecyclerView; a ViewPager2 here would fail the cast.
      id = R.id.partnerBannerViewpager;
      RecyclerView partnerBannerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (partnerBannerViewpager == null) {
        break missingId;
      }

      id = R.id.partnerBus;
      ConstraintLayout partnerBus = ViewBindings.findChildViewById(rootView, id);
      if (partnerBus == null) {
        break missingId;
      }

      id = R.id.partner_bus_banner;
      ConstraintLayout partnerBusBanner = ViewBindings.findChildViewById(rootView, id);
      if (partnerBusBanner == null) {
        break missingId;
      }

      id = R.id.partner_hdr_imv1;
      ImageView partnerHdrImv1 = ViewBindings.findChildViewById(rootView, id);
      if (partnerHdrImv1 == null) {
        break missingId;
      }

      id = R.id.partner_hdr_tv2;
      TextView partnerHdrTv2 = ViewBindings.findChildViewById(rootView, id);
      if (partnerHdrTv2 == null) {
        break missingId;
      }

      id = R.id.rl_show_pass;
      ConstraintLayout rlShowPass = ViewBindings.findChildViewById(rootView, id);
      if (rlShowPass == null) {
        break missingId;
      }

      // rvDate, rvFiltersVB and rvFiltersZB are looked up one after another. Each gets its own
      // null check, so a missing rvFiltersVB is reported even when rvDate is present.
      id = R.id.rvDate;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rvFiltersVB;
      RecyclerView rvFiltersVB = ViewBindings.findChildViewById(rootView, id);
      if (rvFiltersVB == null) {
        break missingId;
      }

      id = R.id.rvFiltersZB;
      RecyclerView rvFiltersZB = ViewBindings.findChildViewById(rootView, id);
      if (rvFiltersZB == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sel_tab_div_lay;
      LinearLayout selTabDivLay = ViewBindings.findChildViewById(rootView, id);
      if (selTabDivLay == null) {
        break missingId;
      }

      id = R.id.tabLay;
      LinearLayout tabLay = ViewBindings.findChildViewById(rootView, id);
      if (tabLay == null) {
        break missingId;
      }

      // The view under tab_layout must be a ConstraintLayout to pass the cast, whatever its id
      // suggests.
      id = R.id.tab_layout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.to_search_et;
      AppCompatEditText toSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (toSearchEt == null) {
        break missingId;
      }

      id = R.id.trip_not_found_explore_txt;
      TextView tripNotFoundExploreTxt = ViewBindings.findChildViewById(rootView, id);
      if (tripNotFoundExploreTxt == null) {
        break missingId;
      }

      id = R.id.valueAnimation;
      LottieAnimationView valueAnimation = ViewBindings.findChildViewById(rootView, id);
      if (valueAnimation == null) {
        break missingId;
      }

      id = R.id.valueNewAnimation;
      LottieAnimationView valueNewAnimation = ViewBindings.findChildViewById(rootView, id);
      if (valueNewAnimation == null) {
        break missingId;
      }

      // The view_pager id feeds the viewPager field, separate from bannerViewpager found earlier;
      // the two ViewPager2 lookups do not share state.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Assigned to View, so this lookup cannot fail a cast; only a null result stops bind here.
      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.zingFullfilled;
      ConstraintLayout zingFullfilled = ViewBindings.findChildViewById(rootView, id);
      if (zingFullfilled == null) {
        break missingId;
      }

      id = R.id.zingFullfilledTxt;
      TextView zingFullfilledTxt = ViewBindings.findChildViewById(rootView, id);
      if (zingFullfilledTxt == null) {
        break missingId;
      }

      id = R.id.zingbusAnimation;
      LottieAnimationView zingbusAnimation = ViewBindings.findChildViewById(rootView, id);
      if (zingbusAnimation == null) {
        break missingId;
      }

      // This is the last lookup, so passing its check means every field value is non-null and the
      // constructor can be called.
      id = R.id.zingbus_hdr_imv;
      ImageView zingbusHdrImv = ViewBindings.findChildViewById(rootView, id);
      if (zingbusHdrImv == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only here, after all lookups. A root of another
      // class therefore throws ClassCastException even when every child id was found. The argument
      // order must match the constructor's parameter order exactly.
      return new ActivityV3TripSearchActivityBinding((CoordinatorLayout) rootView, Tv2, bannerLay,
          bannerTab, bannerViewpager, bg, btnSearch, btnTryAgain, carpool, carpoolHdrImv1,
          carpoolHdrTv2, carpoolImage, clFilterSortVB, clFilterSortZB, clFilterVb, clFilterZB,
          clNoBusFound, clSearch, clShowCarpoolBanner, clShowPartnerBanner, collapsabeTabLayout,
          cvFiltersLayVb, cvFiltersLayZB, cvSearch, descTxt2, divCarpool, divPartner, divZingbus,
          fromSearchEt, binding_hdrLay, hdrTxt2, imageView14, imageView18, imgSwitch,
          imgZingbusFilterDotVb, imgZingbusFilterDotZB, imgZingbusFilterVb, imgZingbusFilterZB,
          knowMore, knowMoreCarpoolLay, knowMoreIv, knowMoreLayout, knowMorePartnerLay,
          knowMoreZingbusLay, lottieAnimationView, lottieAnimationView2, modifyTripClLayout,
          partnerBannerClose, partnerBannerDesc, partnerBannerTab, partnerBannerTitle,
          partnerBannerViewpager, partnerBus, partnerBusBanner, partnerHdrImv1, partnerHdrTv2,
          rlShowPass, rvDate, rvFiltersVB, rvFiltersZB, scrollView, selTabDivLay, tabLay, tabLayout,
          textView2, textView27, toSearchEt, tripNotFoundExploreTxt, valueAnimation,
          valueNewAnimation, viewPager, viewSearch, zingFullfilled, zingFullfilledTxt,
          zingbusAnimation, zingbusHdrImv);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // integer id into its package:type/entry name, so the message names the resource instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, not returned as null, so every caller of bind or inflate either gets
    // a complete binding or an exception naming the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
