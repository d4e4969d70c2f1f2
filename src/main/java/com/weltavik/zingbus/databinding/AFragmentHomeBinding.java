/*
 * Holds typed references to the views of the a_fragment_home layout and provides the static entry
 * points that inflate or bind that layout. The abstract class only stores what it is given. A
 * concrete subclass finds each view and passes them all, in a fixed order, to the protected
 * constructor. The inflate and bind overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads hand the layout id to
 * ViewDataBinding, which inflates or attaches the views and returns the subclass instance as this
 * type.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.github.infinitebanner.InfiniteBannerView;
import com.rd.PageIndicatorView;
import com.weltavik.zingbus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AFragmentHomeBinding extends ViewDataBinding {
  /**
   * The field and its type share a simple name. In an expression inside this class,
   * InfiniteBannerView resolves to this field, because Java lets a variable obscure a type. Code
   * here that needs the class itself has to use the qualified name, as this declaration does.
   */
  @NonNull
  public final com.github.infinitebanner.InfiniteBannerView InfiniteBannerView;

  @NonNull
  public final ImageView backIc;

  @NonNull
  public final ImageView backIc1;

  @NonNull
  public final ImageView backIc2;

  @NonNull
  public final ImageView backIc3;

  /**
   * Several views come in pairs of a plain field and an Active field of the same type, such as
   * background and backgroundActive, ds1 and ds1Active, or descTxt and descTxtActive. This class
   * holds both members of each pair and changes neither one.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView backgroundActive;

  @NonNull
  public final ConstraintLayout clEarth;

  @NonNull
  public final ConstraintLayout clInstagram;

  @NonNull
  public final ConstraintLayout clOffers;

  @NonNull
  public final ConstraintLayout clSpin;

  @NonNull
  public final ConstraintLayout clWhyZingbus;

  @NonNull
  public final CardView cvGoToInstagram;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final TextView descTxt1;

  @NonNull
  public final TextView descTxt1Active;

  @NonNull
  public final TextView descTxt2;

  @NonNull
  public final TextView descTxt2Active;

  @NonNull
  public final TextView descTxt3;

  @NonNull
  public final TextView descTxt3Active;

  @NonNull
  public final TextView descTxtActive;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View div;

  @NonNull
  public final ConstraintLayout ds1;

  @NonNull
  public final ConstraintLayout ds1Active;

  @NonNull
  public final ConstraintLayout ds2;

  @NonNull
  public final ConstraintLayout ds2Active;

  @NonNull
  public final ConstraintLayout ds3;

  @NonNull
  public final ConstraintLayout ds3Active;

  @NonNull
  public final ConstraintLayout ds4;

  @NonNull
  public final ConstraintLayout ds4Active;

  @NonNull
  public final ConstraintLayout exploreZingPrime;

  @NonNull
  public final ConstraintLayout exploreZingPrimeActive;

  @NonNull
  public final TextView followUsOnInstagram;

  @NonNull
  public final ImageView imageView67;

  @NonNull
  public final ImageView imageView68;

  /**
   * These three fields use the AppCompat image view type rather than ImageView. Code that needs
   * the AppCompat tinting methods can call them without a cast.
   */
  @NonNull
  public final AppCompatImageView imgEco;

  @NonNull
  public final AppCompatImageView imgFlower;

  @NonNull
  public final AppCompatImageView imgFlower1;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView joinZingTravellersCommunity;

  @NonNull
  public final LinearLayout llEco;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llInstagram;

  @NonNull
  public final LinearLayout llZingbusOfferings;

  @NonNull
  public final ConstraintLayout logoLay;

  /**
   * Page indicator from the com.rd library. It is stored next to llIndicator and the banner view,
   * but this class does not link it to any pager; whatever uses it must do that.
   */
  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ImageView primeTxt;

  @NonNull
  public final ImageView primeTxtActive;

  @NonNull
  public final LinearLayout reedemZingcash;

  @NonNull
  public final ConstraintLayout refAndEarnNudge;

  @NonNull
  public final TextView referNow;

  @NonNull
  public final TextView referNudgeTxt;

  @NonNull
  public final RecyclerView rvGuarantee;

  @NonNull
  public final RecyclerView rvInstaStories;

  /**
   * Typed as a ViewPager, so it takes a PagerAdapter rather than a RecyclerView adapter, even
   * though the nearby fields with the same prefix are RecyclerViews.
   */
  @NonNull
  public final ViewPager rvOffers;

  @NonNull
  public final RecyclerView rvOffersCategory;

  @NonNull
  public final RecyclerView rvZingbusOfferings;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Nullable nested binding. The subclass wraps the snackbar view only when it was found, so
   * callers must null-check before touching its views.
   */
  @Nullable
  public final ATrackNowSnackbarBinding snackbar;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvOffersForYou;

  @NonNull
  public final TextView tvViewMore;

  @NonNull
  public final TextView tvZingbusGuarantee;

  @NonNull
  public final TextView tvZingbusOfferings;

  @NonNull
  public final TextView txtHomeZingcash;

  /**
   * Marked nullable, unlike the plain view fields, so callers outside the subclass should check it
   * before use.
   */
  @Nullable
  public final UpcomingTripsBottomsheetBinding upcomingTripsBottomsheet;

  @NonNull
  public final RecyclerView whatsNewRv;

  @NonNull
  public final TextView whatsNewTxt;

  @NonNull
  public final RecyclerView whyZingbusRv;

  @NonNull
  public final LottieAnimationView zingbusAnimation;

  @NonNull
  public final ImageView zingbusLogoo;

  @NonNull
  public final LottieAnimationView zingbusPrime;

  /**
   * Protected constructor that a concrete subclass calls with the binding component, the root view
   * and the number of observed local fields, followed by every view in declaration order. Many
   * parameters share a type, such as ImageView, TextView or ConstraintLayout. Swapping two of them
   * in the caller would still compile but would store the wrong view in each field, so the
   * parameter order and the subclass's argument order must change together.
   */
  protected AFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfiniteBannerView InfiniteBannerView, ImageView backIc, ImageView backIc1,
      ImageView backIc2, ImageView backIc3, ImageView background, ImageView backgroundActive,
      ConstraintLayout clEarth, ConstraintLayout clInstagram, ConstraintLayout clOffers,
      ConstraintLayout clSpin, ConstraintLayout clWhyZingbus, CardView cvGoToInstagram,
      TextView descTxt, TextView descTxt1, TextView descTxt1Active, TextView descTxt2,
      TextView descTxt2Active, TextView descTxt3, TextView descTxt3Active,
      TextView descTxtActive, View div, ConstraintLayout ds1, ConstraintLayout ds1Active,
      ConstraintLayout ds2, ConstraintLayout ds2Active, ConstraintLayout ds3,
      ConstraintLayout ds3Active, ConstraintLayout ds4, ConstraintLayout ds4Active,
      ConstraintLayout exploreZingPrime, ConstraintLayout exploreZingPrimeActive,
      TextView followUsOnInstagram, ImageView imageView67, ImageView imageView68,
      AppCompatImageView imgEco, AppCompatImageView imgFlower, AppCompatImageView imgFlower1,
      CircleImageView imgProfile, TextView joinZingTravellersCommunity, LinearLayout llEco,
      LinearLayout llIndicator, LinearLayout llInstagram, LinearLayout llZingbusOfferings,
      ConstraintLayout logoLay, PageIndicatorView pageIndicatorView, ImageView primeTxt,
      ImageView primeTxtActive, LinearLayout reedemZingcash, ConstraintLayout refAndEarnNudge,
      TextView referNow, TextView referNudgeTxt, RecyclerView rvGuarantee,
      RecyclerView rvInstaStories, ViewPager rvOffers, RecyclerView rvOffersCategory,
      RecyclerView rvZingbusOfferings, ScrollView scrollview, ATrackNowSnackbarBinding snackbar,
      TextView textView11, ConstraintLayout toolbar, TextView tvOffer, TextView tvOffersForYou,
      TextView tvViewMore, TextView tvZingbusGuarantee, TextView tvZingbusOfferings,
      TextView txtHomeZingcash, UpcomingTripsBottomsheetBinding upcomingTripsBottomsheet,
      RecyclerView whatsNewRv, TextView whatsNewTxt, RecyclerView whyZingbusRv,
      LottieAnimationView zingbusAnimation, ImageView zingbusLogoo,
      LottieAnimationView zingbusPrime) {
    // The ViewDataBinding constructor must run first. It records the component and the root and
    // prepares tracking for _localFieldCount observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment only stores the reference it receives. No lookup or check happens here, so
    // whatever the subclass passes, null included, ends up in the field.
    this.InfiniteBannerView = InfiniteBannerView;
    this.backIc = backIc;
    this.backIc1 = backIc1;
    this.backIc2 = backIc2;
    this.backIc3 = backIc3;
    this.background = background;
    this.backgroundActive = backgroundActive;
    this.clEarth = clEarth;
    this.clInstagram = clInstagram;
    this.clOffers = clOffers;
    this.clSpin = clSpin;
    this.clWhyZingbus = clWhyZingbus;
    this.cvGoToInstagram = cvGoToInstagram;
    this.descTxt = descTxt;
    this.descTxt1 = descTxt1;
    this.descTxt1Active = descTxt1Active;
    this.descTxt2 = descTxt2;
    this.descTxt2Active = descTxt2Active;
    this.descTxt3 = descTxt3;
    this.descTxt3Active = descTxt3Active;
    this.descTxtActive = descTxtActive;
    this.div = div;
    this.ds1 = ds1;
    this.ds1Active = ds1Active;
    this.ds2 = ds2;
    this.ds2Active = ds2Active;
    this.ds3 = ds3;
    this.ds3Active = ds3Active;
    this.ds4 = ds4;
    this.ds4Active = ds4Active;
    this.exploreZingPrime = exploreZingPrime;
    this.exploreZingPrimeActive = exploreZingPrimeActive;
    this.followUsOnInstagram = followUsOnInstagram;
    this.imageView67 = imageView67;
    this.imageView68 = imageView68;
    this.imgEco = imgEco;
    this.imgFlower = imgFlower;
    this.imgFlower1 = imgFlower1;
    this.imgProfile = imgProfile;
    this.joinZingTravellersCommunity = joinZingTravellersCommunity;
    this.llEco = llEco;
    this.llIndicator = llIndicator;
    this.llInstagram = llInstagram;
    this.llZingbusOfferings = llZingbusOfferings;
    this.logoLay = logoLay;
    this.pageIndicatorView = pageIndicatorView;
    this.primeTxt = primeTxt;
    this.primeTxtActive = primeTxtActive;
    this.reedemZingcash = reedemZingcash;
    this.refAndEarnNudge = refAndEarnNudge;
    this.referNow = referNow;
    this.referNudgeTxt = referNudgeTxt;
    this.rvGuarantee = rvGuarantee;
    this.rvInstaStories = rvInstaStories;
    this.rvOffers = rvOffers;
    this.rvOffersCategory = rvOffersCategory;
    this.rvZingbusOfferings = rvZingbusOfferings;
    this.scrollview = scrollview;
    this.snackbar = snackbar;
    this.textView11 = textView11;
    this.toolbar = toolbar;
    this.tvOffer = tvOffer;
    this.tvOffersForYou = tvOffersForYou;
    this.tvViewMore = tvViewMore;
    this.tvZingbusGuarantee = tvZingbusGuarantee;
    this.tvZingbusOfferings = tvZingbusOfferings;
    this.txtHomeZingcash = txtHomeZingcash;
    this.upcomingTripsBottomsheet = upcomingTripsBottomsheet;
    this.whatsNewRv = whatsNewRv;
    this.whatsNewTxt = whatsNewTxt;
    this.whyZingbusRv = whyZingbusRv;
    this.zingbusAnimation = zingbusAnimation;
    this.zingbusLogoo = zingbusLogoo;
    this.zingbusPrime = zingbusPrime;
  }

  /**
   * Convenience overload that supplies DataBindingUtil's default component. When attachToRoot is
   * true, the inflated view is added to root; when it is false, root is used only to produce
   * layout parameters.
   */
  @NonNull
  public static AFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the a_fragment_home layout and returns the binding that data
    // binding creates for it, typed as this class through the explicit type argument.
    return ViewDataBinding.<AFragmentHomeBinding>inflateInternal(inflater, R.layout.a_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static AFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container until it
    // is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false so the layout is inflated detached. The caller is responsible for
    // adding the returned root view to a parent.
    return ViewDataBinding.<AFragmentHomeBinding>inflateInternal(inflater, R.layout.a_fragment_home, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, rather than inflating a new one,
   * using the default component.
   */
  public static AFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general ViewDataBinding for the given layout id. The cast
    // narrows it to this type.
    return (AFragmentHomeBinding)bind(component, view, R.layout.a_fragment_home);
  }
}
