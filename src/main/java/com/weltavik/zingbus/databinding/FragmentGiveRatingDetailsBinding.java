/*
 * Holds typed references to the views of the fragment_give_rating_details layout, so callers can
 * use them without looking each one up. The static methods all pass the layout id into the data
 * binding library. The inflate overloads go through ViewDataBinding.inflateInternal and the bind
 * overloads go through ViewDataBinding.bind, and the library returns the concrete subclass built
 * for this layout. Overloads that take no component fill it in from
 * DataBindingUtil.getDefaultComponent, so both paths share one component source. The constructor
 * only stores views; the subclass does any mapping and rebinding.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Abstract, so instances come from inflate or bind, which let the library build the implementing
 * subclass; callers do not construct one directly.
 */
public abstract class FragmentGiveRatingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText customReviewEt;

  @NonNull
  public final View div;

  @NonNull
  public final View div2;

  @NonNull
  public final TextView experience;

  @NonNull
  public final TextView fromCity;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final TextView howItWent;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * The star rows come in three pairs, llStar1/star1, llStar3/star3 and llStar5/star5; this
   * binding has no rows numbered 2 or 4.
   */
  @NonNull
  public final LinearLayout llStar1;

  @NonNull
  public final LinearLayout llStar3;

  @NonNull
  public final LinearLayout llStar5;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final LinearLayout selectableTags;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final AppCompatButton submit;

  /**
   * tag0 to tag3 are four separate TextView fields rather than a collection, so code that handles
   * all tags must name each one.
   */
  @NonNull
  public final TextView tag0;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView tellUsMore;

  @NonNull
  public final TextView toCity;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final TextView tvHappy;

  @NonNull
  public final TextView tvNeutral;

  @NonNull
  public final TextView tvSad;

  /**
   * Parameter order must match the order in which the subclass passes its casted views. Swapping
   * two parameters of the same type, such as fromCity and toCity, still compiles but connects the
   * wrong view.
   */
  protected FragmentGiveRatingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, EditText customReviewEt, View div, View div2,
      TextView experience, TextView fromCity, TextView fromDate, TextView howItWent,
      ImageView imageView4, LinearLayout linearLayout4, LinearLayout llStar1, LinearLayout llStar3,
      LinearLayout llStar5, TextView ratingTitle, LinearLayout selectableTags, ImageView star1,
      ImageView star3, ImageView star5, AppCompatButton submit, TextView tag0, TextView tag1,
      TextView tag2, TextView tag3, TextView tellUsMore, TextView toCity, TextView toDate,
      TextView tvHappy, TextView tvNeutral, TextView tvSad) {
    // Forwards the local field count, which the implementing subclass passes as 0, so the base
    // class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.customReviewEt = customReviewEt;
    this.div = div;
    this.div2 = div2;
    this.experience = experience;
    this.fromCity = fromCity;
    this.fromDate = fromDate;
    this.howItWent = howItWent;
    this.imageView4 = imageView4;
    this.linearLayout4 = linearLayout4;
    this.llStar1 = llStar1;
    this.llStar3 = llStar3;
    this.llStar5 = llStar5;
    this.ratingTitle = ratingTitle;
    this.selectableTags = selectableTags;
    this.star1 = star1;
    this.star3 = star3;
    this.star5 = star5;
    this.submit = submit;
    this.tag0 = tag0;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tellUsMore = tellUsMore;
    this.toCity = toCity;
    this.toDate = toDate;
    this.tvHappy = tvHappy;
    this.tvNeutral = tvNeutral;
    this.tvSad = tvSad;
  }

  @NonNull
  public static FragmentGiveRatingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which stays null unless one has been set
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiveRatingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding for the inflated views.
    return ViewDataBinding.<FragmentGiveRatingDetailsBinding>inflateInternal(inflater, R.layout.fragment_give_rating_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiveRatingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiveRatingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated detached, with no layout parameters from a
    // parent; the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentGiveRatingDetailsBinding>inflateInternal(inflater, R.layout.fragment_give_rating_details, null, false, component);
  }

  public static FragmentGiveRatingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiveRatingDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the layout id, so the cast assumes view is
    // the root of fragment_give_rating_details.
    return (FragmentGiveRatingDetailsBinding)bind(component, view, R.layout.fragment_give_rating_details);
  }
}
